package com.u1city.module.base;

import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.u1city.module.pulltorefresh.*;

import java.util.*;

/** Stand-in for the maker's paged list fragment. */
public abstract class BaseAbsFragment<T extends PullToRefreshListView> extends Fragment {
    private View root;
    private ListPager pager;

    /** The app's fragments turn pull-to-refresh and the loading dialog off, as the stand-in does. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layout, boolean pullToRefresh, boolean showLoading) {
        root = inflater.inflate(layout, container, false);
        initView();
        pager.refresh();
        return root;
    }

    public View findViewById(int id) { return root.findViewById(id); }

    public void initView() { pager = new ListPager(this::onDataPrepare, (ListView) findViewById(android.R.id.list), findViewById(android.R.id.empty)); }

    public void initAdapter(ArrayAdapter<?> adapter) { pager.setAdapter(adapter); }

    protected abstract void onDataPrepare(boolean isDrawDown);

    public abstract View onGetView(int position, View convertView, ViewGroup parent);

    public void onRefresh() { pager.refresh(); }

    public void stopLoading() {
        // No loading dialog to close (see onCreateView).
    }

    public void executeOnLoadDataSuccess(List<?> list, int total, boolean isDrawDown) { pager.loaded(list, total, isDrawDown); }

    public int getIndexPage() { return pager.getIndexPage(); }

    public int getPageSize() { return ListPager.PAGE_SIZE; }
}
