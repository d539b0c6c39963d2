/*
 * Pick-up store list loaded through the presenter in pages of PAGE_SIZE. The first page loads with
 * the data, a submitted keyword reloads from page 1, and scrolling to the last row asks for the
 * next page. A page-1 response replaces the rows, later pages append, and a short page ends
 * paging.
 */
package app.zalletix.a15841.view.logistics;

import android.os.*;
import android.widget.*;

import app.zalletix.a15841.*;
import app.zalletix.a15841.model.javabean.logstics.*;
import app.zalletix.a15841.model.modelWork.logistics.*;
import app.zalletix.a15841.presenter.logistics.*;
import app.zalletix.a15841.view.*;

import java.util.*;

public class SelfPickUpActivity extends RealBaseActivity implements SelfPickUpContract.View, AbsListView.OnScrollListener {
    static final int PAGE_SIZE = 3;
    private SelfPickUpContract.Presenter presenter;
    private ArrayAdapter<String> adapter;
    private String keyword = "";
    /**
     * The last page that arrived; the next scroll load asks for pageNum + 1.
     */
    private int pageNum;
    /**
     * Set while a request is out, so scroll events cannot start a second one.
     */
    private boolean loading;
    /**
     * False until the first full page, so the initial scroll call with count 0 (0 + 0 >= 0) loads
     * nothing.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState, R.layout.activity_self_pick_up, R.layout.title_default); }

    @Override
    public void initView() {
        initTitle("选择自提门店");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.lv_stores);
        list.setAdapter(adapter);
        list.setOnScrollListener(this);
        ((EditText) findViewById(R.id.et_keyword)).setOnEditorActionListener((v, actionId, event) -> {
            keyword = v.getText().toString().trim();
            load(1);
            return true;
        });
    }

    @Override
    public void initData() {
        presenter = new SelfPickUpPresenter(this, this, new SelfPickUpWork());
        presenter.start();
        load(1);
    }

    private void load(int page) {
        loading = true;
        // Missing coordinates default to 0, and orderType is always sent as 0.
        presenter.getStorePickList(page, keyword, getIntent().getDoubleExtra("longitude", 0),
                getIntent().getDoubleExtra("latitude", 0), 0, PAGE_SIZE);
    }

    @Override
    public void getStorePickListSuccess(List<StoreSelfPickUpBean> storeList, int pageNum) {
        loading = false;
        this.pageNum = pageNum;
        // Example: a page of 3 stores leaves hasMore true; 2 stores mean the last page was
        // reached.
        hasMore = storeList.size() == PAGE_SIZE;
        if (pageNum == 1) { adapter.clear(); }
        for (StoreSelfPickUpBean store : storeList) {
            // Example: a distance of 0.84 shows as 0.8km after the name, with the address on the
            // next line.
            adapter.add(String.format(Locale.CHINA, "%s  %.1fkm\n%s", store.getStoreName(), store.getDistance(), store.getAddress()));
        }
    }

    @Override
    public void getStorePickListError(int code) {
        // The list stays as it was.
        loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int count) {
        // Fires when the last visible row reaches the end, e.g. rows 0 to 2 visible out of 3.
        if (!loading && hasMore && first + visible >= count) { load(pageNum + 1); }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // Only the position matters, see onScroll.
    }
}
