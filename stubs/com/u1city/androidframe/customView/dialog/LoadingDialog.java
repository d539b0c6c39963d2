package com.u1city.androidframe.customView.dialog;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

/** Stand-in for the maker's loading dialog. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
