package com.u1city.module.util;

import android.util.*;
import android.view.*;

/** Stand-in for the maker's view holder: caches a row's children in its tag. */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static View get(View row, int id) {
        SparseArray<View> holder = (SparseArray<View>) row.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            row.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = row.findViewById(id);
            holder.put(id, child);
        }
        return child;
    }
}
