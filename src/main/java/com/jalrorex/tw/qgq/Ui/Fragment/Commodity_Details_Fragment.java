/*
 * Fills the goods page from a CommodityDetails_Bean: a picture banner, name, discounted and full
 * price, sales, origin, an HTML details block and a preview of the newest review. getInstance
 * stores the bean's data, and onCreateView inflates the layout and binds the annotated views.
 * onActivityCreated then writes the data into those views and starts the review request, whose
 * callback fills the review section. Tapping cd_look_pj opens Evaluate_Activity for the same
 * commodity.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.CommodityDetails_Bean;
import com.jalrorex.tw.qgq.Bean.Evaluate_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Evaluate_Activity;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;
import com.jalrorex.tw.qgq.View.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品 tab of the goods screen: pictures, name, price (and the original one when discounted),
 * sales, origin, the newest review and the details HTML.
 */
public class Commodity_Details_Fragment extends BaseFragment {
    @BindView(R.id.ConvenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.cd_name)
    TextView cdName;
    @BindView(R.id.cd_price)
    TextView cdPrice;
    @BindView(R.id.cd_yprice)
    TextView cdYprice;
    @BindView(R.id.cd_xl)
    TextView cdXl;
    @BindView(R.id.cd_site)
    TextView cdSite;
    @BindView(R.id.ll_pj)
    LinearLayout LL_pj;
    @BindView(R.id.cd_pj_num)
    TextView cdPjNum;
    @BindView(R.id.cd_pj_name)
    TextView cdPjName;
    @BindView(R.id.cd_pj_content)
    TextView cdPjContent;
    @BindView(R.id.cd_look_pj)
    TextView cdLookPj;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.cd_discount)
    FrameLayout cd_discount;
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    @BindView(R.id.start5)
    ImageView start5;
    private CommodityDetails_Bean.DataBean data;

    /**
     * data is set only here and is read in onActivityCreated without a null check, so the fragment
     * has to be created through this method.
     */
    public static Commodity_Details_Fragment getInstance(CommodityDetails_Bean bean) {
        Commodity_Details_Fragment fragment = new Commodity_Details_Fragment();
        fragment.data = bean.data;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commodity_details_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<String> images = new ArrayList<>();
        // The banner shows every image in imagesAll. When that list is null or empty, it shows a
        // single page with cover_images.
        if (data.imagesAll != null && !data.imagesAll.isEmpty()) {
            images.addAll(data.imagesAll);
        } else {
            images.add(data.cover_images);
        }
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, images);
        cdName.setText(data.name);
        // discount is a percentage: price 200 with discount 85 gives 200 * 85 / 100.0 = 170.0 as
        // the shown price, while cdYprice keeps 200. Dividing by 100.0 keeps the fraction, so 99
        // with 85 gives 84.15. The discount marker below shows only when discount is not 100.
        cdPrice.setText("¥ " + totalMoney(data.price * data.discount / 100.0));
        cdYprice.setText("¥ " + totalMoney(data.price));
        cd_discount.setVisibility(data.discount != 100 ? View.VISIBLE : View.GONE);
        cdXl.setText("销量 " + data.salesVolume);
        cdSite.setText(data.placeOfOrigin);
        if (data.details != null) {
            // The base URL lets relative links and images in the HTML resolve against the API
            // host. When details is null, the WebView is left empty.
            webview.loadDataWithBaseURL(Cfg.API_URL_BASE, data.details, "text/html", "utf-8", null);
        }
        getEvaluate();
    }

    /**
     * The first page of reviews: how many, and the newest one with its stars.
     */
    private void getEvaluate() {
        OkGo.post("https://www.shop.example/evaluate/getCommodityEvaluateAll")
                .params("commodityId", data.commodityId)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Evaluate_Bean bean = new Gson().fromJson(s, Evaluate_Bean.class);
                        // A null bean or null data list counts as zero reviews instead of failing.
                        int size = bean == null || bean.data == null ? 0 : bean.data.size();
                        // Only page 1 is fetched, so the count is that page's size, with a plus
                        // when more pages exist. For example, 10 reviews over 3 pages shows (10+),
                        // and 4 reviews on one page shows (4).
                        cdPjNum.setText("(" + size + (bean != null && bean.pages > 1 ? "+" : "") + ")");
                        LL_pj.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                        if (size > 0) {
                            Evaluate_Bean.DataBean first = bean.data.get(0);
                            cdPjName.setText(first.userName);
                            cdPjContent.setText(first.content);
                            ImageView[] stars = {start1, start2, start3, start4, start5};
                            for (int i = 0; i < stars.length; i++) {
                                // Stars 1 to first.stars stay visible and the rest are hidden, so
                                // stars = 3 shows start1 to start3. Values above 5 show all five,
                                // and 0 or less shows none.
                                stars[i].setVisibility(i < first.stars ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.cd_look_pj, R.id.cd_cpcs, R.id.cd_message})
    public void onViewClicked(View view) {
        // Only cd_look_pj is handled; taps on cd_cpcs and cd_message match no case and do nothing.
        // The commodity id is passed as a string extra.
        switch (view.getId()) {
            case R.id.cd_look_pj:
                startActivity(new Intent(activity, Evaluate_Activity.class).putExtra("commodityId", data.commodityId + ""));
                break;
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }
}
