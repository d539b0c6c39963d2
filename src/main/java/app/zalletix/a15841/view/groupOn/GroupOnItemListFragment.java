/*
 * Shows one tab of the customer's group-buy orders, filtered by a status type. It must be attached
 * to a GroupOnListActivity, because it loads each page through that host's shared
 * GroupOnListProvider. onCreateView reads the type back from the arguments, so setType has to be
 * called before the fragment is shown. Rows come from a GroupOnListAdapter built on the host.
 * Either callback outcome stops the loading indicator and hands a list, or null, to the base
 * class.
 */
package app.zalletix.a15841.view.groupOn;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15841.R;
import app.zalletix.a15841.model.javabean.groupOn.GroupOnItemBean;

import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 拼团购--已加入--fragment
 */
public class GroupOnItemListFragment extends BaseAbsFragment<PullToRefreshListView> {

    /**
     * Status filter sent with every request. It is set through setType by GroupOnListActivity,
     * with values 0 to 3, and kept in the arguments for a restored fragment.
     */
    private int type;
    /**
     * Assigned in onAttach, which also rejects any other host, so it is set before onDataPrepare
     * runs.
     */
    private GroupOnListActivity activity;


    @Override
    public void onRefresh() {
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView)findViewById(R.id.empty_view_tv)).setText("暂无相关拼团订单哦~");
        ((ImageView)findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        // The list gets a GroupOnListAdapter built on the host activity.
        initAdapter(new GroupOnListAdapter(activity));
    }

    @Override
    protected void onDataPrepare(final boolean isDrawDown) {
        // Page, size and type are sent as strings. If the same request is still pending, the
        // provider drops this one and neither callback method runs.
        activity.getGroupOnListProvider().requestGroupOnList(getIndexPage() + "",
                getPageSize() + "", type + "",
                new GroupOnListActivity.GroupOnListProvider.GetGroupOnCallback() {
                    @Override
                    public void onSuccess(List<GroupOnItemBean> groupOns, int recordCount) {
                        stopLoading();
                        executeOnLoadDataSuccess(groupOns, recordCount, isDrawDown);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        stopLoading();
                        // On failure the page is ended with no items and a count of 0, which
                        // clears the loading state.
                        executeOnLoadDataSuccess(null, 0, isDrawDown);
                    }
                });
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the type from the arguments. Without an earlier setType, getArguments returns null
        // and this line fails.
        type = getArguments().getInt("type");
        return super.onCreateView(inflater, container, R.layout.fragment_groupon_list, false, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GroupOnListActivity) {
            this.activity = (GroupOnListActivity) activity;
        } else {
            // Any host other than GroupOnListActivity is refused here, before the fragment is
            // used.
            throw new IllegalArgumentException("activity必须为GroupOnListActivity");
        }
    }

    /*设置当前fragment type*/
    public void setType(int type) {
        this.type = type;
        // Creates a new Bundle each time, which replaces any arguments set earlier. initFragment
        // calls this before the fragment is added to the pager.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }
}
