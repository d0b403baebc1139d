/*
 * Drives the account and settings screens under Robolectric. Each test signs in its own user by
 * phone number, works the screen through the AppTestBase helpers, and then checks up to three
 * places: the toast or view text, the value saved in local preferences (read by sp), and the user
 * record the test server holds. Failure paths are forced by routing an endpoint to ShopServer.fail
 * before the action, so the same screens are also checked for leaving that state as it was.
 */
package com.jalrorex.tw.qgq.jobs;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Find_Pay_PasswordActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Image_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MyInfoUpdateActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Platform_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Safety_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Service_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Setting_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Update_Login_Password_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Update_Pay_Password_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Yjfk_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Zhbd_Activity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A12-A18, A21-A23: nickname, avatar, login and payment passwords, WeChat binding, feedback, policy pages, about, dialling. */
public class AccountSettingsTest extends AppTestBase {

    @Test
    public void changingTheNicknameShowsAndStoresIt() throws Exception {
        // The returned record is read again after the screen saves, so the new nickname must show
        // in three places: on screen, in preferences and on the server.
        JsonObject u = user("13700000001");
        MyInfoUpdateActivity info = from(Setting_Activity.class, R.id.setting_wdxx, MyInfoUpdateActivity.class);
        // A new user has no nickname, so the row shows the prompt text instead of a value.
        assertEquals("请设置昵称", text(info, R.id.update_nickname));
        click(info, R.id.update_nickname_layout);
        EditText et = field();
        // The edit dialog starts empty, not filled with the prompt text.
        assertEquals("", et.getText().toString());
        et.setText("小红");
        // confirm gets no expected message here, since only the outcome of this dialog is checked;
        // AddressTest passes the alert text where it matters.
        confirm(null);
        assertEquals("修改成功!", toast());
        assertEquals("小红", text(info, R.id.update_nickname));
        assertEquals("小红", sp("nick"));
        assertEquals("小红", u.get("nick").getAsString());
    }

    @Test
    public void theNicknameFieldDropsSpecialCharactersSpacesAndEmoji() throws Exception {
        user("13700000002");
        MyInfoUpdateActivity info = open(MyInfoUpdateActivity.class);
        click(info, R.id.update_nickname_layout);
        EditText et = field();
        // Appending one piece at a time runs the field's input filter on each insertion. Of the
        // five pieces, a letter, a symbol, a space, a non-letter character and a letter, only the
        // two letters survive, giving "ab".
        for (String typed : new String[]{"a", "@", " ", "\u2600", "b"}) et.append(typed);
        assertEquals("ab", et.getText().toString());
    }

