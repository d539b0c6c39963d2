package com.u1city.module.util;

import android.view.*;

/** Stand-in for the maker's view holder: keeps a row's children in its tags. */
public class ViewHolder {

    public static View get(View row, int id) {
        View child = (View) row.getTag(id);
        if (child == null) {
            child = row.findViewById(id);
            row.setTag(id, child);
        }
        return child;
    }
}
