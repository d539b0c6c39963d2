package com.u1city.module.common;

import android.content.*;

import com.u1city.androidframe.common.toast.*;

/** Stand-in for the maker's standard callback. */
public abstract class StandardCallback extends ResponseCallback {

    public StandardCallback(Context context) { super(context, true, true); }

    public abstract void onResult(ResultData resultData) throws Exception;

    public abstract void onFailure(int stateCode);

    public void onError(ResultData resultData) {
        if (showError) { ToastUtil.showToast(context, resultData.getMessage()); }
    }

    @Override
    public void onResult(JsonResponse response) throws Exception { onResult((ResultData) response); }

    @Override
    public void onError(int code) { onFailure(code); }

    @Override
    protected void refused(ResultData data) { onError(data); }
}
