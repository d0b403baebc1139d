/*
 * Drives a title bar laid out inside a given FrameLayout: the title, a navigation button, an
 * optional right text or image, a bottom line and the background. The constructor binds the views
 * with ButterKnife and makes the navigation area finish the activity by default. Most setters
 * return this, so calls can be chained. Setters that null-check cope with a missing layout, while
 * setNavigation, getTitle, setTitleClickListener and setBottomLine need the views bound.
 */
package com.jalrorex.tw.qgq.View;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;

public class MyCustomToolbar {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_navigation_layout)
    View navigitionLayout;
    @BindView(R.id.title_navigation)
    ImageView navigition;
    @BindView(R.id.title_right_text)
    TextView titleRight;
    @BindView(R.id.rightImage)
    ImageView rightImage;
    @BindView(R.id.bottom_line)
    View bottomLine;
    private BaseActivity activity;
    /**
     * The toolbar layout itself. It is used for background changes and to look up
     * rightImage_layout, which is not a bound field.
     */
    private final View view;

    public MyCustomToolbar(final BaseActivity activity, FrameLayout toolbarLayout) {
        this.activity = activity;
        view = toolbarLayout;
        // When the layout is present, binding fills every field or throws, so the null checks
        // below matter only when the layout is null.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        if (navigitionLayout != null) {
            navigitionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Default back action, which setNavigation replaces or hides.
                    activity.finish();

                }
            });
        }
    }

    /**
     * A null or empty text hides the right text. The listener is set only when the text is shown,
     * so a hidden view keeps its earlier listener.
     */
    public MyCustomToolbar setRightText(String title, View.OnClickListener onClickListener) {
        if (titleRight != null) {
            if (TextUtils.isEmpty(title)) {
                titleRight.setVisibility(View.GONE);
            } else {
                titleRight.setVisibility(View.VISIBLE);
                titleRight.setText(title);
                titleRight.setOnClickListener(onClickListener);
            }
        }
        return this;
    }

    /**
     * A non-null listener replaces the default finish on both the icon and its layout. A null
     * listener hides both, which removes the back control.
     */
    public MyCustomToolbar setNavigation(View.OnClickListener onClickListener) {

        if (onClickListener != null) {
            navigition.setOnClickListener(onClickListener);
            navigitionLayout.setOnClickListener(onClickListener);
        } else {
            navigition.setVisibility(View.GONE);
            navigitionLayout.setVisibility(View.GONE);
        }


        return this;
    }


    /**
     * Works like setNavigation(listener) and also swaps the icon for drawable res, but only when
     * the listener is non-null.
     */
    public MyCustomToolbar setNavigation(View.OnClickListener onClickListener, int res) {
        if (onClickListener != null) {
            navigition.setOnClickListener(onClickListener);
            navigitionLayout.setOnClickListener(onClickListener);
            navigition.setImageResource(res);
        } else {
            navigition.setVisibility(View.GONE);
            navigitionLayout.setVisibility(View.GONE);
        }

        return this;
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public TextView getTitleView() {
        return title;
    }

    public MyCustomToolbar setTitle(String t) {
        if (title != null) {
            title.setText(t);
        }
        return this;
    }

    public TextView getRightTv() {
        return titleRight;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * The image is shown even when the listener is null. A listener goes on the image and also on
     * the surrounding rightImage_layout if the layout has one, so a larger area is tappable.
     */
    public void setRightImage(int res, View.OnClickListener onClickListener) {
        if (rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(res);
            if (onClickListener != null) {
                rightImage.setOnClickListener(onClickListener);
                setRightImageOnClickListener(onClickListener);
            }
        }
    }

    private void setRightImageOnClickListener(View.OnClickListener onClickListener) {
        if (view != null) {
            View v = view.findViewById(R.id.rightImage_layout);
            if (v != null) {
                v.setOnClickListener(onClickListener);
            }
        }
    }

    public MyCustomToolbar setBackground(String color) {
        if (view != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an unknown name or a hex value without '#'.
            view.setBackgroundColor(Color.parseColor(color));
        }
        return this;

    }

    public MyCustomToolbar setBackground(int res) {
        if (view != null) {
            view.setBackgroundResource(res);
        }
        return this;

    }


    public MyCustomToolbar setTitle(int t) {
        if (title != null) {
            title.setText(t);
        }
        return this;
    }

    public MyCustomToolbar titleColorTransparent() {
        if (title != null) {
            // Fully transparent alpha hides the title text but keeps its space and its click
            // handling.
            title.setTextColor(Color.parseColor("#00000000"));
        }
        return this;
    }

    public void setTitleClickListener(View.OnClickListener onClickListener) {
        title.setOnClickListener(onClickListener);
    }

    public MyCustomToolbar setBottomLine(boolean visible) {
        // GONE also frees the line's space, unlike INVISIBLE.
        bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
