package com.u1city.module.base;

import android.view.*;
import android.widget.*;

import com.u1city.module.pulltorefresh.*;

import java.util.*;

/** Stand-in for the maker's paged list screen. */
public abstract class BaseAbsActivity<T extends PullToRefreshListView> extends BaseActivity {
    protected T pullToRefreshAdapterViewBase;
    private final List<Object> models = new ArrayList<>();
    private ListPager pager;

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        pullToRefreshAdapterViewBase = (T) findViewById(android.R.id.list);
        pager = new ListPager(this::onDataPrepare, pullToRefreshAdapterViewBase, findViewById(android.R.id.empty));
        pullToRefreshAdapterViewBase.setOnRefreshListener(pager::refresh);
    }

    protected void initAdapter() {
        pager.setAdapter(new ArrayAdapter<Object>(this, 0, models) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) { return onGetView(position, convertView, parent); }
        });
    }

    @Override
    public void initData() { pager.refresh(); }

    protected abstract void onDataPrepare(boolean isDrawDown);

    public abstract View onGetView(int position, View convertView, ViewGroup parent);

    public List<Object> getModels() { return models; }

    public void executeOnLoadDataSuccess(List<?> list, int total, boolean isDrawDown) { pager.loaded(list, total, isDrawDown); }

    public boolean isDrawDown() { return pager.isDrawDown(); }

    public int getIndexPage() { return pager.getIndexPage(); }

    public int getPageSize() { return ListPager.PAGE_SIZE; }

    public void setFooterViewBgColor(int colorRes) { pager.footer.setBackgroundColor(getResources().getColor(colorRes)); }
}
