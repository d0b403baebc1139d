/*
 * Exercises the delivery-address screens against the test server. Address rows are seeded straight
 * into the signed-in user's table, screens are opened from settings or from order forms, and
 * results are read back from the server store. Helpers chain the steps: choose follows the address
 * list a screen started, taps a row and hands the finished list's result back; enter opens a text
 * alert, types and confirms; fill drives every input of the add form. The checkout tests build the
 * order state first and then check that saving an address leads on to PayActivity.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Add_SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Dhzs_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.PayActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Setting_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Update_Site_Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B41-B45: list and pick delivery addresses, set the default, add one (and go on to check out), edit, delete. */
public class AddressTest extends AppTestBase {
    /**
     * The user is set anew before every test, and every seeded address or cart row hangs off it.
     */
    private JsonObject user;

    @Before
    public void signedIn() throws Exception {
        user = user("13800000011");
    }

    /**
     * Seeds an address with a fixed phone, region codes 2/4/8 and matching region text. isDefault
     * 1 marks the default and 2 any other address, as the default-switch test confirms.
     */
    private JsonObject address(String name, int isDefault) {
        return insert(user, "addresses", "{consignee:'" + name + "',phone:'13900000000',province:2,city:4,area:8,areaStr:'广东省广州市天河区',xxdz:'"
                + name + "路1号',isDefault:" + isDefault + "}");
    }

    /** The address list as the settings screen opens it. */
    private static SiteActivity addresses() {
        return from(Setting_Activity.class, R.id.setting_shdz, SiteActivity.class);
    }

    /** Opens the address list the screen started in pick mode, taps a row and hands its result back. */
    private static void choose(Activity from, int position) {
        // The list is the activity the caller started, so the result must come back to that same
        // caller.
        SiteActivity site = follow(from, SiteActivity.class);
        assertEquals("地址管理", text(site, R.id.title_title));
        row(list(site), position).performClick();
        // In pick mode a tap finishes the list instead of editing. That is why handBack must then
        // deliver its result to the screen that started it.
        assertTrue(site.isFinishing());
        handBack(site, from);
    }

    /** Taps a layout that opens a text-entry alert, types the text and confirms. */
    private static void enter(Activity a, int layout, String text) {
        a.findViewById(layout).performClick();
        field().setText(text);
        confirm(null);
    }

    @Test
    public void pickingAnAddressFillsTheOrderAndTheExchangeForms() throws Exception {
        address("张三", 1);
        address("李四", 2);
        // The buy-now response for goods 1, quantity 1, is the checkout payload PayActivity reads
        // from its "s" extra.
        String s = post("/order/buyNowNew", form("userId", user.get("userId").getAsString(), "id", "1", "num", "1")).toString();
        PayActivity pay = open(PayActivity.class, new Intent(app(), PayActivity.class).putExtra("s", s));
        // Row 0 of the payment list is the address header, and it starts out showing the default
        // address.
        View head = row(list(pay), 0);
        assertEquals("张三", text(head, R.id.pay_shr));
        head.findViewById(R.id.pay_site_update).performClick();
        // Picking the second row replaces the header's name, phone and address together.
        choose(pay, 1);
        assertEquals("李四 13900000000 广东省广州市天河区李四路1号", text(head, R.id.pay_shr) + " " + text(head, R.id.pay_phone) + " "
                + text(head, R.id.pay_shdz));

        // The exchange screen also starts on the default address and switches after a pick.
        Dhzs_Activity dh = open(Dhzs_Activity.class, new Intent(app(), Dhzs_Activity.class).putExtra("spdh_number", "DH20240001")
                .putExtra("desc", "赣南脐橙").putExtra("cover_images", "/data/img/goods1.jpg"));
        assertEquals("张三", text(dh, R.id.shr));
        click(dh, R.id.site_update);
        choose(dh, 1);
        assertEquals("李四", text(dh, R.id.shr));
        assertEquals("广东省广州市天河区李四路1号", text(dh, R.id.shdz));
    }

