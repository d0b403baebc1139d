/*
 * Builds the shop's home screen: a two-column grid of hot products under a header that holds an
 * auto-turning banner, a horizontal category strip and two promo tiles. onActivityCreated inflates
 * the header, finds its views and then starts the requests. Each request runs through OkGo and
 * fills its views inside its own success callback, so the header views must be found before any
 * request is sent. The grid pages through results with the shared page counter: load-more
 * increments it, and pull-to-refresh resets it to 1 and clears the grid. Banner URLs and banner
 * records sit in two lists that are filled together, so their indices line up.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Index_classify_Adapter;
import com.jalrorex.tw.qgq.Adapter.index_hot_commodity_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.CommodityItemBean;
import com.jalrorex.tw.qgq.Bean.IndexBanner_bean;
import com.jalrorex.tw.qgq.Bean.Index_classify_bean;
import com.jalrorex.tw.qgq.Bean.index_activitydialog_Bean;
import com.jalrorex.tw.qgq.Bean.zk_zx_Bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Classify_resultActivity;
import com.jalrorex.tw.qgq.Ui.Activity.CommodityDetails_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cpzx_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Ewm_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Lobby_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;
import com.jalrorex.tw.qgq.Ui.Activity.SearchActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Xszk_Activity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;
import com.jalrorex.tw.qgq.View.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Also implements the banner click interface, but that method is empty. Banner taps are handled by
 * the listener set in initBanner.
 */
