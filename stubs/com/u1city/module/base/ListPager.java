package com.u1city.module.base;

import android.view.*;
import android.widget.*;

import java.util.*;
import java.util.function.*;

/** Stand-in for the maker's list paging: the next page loads at the list's end while rows < total. */
public class ListPager implements AbsListView.OnScrollListener {
    static final int PAGE_SIZE = 2;

    final TextView footer;
    private final Consumer<Boolean> loader;
    private final View emptyView;
    private final ListView list;
    private ArrayAdapter adapter;
    private int indexPage = 1;
    private int total;
    private boolean drawDown = true;
    private boolean loading;

    ListPager(Consumer<Boolean> loader, ListView list, View emptyView) {
        this.loader = loader;
        this.list = list;
        this.emptyView = emptyView;
        footer = new TextView(list.getContext());
        footer.setGravity(Gravity.CENTER);
        list.addFooterView(footer, null, false);
        list.setOnScrollListener(this);
    }

    void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    int getIndexPage() { return indexPage; }

    boolean isDrawDown() { return drawDown; }

    void refresh() { load(1, true); }

    private void load(int page, boolean isDrawDown) {
        indexPage = page;
        drawDown = isDrawDown;
        loading = true;
        loader.accept(isDrawDown);
    }

    @SuppressWarnings("unchecked")
    void loaded(List<?> rows, int total, boolean isDrawDown) {
        loading = false;
        this.total = total;
        if (isDrawDown) { adapter.clear(); }
        if (rows != null) { adapter.addAll(rows); }
        emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        footer.setText(adapter.isEmpty() ? "" : adapter.getCount() < total ? "正在加载…" : "没有更多了");
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int count) {
        if (!loading && adapter != null && first + visible >= count && adapter.getCount() < total) { load(indexPage + 1, false); }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // Only the position matters, see onScroll.
    }
}