    @Test
    public void settingTheDefaultMovesTheMarkOnScreenAndOnTheServer() {
        JsonObject a = address("张三", 1), b = address("李四", 2);
        SiteActivity site = addresses();
        assertEquals("收货地址", text(site, R.id.title_title));
        assertTrue(texts(row(list(site), 0)).containsAll(Arrays.asList("张三", "广东省广州市天河区张三路1号", "默认地址")));
        // Tapping select on the second row makes it the default; the row order stays the same and
        // the labels swap.
        click(row(list(site), 1), R.id.site_select);
        assertEquals("设置默认地址成功!", toast());
        assertTrue(texts(row(list(site), 0)).contains("设为默认"));
        assertTrue(texts(row(list(site), 1)).contains("默认地址"));
        // The seeded objects are read back after the tap: the old default drops to 2 and the new
        // one rises to 1.
        assertEquals(2, a.get("isDefault").getAsInt());
        assertEquals(1, b.get("isDefault").getAsInt());
    }

    /** Fills the add-address form: the name and phone dialogs, the three region wheels, the detail. */
    private static void fill(Add_SiteActivity add) {
        enter(add, R.id.update_shr_layout, "王五");
        enter(add, R.id.update_phone_layout, "13712345678");
        // The three wheels are picked top-down (province, city, area), since each lists only the
        // children of the one before; index 1 on each gives the expected three names.
        wheel(add, R.id.update_szcs_layout, 1);
        wheel(add, R.id.update_szqy_layout, 1);
        wheel(add, R.id.update_szs_layout, 1);
        type(add, R.id.update_xxdz, "深南大道100号");
    }

