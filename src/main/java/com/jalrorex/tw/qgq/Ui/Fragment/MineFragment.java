package com.jalrorex.tw.qgq.Ui.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.OrderNum_bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Bean.getSign_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Bd_dzkActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Dzk_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Hb_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Mine_OrderActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MyInfoUpdateActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Setting_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Spdh_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Spsc_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Wzsc_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Yecz_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Yjfk_Activity;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_dfk)
    View mineDfk;
    @BindView(R.id.mine_dfh)
    View mineDfh;
    @BindView(R.id.mine_dsh)
    View mineDsh;
    @BindView(R.id.mine_dpj)
    View mineDpj;
    @BindView(R.id.mine_th)
    View mineTh;
    @BindView(R.id.mine_setting)
    ImageView setting;
    @BindView(R.id.Mine_iv_head)
    ImageView MineIvHead;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.Mine_tv_phone)
    TextView MineTvPhone;
    @BindView(R.id.mine_true_name)
    TextView mineTrueName;
    @BindView(R.id.textView)
    TextView tvqd;
    @BindView(R.id.ll_mine_gddd)
    LinearLayout mineGedd;
    @BindView(R.id.msa_circle)
    TextView msa_circle;
    @BindView(R.id.mine_jf)
    TextView tvjf;
    @BindView(R.id.cxye)
    TextView cxye;
    @BindView(R.id.notice_size1)
    TextView noticeSize1;//订单状态显示
    @BindView(R.id.notice_size2)
    TextView noticeSize2;
    @BindView(R.id.notice_size3)
    TextView noticeSize3;
    @BindView(R.id.notice_size4)
    TextView noticeSize4;
    private getSign_bean bean;

    private static MineFragment fragment;

    public static MineFragment getInstance() {
        if (fragment == null) {
            fragment = new MineFragment();
        }
        return fragment;
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine, null);
        ButterKnife.bind(this, view);
        return view;
    }
    private MineFragment.FragmentInteraction listterner;

    public interface FragmentInteraction {
        void process(String data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Upadteinfo();
        getmineSign();
        orderNum();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderNum();
            }
        });
        setMessage();
        //监听环信消息
        ChatClient.getInstance().getChat().addMessageListener(messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                if (TextUtils.isEmpty(activity.SP("get", "isGone", "")) ){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unreadMsgCount = ChatClient.getInstance().chatManager().getUnreadMsgsCount();
                            msa_circle.setVisibility(View.VISIBLE);
                            if (unreadMsgCount>=100){
                                msa_circle.setText("··");
                            }else {
                                msa_circle.setText(""+unreadMsgCount);
                            }
                            if (listterner != null) {
                                listterner.process(unreadMsgCount + "");
                            }
                        }
                    });
                }else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unreadMsgCount =0;
                            msa_circle.setVisibility(View.INVISIBLE);
                            if (listterner != null) {
                                listterner.process("gone");
                            }
                        }
                    });
                }
            }

            @Override
            public void onCmdMessage(List<Message> list) {
            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        });
    }

    private int unreadMsgCount;
    private ChatManager.MessageListener messageListener;
    @OnClick({R.id.Mine_iv_head, R.id.Mine_tv_phone, R.id.mine_qd, R.id.dz_card, R.id.mine_dfk, R.id.mine_dfh, R.id.mine_dsh, R.id.mine_dpj,
            R.id.mine_th, R.id.mine_setting, R.id.mine_spsc, R.id.mine_wzsc, R.id.mine_bzzx, R.id.mine_yjfk, R.id.mine_kfrx, R.id.mine_gywm, R.id.mine_jf,
            R.id.spdh, R.id.pay_dzk, R.id.pay_ye, R.id.pay_hb, R.id.ll_mine_gddd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_dzk://电子卡Dzk_Activity
                   startActivity(Dzk_Activity.class);
                break;
            case R.id.mine_setting:
                Intent intent = new Intent(activity, Setting_Activity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.Mine_iv_head:
                startActivity(MyInfoUpdateActivity.class);
                break;
            case R.id.mine_qd:
                getSign_bean getSign_bean = getmineSign();//获取个人主页的那些数据
                if (getSign_bean != null && getSign_bean.data != null && getSign_bean.data.isSign == 1) {
                    showToast("不能重复签到!");
                    return;
                } else {
                    sign();
                }
                break;
            case R.id.pay_ye: //余额充值
                Intent intent1 = new Intent(activity, Yecz_Activity.class);
                startActivity(intent1);
                break;
            case R.id.pay_hb://现金红包
                Intent intent2 = new Intent(activity, Hb_Activity.class);
                startActivity(intent2);
                break;
            case R.id.dz_card:
                startActivity(Bd_dzkActivity.class);
                break;
            case R.id.spdh://商品兑换
                startActivity(Spdh_Activity.class);
                break;
            case R.id.ll_mine_gddd:
                startActivity(new Intent(activity, Mine_OrderActivity.class).putExtra("position", 0));
                break;
            case R.id.mine_dfk:
                startActivity(new Intent(activity, Mine_OrderActivity.class).putExtra("position", 1));
                break;
            case R.id.mine_dfh:
                startActivity(new Intent(activity, Mine_OrderActivity.class).putExtra("position", 2));
                break;
            case R.id.mine_dsh:
                startActivity(new Intent(activity, Mine_OrderActivity.class).putExtra("position", 3));
                break;
            case R.id.mine_dpj:
                startActivity(new Intent(activity, Mine_OrderActivity.class).putExtra("position", 4));
                break;
            case R.id.mine_th:
                startActivity(Return_Activity.class);
                break;
            case R.id.mine_spsc://商品收藏
                startActivity(Spsc_Activity.class);
                break;
            case R.id.mine_wzsc://文章收藏
                startActivity(Wzsc_Activity.class);
                break;
            case R.id.mine_bzzx:
                Intent it = new Intent(activity, MyWebViewActivity.class);
                it.putExtra("url", "http://www.shop.example/help/helpContent?id=1");
                it.putExtra("title", "帮助中心");
                startActivity(it);
                break;
            case R.id.mine_yjfk:
                startActivity(Yjfk_Activity.class);
                break;
            case R.id.mine_kfrx:
                unreadMsgCount =0;
                msa_circle.setVisibility(View.INVISIBLE);
                listterner.process("gone");
                activity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            Intent intent = new IntentBuilder(activity).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
                            startActivityForResult(intent, 15);
                            activity.SP("put","isGone","yes");
                        } else {
                            //环信登录
                            login_hx();
                        }
                    }
                });
                break;
            case R.id.mine_gywm:
                Intent it1 = new Intent(activity, MyWebViewActivity.class);
                it1.putExtra("url", "http://www.shop.example/user/about");
                it1.putExtra("title", "关于我们");
                startActivity(it1);
                break;
        }
    }
    public void login_hx(){
        String userId = activity.SP("get", "userId", "");
        String phone = activity.SP("get", "phone", "");
        String substring_phone = phone.substring(Math.min(5, phone.length())); // 截取手机号作为登录密码
        ChatClient.getInstance().login(userId, substring_phone, new Callback() {
            @Override public void onSuccess() {
                Intent intent = new IntentBuilder(activity).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
                startActivityForResult(intent, 15);
                activity.SP("put","isGone","yes");
            }
            @Override public void onError(int i, String s) {
            }
            @Override public void onProgress(int i, String s) {
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && (resultCode == 10)) {
            MainActivity activity = (MainActivity) getActivity();
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.contain_layout, new IndexFragment());
            transaction.commit();
        }if (requestCode == 15 && resultCode == 15){
            activity.SP("put","isGone","");
        }
    }

    /**
     * 执行签到
     */
    private void sign() {
        OkGo.post("https://www.shop.example/user/userSign").params("userId", activity.SP("get", "userId", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Success_bean success_bean = new Gson().fromJson(s, Success_bean.class);
                showToast(success_bean != null && success_bean.state != 1 ? success_bean.message : "签到成功!");
                getmineSign();
            }

        });
    }

    /**
     * 获取个人主页数据
     */
    public getSign_bean getmineSign() {
        OkGo.post("https://www.shop.example/user/getMyPage").params("userId", activity.SP("get", "userId", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson1 = new Gson();
                bean = gson1.fromJson(s, getSign_bean.class);
                if (bean != null && bean.data != null) {
                    if (1 == bean.data.isSign) {
                        tvqd.setText("已签到");
                    } else {
                        tvqd.setText("签到+5积分");
                    }
                    tvjf.setText(bean.data.integral + "");
                    double wallet = bean.data.wallet;
                    cxye.setText(totalMoney(wallet * 0.01));
                }
            }
        });
        return bean;
    }

    /**
     * 获取订单数量
     */
    public void orderNum() {
        OkGo.post("https://www.shop.example/order/orderNewNum").params("userId", activity.SP("get", "userId", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                swipeRefreshLayout.setRefreshing(false);
                Gson gson = new Gson();
                OrderNum_bean orderNum_bean = gson.fromJson(s, OrderNum_bean.class);

                if (orderNum_bean != null && orderNum_bean.data != null) {
                    if (orderNum_bean.data.dfk == 0) {
                        noticeSize1.setVisibility(View.GONE);
                    } else {
                        noticeSize1.setVisibility(View.VISIBLE);
                        noticeSize1.setText(orderNum_bean.data.dfk + "");
                    }
                    if (orderNum_bean.data.dfh == 0) {
                        noticeSize2.setVisibility(View.GONE);
                    } else {
                        noticeSize2.setVisibility(View.VISIBLE);
                        noticeSize2.setText(orderNum_bean.data.dfh + "");
                    }
                    if (orderNum_bean.data.dshh == 0) {
                        noticeSize3.setVisibility(View.GONE);
                    } else {
                        noticeSize3.setVisibility(View.VISIBLE);
                        noticeSize3.setText(orderNum_bean.data.dshh + "");
                    }
                    if (orderNum_bean.data.dpj == 0) {
                        noticeSize4.setVisibility(View.GONE);
                    } else {
                        noticeSize4.setVisibility(View.VISIBLE);
                        noticeSize4.setText(orderNum_bean.data.dpj + "");
                    }
                }
            }

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Upadteinfo();
        getmineSign();
        orderNum();
        setMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        Upadteinfo();
        getmineSign();
        orderNum();

    }

    /**
     * 获取个人信息
     */
    public void Upadteinfo() {
        String headPortrait = activity.SP("get", "headPortrait", "");
        String nick = activity.SP("get", "nick", "");
        String phone = activity.SP("get", "phone", "");
        if (!TextUtils.isEmpty(headPortrait)) {
            if (headPortrait.indexOf("wx.qlogo.cn") != -1) {//微信头像
                Glide.with(activity).load(headPortrait).bitmapTransform(new CropCircleTransformation(activity)).crossFade(1000).into(MineIvHead);
            } else {
                Glide.with(activity).load(Cfg.GetImageUrl(headPortrait)).bitmapTransform(new CropCircleTransformation(activity)).crossFade(1000).into(MineIvHead);
            }
        } else {
            //没有头像
            Glide.with(activity).load(R.mipmap.default_title).into(MineIvHead);
        }
        if (!TextUtils.isEmpty(nick)) {
            mineTrueName.setText(nick);
        } else {
            mineTrueName.setText("昵称");
        }
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder sb = new StringBuilder(phone);
            sb.replace(3, 7, "****");
            MineTvPhone.setText(sb.toString());
        } else {
            MineTvPhone.setText("--");
        }
    }

    public void setMessage() {
        unreadMsgCount = ChatClient.getInstance().chatManager().getUnreadMsgsCount();
        if (unreadMsgCount > 0) {
            msa_circle.setVisibility(View.VISIBLE);
            if (unreadMsgCount >= 100){
                msa_circle.setText("··");
            }else {
                msa_circle.setText(""+unreadMsgCount);
            }
        } else {
            msa_circle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof MineFragment.FragmentInteraction)) {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
        listterner = (MineFragment.FragmentInteraction) activity;
        unreadMsgCount = ((MainActivity) activity).getUnreadMsgsCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatClient.getInstance().getChat().removeMessageListener(messageListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listterner = null;
    }
}
