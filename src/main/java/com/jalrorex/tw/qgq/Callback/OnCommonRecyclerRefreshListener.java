package com.jalrorex.tw.qgq.Callback;

import android.support.v7.widget.RecyclerView;

/**
 * CommonRefreshView's callbacks. A class with empty bodies, so users override only what they need.
 */
public class OnCommonRecyclerRefreshListener {
    public void onPull() {
    }

    public void onLoad() {
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