    @Test
    public void addingAnAddressThroughTheRegionWheelsSavesItAsTheNewDefault() {
        address("张三", 1);
        SiteActivity site = addresses();
        click(site, R.id.site_bt);
        Add_SiteActivity add = follow(site, Add_SiteActivity.class);
        fill(add);
        assertEquals(Arrays.asList("广东省", "深圳市", "福田区"),
                Arrays.asList(text(add, R.id.update_szcs), text(add, R.id.update_szqy), text(add, R.id.update_szs)));
        ((android.widget.CheckBox) add.findViewById(R.id.site_isdefault)).setChecked(true);
        click(add, R.id.title_right_text);
        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());
        JsonObject a = server.store.find("addresses", "consignee", "王五");
        // Those picks are stored as codes 2, 5 and 11, with the region text joined together.
        // isDefault is 1 because the box was ticked.
        assertEquals("13712345678 2 5 11 广东省深圳市福田区 深南大道100号 1", a.get("phone").getAsString() + " " + a.get("province") + " "
                + a.get("city") + " " + a.get("area") + " " + a.get("areaStr").getAsString() + " " + a.get("xxdz").getAsString() + " " + a.get("isDefault"));
        // Saving a new default demotes the old default to 2.
        assertEquals(2, server.store.find("addresses", "consignee", "张三").get("isDefault").getAsInt());
    }

    private static void save(Add_SiteActivity add, String message) {
        click(add, R.id.title_right_text);
        assertEquals(message, toast());
    }

    @Test
    public void theAddFormChecksEachFieldInTurn() {
        Add_SiteActivity add = open(Add_SiteActivity.class);
        // Each save reports only the first missing field, so filling the fields in order walks
        // through every message.
        save(add, "请填写收货人!");
        // The name and phone dialogs refuse short input when confirmed, so the next enter call
        // overwrites it.
        enter(add, R.id.update_shr_layout, "王");
        assertEquals("名字不能低于两个字", toast());
        enter(add, R.id.update_shr_layout, "王五");
        save(add, "请填写电话号码!");
        enter(add, R.id.update_phone_layout, "1371234");
        assertEquals("手机号码不足11位!", toast());
        enter(add, R.id.update_phone_layout, "13712345678");
        save(add, "请填写所在省!");
        // The city and area wheels only raise a toast until the level above them has been picked.
        click(add, R.id.update_szqy_layout);
        assertEquals("请先选择所在省!", toast());
        click(add, R.id.update_szs_layout);
        assertEquals("请先选择所在市!", toast());
        wheel(add, R.id.update_szcs_layout, 0);
        save(add, "请填写所在市!");
        wheel(add, R.id.update_szqy_layout, 0);
        save(add, "请填写所在区!");
        wheel(add, R.id.update_szs_layout, 0);
        save(add, "请填写详细地址!");
        type(add, R.id.update_xxdz, "深南大道");
        save(add, "地址不能少于5个字!");
        // Back with unsaved input shows an alert first; the screen finishes only after it is
        // confirmed.
        back(add);
        assertFalse(add.isFinishing());
        confirm("您还未保存地址 , 确定要退出吗 ? ");
        assertTrue(add.isFinishing());
        // Index 0 on each wheel gives the first province, city and area.
        assertEquals("王五 13712345678 北京市北京市东城区", text(add, R.id.update_shr) + " " + text(add, R.id.update_phone) + " "
                + text(add, R.id.update_szcs) + text(add, R.id.update_szqy) + text(add, R.id.update_szs));
        assertTrue(server.store.table("addresses").isEmpty());
    }

    @Test
    public void addingTheFirstAddressAtCartCheckoutGoesOnToConfirmTheOrderOfTheChosenRows() {
        // The two cart rows hold quantities 2 and 1, so the order built after saving has two lines
        // and an allNum of 3.
        JsonObject a = cart(user, 1, 2), b = cart(user, 3, 1);
        // The "pay" extra together with a JSON array of cart row ids starts the add form in
        // cart-checkout mode.
        Add_SiteActivity add = open(Add_SiteActivity.class, new Intent(app(), Add_SiteActivity.class).putExtra("pay", "pay")
                .putExtra("json", "[" + a.get("id") + "," + b.get("id") + "]"));
        fill(add);
        click(add, R.id.title_right_text);
        Intent next = started(add, PayActivity.class);
        assertTrue(add.isFinishing());
        JsonObject s = JsonParser.parseString(next.getStringExtra("s")).getAsJsonObject().getAsJsonObject("data");
        // The order lines are found by the orderNo carried in the payload handed to PayActivity.
        List<JsonObject> lines = server.store.where("orders", o -> o.get("orderNo").getAsString().equals(s.get("orderNo").getAsString()));
        assertEquals(2, lines.size());
        assertEquals(3, s.get("allNum").getAsInt());
        assertEquals(1, server.store.table("addresses").size());
    }

    @Test
    public void addingTheFirstAddressAtBuyNowOrdersOneOfTheGoodsOrShowsTheRefusal() {
        // With the "id" extra the form buys one unit of that goods. Goods 5 is refused for stock,
        // the server's message is shown and no screen starts.
        Add_SiteActivity add = open(Add_SiteActivity.class, new Intent(app(), Add_SiteActivity.class).putExtra("pay", "pay").putExtra("id", "5"));
        fill(add);
        click(add, R.id.title_right_text);
        assertEquals("手工牛肉干 库存不足", toast());
        assertNull(shadowOf(add).getNextStartedActivity());

        // Goods 3 goes through: a single order line for goods 3 with quantity 1.
        add = open(Add_SiteActivity.class, new Intent(app(), Add_SiteActivity.class).putExtra("pay", "pay").putExtra("id", "3"));
        fill(add);
        click(add, R.id.title_right_text);
        Intent next = started(add, PayActivity.class);
        String no = JsonParser.parseString(next.getStringExtra("s")).getAsJsonObject().getAsJsonObject("data").get("orderNo").getAsString();
        JsonObject line = server.store.find("orders", "orderNo", no);
        assertEquals(3, line.get("commodityId").getAsInt());
        assertEquals(1, line.get("nums").getAsInt());
    }

    @Test
    public void editingAnAddressChangesTheNameAndRegionOnTheServer() {
        JsonObject a = address("张三", 1);
        SiteActivity site = addresses();
        row(list(site), 0).findViewById(R.id.site_edit).performClick();
        Update_Site_Activity edit = follow(site, Update_Site_Activity.class);
        // The edit screen opens filled from the chosen row's data.
        assertEquals("张三 13900000000 广东省广州市天河区 张三路1号", text(edit, R.id.update_shr) + " " + text(edit, R.id.update_phone) + " "
                + text(edit, R.id.update_szcs) + text(edit, R.id.update_szqy) + text(edit, R.id.update_szs) + " " + text(edit, R.id.update_xxdz));
        back(edit);
        // Back shows an unsaved-changes alert; dismissing it keeps the screen open for editing.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("地址尚未保存 , 确定要退出吗 ? "));
        assertFalse(edit.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        enter(edit, R.id.update_shr_layout, "张三丰");
        wheel(edit, R.id.update_szcs_layout, 1);
        // Changing the province clears the city, so city and area must be picked again.
        assertEquals("", text(edit, R.id.update_szqy));
        wheel(edit, R.id.update_szqy_layout, 1);
        wheel(edit, R.id.update_szs_layout, 0);
        click(edit, R.id.title_right_text);
        assertEquals("修改成功！", toast());
        assertTrue(edit.isFinishing());
        // The new picks are stored as city 5 and area 10 with new region text, while isDefault
        // stays 1.
        assertEquals("张三丰 5 10 广东省深圳市南山区 1", a.get("consignee").getAsString() + " " + a.get("city") + " " + a.get("area") + " "
                + a.get("areaStr").getAsString() + " " + a.get("isDefault"));
    }

    @Test
    public void theProvincePickerOpensOnceLoadedEvenForAnAddressWithAnUnknownProvince() {
        // Province 99 matches none of the wheel entries.
        Intent in = new Intent(app(), Update_Site_Activity.class).putExtra("sheng", 99).putExtra("name", "张三");
        // This first screen is tapped straight after setup, before settle runs the pending work,
        // so the tap lands before the province list has loaded. A second screen opened afterwards
        // must still let a province be picked.
        org.robolectric.Robolectric.buildActivity(Update_Site_Activity.class, in).setup().get().findViewById(R.id.update_szcs_layout).performClick();
        settle();
        Update_Site_Activity edit = open(Update_Site_Activity.class, in);
        wheel(edit, R.id.update_szcs_layout, 1);
        assertEquals("广东省", text(edit, R.id.update_szcs));
    }

    @Test
    public void deletingAnAddressAfterConfirmingRemovesOnlyThatOne() {
        address("张三", 1);
        JsonObject b = address("李四", 2);
        SiteActivity site = addresses();
        row(list(site), 0).findViewById(R.id.site_delete).performClick();
        confirm("是否删除此地址 ?");
        assertEquals("删除成功", toast());
        // Only the confirmed row goes; the adapter is left with one row.
        assertEquals(1, list(site).getAdapter().getItemCount());
        assertTrue(texts(row(list(site), 0)).contains("李四"));
        // The server table must hold exactly the other seeded address.
        assertEquals(Arrays.asList(b), server.store.table("addresses"));
    }

    @Test
    public void anAddressTheServerRefusesIsNotReportedSaved() {
        // With the add endpoint failing, the server's message is the toast and the form stays
        // open.
        server.route("/harvestAddress/addHarvestAddress", r -> shopserver.ShopServer.fail("地址信息有误"));
        Add_SiteActivity add = open(Add_SiteActivity.class);
        fill(add);
        save(add, "地址信息有误");
        assertFalse(add.isFinishing());
    }
}
