/*
 * Wraps a vertical RecyclerView in a pull-to-refresh layout and routes pull, load-more and scroll
 * events to one OnCommonRecyclerRefreshListener. initView builds the views and reads the XML
 * flags. isEmptyType and notShowEmpty must be called before setAdapterConfig, which reads them
 * when it wires a BaseQuickAdapter and attaches it. Events that arrive while no listener is set
 * are dropped.
 */
package com.jalrorex.tw.qgq.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;

public class CommonRefreshView extends FrameLayout {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private OnCommonRecyclerRefreshListener listener;
    /**
     * Read from XML with a default of true. setAdapterConfig uses it to turn the adapter's
     * load-more on or off.
     */
    private boolean enableLoad;
    private boolean isOpenAnimation;
    private boolean isDD = false;
    private Context context;
    /**
     * Picks the empty layout in setAdapterConfig: 0 is zwsj (the default), 1 is dd_empty, 2 is
     * gwc_empty and 3 is wl_empty. It must be one of these four values.
     */
    private int emptyType = 0;
    /**
     * Cleared by notShowEmpty. When it is false, the empty view is still built but never handed to
     * the adapter.
     */
    private boolean isShowEmpty = true;

    /**
     * An instance built in code has null attrs, so every XML flag keeps its default of true.
     */
    public CommonRefreshView(Context context) {
        super(context);
        initView(context, null);
    }

    public CommonRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Kept so that setAdapterConfig can inflate the empty view later.
        this.context = context;
        // The view nesting is FrameLayout → SwipeRefreshLayout → RecyclerView, and both children
        // fill their parent.
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        addView(swipeRefreshLayout);
        swipeRefreshLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipeRefreshLayout.addView(recyclerView);

        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A vertical list by default, which setLayoutManager can replace.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // 属性下标依次为：下拉刷新、加载更多、条目动画
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonRefreshView);
        // The pull flag is needed only once, to enable the swipe layout, so it stays local.
        boolean enablePull = typedArray.getBoolean(R.styleable.CommonRefreshView_crv_a_pull, true);
        enableLoad = typedArray.getBoolean(R.styleable.CommonRefreshView_crv_b_load, true);

        isOpenAnimation = typedArray.getBoolean(R.styleable.CommonRefreshView_crv_c_anim, true);
        // Recycled right after the reads, because TypedArray instances are pooled.
        typedArray.recycle();


        // Applies the pull flag, then turns off change animations so that a changed item is
        // redrawn in place without the default cross-fade.
        swipeRefreshLayout.setEnabled(enablePull);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a user pull the spinner stays visible until the caller calls
                // setRefreshing(false).
                if (listener != null)
                    listener.onPull();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listener != null) {
                    // Scroll state and offsets are passed on unchanged, before any handling of
                    // their own.
                    listener.onScrollStateChanged(recyclerView, newState);
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }
        });


    }


    /**
     * Gives callers the inner views for settings this wrapper does not cover.
     */
    public RecyclerView getRefreshView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }


    public void isDD() {
        isDD = true;
    }

    public void isEmptyType(int type) {
        emptyType = type;
    }

    public void notShowEmpty() {
        isShowEmpty = false;
    }


    /**
     * Wires the adapter and attaches it. It reads enableLoad, emptyType and isShowEmpty at call
     * time, so their setters must run first. The listener is read only when an event fires, so it
     * can be set before or after this call.
     */
    public void setAdapterConfig(BaseQuickAdapter adapter) {
        adapter.openLoadMore(enableLoad);

        View emptyView = null;
        switch (emptyType) {
            case 0:
                // Inflated against the RecyclerView's parent, the swipe layout, to get fitting
                // layout params, but not attached to it.
                emptyView = LayoutInflater.from(context).inflate(R.layout.zwsj, (ViewGroup) recyclerView.getParent(), false);
                break;
            case 1:
                emptyView = LayoutInflater.from(context).inflate(R.layout.dd_empty, (ViewGroup) recyclerView.getParent(), false);
                break;
            case 2:
                emptyView = LayoutInflater.from(context).inflate(R.layout.gwc_empty, (ViewGroup) recyclerView.getParent(), false);
                break;
            case 3:
                emptyView = LayoutInflater.from(context).inflate(R.layout.wl_empty, (ViewGroup) recyclerView.getParent(), false);
                break;
        }

        // Tapping the empty view retries the way a pull does, but without showing the refresh
        // spinner.
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPull();
                }
            }
        });

        if (isShowEmpty) {
            adapter.setEmptyView(true, true, emptyView);
        }


        // Items animate each time they scroll into view, not only the first time.
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (listener != null) {
                    listener.onLoad();
                }
            }
        });

        // With load-more off, the listener set just above is removed again, so onLoad never fires.
        if (!enableLoad) {
            adapter.setOnLoadMoreListener(null);
        }

        // Attached last, after every adapter setting is in place.
        recyclerView.setAdapter(adapter);
    }


    public void setOnCommonRecyclerRefreshListener(OnCommonRecyclerRefreshListener listener) {
        this.listener = listener;
    }


    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    /**
     * Replaces the default vertical LinearLayoutManager set in initView.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }


}
