package com.u1city.module.base;

import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.u1city.androidframe.customView.dialog.*;
import com.u1city.module.pulltorefresh.*;

import java.util.*;

/** Stand-in for the maker's paged list fragment. */
public abstract class BaseAbsFragment<T extends PullToRefreshListView> extends Fragment {
    private View root;
    private ListPager pager;
    private boolean pullToRefresh;
    private boolean showLoading;
    private LoadingDialog loadingDialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layout, boolean pullToRefresh, boolean showLoading) {
        root = inflater.inflate(layout, container, false);
        this.pullToRefresh = pullToRefresh;
        this.showLoading = showLoading;
        initView();
        pager.refresh();
        return root;
    }

    public View findViewById(int id) { return root.findViewById(id); }

    @SuppressWarnings("unchecked")
    public void initView() {
        T list = (T) findViewById(android.R.id.list);
        pager = new ListPager(this::load, list, findViewById(android.R.id.empty));
        if (pullToRefresh) { list.setOnRefreshListener(this::onRefresh); }
    }

    private void load(boolean isDrawDown) {
        if (showLoading) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
        onDataPrepare(isDrawDown);
    }

    public void initAdapter(ArrayAdapter<?> adapter) { pager.setAdapter(adapter); }

    protected abstract void onDataPrepare(boolean isDrawDown);

    public abstract View onGetView(int position, View convertView, ViewGroup parent);

    public void onRefresh() { pager.refresh(); }

    public void stopLoading() {
        if (loadingDialog != null) { loadingDialog.dismiss(); }
    }

    public void executeOnLoadDataSuccess(List<?> list, int total, boolean isDrawDown) { pager.loaded(list, total, isDrawDown); }

    public int getIndexPage() { return pager.getIndexPage(); }

    public int getPageSize() { return ListPager.PAGE_SIZE; }
}
