package com.u1city.androidframe.customView;

import android.content.*;
import android.graphics.*;
import android.support.v4.view.*;
import android.util.*;
import android.view.*;
import android.widget.*;

/**
 * Stand-in for the maker's tab strip: a tab per page of a ViewPager; the current one coloured and underlined.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private final Paint indicator = new Paint();
    private ViewPager pager;
    private int currentTabTextColor = Color.BLACK;
    private int textSize = 30;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setCurrentTabTextColor(int color) { currentTabTextColor = color; }

    public void setIndicatorColor(int color) { indicator.setColor(color); }

    public void setTextSize(int textSize) { this.textSize = textSize; }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { select(position); }
        });
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? currentTabTextColor : Color.DKGRAY);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View tab = pager == null ? null : getChildAt(pager.getCurrentItem());
        if (tab != null) { canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicator); }
    }
}