public class IndexFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Rebuilt on every category response, so this field always points at the adapter attached to
     * the header strip.
     */
    private Index_classify_Adapter classify_adapter;
    private index_hot_commodity_Adapter commodity_item_adapter;
    private RelativeLayout SyQmzk,SyCpkx;
    private com.bigkoo.convenientbanner.ConvenientBanner convenientBanner;
    private Dialog bottomDialog2;   // 底部弹出Dialog
    private TextView zkmx,zxmx;
    private ImageView zk_image,zx_image;
    public  int id;
    /**
     * Found in the inflated header, not bound by ButterKnife, because it lives inside the grid
     * adapter's header view. It shows the horizontal category strip.
     */
    CommonRefreshView commonRefreshView;
    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;
    private CommodityItemBean commodity_item_bean;
    /**
     * The 1-based page of hot products to request next. Load-more increments it, refresh resets
     * it, and a failed load lets loadFailed set it.
     */
    private int page =1;
    int mDistance = 0;
    int maxDistance = 255;
    private IndexBanner_bean indexBanner_bean;



    /**
     * Banner image URLs, passed by reference to convenientBanner.setPages. It is refilled in place
     * so the banner sees new items after notifyDataSetChanged.
     */
    private final List<String> mBannerList = new ArrayList<>();
    /**
     * Full banner records in the same order as mBannerList, so index i in both lists refers to the
     * same slide.
     */
    private final List<IndexBanner_bean.DataBean> mBannerList_data = new ArrayList<>();

    private static IndexFragment fragment=null;
    /**
     * Lazily creates one shared instance on the first call and returns that same object
     * afterwards. The field is static, so the instance outlives any single host activity.
     */
    public static IndexFragment getInstance() {
        if (fragment == null) {
            fragment = new IndexFragment();
        }
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must happen before onActivityCreated, which uses commonRefreshView2 and relies
        // on the main_search and index_qr_code click bindings.
        View rootView = inflater.inflate(R.layout.index_fragment_layout, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with no data. Rows arrive through notifyDataChangedAfterLoadMore once
        // hot_commodity gets a response.
        commodity_item_adapter = new index_hot_commodity_Adapter(null);
        View inflate= LayoutInflater.from(getContext()).inflate(R.layout.index_header,null);
        commodity_item_adapter.addHeaderView(inflate);
        // These lookups must come before the requests below. getSystemData skips its request while
        // convenientBanner is null, and every success callback writes into these views.
        convenientBanner=(com.bigkoo.convenientbanner.ConvenientBanner) inflate.findViewById(R.id.ConvenientBanner);
        commonRefreshView=(CommonRefreshView) inflate.findViewById(R.id.common_refresh_view);
        SyQmzk=(RelativeLayout) inflate.findViewById(R.id.Sy_qmzk);
        SyCpkx=(RelativeLayout) inflate.findViewById(R.id.Sy_cpkx);

        zkmx=(TextView) inflate.findViewById(R.id.zkmx);
        zk_image=(ImageView) inflate.findViewById(R.id.zk_image);
        zxmx=(TextView) inflate.findViewById(R.id.zxmx);
        zx_image=(ImageView) inflate.findViewById(R.id.zx_image);

        getzk_zx();
        getSystemData();
        // Runs after getSystemData only sends its request. setPages takes the still-empty
        // mBannerList, and the callback later fills it and notifies the banner.
        initBanner();
        initclassify_title();
        hot_commodity();
        getActivity_Dialog();
        SyQmzk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,Xszk_Activity.class));

            }
        });
        SyCpkx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,Cpzx_Activity.class));
            }
        });

        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener(){
            @Override
            public void onLoad() {
                super.onLoad();
                // Advance first, so hot_commodity requests the next page. On failure, loadFailed
                // decides what page becomes.
                page++;
                hot_commodity();


            }

            @Override
            public void onPull() {
                super.onPull();
                // Pull refreshes the grid, the promo tiles and the category strip. The banner is
                // reloaded only from onHiddenChanged.
                refresh();
                getzk_zx();
                initclassify_title();
            }
        });
        commonRefreshView2.setAdapterConfig(commodity_item_adapter);
        commonRefreshView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
    public void getActivity_Dialog(){

        // A new Dialog is created on every call and stored in the field, so the close and image
        // listeners dismiss the dialog shown by this call.
        bottomDialog2 = new Dialog(activity, R.style.BottomDialog);


        if(!bottomDialog2.isShowing()) {
            final View contentView2 = LayoutInflater.from(activity).inflate(R.layout.index_activity_dialog, null);
            final ImageView close=(ImageView) contentView2.findViewById(R.id.dialog_close);
            final ImageView iv_activity=(ImageView) contentView2.findViewById(R.id.iv_activity);



            // The userId comes from activity.SP with an empty default, so a user who is not logged
            // in sends an empty id.
            OkGo.post("https://www.mall.example/coupon/selectCoupon")
                    .params("userId", activity.SP("get", "userId", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String jsonObject, Call call, Response response) {
                            Gson gson=new Gson();
                            final index_activitydialog_Bean bean = gson.fromJson(jsonObject,index_activitydialog_Bean.class);

                            // The dialog is shown only when the response parses, has data, has
                            // state 1 and has isEveryTime 1. Any other combination leaves it
                            // unshown and gives no feedback.
                            if(bean != null && bean.data != null && bean.state == 1){
                                if(bean.data.isEveryTime == 1){
                                    Glide.with(activity).load(Cfg.GetImageUrl(bean.data.img)).into(iv_activity);
                                    //添加点击监听
                                    close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bottomDialog2.dismiss();
                                        }
                                    });

                                    iv_activity.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            //打开客户端显示详情
                                            Intent it = new Intent(activity, MyWebViewActivity.class);
                                            // The server sends a path, and it is appended to the
                                            // fixed site host to form the web page address.
                                            it.putExtra("url", "http://www.mall.example" + bean.data.url);
                                            it.putExtra("title", "活动详情");
                                            startActivity(it);
                                            bottomDialog2.dismiss();

                                        }
                                    });



                                    // The content view is set only on the path that shows the
                                    // dialog. The inflated layout is dropped otherwise.
                                    bottomDialog2.setContentView(contentView2);
                                    bottomDialog2.show();
                                }
                            }
                        }
                    });

        }

    }

    /**
     * Fills the two promo tiles from one response. The first element goes to the zk text and
     * image, the second to the zx pair.
     */
    public  void getzk_zx(){
        OkGo.post("https://www.mall.example/commodity/getDiscountAndInformation")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String jsonObject, Call call, Response response) {

                        Gson gson=new Gson();
                        zk_zx_Bean mess = gson.fromJson(jsonObject,  zk_zx_Bean.class);
                        // Needs at least two elements. With one element nothing is updated, and
                        // with three the third is ignored.
                        if (mess == null || mess.data == null || mess.data.size() < 2) {
                            return;
                        }
                        zk_zx_Bean.DataBean zk = mess.data.get(0);
                        zk_zx_Bean.DataBean zx = mess.data.get(1);
                        zkmx.setText(zk.mess);
                        Glide.with(activity).load(Cfg.GetImageUrl(zk.imgUrl)).into(zk_image);
                        zxmx.setText(zx.mess);
                        Glide.with(activity).load(Cfg.GetImageUrl(zx.imgUrl)).into(zx_image);
                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    @OnClick({R.id.main_search, R.id.index_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_qr_code:
                // Only continues when CheckLogin returns true. A stored cyzx of "1" opens
                // Ewm_Activity. Any other value, including the empty default, opens
                // Lobby_Activity.
                if(CheckLogin()){
                    if("1".equals(activity.SP("get","cyzx",""))){
                        startActivity(Ewm_Activity.class);

                    }else{
                        startActivity(Lobby_Activity.class);
                    }
                }

                break;
            case R.id.main_search:

                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getSystemData();
        initBanner();
    }

    /**
     * Does nothing before onActivityCreated has created the adapter. The page must be 1 before
     * hot_commodity builds its request.
     */
    public void  refresh() {
        if (commodity_item_adapter != null) {
            page = 1;
            if (commodity_item_adapter.getData() != null && commodity_item_adapter.getData().size() > 0) {
                // Clears the adapter's own list in place, then notifies it so the grid empties
                // before the first page arrives.
                commodity_item_adapter.getData().clear();
            }
            commodity_item_adapter.notifyDataSetChanged();
            hot_commodity();
        }
    }

    private void initclassify_title(){
        OkGo.post("https://www.mall.example/commodity/functionalClassification")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String jsonObject, Call call, Response response) {

                        Gson gson=new Gson();
                        Index_classify_bean classify_bean = gson.fromJson(jsonObject, Index_classify_bean.class);
                        // A null parse gives an adapter with null data rather than skipping the
                        // update.
                        classify_adapter = new Index_classify_Adapter(classify_bean == null ? null : classify_bean.data);

                        commonRefreshView.setAdapterConfig(classify_adapter);
                        // One horizontal row, so the categories scroll sideways inside the header.
                        commonRefreshView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
                        classify_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent=new Intent(activity,Classify_resultActivity.class);
                                // The id is passed as a String by concatenating it with an empty
                                // string.
                                intent.putExtra("id",""+classify_adapter.getItem(position).id);
                                intent.putExtra("name",classify_adapter.getItem(position).name);//要显示的名字
                                startActivity(intent);
                            }
                        });

                    }
                });
    }
    //热门商品
    private void hot_commodity(){

        // The category id is fixed at 1, and the page sent is whatever page holds when the request
        // is built.
        OkGo.post("https://www.mall.example/commodity/getCommodity")
                .params("id", 1)
                .params("page", page )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String jsonObject, Call call, Response response) {

                        Gson gson=new Gson();
                        // Stops the pull or load indicator before parsing, so it also stops when
                        // the response cannot be parsed.
                        commonRefreshView2.setRefreshing(false);

                        commodity_item_bean = gson.fromJson(jsonObject,  CommodityItemBean.class);
                        // The page size is the number of rows in this batch, and 0 when the bean
                        // or its data is missing.
                        commodity_item_adapter.setPageSize(commodity_item_bean == null ?0
                                :commodity_item_bean.data == null ? 0 : commodity_item_bean.data.size());
                        // Past the last page, load-more is switched off. With pages=3 and page=4
                        // after a fourth load, false is passed and nothing is appended.
                        if (commodity_item_bean == null || page > commodity_item_bean.pages) {
                            commodity_item_adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            if (commodity_item_bean.data != null) {
                                // Appends this batch and keeps load-more on. A batch whose data is
                                // null appends nothing.
                                commodity_item_adapter.notifyDataChangedAfterLoadMore(commodity_item_bean.data, true);
                            }
                        }
                        // Reattached after every page. Positions come from the adapter's own data,
                        // so tapping a row opens the detail screen with that row's id.
                        commodity_item_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent_index=new Intent(activity,CommodityDetails_Activity.class);
                                intent_index.putExtra("id",""+ commodity_item_adapter.getItem(position).id);
                                startActivity(intent_index);
                            }
                        });

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The shared page counter is replaced by the helper's return value, so a
                        // failed load-more does not leave it pointing at a page that was never
                        // received.
                        page = BaseActivity.loadFailed(commonRefreshView2, commodity_item_adapter, page);
                    }
                });
    }

    private void getSystemData() {

        // Skips the request until onActivityCreated has found convenientBanner in the header.
        if(mBannerList!=null&&convenientBanner!=null)
        {
            OkGo.post("https://www.mall.example/commodity/homeCarouselFigureNew1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String jsonObject, Call call, Response response) {

                        Gson gson=new Gson();
                        indexBanner_bean = gson.fromJson(jsonObject, IndexBanner_bean.class);
                        if(indexBanner_bean != null && indexBanner_bean.data != null){
                            mBannerList.clear();
                            for(int i = 0; i < indexBanner_bean.data.size(); i ++){
                                // Copies only the image URLs, in server order, so slide i shows
                                // record i's image.
                                mBannerList.add( indexBanner_bean.data.get(i).img_Url);
                            }
                            mBannerList_data.clear();
                            mBannerList_data.addAll(indexBanner_bean.data);
                            convenientBanner.notifyDataSetChanged();

                        }else {
                            // no banner data yet: request again
                            final Handler handler=new Handler();
                            final Runnable runnable=new Runnable() {
                                @Override
                                public void run() {
                                    getSystemData();
                                    if (handler!=null)
                                    {
                                        handler.removeCallbacks(this);
                                    }
                                }
                            };
                            handler.postDelayed(runnable,0);
                        }

                    }
                });

        }


    }
    private void initBanner() {
        // The fragment's root view, used below to set its layout params.
        View view = getView();
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mBannerList)
                .setPageIndicator(new int[]{R.drawable.index_pointer_normal, R.drawable.index_pointer_select})
                //设置指示器位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // Walks to the entry whose index equals the tapped position. A position at
                        // or past the list size opens nothing.
                        for(int i = 0; i < mBannerList_data.size(); i ++){
                            if(i != position){
                                continue;
                            }
                            // An isActivity of 0 opens the product detail screen with that slide's
                            // commodityId. Any other value opens the web view at the site host
                            // plus activityUrl.
                            if(indexBanner_bean.data.get(i).isActivity == 0){//商品详情
                                //打开商品详情
                                Intent intent = new Intent(activity,CommodityDetails_Activity.class );
                                intent.putExtra("id",""+mBannerList_data.get(i).commodityId);
                                startActivity(intent);
                            }else {
                                //打开客户端显示详情
                                Intent it = new Intent(activity, MyWebViewActivity.class);
                                it.putExtra("url", "http://www.mall.example" + indexBanner_bean.data.get(i).activityUrl);
                                it.putExtra("title", "活动详情");
                                startActivity(it);
                            }
                            break;
                        }
                    }
                });
        // Full width and content height, so the root view is laid out with those params inside a
        // FrameLayout parent.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        convenientBanner.setCanLoop(true);
        // Loops the slides and advances one every 2500 milliseconds.
        convenientBanner.startTurning(2500);
    }

    @Override
    public void onItemClick(int position) {

    }


}
