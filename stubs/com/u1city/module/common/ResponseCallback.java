package com.u1city.module.common;

import android.app.*;
import android.content.*;
import android.util.*;

import com.google.gson.*;
import com.u1city.androidframe.common.toast.*;
import com.u1city.androidframe.customView.dialog.*;

/** Stand-in for the maker's request callback: showError toasts errors, showProgress shows a loading dialog. */
public abstract class ResponseCallback {
    protected final Context context;
    protected final boolean showError;
    private boolean showProgress;
    private LoadingDialog dialog;

    public ResponseCallback(Context context, boolean showError) { this(context, showError, false); }

    public ResponseCallback(Context context, boolean showError, boolean showProgress) {
        this.context = context;
        this.showError = showError;
        this.showProgress = showProgress;
    }

    public void setShowProgress(boolean showProgress) { this.showProgress = showProgress; }

    public abstract void onResult(JsonResponse response) throws Exception;

    public abstract void onError(int code);

    public void onStart() {
        if (showProgress) {
            dialog = new LoadingDialog(context);
            dialog.show();
        }
    }

    public void onResponse(String body) {
        if (dialog != null) { dialog.dismiss(); }
        ResultData data = body == null ? null : new Gson().fromJson(body, ResultData.class);
        if (data == null) {
            onError(-1);
        } else if (!data.isSuccess()) {
            refused(data);
        } else {
            try {
                onResult(data);
            } catch (Exception e) {
                Log.e("ResponseCallback", "result not handled", e);
            }
        }
    }

    protected void refused(ResultData data) {
        if (showError) { ToastUtil.showToast(context, data.getMessage()); }
        onError(Integer.parseInt(data.getCode()));
    }
}