    @Test
    public void pickingAnAvatarUploadsItAndShowsTheStoredPicture() throws Exception {
        JsonObject u = user("13700000003");
        // Writes a real 8x8 PNG into the cache directory so the uploaded copy can be compared with
        // the picked file byte for byte.
        File image = new File(app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyInfoUpdateActivity info = open(MyInfoUpdateActivity.class);
        click(info, R.id.update_head_layout);
        pickPhoto(info, image);
        String path = u.get("headPortrait").getAsString();
        // The stored head-portrait value is a server path starting with "/". That path is looked
        // up in the test server's file store and must hold exactly the picked bytes.
        assertTrue(path.startsWith("/"));
        assertArrayEquals(Files.readAllBytes(image.toPath()), server.store.file(path));
        assertEquals(path, sp("headPortrait"));
        // Once the profile endpoint fails, a second pick must leave the preference at the first
        // upload's path.
        server.route("/user/completeInformation", r -> shopserver.ShopServer.fail("上传失败"));
        click(info, R.id.update_head_layout);
        pickPhoto(info, image);
        assertEquals(path, sp("headPortrait"));
    }

    @Test
    public void changingTheLoginPasswordChecksTheOldOne() throws Exception {
        JsonObject u = user("13700000004");
        Update_Login_Password_Activity pw = from(Safety_Activity.class, R.id.update_password, Update_Login_Password_Activity.class);
        // Each row holds an old password, a new password and the expected toast. The rows run in
        // order on one screen: the empty fields first, then a wrong old password, and last the old
        // password the test expects the new user to have.
        String[][] cases = {{"", "newpass", "请输入原密码"}, {"secret1", "", "请输入新密码"}, {"secret9", "newpass", "原密码错误"},
                {"secret1", "newpass", "密码修改成功"}};
        for (String[] c : cases) {
            type(pw, R.id.y_password, c[0]);
            type(pw, R.id.new_password, c[1]);
            click(pw, R.id.password);
            assertEquals(c[2], toast());
        }
        // Only the last, successful row closes the screen, and only it writes the new password to
        // the server record.
        assertTrue(pw.isFinishing());
        assertEquals("newpass", u.get("password").getAsString());
    }

    @Test
    public void settingThenChangingThePaymentPassword() throws Exception {
        JsonObject u = user("13700000005");
        Update_Pay_Password_Activity set = from(Safety_Activity.class, R.id.update_pay_password, Update_Pay_Password_Activity.class);
        // With no payment password yet, the screen opens titled for setting one; reopened after a
        // success, it shows the change title.
        assertEquals("设置支付密码", text(set, R.id.title_title));
        // In set mode both fields take the new password, and they must match.
        type(set, R.id.y_password, "123456");
        type(set, R.id.new_password, "123456");
        click(set, R.id.bt_update);
        assertEquals("密码设置成功", toast());
        assertTrue(set.isFinishing());
        Update_Pay_Password_Activity change = open(Update_Pay_Password_Activity.class);
        assertEquals("修改支付密码", text(change, R.id.title_title));
        // In change mode the first field holds the old password and the second the new one.
        type(change, R.id.y_password, "123456");
        type(change, R.id.new_password, "654321");
        click(change, R.id.bt_update);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", u.get("paymentPassword").getAsString());
        assertEquals("654321", sp("paymentPassword"));
    }

    @Test
    public void thePaymentPasswordScreenRefusesAMismatchAndAWrongOldPassword() throws Exception {
        JsonObject u = user("13700000006");
        Update_Pay_Password_Activity set = open(Update_Pay_Password_Activity.class);
        type(set, R.id.y_password, "123456");
        type(set, R.id.new_password, "123457");
        click(set, R.id.bt_update);
        assertEquals("两次输入的密码不一致!", toast());
        // The server record and the APTX preferences are both set to 111111 before the screen
        // opens, so it opens in change mode with a known old password.
        u.addProperty("paymentPassword", "111111");
        app().getSharedPreferences("APTX", Context.MODE_PRIVATE).edit().putString("paymentPassword", "111111").commit();
        Update_Pay_Password_Activity change = open(Update_Pay_Password_Activity.class);
        type(change, R.id.y_password, "222222");
        type(change, R.id.new_password, "333333");
        click(change, R.id.bt_update);
        assertEquals("原支付密码错误", toast());
        // The refused change must leave the server value at 111111.
        assertEquals("111111", u.get("paymentPassword").getAsString());
    }

    @Test
    public void resettingThePaymentPasswordBySmsCode() throws Exception {
        JsonObject u = user("13700000007");
        u.addProperty("paymentPassword", "111111");
        Find_Pay_PasswordActivity find = from(Update_Pay_Password_Activity.class, R.id.title_right_text, Find_Pay_PasswordActivity.class);
        // The phone field comes from the signed-in user's number.
        assertEquals("13700000007", text(find, R.id.tx_phone));
        // sendCode returns the code the server issued for the number, and that code is typed
        // straight into the code field.
        type(find, R.id.tx_yzm, sendCode(find, "13700000007"));
        type(find, R.id.y_password, "246802");
        type(find, R.id.new_password, "246802");
        click(find, R.id.accomplish);
        assertEquals("密码设置成功", toast());
        assertTrue(find.isFinishing());
        assertEquals("246802", u.get("paymentPassword").getAsString());
        assertEquals("246802", sp("paymentPassword"));
    }

    @Test
    public void resettingThePaymentPasswordRefusesShortMismatchedPasswordsAndAWrongCode() throws Exception {
        JsonObject u = user("13700000008");
        Find_Pay_PasswordActivity find = open(Find_Pay_PasswordActivity.class);
        click(find, R.id.get_validation_code);
        // Picks a code that is sure to differ from the issued one: 111111 if the issued code
        // happens to be 000000, otherwise 000000.
        String wrong = "000000".equals(smsCode("13700000008")) ? "111111" : "000000";
        // The rows are checked in order: length first (five digits are refused), then an empty
        // confirmation, then a mismatch. Only matching six-digit passwords reach the code check,
        // which fails on the wrong code.
        String[][] cases = {{"12345", "12345", "密码不足6位"}, {"123456", "", "请输入确认密码"}, {"123456", "123457", "两次输入的密码不一致!"},
                {"123456", "123456", "验证码错误"}};
        type(find, R.id.tx_yzm, wrong);
        for (String[] c : cases) {
            type(find, R.id.y_password, c[0]);
            type(find, R.id.new_password, c[1]);
            click(find, R.id.accomplish);
            assertEquals(c[2], toast());
        }
        // None of the attempts sets a password, so the record keeps its empty value.
        assertEquals("", u.get("paymentPassword").getAsString());
    }

    @Test
    public void bindingThenUnbindingWeChat() throws Exception {
        JsonObject u = user("13700000009");
        Zhbd_Activity bind = from(Safety_Activity.class, R.id.zhbd, Zhbd_Activity.class);
        assertEquals("未绑定", text(bind, R.id.wechat_bd_state));
        click(bind, R.id.wechat_bd);
        // The bind result is read only after pass(1000) has moved time on past the tap.
        pass(1000);
        assertEquals("绑定成功!", toast());
        assertEquals("已绑定", text(bind, R.id.wechat_bd_state));
        assertEquals("stand-in-wx-openid", u.get("openId").getAsString());
        // Tapping the same row while bound asks for confirmation and then unbinds, which clears
        // openId on the server and in preferences.
        click(bind, R.id.wechat_bd);
        confirm(null);
        assertEquals("解绑成功!", toast());
        assertEquals("未绑定", text(bind, R.id.wechat_bd_state));
        assertEquals("", u.get("openId").getAsString());
        assertEquals("", sp("openId"));
    }

    @Test
    public void aRefusedWeChatBindingLeavesItUnbound() throws Exception {
        user("13700000019");
        // The server's refusal text itself becomes the toast, and nothing is bound or stored.
        server.route("/user/weixinbinding", r -> shopserver.ShopServer.fail("用户不存在"));
        Zhbd_Activity bind = from(Safety_Activity.class, R.id.zhbd, Zhbd_Activity.class);
        click(bind, R.id.wechat_bd);
        pass(1000);
        assertEquals("用户不存在", toast());
        assertEquals("未绑定", text(bind, R.id.wechat_bd_state));
        assertEquals("", sp("openId"));
    }

    @Test
    public void sendingFeedbackStoresItWithTheNickname() throws Exception {
        JsonObject u = user("13700000010");
        Yjfk_Activity fk = open(Yjfk_Activity.class);
        // An empty submission is refused with a toast and the screen stays open.
        click(fk, R.id.publish_button);
        assertEquals("意见反馈内容不可为空!", toast());
        type(fk, R.id.feed_back_content, "发货太慢");
        click(fk, R.id.publish_button);
        assertEquals("提交成功!", toast());
        assertTrue(fk.isFinishing());
        // The test expects the new row to be the table's first entry.
        JsonObject f = server.store.table("feedback").get(0);
        assertEquals("发货太慢", f.get("message").getAsString());
        assertEquals(u.get("userId").getAsInt(), f.get("userId").getAsInt());
    }

    @Test
    public void pointsPolicyAndServicePromiseShowTheirPictures() {
        // Each row holds the settings row id, the expected title and the image path the opened
        // screen receives in its "url" extra.
        Object[][] pages = {{R.id.setting_integral, "积分政策", "/data/img/jifenzhengce.png"},
                {R.id.setting_service, "服务承诺", "/data/img/fuwuchengnuo.png"}};
        for (Object[] p : pages) {
            Image_Activity img = from(Setting_Activity.class, (Integer) p[0], Image_Activity.class);
            assertEquals(p[1], text(img, R.id.title_title));
            assertEquals(p[2], img.getIntent().getStringExtra("url"));
            // The picture view must be visible once the page opens.
            assertEquals(View.VISIBLE, img.findViewById(R.id.iv_image).getVisibility());
        }
    }

    @Test
    public void aboutThePlatformShowsTheVersionAndCopiesTheOfficialAccount() {
        Platform_Activity about = from(Setting_Activity.class, R.id.setting_platform, Platform_Activity.class);
        assertEquals("v1.0", text(about, R.id.version));
        click(about, R.id.wechat_gzh);
        assertEquals("公众号复制成功!", toast());
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the account text shown on the button, trimmed of surrounding spaces.
        assertEquals(text(about, R.id.wechat_gzh).trim(), cm.getText().toString());
    }

    @Test
    public void theServiceNumbersOpenTheDialler() {
        Service_Activity service = open(Service_Activity.class);
        // Each row holds a number's view id and the tel: URI its dial intent must carry.
        Object[][] numbers = {{R.id.kfrx_phone, "tel:010-00000000"}, {R.id.kfrx_phone2, "tel:10000000000"}};
        for (Object[] n : numbers) {
            click(service, (Integer) n[0]);
            // getNextStartedActivity hands back each started intent in turn, so each pass of the
            // loop checks the intent from one tap.
            Intent dial = shadowOf(service).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(n[1], dial.getDataString());
        }
    }
}
