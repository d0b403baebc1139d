/*
 * Shows one product, picked by the "id" intent extra, as three switchable tabs (product,
 * evaluation, details) in one container, and offers favoriting, customer-service chat, sharing,
 * add-to-cart and buy-now. The product record loaded in onActivityCreate is shared state: the
 * fragments, the favorite toggle, sharing and chat all read it, and those actions do nothing until
 * it arrives. A tab click records lastIndex and moves the underline, then switchFragment hides the
 * fragment at currentIndex and shows the chosen one. Cart and buy clicks first fetch the spec list
 * in getguige and then continue in addgwc_ljgm.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.CommodityDetails_Bean;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Bean.gwc_add_or_subtractBean;
import com.jalrorex.tw.qgq.Bean.sp_ge_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Fragment.Commodity_Details_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Details_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Evaluate_Fragment;
import com.jalrorex.tw.qgq.Utils.ShareUtils;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommodityDetails_Activity extends BaseActivity {

	@BindView(R.id.contain_layout)
	FrameLayout containLayout;
	@BindView(R.id.cd_ligm)
	Button ljgm;
	@BindView(R.id.cd_commodity_tv)
	TextView cdCommodity;
	@BindView(R.id.cd_pj_tv)
	TextView cdPj;
	@BindView(R.id.cd_details_tv)
	TextView cdDetails;
	/**
	 * Product id from the launching intent, sent as "id" in the details, favorite, spec and
	 * buy-now requests and as "commodityId" when adding to the cart.
	 */
	private String id;
	@BindView(R.id.cd_add_gwc)
	Button add_gwc;
	@BindView(R.id.cs_is_sc)
	ImageView sc_iv;
	@BindView(R.id.cs_is_sctv)
	TextView sc_tv;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.cd_spyjsw)
	TextView spyjsw;
	/**
	 * Filled once, by addFragmentList after the details response, in the order 0 product, 1
	 * evaluation, 2 details. It is empty until then, which is what the isEmpty check in
	 * onViewClicked tests.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();
	private FragmentManager fragmentManager;
	/**
	 * lastIndex is the tab the user asked for; currentIndex is the tab switchFragment last showed
	 * and will hide on the next switch.
	 */
	public int lastIndex = 0;
	public int currentIndex = 0;
	/**
	 * Null until the details response is parsed; the share, favorite and chat branches check for
	 * this.
	 */
	private CommodityDetails_Bean commodityDetails_bean;
	/**
	 * Screen width in pixels, set by initLine and read by move.
	 */
	private int width;
	/**
	 * Spec list from the latest getguige response; addgwc_ljgm reads its first entry.
	 */
	private sp_ge_bean bean;

	@Override
	protected void initToolbar(MyCustomToolbar toolbar) {

	}

	@Override
	protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.activity_commodity_details_);
		ButterKnife.bind(this);
		id = getIntent().getStringExtra("id");
		fragmentManager = getSupportFragmentManager();
		// The request is asynchronous, so initLine and selectColor below run before any fragment
		// exists.
		OkGo.<String>post("https://www.shop.example/commodity/openCommodityNew")
				.params("id", id)
				.params("userId", SP("get", "userId", ""))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						Gson gson = new Gson();
						commodityDetails_bean = gson.fromJson(s, CommodityDetails_Bean.class);
						addFragmentList();
						// lastIndex is still 0 unless a tab was tapped while loading, in which
						// case that tab is shown.
						switchFragment(lastIndex);
						// isCollection 1 means already favorited; any other value leaves the icon
						// and label as the layout set them.
						if (commodityDetails_bean.data.isCollection == 1) {
							sc_iv.setImageResource(R.mipmap.cd_yes_collect);
							sc_tv.setText("已收藏");
						}
					}
				});
		initLine();
		selectColor(0);

	}

	private void addFragmentList() {
		// The add order fixes the indexes that the tab ids in onViewClicked and the checks in
		// selectColor rely on.
		fragmentList.add(Commodity_Details_Fragment.getInstance(commodityDetails_bean));
		fragmentList.add(Evaluate_Fragment.getInstance(commodityDetails_bean.data.commodityId + ""));
		fragmentList.add(Details_Fragment.getInstance(id));
	}

	private void switchFragment(int lastIndex) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment fragment = fragmentList.get(lastIndex);
		// A fragment is added to the container only on its first show and is only hidden and shown
		// afterwards, so each keeps its state between tab switches.
		if (!fragment.isAdded()) {
			transaction.add(R.id.contain_layout, fragment);
		}
		// On the first call currentIndex and the target are both 0, so the same fragment is hidden
		// and then shown, and ends up visible.
		transaction.hide(fragmentList.get(currentIndex)).show(fragment);
		// Allowing state loss lets the commit go through even when the response arrives after the
		// activity state was saved.
		transaction.commitAllowingStateLoss();
		currentIndex = lastIndex;
		selectColor(currentIndex);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to every fragment, so those that start activities for results
		// receive them.
		for (int i = 0; i < fragmentList.size(); i++) {
			fragmentList.get(i).onActivityResult(requestCode, resultCode, data);
		}
		// 15 is the request code used to open the chat screen; its matching result clears the
		// "isGone" preference set to "yes" at launch.
		if (requestCode == 15 && resultCode == 15) {
			SP("put", "isGone", "");
		}
	}

	@OnClick({R.id.back_cd, R.id.cd_pj, R.id.cd_details, R.id.cd_commodity, R.id.cd_collect, R.id.kf, R.id.cd_add_gwc, R.id.cd_ligm, R.id.share_commodity})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_cd:
				finish();
				break;
			case R.id.cd_commodity:
				setSelect(0);
				lastIndex = 0;
				break;
			case R.id.cd_pj:
				setSelect(1);
				lastIndex = 1;
				break;
			case R.id.cd_details:
				setSelect(2);
				lastIndex = 2;
				break;
			case R.id.share_commodity:
				if (commodityDetails_bean != null)
					ShareUtils.getInstance().showShare(mContext, commodityDetails_bean.data.name, "http://www.shop.example/commodity/openCommodity?id=" + commodityDetails_bean.data.id, commodityDetails_bean.data.desc, commodityDetails_bean.data.cover_images, this);
				break;
			case R.id.cd_collect:

				// Sends type 0 when the product is currently favorited and 1 otherwise; the local
				// flag, icon and label flip only when the reply's state is 1.
				if (CheckLogin() && commodityDetails_bean != null) {
					OkGo.<String>post("https://www.shop.example/commodity/collectionCommodity")
							.params("userId", SP("get", "userId", ""))
							.params("id", id)
							.params("type", (commodityDetails_bean.data.isCollection) != 0 ? 0 : 1)
							.execute(new StringCallback() {
								@Override
								public void onSuccess(String s, Call call, Response response) {
									Gson gson = new Gson();
									Success_bean success_bean = gson.fromJson(s, Success_bean.class);
									if (success_bean.state == 1) {

										if (commodityDetails_bean.data.isCollection == 0) {
											sc_iv.setImageResource(R.mipmap.cd_yes_collect);
											commodityDetails_bean.data.isCollection = 1;
											showToast("收藏成功");
											sc_tv.setText("已收藏");
										} else {
											sc_iv.setImageResource(R.mipmap.cd_no_collect);

											commodityDetails_bean.data.isCollection = 0;
											showToast("已取消收藏");
											sc_tv.setText("收藏");
										}

									}
								}
							});

				} else {
					// Returning instead of breaking skips the switchFragment call at the end of
					// the method.
					return;
				}
				break;
			case R.id.kf:
				if (CheckLogin() && commodityDetails_bean != null) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// An existing chat session is reused; otherwise login_hx logs in first
							// and then opens the same chat screen.
							if (ChatClient.getInstance().isLoggedInBefore()) {// 已经登录成功过
								Intent intent = new IntentBuilder(mContext)
										.setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
										.setCommodity("" + commodityDetails_bean.data.desc, "" + totalMoney(commodityDetails_bean.data.price * commodityDetails_bean.data.discount / 100.0), "" + Cfg.GetImageUrl(commodityDetails_bean.data.cover_images))// 设置商品
										.build();
								startActivityForResult(intent, 15);
								SP("put", "isGone", "yes");
							} else {
								login_hx();
							}
						}
					});
				} else {
					return;
				}
				break;
			case R.id.cd_add_gwc:
				getguige("1");
				break;
			case R.id.cd_ligm:
				getguige("2");
				break;
			default:
				break;
		}
		// Reached after every click that breaks out of the switch, tab or not, and re-shows
		// lastIndex. Before the fragments exist, a tab click only moves the underline and stores
		// lastIndex.
		if (!fragmentList.isEmpty()) {
			switchFragment(lastIndex);
		}
	}

	public void login_hx() {
		String phone = SP("get", "phone", "");
		String userid = SP("get", "userId", "");
		// The chat password is the phone number from its sixth character on; Math.min keeps the
		// index in range, so a number shorter than five characters gives "". For example
		// "12345678901" gives "678901".
		String substring_phone = phone.substring(Math.min(5, phone.length()));
		ChatClient.getInstance().login(userid, substring_phone, new Callback() {
			@Override
			public void onSuccess() {
				Intent intent = new IntentBuilder(mContext)
						.setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
						.setCommodity("" + commodityDetails_bean.data.desc, "" + totalMoney(commodityDetails_bean.data.price * commodityDetails_bean.data.discount / 100.0), "" + Cfg.GetImageUrl(commodityDetails_bean.data.cover_images))// 设置商品
						.build();
				startActivityForResult(intent, 15);
				SP("put", "isGone", "yes");
			}

			@Override
			public void onError(int i, String s) {
			}

			@Override
			public void onProgress(int i, String s) {

			}
		});
	}

	/**
	 * Minimum gap in milliseconds between accepted cart or buy clicks.
	 */
	public static final int MIN_CLICK_DELAY_TIME = 1000;
	private long lastClickTime = 0;

	/**
	 * type "1" adds to the cart and "2" buys now; the value is passed unchanged to addgwc_ljgm.
	 */
	public void getguige(final String type) {
		long curClickTime = Calendar.getInstance().getTimeInMillis();
		// Two clicks 600 ms apart: the second returns here. lastClickTime is updated before the
		// network and login checks, so a click those checks reject still starts a new one-second
		// window.
		if (curClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = curClickTime;
		} else {
			return;
		}
		if (!isNetwork()) {
			showToast("请检查网络状态");
			return;
		} else if (!CheckLogin()) {
			return;
		}
		OkGo.<String>post("https://www.shop.example/commodity/getProductSpec")
				.params("id", id)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						Gson gson = new Gson();
						bean = gson.fromJson(s, sp_ge_bean.class);
						// A missing or empty spec list hides the loading dialog and stops, so
						// addgwc_ljgm never runs without a first entry.
						if (bean == null || bean.list.size() < 1) {
							loading_dialog(false);
							showToast("规格或价格获取失败请稍后重试");
							return;
						}
						addgwc_ljgm(type);
					}
				});
	}

	public void addgwc_ljgm(String type) {
		if ("1".equals(type)) {
			// Adds one unit of the first spec, sending its name, id and price.
			OkGo.<String>post("https://www.shop.example/shoppingCart/addCommodityOfShoppingCart")
					.params("userId", SP("get", "userId", ""))
					.params("commodityId", id)
					.params("num", 1)
					.params("demand", bean.list.get(0).name)
					.params("demandId", bean.list.get(0).id)
					.params("price", bean.list.get(0).price.doubleValue())
					.execute(new StringCallback() {
						@Override
						public void onSuccess(String s, Call call, Response response) {
							loading_dialog(false);
							Gson gson = new Gson();
							gwc_add_or_subtractBean gwc_add_or_subtractBean = gson.fromJson(s, gwc_add_or_subtractBean.class);
							if (gwc_add_or_subtractBean.state == 1) {
								showToast("添加成功!");
							} else {
								showToast(gwc_add_or_subtractBean.message);
							}
						}
					});
		} else {
			// The buy-now request is sent only after the address list shows at least one saved
			// address.
			OkGo.<String>post("https://www.shop.example/harvestAddress/getHarvestAddress")
					.params("userId", SP("get", "userId", ""))
					.execute(new StringCallback() {
						@Override
						public void onSuccess(String s, Call call, Response response) {
							Gson gson = new Gson();
							SiteBean siteBean = gson.fromJson(s, SiteBean.class);
							if (siteBean.data.size() > 0) {
								OkGo.<String>post("https://www.shop.example/order/buyNowNew")
										.params("userId", SP("get", "userId", ""))
										.params("id", id)
										.params("num", 1)
										.execute(new StringCallback() {
											@Override
											public void onSuccess(String s, Call call, Response response) {
												Gson gson = new Gson();
												Pay_bean pay_bean = gson.fromJson(s, Pay_bean.class);
												// State 0 shows the server message; any other state
												// opens PayActivity with the whole raw response
												// under "s".
												if (pay_bean.state == 0) {
													showToast(pay_bean.message);
												} else {
													Intent intent = new Intent(mContext, PayActivity.class);
													intent.putExtra("s", s);
													startActivity(intent);
												}
											}
										});
							} else {
								showToast("请添加一个收货地址!");
								// With no address the address screen opens with a "pay" marker and
								// the product id.
								startActivity(new Intent(mContext, Add_SiteActivity.class).putExtra("pay", "pay").putExtra("id", id));
							}
						}
					});
		}
	}

	public void setSelect(int i) {
		// The underline moves first; then all three tabs are deselected so that only tab i ends up
		// selected.
		move(i);
		cdCommodity.setSelected(false);
		cdPj.setSelected(false);
		cdDetails.setSelected(false);
		switch (i) {
			case 0:
				cdCommodity.setSelected(true);
				break;
			case 1:
				cdPj.setSelected(true);
				break;
			case 2:
				cdDetails.setSelected(true);
				break;
		}

	}

	/**
	 * The tab with the given index turns main_green at 16 sp and the other two cd_title at 14 sp;
	 * an index outside 0–2 leaves all three plain.
	 */
	public void selectColor(int lastIndex) {
		if (lastIndex == 0) {
			cdCommodity.setTextColor(getResources().getColor(R.color.main_green));
			cdCommodity.setTextSize(16);
		} else {
			cdCommodity.setTextColor(getResources().getColor(R.color.cd_title));
			cdCommodity.setTextSize(14);
		}
		if (lastIndex == 1) {
			cdPj.setTextColor(getResources().getColor(R.color.main_green));
			cdPj.setTextSize(16);
		} else {
			cdPj.setTextColor(getResources().getColor(R.color.cd_title));
			cdPj.setTextSize(14);
		}
		if (lastIndex == 2) {
			cdDetails.setTextColor(getResources().getColor(R.color.main_green));
			cdDetails.setTextSize(16);
		} else {
			cdDetails.setTextColor(getResources().getColor(R.color.cd_title));
			cdDetails.setTextSize(14);
		}
	}

	/**
	 * 初始化滑动下标
	 */

	private void initLine() {
		FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) line.getLayoutParams();
		WindowManager wm = this.getWindowManager();
		width = wm.getDefaultDisplay().getWidth();
		// The underline is one sixth of the screen width: 1080 px gives 180 px.
		rootParams.width = width / 6;
		line.setLayoutParams(rootParams);
	}

	private void move(int i) {
		// Integer division runs first: 1080 / 5 = 216, so tab 2 sits at 432 px. The animation
		// starts from the current offset and lasts 200 ms.
		int moveLine = width / 5 * i;
		ObjectAnimator.ofFloat(line, "translationX", line.getTranslationX(), moveLine).setDuration(200).start();
	}

}
