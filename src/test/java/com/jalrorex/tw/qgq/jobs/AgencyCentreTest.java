/*
 * Drives the agency centre screens through Robolectric against the ShopServer test server, seeding
 * users, orders, earnings and withdrawal rows straight into server.store and then reading what
 * each screen shows. Most tests start with agent(), which creates and signs in the record kept in
 * me, then reach a screen from main tab 2 through fromTab or withdrawScreen, or open the activity
 * directly. Server routes are overridden per test to return an empty body, a reply with no data or
 * a thrown exception, so each screen's failure paths are covered. The withdraw helper waits on the
 * toast count because the screens answer asynchronously.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Alipay_TX_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.Agency_dd_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.Earnings_Detail_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.My_agency_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.My_agency_er_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.Tx_Detail_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Tx_select_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Wechat_TX_Activity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import shopserver.ShopServer;

import static com.jalrorex.tw.qgq.jobs.LoginTest.smsHandlers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A37-A43: the agency centre tab, my agents, agency orders, earnings, withdrawal records, withdrawing to WeChat and Alipay. */
public class AgencyCentreTest extends AppTestBase {
    /**
     * Used to create and sign in the agent and as the number the verification code goes to; the
     * WeChat screen must show it back in tx_phone.
     */
    private static final String PHONE = "13800000037";
    /**
     * The agent's stored user record; tests edit it in place to change what the server returns and
     * read remainder back from it after withdrawals, so it is the object the server updates.
     */
    private JsonObject me;

    /** A signed-in agent with 320 yuan to withdraw and 1288.5 earned in all. */
    private void agent() throws Exception {
        me = newUser(PHONE);
        me.addProperty("isAgent", 1);
        // Withdrawals of 100 and 220 in the Alipay test add up to exactly this balance of 320.
        me.addProperty("remainder", 320.0);
        me.addProperty("leijishouru", 1288.5);
        signIn(PHONE);
    }

    /**
     * Sets aJiId to up's userId, making the user a first-level downline of up; when upUp is given,
     * bJiId points at it too, making the user a second-level downline of upUp, as with 小李 under 小王
     * under the agent.
     */
    private JsonObject downline(String phone, String name, JsonObject up, JsonObject upUp) throws Exception {
        JsonObject u = newUser(phone);
        u.addProperty("name", name);
        u.addProperty("aJiId", up.get("userId").getAsInt());
        if (upUp != null) u.addProperty("bJiId", upUp.get("userId").getAsInt());
        return u;
    }

    /**
     * Opens main tab 2, taps the button with the given id and returns the activity that tap
     * started.
     */
    private static <T extends Activity> T fromTab(int id, Class<T> type) {
        MainActivity main = mainTab(2);
        click(main, id);
        return follow(main, type);
    }

    /**
     * Joins the available balance and the cumulative income, e.g. "320.0 1288.50": here the
     * balance appears as stored while the income has two decimals.
     */
    private static String amounts(Activity a) {
        return text(a, R.id.cyzx_kyye) + " " + text(a, R.id.cyzx_ljsy);
    }

    @Test
    public void theAgencyTabShowsBalanceAndIncomeHidesThemOnRequestAndExplainsThem() throws Exception {
        agent();
        MainActivity main = mainTab(2);
        assertEquals("320.0 1288.50", amounts(main));
        click(main, R.id.hide_show);
        assertEquals("**** ****", amounts(main));
        // A fresh main activity still masks both amounts, so the hidden choice outlives the
        // activity that set it.
        main = mainTab(2);
        assertEquals("**** ****", amounts(main));
        click(main, R.id.hide_show);
        assertEquals("320.0 1288.50", amounts(main));

        click(main, R.id.cyzx_tv_spfl);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(texts(info.getWindow().getDecorView()).contains("可用余额可提现到支付宝或微信; 累计收益为代理所得收益的总和。"));
        info.findViewById(R.id.dialog_close).performClick();
        assertFalse(info.isShowing());

        click(main, R.id.cyzx_tv_tx);
        // peek leaves the started intent in place so follow can still take it; the balance travels
        // as the double extra kyye.
        assertEquals(320.0, shadowOf(main).peekNextStartedActivity().getDoubleExtra("kyye", 0), 0);
        follow(main, Tx_select_Activity.class);
    }

