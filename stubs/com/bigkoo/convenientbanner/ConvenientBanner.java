// Stand-in for ConvenientBanner 2.0.x: a looping image pager (support ViewPager) with page dots and auto-turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    /** Where the dots sit; they are centred at the bottom. */
    public enum PageIndicatorAlign { CENTER_HORIZONTAL }

    private final ViewPager pager;
    private final LinearLayout dots;
    private CBViewHolderCreator creator;
    private List<T> data;
    private int[] dotIds;
    private boolean canLoop;
    private long turnMs;
    private OnItemClickListener listener;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            int n = size();
            return canLoop && n > 1 ? n * 1000 : n;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int i = position % size();
            Holder<T> h = (Holder<T>) creator.createHolder();
            View v = h.createView(getContext());
            h.UpdateUI(getContext(), i, data.get(i));
            v.setOnClickListener(view -> {
                if (listener != null) listener.onItemClick(i);
            });
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (size() > 1) pager.setCurrentItem(next < adapter.getCount() ? next : 0);
            postDelayed(this, turnMs);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(-1, -1));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 10;
        addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    private int size() {
        return data == null ? 0 : data.size();
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas;
        pager.setAdapter(adapter);
        notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        dotIds = page_indicatorId;
        notifyDataSetChanged();
        return this;
    }

    /**
     * The align argument is ignored here and the dots always stay at the bottom centre, unlike
     * ConvenientBanner, which moves the dots to the chosen side.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        notifyDataSetChanged();
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        turnMs = autoTurningTime;
        removeCallbacks(turn);
        postDelayed(turn, turnMs);
        return this;
    }

    /** The data list was changed in place: rebuild the pages and dots, back on the first page. */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        dots.removeAllViews();
        for (int i = 0; dotIds != null && i < size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dots.addView(dot);
        }
        int first = adapter.getCount() > size() ? size() * 500 : 0;
        pager.setCurrentItem(first, false);
        showDot(first);
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++)
            ((ImageView) dots.getChildAt(i)).setImageResource(dotIds[i == position % size() ? 1 : 0]);
    }
}
