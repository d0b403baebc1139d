/*
 * Shows the user's shopping cart, fetched by getData, and lets the user change item quantities,
 * select items, delete an item with a long press, and check out. Selection state lives in four
 * fields that are kept in step by hand: the total text in gwc_hjje, the quantity count nums shown
 * in bt_payment_num, the list of selected entry ids, and the select-all flag. Each successful
 * fetch builds a new adapter and registers every listener on it again. For that reason onResume,
 * onHiddenChanged, pull-to-refresh and a quantity update all call reset() around getData().
 * Checkout first checks that the user has an address, then sends the selected ids as JSON.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Gwc_itemAdapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Gwc_item_bean;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Add_SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.CommodityDetails_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.PayActivity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.LastInputEditText;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class GwcFragment extends BaseFragment {
    /**
     * Shared instance returned by getInstance; it is created lazily on the first call and never
     * cleared here.
     */
    private static GwcFragment fragment = null;
    /**
     * Zero amount used by reset and select-all to bring all_price and the displayed total back to
     * nothing.
     */
    public static final Double Price = 0.00;
    /**
     * Sent as the page parameter on every fetch; refresh sets it to 1 and nothing here increments
     * it.
     */
    private int page = 1;
    private int selecter_item = 0;
    /**
     * Ids (DataBean.id) of the selected cart entries, in the order they were selected; checkout
     * serializes this list with Gson. Removal passes an Integer object so the id is removed by
     * value rather than by index.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    /**
     * Sum of the quantities of the selected entries; checkout refuses to proceed while it is 0.
     */
    private int nums = 0; //商品总数
    /**
     * True while select-all is on; the all_select image is switched together with it.
     */
    public boolean select;
    /**
     * Running total that only the select-all branch uses; every other path adjusts the total by
     * parsing the text of gwc_hjje.
     */
    private double all_price;
    private Gwc_itemAdapter adapter;
    /**
     * Last parsed cart response; select-all and the all-selected check read and write the Selected
     * flags through its data list.
     */
    private Gwc_item_bean gwcItemBean;
    private Gwc_item_bean.DataBean itemID;
    private Gwc_item_bean.DataBean item_ID_delect;
    @BindView(R.id.gwc_all_select)
    ImageView all_select;
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    @BindView(R.id.gwc_hjje)
    TextView gwc_hjje;
    @BindView(R.id.gwc_bt_js)
    TextView bt_payment_num;

    /**
     * Quantity-entry dialog, created again each time the quantity field is tapped; add_subtract
     * dismisses it after a successful update.
     */
    private Dialog import_num;
    /**
     * Editor inside import_num; the confirm button reads it and the keyboard helpers use it.
     */
    private LastInputEditText numInput;


    public GwcFragment() {
    }

    /**
     * Lazily creates the single shared fragment and returns the same object on every later call.
     */
    public static GwcFragment getInstance() {
        if (fragment == null) {
            fragment = new GwcFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent; ButterKnife then fills the @BindView fields from this view.
        View view = inflater.inflate(R.layout.gwc_fragment_layout, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commonRefreshView.isEmptyType(2);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                // The refetch builds a new adapter, so reset also zeroes the total, the count and
                // the id list that belonged to the old rows.
                refresh();
                reset();
            }
        });
        // First load; every later reload comes from refresh, onResume, onHiddenChanged or
        // add_subtract.
        getData();
    }

    /**
     * Does nothing until a first fetch has created the adapter. It empties the visible rows at
     * once and then asks for page 1 again.
     */
    public void refresh() {
        if (adapter != null) {
            page = 1;
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                adapter.getData().clear();
            }

            adapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * Called for both hiding and showing, and both cases clear the selection and refetch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        reset();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        reset();  //防止切换界面时还是以前的数据
        getData();
    }

    /**
     * Posts userId from shared preferences and page. On success it parses the reply into
     * gwcItemBean and replaces the adapter with a new one built from its data. Because of this,
     * every row click, child click and long-press handler is attached again on each fetch.
     */
    public void getData() {
        OkGo.<String>post("https://www.shop.example/shoppingCart/getShoppingCartByUserId")
                .params("userId", activity.SP("get", "userId", ""))
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        gwcItemBean = gson.fromJson(s, Gwc_item_bean.class);
                        // Stops the pull-to-refresh spinner once the reply has arrived.
                        commonRefreshView.setRefreshing(false);
                        // A null parse result gives the adapter null data instead of causing a
                        // dereference here.
                        adapter = new Gwc_itemAdapter(gwcItemBean == null ? null : gwcItemBean.data, (BaseActivity) getContext());
                        commonRefreshView.setAdapterConfig(adapter);

                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                Intent intent = new Intent(activity, CommodityDetails_Activity.class);
                                // The commodity id is passed as a String extra named "id".
                                intent.putExtra("id", adapter.getItem(i).commodityId + "");
                                startActivity(intent);
                            }
                        });
                        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                                // Copied into final locals so the dialog listeners created below
                                // can use them after this handler returns.
                                final int id = adapter.getItem(i).id;
                                final int commodityId = adapter.getItem(i).commodityId;
                                int num = adapter.getItem(i).num;
                                switch (view.getId()) {
                                    case R.id.gwc_jian_fl:
                                        // A quantity of 1 is the lower limit: a toast is shown and
                                        // no request is sent.
                                        if (num == 1) {
                                            showToast("不能再减了");
                                        } else {
                                            add_subtract(id, commodityId, num - 1, i);
                                        }
                                        break;
                                    // Opens a bottom dialog whose own minus and plus buttons only
                                    // change the text; nothing is sent until confirm is pressed.
                                    case R.id.gwc_num:
                                        import_num = new Dialog(activity, R.style.BottomDialog);
                                        LayoutInflater inflater = LayoutInflater.from(activity);
                                        View dialogView = inflater.inflate(R.layout.gwc_import_num, null);

                                        FrameLayout jian = (FrameLayout) dialogView.findViewById(R.id.gwc_jian_fl); //-1
                                        numInput = (LastInputEditText) dialogView.findViewById(R.id.gwc_num);         //数量
                                        FrameLayout jia = (FrameLayout) dialogView.findViewById(R.id.gwc_jia_fl);   //+1
                                        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);  //取消
                                        TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);  //确认

                                        numInput.setText(adapter.getItem(i).num + "");
                                        jian.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String n = numInput.getText().toString();
                                                // Empty text or a value of 1 or less stops the
                                                // decrement; otherwise "4" becomes "3".
                                                if (TextUtils.isEmpty(n) || Integer.parseInt(n) <= 1) {
                                                    showToast("不能再减了");
                                                } else {
                                                    numInput.setText((Integer.parseInt(n) - 1) + "");
                                                }
                                            }
                                        });
                                        jia.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String n = numInput.getText().toString();
                                                // Empty text becomes "1"; otherwise the value goes
                                                // up by one, so "3" becomes "4". No upper limit is
                                                // checked here.
                                                numInput.setText((TextUtils.isEmpty(n) ? 1 : Integer.parseInt(n) + 1) + "");
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                KeyBoardCancle(import_num, numInput);
                                                import_num.dismiss();
                                            }
                                        });
                                        confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Sends the typed number as the new absolute
                                                // quantity. Empty or non-numeric text throws
                                                // NumberFormatException, which shows a toast and
                                                // leaves the dialog open.
                                                try {
                                                    add_subtract(id, commodityId, Integer.parseInt(numInput.getText().toString())
                                                            , i);
                                                } catch (NumberFormatException e) {
                                                    showToast("请输入商品数量");
                                                }
                                            }
                                        });

                                        import_num.setContentView(dialogView);
                                        import_num.show();
                                        // Requests the soft keyboard for the editor after the
                                        // delay built into KeyBoard.
                                        KeyBoard(numInput, "open");
                                        break;
                                    case R.id.gwc_jia_fl:
                                        // No upper limit is applied here; the reply to
                                        // add_subtract decides whether the change is accepted.
                                        add_subtract(id, commodityId, num + 1, i);
                                        break;
                                    case R.id.gwc_select:
                                        // Toggles one row. The current total is read back from the
                                        // displayed text, so totalMoney must give a string that
                                        // Double.parseDouble accepts. The line amount is price ×
                                        // discount / 100 × num; for example, price 50, discount 80
                                        // and num 3 give 40 × 3 = 120.
                                        double total_price = Double.parseDouble(gwc_hjje.getText().toString());
                                        double discount_price = (adapter.getItem(i).price * adapter.getItem(i).discount) / 100.0;
                                        double price = discount_price * adapter.getItem(i).num;

                                        if (adapter.getItem(i).Selected) {
                                            // Deselecting subtracts the row's quantity and line
                                            // amount, removes its id, and turns select-all off if
                                            // it was on.
                                            adapter.getItem(i).Selected = false;
                                            nums = nums - adapter.getItem(i).num;
                                            gwc_hjje.setText(totalMoney((total_price - price)));
                                            list.remove(new Integer(adapter.getItem(i).id));
                                            if (select) {
                                                all_select.setImageResource(R.mipmap.no_selected);
                                                select = false;
                                            }
                                        } else {
                                            adapter.getItem(i).Selected = true;
                                            gwc_hjje.setText(totalMoney((total_price + price)));
                                            list.add(adapter.getItem(i).id);
                                            nums = nums + adapter.getItem(i).num;

                                            // After a selection, counts the selected rows in yes.
                                            // If every row is selected, for example 3 of 3,
                                            // select-all is switched on.
                                            for (int x = 0; x < gwcItemBean.data.size(); x++) {
                                                if (gwcItemBean.data.get(x).Selected) {
                                                    yes++;
                                                }
                                            }
                                            if (yes == gwcItemBean.data.size()) {
                                                all_select.setImageResource(R.mipmap.yes_selected);
                                                select = true;
                                            }
                                        }
                                        // Clears the scratch counter so the next toggle counts
                                        // from zero.
                                        yes = 0;
                                        adapter.notifyItemChanged(i);  //刷新指定的item
                                        bt_payment_num.setText(nums + "");
                                        break;
                                }
                            }
                        });

                        adapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(View view, final int i) {
                                // Long press asks for confirmation and then deletes the entry on
                                // the server by its cart-entry id.
                                new AlertDialog.Builder(activity)
                                        .setMessage("是否删除此商品?")
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                OkGo.<String>post("https://www.shop.example/shoppingCart/deleteCommodityOfShoppingCart")
                                                        .params("id", adapter.getItem(i).id)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String s, Call call, Response response) {
                                                                // The selection totals are adjusted before
                                                                // adapter.remove(i), because getItem(i) must still
                                                                // point at the deleted row while its quantity and
                                                                // amount are read.
                                                                if (adapter.getItem(i).Selected) {
                                                                    double total_price = Double.parseDouble(gwc_hjje.getText().toString());
                                                                    double discount_price = (adapter.getItem(i).price * adapter.getItem(i).discount) / 100.0;
                                                                    double price = discount_price * adapter.getItem(i).num;

                                                                    gwc_hjje.setText(totalMoney((total_price - price)));
                                                                    list.remove(new Integer(adapter.getItem(i).id));
                                                                    bt_payment_num.setText((nums = nums - adapter.getItem(i).num) + "");
                                                                }
                                                                showToast("删除成功!");
                                                                adapter.remove(i);
                                                                if (adapter.getData().size() == 0) {  //当删除到0个商品时,重置下界面的显示
                                                                    reset();
                                                                }
                                                            }
                                                        });
                                            }
                                        }).setNegativeButton("取消", null).show();
                                return true;   //防止和setOnRecyclerViewItemClickListener点击事件冲突
                            }
                        });
                    }
                });
    }


    /**
     * Shows the keyboard when status equals "open" and hides it for any other value. The work runs
     * on a Timer thread 300 ms after the call.
     */
    public static void KeyBoard(final EditText txtSearchKey, final String status) {

        //status为"open"时弹出输入键盘,否则关闭
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) txtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (status.equals("open")) {
                    m.showSoftInput(txtSearchKey, InputMethodManager.RESULT_SHOWN);
                } else {
                    m.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }

            }

        }, 300);
    }

    /**
     * 取消弹出的键盘
     *
     * @param dialog
     * @param txtSearchKey
     */
    public static void KeyBoardCancle(Dialog dialog, EditText txtSearchKey) {
        // peekDecorView returns null while the dialog window has no decor yet, and in that case
        // nothing is hidden.
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) txtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sends num as the new absolute quantity, not a change, for the cart entry id and its
     * commodityId. A non-empty message in the reply is treated as a refusal and shown as a toast.
     * An empty message reloads the cart, clears the selection and closes the quantity dialog if it
     * is showing.
     */
    public void add_subtract(int id, int commodityId, int num, final int i) {
        OkGo.<String>post("https://www.shop.example/shoppingCart/updateShoppingCartCommodityNum")
                .params("id", id)
                .params("commodityId", commodityId)
                .params("num", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Success_bean bean = gson.fromJson(s, Success_bean.class);
                        if (!TextUtils.isEmpty(bean.message)) {
                            showToast(bean.message);
                        } else {
                            // getData runs asynchronously, so the notify and reset below apply to
                            // the current adapter before the new one replaces it.
                            getData();       //刷新界面
                            adapter.notifyItemChanged(i);
                            reset();
                            if (import_num != null && import_num.isShowing()) {
                                KeyBoardCancle(import_num, numInput);
                                import_num.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Handles the select-all toggle and the checkout button; GwcFragment_ViewBinding connects both
     * to this method.
     */
    @OnClick({R.id.gwc_payment, R.id.all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_select:
                if (gwcItemBean == null || gwcItemBean.data == null || gwcItemBean.data.size() == 0) {
                    showToast("添加几件商品到购物车吧!");
                } else {
                    // Both select-all branches start from an empty id list and a zero total, so
                    // the values are rebuilt instead of adjusted.
                    list.clear();
                    gwc_hjje.setText(totalMoney(all_price = Price));
                    if (!select) {
                        nums = 0;
                        // Turning on recomputes nums, list and all_price from every row. For
                        // example, (price 10, discount 100, num 2) and (price 20, discount 50, num
                        // 1) give 20 + 10 = 30.
                        for (int i = 0; i < gwcItemBean.data.size(); i++) {
                            gwcItemBean.data.get(i).Selected = true;
                            nums = nums + gwcItemBean.data.get(i).num;
                            adapter.notifyItemChanged(i);
                            list.add(gwcItemBean.data.get(i).id);
                            double all_discount_price = (adapter.getItem(i).price * adapter.getItem(i).discount) / 100.0;
                            all_price = all_price + (all_discount_price * adapter.getItem(i).num);
                        }
                        all_select.setImageResource(R.mipmap.yes_selected);           //全选
                        select = true;
                        gwc_hjje.setText(totalMoney(all_price));
                    } else {
                        // Turning off clears every Selected flag and subtracts each row's quantity
                        // from nums.
                        for (int i = 0; i < gwcItemBean.data.size(); i++) {
                            gwcItemBean.data.get(i).Selected = false;
                            nums = nums - gwcItemBean.data.get(i).num;
                            adapter.notifyItemChanged(i);
                        }
                        gwc_hjje.setText(totalMoney(all_price = Price));
                        all_select.setImageResource(R.mipmap.no_selected);            //不全选
                        select = false;
                    }
                    bt_payment_num.setText(nums + "");
                }
                break;
            case R.id.gwc_payment:
                if (gwcItemBean == null || gwcItemBean.data == null || gwcItemBean.data.size() == 0) {
                    showToast("添加几件商品到购物车吧!");
                } else {
                    // A count of 0 means nothing is selected, so no request is sent.
                    if (nums == 0) {
                        showToast("您还没有选择商品!");
                    } else {
                        // Checks for an address first. With no address, Add_SiteActivity is opened
                        // with the extra "pay" and the selected ids as "json"; otherwise the order
                        // is created directly.
                        OkGo.<String>post("https://www.shop.example/harvestAddress/getHarvestAddress")
                                .params("userId", activity.SP("get", "userId", ""))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Gson gson = new Gson();
                                        SiteBean siteBean = gson.fromJson(s, SiteBean.class);
                                        // The selected ids as a JSON array; for example, ids 12
                                        // and 15 give [12,15].
                                        String json = gson.toJson(list);
                                        if (siteBean.data.size() <= 0) {
                                            showToast("添加一个收货地址!");
                                            startActivity(new Intent(activity, Add_SiteActivity.class).putExtra("pay", "pay").putExtra("json", json));
                                        } else {
                                            OkGo.<String>post("https://www.shop.example/order/addShopCartOrder")
                                                    .params("userId", activity.SP("get", "userId", ""))
                                                    .params("list", json)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            Gson gson = new Gson();
                                                            Pay_bean bean = gson.fromJson(s, Pay_bean.class);
                                                            // A state of 0 shows the server message. Any other
                                                            // state passes the raw reply string to PayActivity
                                                            // as the extra "s".
                                                            if (bean.state == 0) {
                                                                showToast(bean.message);
                                                            } else {
                                                                Intent intent = new Intent(activity, PayActivity.class);
                                                                intent.putExtra("s", s);
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Sets the cart title and passes null for the navigation.
        toolbar
                .setTitle("购物车")
                .setNavigation(null);
    }

    /**
     * Zeroes the displayed total, the count, the id list and the select-all flag. The Selected
     * flags on the rows are not changed here.
     */
    public void reset() {
        gwc_hjje.setText(totalMoney(all_price = Price));
        bt_payment_num.setText("0");
        list.clear();
        nums = 0;
        all_select.setImageResource(R.mipmap.no_selected); //不全选
        select = false;
    }


    /**
     * Scratch counter for the all-selected check in the row toggle; it is set back to 0 after
     * every toggle.
     */
    private int yes;
}