    @Test
    public void theAgencyTabCopesWithNoIncomeWithAReplyWithoutUserAndWithNoReply() throws Exception {
        agent();
        // A null income must show as 0.00, while the balance still shows as stored.
        me.add("leijishouru", JsonNull.INSTANCE);
        assertEquals("320.0 0.00", amounts(mainTab(2)));
        // A reply with no user data leaves both amounts at 0.00, the balance then also with two
        // decimals.
        server.route("/user/getMess", r -> ShopServer.reply(0, "用户不存在", null));
        assertEquals("0.00 0.00", amounts(mainTab(2)));
        // With the profile request failing, neither the withdraw button nor the hide toggle may
        // start an activity.
        server.route("/user/getMess", r -> {
            throw new Exception("down");
        });
        MainActivity main = mainTab(2);
        click(main, R.id.cyzx_tv_tx);
        click(main, R.id.hide_show);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myAgentsShowsBothCountsAndOpensTheSecondLevelOfAnAgentWhoHasOne() throws Exception {
        agent();
        JsonObject wang = downline("13800000041", "小王", me, null);
        // An empty name is shown as 用户 in the list.
        downline("13800000042", "", me, null);
        // 小李 reaches the agent through 小王, so the header counts two first-level agents and one
        // second-level agent.
        JsonObject li = downline("13800000043", "小李", wang, me);
        My_agency_Activity agents = fromTab(R.id.my_agency, My_agency_Activity.class);
        // Position 0 is the header holding the counts; agents start at position 1.
        View head = row(list(agents), 0);
        assertEquals("2 1", text(head, R.id.agency_num) + " " + text(head, R.id.agency_num_er));
        // The join time is the stored createTime cut to its first 19 characters.
        assertEquals(Arrays.asList("小王", "13800000041", wang.get("createTime").getAsString().substring(0, 19), "一级代理"),
                texts(row(list(agents), 1)));
        assertTrue(texts(row(list(agents), 2)).containsAll(Arrays.asList("用户", "13800000042")));

        // The unnamed agent has no downline, so tapping it only toasts instead of opening the
        // second-level screen.
        row(list(agents), 2).performClick();
        settle();
        assertEquals("目前还没有二级代理", toast());
        row(list(agents), 1).performClick();
        settle();
        My_agency_er_Activity second = follow(agents, My_agency_er_Activity.class);
        assertEquals(1, list(second).getAdapter().getItemCount());
        assertEquals(Arrays.asList("小李", "13800000043", li.get("createTime").getAsString().substring(0, 19), "二级代理"),
                texts(row(list(second), 0)));
    }

    @Test
    public void agencyListsShowNothingOnAnEmptyAnswerAndAFailedRefreshStopsSpinning() throws Exception {
        agent();
        // Both agent screens read getSubordinateById, so one empty route empties my agents and the
        // second-level list alike.
        server.route("/entrepreneurshipCenter/getSubordinateById", r -> "");
        server.route("/entrepreneurshipCenter/getWithdrawalsRecord", r -> "");
        // With no data the adapters still hold their fixed rows: two on my agents, one on the
        // second-level and withdrawal lists.
        assertEquals(2, list(open(My_agency_Activity.class)).getAdapter().getItemCount());
        assertEquals(1, list(open(My_agency_er_Activity.class)).getAdapter().getItemCount());
        assertEquals(1, list(open(Tx_Detail_Activity.class)).getAdapter().getItemCount());
        server.route("/entrepreneurshipCenter/getSubordinateOrder", r -> { throw new Exception("down"); });
        Agency_dd_Activity orders = open(Agency_dd_Activity.class);
        CommonRefreshView pull = orders.findViewById(R.id.common_refresh_view);
        // The spinner is switched on by hand so the assertion passes only if the failed order
        // request switches it off.
        pull.setRefreshing(true);
        row(list(orders), 0).performClick();
        settle();
        assertFalse(pull.isRefreshing());
    }

    /** An order of one of the goods by the user, at the given status and time. */
    private void order(JsonObject buyer, int goods, int status) throws Exception {
        // Buys one unit through /order/buyNowNew, then edits the stored row found by its orderNo;
        // the goods id doubles as the day of May, so goods 3 gets 2024-05-03 10:00:00.0.
        String no = post("/order/buyNowNew", form("userId", buyer.get("userId").getAsString(), "id", "" + goods, "num", "1"))
                .getAsJsonObject("data").get("orderNo").getAsString();
        JsonObject line = server.store.find("orders", "orderNo", no);
        line.addProperty("status", status);
        line.addProperty("createTime", "2024-05-0" + goods + " 10:00:00.0");
    }

    @Test
    public void agencyOrdersListThePaidOrdersOfBothLevelsOfMyDownline() throws Exception {
        agent();
        JsonObject wang = downline("13800000041", "小王", me, null);
        // Status 1 and 2 orders from both levels are listed; the status 0 order of the unnamed
        // agent and the order of 13800000044, nobody's downline, are left out.
        order(wang, 1, 2);
        order(downline("13800000043", "小李", wang, me), 3, 1);
        order(downline("13800000042", "", me, null), 2, 0);
        order(newUser("13800000044"), 4, 2);
        Agency_dd_Activity orders = fromTab(R.id.agency_dd, Agency_dd_Activity.class);
        assertEquals(2, list(orders).getAdapter().getItemCount());
        // Newest first: 小李's order of May 3 comes before 小王's of May 1, its time shown without the
        // trailing .0.
        View newest = row(list(orders), 0), older = row(list(orders), 1);
        assertEquals("13800000043( 二级代理 ) ¥ 89.00 2024-05-03 10:00:00", text(newest, R.id.cyzx_fxdd_phone) + " "
                + text(newest, R.id.cyzx_fxdd_price) + " " + text(newest, R.id.cyzx_fxdd_time));
        assertEquals("13800000041( 一级代理 ) ¥ 39.90 2024-05-01 10:00:00", text(older, R.id.cyzx_fxdd_phone) + " "
                + text(older, R.id.cyzx_fxdd_price) + " " + text(older, R.id.cyzx_fxdd_time));
        // The order number shown is the stored orderNo of the goods 3 order.
        assertEquals(server.store.find("orders", "commodityId", 3).get("orderNo").getAsString(), text(newest, R.id.cyzx_fxdd_bianhao));
    }

    @Test
    public void earningsListEachRebateNewestFirstAndLoadTheNextPage() throws Exception {
        agent();
        // Row i falls on May 10+i with huoLi i+0.5; even i gets name 小王 and a phone ending 0, odd
        // i an empty name and a phone ending 1.
        for (int i = 1; i <= 12; i++) {
            insert(me, "earnings", "{orderNo:'N" + i + "',price:100.0,time:'2024-05-" + (10 + i) + " 09:30:00.000',type:1,name:'"
                    + (i % 2 == 0 ? "小王" : "") + "',phone:'1380000004" + (i % 2) + "',huoLi:" + (i + 0.5) + ",jiBie:1,biLi:10}");
        }
        Earnings_Detail_Activity earnings = fromTab(R.id.earnings_detail, Earnings_Detail_Activity.class);
        // Only a first page of ten arrives, its first row i = 12: May 22, 小王, 13800000040 and + ¥
        // 12.50 taken from huoLi, not price.
        assertEquals(10, list(earnings).getAdapter().getItemCount());
        assertEquals(Arrays.asList("小王", "13800000040", "2024-05-22 09:30:00", "+ ¥ 12.50"), texts(row(list(earnings), 0)));
        // i = 11 has an empty name, shown as 用户.
        assertTrue(texts(row(list(earnings), 1)).containsAll(Arrays.asList("用户", "+ ¥ 11.50")));
        // Binding the tenth row and settling brings in the remaining two rows.
        row(list(earnings), 9);
        settle();
        assertEquals(12, list(earnings).getAdapter().getItemCount());
        // The last row is the oldest, i = 1 on May 11 with huoLi 1.5.
        assertTrue(texts(row(list(earnings), 11)).containsAll(Arrays.asList("2024-05-11 09:30:00", "+ ¥ 1.50")));
    }

    @Test
    public void withdrawalRecordsShowTimeAmountNameAndChannel() throws Exception {
        agent();
        // Creation times are Unix seconds; the wx row is the later one.
        long[] created = {1714530600L, 1714617000L};
        String[][] rows = {{"alipay", "10000.0", "王小明"}, {"wx", "5050.0", "WeChat user"}};
        for (int i = 0; i < 2; i++) {
            // Amounts are stored in hundredths: 10000.0 shows as ¥ 100.00 and 5050.0 as ¥ 50.50.
            server.store.table("withdrawals").add(JsonParser.parseString("{id:'tr_" + i + "',object:'transfer',created:" + created[i]
                    + ",amount:" + rows[i][1] + ",channel:'" + rows[i][0] + "',status:'pending',userName:'" + rows[i][2] + "',userId:"
                    + me.get("userId") + "}").getAsJsonObject());
        }
        // Belongs to user 999, so it must not appear in the agent's records.
        server.store.table("withdrawals").add(JsonParser.parseString("{id:'tr_9',created:1714617000,amount:100.0,channel:'wx',userName:'别人',userId:999}")
                .getAsJsonObject());
        Tx_Detail_Activity records = fromTab(R.id.tx_detail, Tx_Detail_Activity.class);
        assertEquals(2, list(records).getAdapter().getItemCount());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Newest first puts the wx row at position 0, so icons and texts are listed in that order
        // and the expected time uses created[1 - i] times 1000 for milliseconds, formatted in the
        // default time zone.
        int[] icons = {R.mipmap.wechat_pay, R.mipmap.alipay};
        String[] shown = {"¥ 50.50 WeChat user", "¥ 100.00 王小明"};
        for (int i = 0; i < 2; i++) {
            View r = row(list(records), i);
            assertEquals(f.format(created[1 - i] * 1000L) + " " + shown[i], text(r, R.id.tx_time) + " " + text(r, R.id.tx_price) + " " + text(r, R.id.tx_type));
            assertEquals(icons[i], shadowOf(((ImageView) r.findViewById(R.id.tx_image)).getDrawable()).getCreatedFromResId());
        }
    }

    /** The agency tab's withdraw button, then WeChat or Alipay. */
    private static <T extends Activity> T withdrawScreen(int channel, Class<T> type) {
        Tx_select_Activity select = fromTab(R.id.cyzx_tv_tx, Tx_select_Activity.class);
        click(select, channel);
        return follow(select, type);
    }

    /** Taps withdraw and waits for the screen's answer (the WeChat account arrives on another thread). */
    private static void withdraw(Activity a, String message) {
        // Counting toasts before the tap lets the loop tell a new answer from an older toast with
        // the same text.
        int shown = ShadowToast.shownToastCount();
        click(a, R.id.tx_enter);
        // Settles at most 100 times, stopping as soon as a new toast appears.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == shown; i++) settle();
        assertEquals(message, toast());
    }

    @Test
    public void withdrawingToWeChatPaysTheStandInAccountAndLowersTheBalance() throws Exception {
        agent();
        Wechat_TX_Activity wx = withdrawScreen(R.id.wechat, Wechat_TX_Activity.class);
        assertEquals(PHONE, text(wx, R.id.tx_phone));
        type(wx, R.id.tx_yzm, sendCode(wx, PHONE));
        type(wx, R.id.tx_price, "100");
        withdraw(wx, "提现成功!");
        assertTrue(wx.isFinishing());
        JsonObject w = server.store.table("withdrawals").get(0);
        // The stored transfer holds channel wx, type b2c, the WeChat recipient and name, and 100
        // yuan as 10000.0 hundredths.
        assertEquals("wx b2c stand-in-wx-openid WeChat user 10000.0", w.get("channel").getAsString() + " " + w.get("type").getAsString() + " "
                + w.get("recipient").getAsString() + " " + w.get("userName").getAsString() + " " + w.get("amount"));
        // 320 − 100 leaves 220.
        assertEquals(220.0, me.get("remainder").getAsDouble(), 0);
    }

    @Test
    public void weChatWithdrawalNeedsCodeAndAWholeAmountFrom50To10000AndTheServerChecksCodeAndBalance() throws Exception {
        agent();
        Wechat_TX_Activity wx = withdrawScreen(R.id.wechat, Wechat_TX_Activity.class);
        // Checks come one at a time: code, empty amount, amount range, then the server's code and
        // balance checks.
        withdraw(wx, "验证码不能为空!");
        type(wx, R.id.tx_yzm, "000000");
        withdraw(wx, "提现金额不能为空!");
        // 49 and 10001 fall outside 50 to 10000 and 60.5 is not whole, so all three get the range
        // message.
        for (String amount : new String[]{"49", "10001", "60.5"}) {
            type(wx, R.id.tx_price, amount);
            withdraw(wx, "提现金额应在50-10000元之间的整数");
        }
        type(wx, R.id.tx_price, "60");
        // 60 passes the screen's checks, so the server turns down code 000000.
        withdraw(wx, "验证码错误");
        type(wx, R.id.tx_yzm, sendCode(wx, PHONE));
        type(wx, R.id.tx_price, "500");
        // With a valid code, 500 is over the 320 balance and is refused with nothing stored and
        // the balance unchanged.
        withdraw(wx, "提现金额已超出可用余额!");
        assertTrue(server.store.table("withdrawals").isEmpty());
        assertEquals(320.0, me.get("remainder").getAsDouble(), 0);
    }

    @Test
    public void withdrawingToAlipayAsACompanyThenAsAPersonLowersTheBalanceTwice() throws Exception {
        agent();
        // gs_tx, the company choice, is stored as b2b; gr_tx, the person choice, as b2c.
        int[] kinds = {R.id.gs_tx, R.id.gr_tx};
        for (int i = 0; i < 2; i++) {
            // Each round opens a fresh screen because the previous one finishes after a successful
            // withdrawal.
            Alipay_TX_Activity ali = withdrawScreen(R.id.alipay, Alipay_TX_Activity.class);
            type(ali, R.id.tx_yzm, sendCode(ali, PHONE));
            type(ali, R.id.tx_alipay_zh, "wang@example.com");
            type(ali, R.id.tx_name, "王小明");
            // The second amount, 220, equals what is left after 100 and is still allowed.
            type(ali, R.id.tx_price, i == 0 ? "100" : "220");
            click(ali, kinds[i]);
            withdraw(ali, "提现成功!");
            assertTrue(ali.isFinishing());
        }
        String done = "";
        for (JsonObject w : server.store.table("withdrawals")) {
            done += w.get("type").getAsString() + " " + w.get("channel").getAsString() + " " + w.get("recipient").getAsString() + " "
                    + w.get("userName").getAsString() + " " + w.get("amount") + ";";
        }
        // Listed in order of submission, amounts in hundredths.
        assertEquals("b2b alipay wang@example.com 王小明 10000.0;b2c alipay wang@example.com 王小明 22000.0;", done);
        assertEquals(0.0, me.get("remainder").getAsDouble(), 0);
    }

    @Test
    public void alipayWithdrawalChecksEachFieldTheRangeTheBalanceAndTheKindThenTheServerChecksTheCode() throws Exception {
        agent();
        Alipay_TX_Activity ali = withdrawScreen(R.id.alipay, Alipay_TX_Activity.class);
        withdraw(ali, "验证码不能为空!");
        type(ali, R.id.tx_yzm, "000000");
        // Each empty field is reported before the next is checked: code, account, name, amount.
        withdraw(ali, "支付宝账号不能为空!");
        type(ali, R.id.tx_alipay_zh, "wang@example.com");
        withdraw(ali, "姓名不能为空!");
        type(ali, R.id.tx_name, "王小明");
        withdraw(ali, "提现金额不能为空!");
        for (String amount : new String[]{"50.5", "10001"}) {
            type(ali, R.id.tx_price, amount);
            withdraw(ali, "提现金额应在50-10000元之间的整数");
        }
        // The screen checks the balance itself, before the kind and the code: 321 is refused,
        // while 320, equal to the balance, passes.
        type(ali, R.id.tx_price, "321");
        withdraw(ali, "提现金额已超出可用余额!");
        type(ali, R.id.tx_price, "320");
        withdraw(ali, "请选择公司或个人");
        click(ali, R.id.gr_tx);
        // Once a kind is chosen the request reaches the server, which rejects code 000000.
        withdraw(ali, "验证码错误");
        assertTrue(server.store.table("withdrawals").isEmpty());
    }

    @Test
    public void aClosedAlipayWithdrawalScreenNoLongerHearsFromTheSmsService() throws Exception {
        // smsHandlers counts the SMS service handlers held for this activity class; a full
        // create-to-destroy cycle must leave the count where it was.
        int before = smsHandlers(Alipay_TX_Activity.class);
        Robolectric.buildActivity(Alipay_TX_Activity.class).setup().destroy();
        assertEquals(before, smsHandlers(Alipay_TX_Activity.class));
    }
}
