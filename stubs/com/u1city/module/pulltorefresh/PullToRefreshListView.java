package com.u1city.module.pulltorefresh;

import android.content.*;
import android.util.*;
import android.widget.*;

/** Stand-in for the maker's pull-to-refresh list. */
public class PullToRefreshListView extends ListView {
    private Runnable onRefresh;

    public PullToRefreshListView(Context context, AttributeSet attrs) { super(context, attrs); }

    public ListView getRefreshableView() { return this; }

    public void setOnRefreshListener(Runnable onRefresh) { this.onRefresh = onRefresh; }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int rangeX, int rangeY,
                                   int maxX, int maxY, boolean touch) {
        if (touch && deltaY < 0 && scrollY <= 0 && onRefresh != null) { onRefresh.run(); }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, rangeX, rangeY, maxX, maxY, touch);
    }
}
