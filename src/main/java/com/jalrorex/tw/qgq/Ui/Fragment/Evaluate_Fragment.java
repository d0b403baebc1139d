/*
 * Shows a paged list of evaluations for one goods id, loaded from a server with a POST per page.
 * onActivityCreated creates the adapter, wires pull-to-refresh and load-more on the refresh view,
 * then calls refresh for the first page. refresh resets the shared page counter and empties the
 * list. getData sends the id and current page, parses the JSON reply with Gson and appends the
 * rows to the adapter. The page field is shared by the load, refresh and error paths, so each of
 * them moves it before or after a request.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Evaluate_adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Evaluate_Bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Evaluate_Fragment  extends BaseFragment {
    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;

    private String id;
    private int page=1;

    /**
     * A new fragment for each goods screen, with that screen's goods id.
     */
    public static Evaluate_Fragment getInstance(String sp_id){
        Evaluate_Fragment fragment=new Evaluate_Fragment();
        // The id is kept only in this field, so every request in getData uses the value given
        // here.
        fragment.id=sp_id;
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.evaluate_fragment,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    private Evaluate_adapter adapter;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with no data and must exist before refresh is called, since refresh
        // does nothing while it is null.
        adapter=new Evaluate_adapter(null);

        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onLoad() {
                super.onLoad();
                // The page number is advanced before the request is sent; refresh() sets it back
                // to 1, and a failed request one page back.
                page++;
                getData();
            }

            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }
        });

        commonRefreshView2.setAdapterConfig(adapter);
        refresh();
    }


    public void getData(){
        OkGo.post("https://www.shop.example/evaluate/getCommodityEvaluateAll").params("commodityId",id).params("page",page).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The refresh indicator is stopped first, whatever the reply holds.
                commonRefreshView2.setRefreshing(false);
                Gson gson=new Gson();
                Evaluate_Bean evaluate_bean= gson.fromJson(s,Evaluate_Bean.class);
                // A missing reply or missing data gives a page size of 0.
                adapter.setPageSize(evaluate_bean==null?0:evaluate_bean.data==null?0:evaluate_bean.data.size());
                // Example: with pages = 3, a load-more that moved page to 4 reports no more data
                // and adds nothing.
                if(evaluate_bean==null||page>evaluate_bean.pages){
                    adapter.notifyDataChangedAfterLoadMore(false);
                }else{
                    // When data is null on a valid page, nothing is passed to the adapter.
                    if(evaluate_bean.data!=null){
                        adapter.notifyDataChangedAfterLoadMore(evaluate_bean.data,true);
                    }
                }

                adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {

                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The page counter takes whatever BaseActivity.loadFailed returns for the current
                // page.
                page = BaseActivity.loadFailed(commonRefreshView2, adapter, page);
            }
        });
    }

    public void refresh(){
        // Before onActivityCreated has made the adapter, this method neither clears nor loads.
        if(adapter!=null){
            page=1;
            // Old rows are cleared and the list redrawn before the request, so a pull never mixes
            // old and new pages.
            if(adapter.getData()!=null&&adapter.getData().size()>0){
                adapter.getData().clear();
            }
            adapter.notifyDataSetChanged();
            getData();
        }
    }

}
