// Stand-in for BaseRecyclerViewAdapterHelper 1.x BaseQuickAdapter<T>: rows from one layout bound by convert(),
// one header row and one footer row (all added views stacked), an empty view, load-more, click listeners.
// Listener positions are data positions (the header row not counted).
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int ITEM = 0, HEADER = 1, FOOTER = 2, EMPTY = 3;
    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;
    private LinearLayout header, footer;
    private View emptyView;
    private boolean loadMore, nextLoad = true, loading;
    private int pageSize;
    private RequestLoadMoreListener loadMoreListener;
    private OnRecyclerViewItemClickListener itemClick;
    private OnRecyclerViewItemChildClickListener childClick;
    private OnRecyclerViewItemLongClickListener longClick;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(position + headers());
    }

    public void addHeaderView(View view) {
        header = stack(header, view);
    }

    public void addFooterView(View view) {
        footer = stack(footer, view);
    }

    /** The header and footer stay beside the empty view. */
    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        // This stub ignores both flags. In BaseRecyclerViewAdapterHelper, the header or footer
        // appears next to the empty view only when its matching flag is true.
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** No item animations here, so there is nothing to choose. */
    public void isFirstOnly(boolean firstOnly) {
    }

    public void openLoadMore(boolean enable) {
        loadMore = enable;
    }

    /** Load-more is asked for only while the list holds at least this many rows. */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        nextLoad = isNextLoad;
        loading = false;
        notifyDataSetChanged();
    }

    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        childClick = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        longClick = listener;
    }

    private LinearLayout stack(LinearLayout box, View view) {
        if (box == null) {
            box = new LinearLayout(view.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        box.addView(view);
        notifyDataSetChanged();
        return box;
    }

    private int headers() {
        return header == null ? 0 : 1;
    }

    private boolean showEmpty() {
        return mData.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        // This stub never counts a loading row, unlike BaseRecyclerViewAdapterHelper, which adds a
        // load-more progress row at the end while load-more is open.
        return headers() + (showEmpty() ? 1 : mData.size()) + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers()) return HEADER;
        position -= headers();
        if (showEmpty()) return position == 0 ? EMPTY : FOOTER;
        return position < mData.size() ? ITEM : FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType != ITEM) {
            View v = viewType == HEADER ? header : viewType == FOOTER ? footer : emptyView;
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                ViewGroup.LayoutParams old = v.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(old == null ? new ViewGroup.LayoutParams(-1, -2) : old);
                lp.setFullSpan(true);
                v.setLayoutParams(lp);
            }
            return new BaseViewHolder(v);
        }
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (itemClick != null) itemClick.onItemClick(v, holder.getLayoutPosition() - headers());
        });
        holder.itemView.setOnLongClickListener(v ->
                longClick != null && longClick.onItemLongClick(v, holder.getLayoutPosition() - headers()));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != ITEM) return;
        int i = position - headers();
        convert(holder, mData.get(i));
        if (i == mData.size() - 1 && loadMore && nextLoad && !loading && loadMoreListener != null && mData.size() >= pageSize) {
            loading = true;
            handler.post(() -> {
                if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
            });
        }
    }

    /** Set on a row's child view by BaseViewHolder.setOnClickListener. */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder holder;

        @Override
        public void onClick(View v) {
            if (childClick != null) childClick.onItemChildClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - headers());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
