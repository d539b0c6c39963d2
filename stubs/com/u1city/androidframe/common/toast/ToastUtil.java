package com.u1city.androidframe.common.toast;

import android.content.*;
import android.widget.*;

/** Stand-in for the maker's toast helper. */
public class ToastUtil {

    public static void showToast(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }
}
