package com.u1city.androidframe.customView;

import android.content.*;
import android.graphics.*;
import android.support.v4.view.*;
import android.util.*;
import android.view.*;
import android.widget.*;

/** Stand-in for the maker's tab strip over a ViewPager. */
public class PagerSlidingTabStrip extends LinearLayout {
    private int indicatorColor = Color.BLACK;
    private ViewPager pager;
    private int currentTabTextColor = Color.BLACK;
    private int textSize = 30;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentTabTextColor(int color) { currentTabTextColor = color; }

    public void setIndicatorColor(int color) { indicatorColor = color; }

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
            // The indicator: the current tab on a light tint of its colour.
            getChildAt(i).setBackgroundColor(i == position ? indicatorColor & 0x22FFFFFF : Color.TRANSPARENT);
        }
    }
}
