package com.u1city.module.base;

import android.content.*;
import android.os.*;
import android.support.v4.app.*;
import android.widget.*;

/** Stand-in for the maker's base screen: content under a title layout. */
public class BaseActivity extends FragmentActivity {

    protected void onCreate(Bundle savedInstanceState, int layout, int titleLayout) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(titleLayout, root);
        getLayoutInflater().inflate(layout, root);
        setContentView(root);
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void finishAnimation() { finish(); }

    public void startActivity(Intent intent, boolean animate) {
        runOnUiThread(() -> {
            startActivity(intent);
            if (!animate) { overridePendingTransition(0, 0); }
        });
    }

    @Override
    public void finish() { runOnUiThread(super::finish); }
}
