/*
 * Drives the distributor flow through the app's screens and checks the results in the test
 * server's store. The first test applies from the lobby using the SMS code that was sent and three
 * wheel picks. It then checks the stored agent flag, name and address, the saved preference and
 * the QR screen, and that going back finishes each screen in turn. The second test walks every
 * validation toast in order and opens the agreement link. The third decodes the drawn QR and shows
 * that saving needs storage permission, and the last shows the send button comes back after an SMS
 * error.
 */
package com.jalrorex.tw.qgq.jobs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Ewm_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Fxsq_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Lobby_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A35, A36: apply to become a distributor from the lobby; show and save the referral QR code. */
public class DistributorTest extends AppTestBase {
    /**
     * The signed-in user's phone, which the form is also expected to prefill.
     */
    private static final String PHONE = "13800000035";
    /**
     * The two storage permissions the save gesture depends on; the QR test first denies and then
     * grants both together.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Opens main tab 2, follows to the lobby and taps its distributor-application entry; callers
     * then follow that tap to reach the form.
     */
    private static Lobby_Activity lobby() {
        Lobby_Activity lobby = follow(mainTab(2), Lobby_Activity.class);
        click(lobby, R.id.lobby_fxsq);
        return lobby;
    }

    /**
     * The latest toast must equal message, so each call checks exactly the one rule that fires
     * next.
     */
    private static void submit(Fxsq_Activity form, String message) {
        click(form, R.id.Zhuce_enter);
        assertEquals(message, toast());
    }

    @Test
    public void applyingFromTheLobbyMakesMeADistributorAndShowsMyQrCode() throws Exception {
        JsonObject me = user(PHONE);
        Lobby_Activity lobby = lobby();
        Fxsq_Activity form = follow(lobby, Fxsq_Activity.class);
        assertEquals(PHONE, text(form, R.id.fxsq_phone));
        // The result of sendCode is typed into the code field, so the code checked on submit is
        // the one just sent.
        type(form, R.id.fxsq_yzm, sendCode(form, PHONE));
        type(form, R.id.fxsq_name, "王小明");
        // Wheel picks 1, 1 and 0 for province, city and district give the address 广东省深圳市南山区
        // asserted below.
        wheel(form, R.id.fxsq_szs_layout, 1);
        wheel(form, R.id.fxsq_szsq_layout, 1);
        wheel(form, R.id.fxsq_szq_layout, 0);
        ((CheckBox) form.findViewById(R.id.fenxiao_checkbox)).setChecked(true);
        submit(form, "提交申请成功");
        // isAgent is taken as a JsonElement, not a string, so its text "1" shows it is stored as
        // the number 1; a string value would print with quotes.
        assertEquals("1 王小明 广东省深圳市南山区", me.get("isAgent") + " " + me.get("name").getAsString() + " " + me.get("address").getAsString());
        // The form ends with result code 40 and writes "1" under cyzx in the APTX preferences
        // before the QR screen starts.
        assertEquals(40, shadowOf(form).getResultCode());
        assertEquals("1", app().getSharedPreferences("APTX", 0).getString("cyzx", ""));
        Ewm_Activity qr = follow(form, Ewm_Activity.class);
        assertEquals("王小明", text(qr, R.id.ewm_name));

        // Going back unwinds the whole chain: each parent finishes once its child hands back.
        back(qr);
        assertTrue(qr.isFinishing());
        handBack(qr, form);
        assertTrue(form.isFinishing());
        handBack(form, lobby);
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void theApplicationChecksEachFieldTheAgreementAndTheCode() throws Exception {
        user(PHONE);
        Fxsq_Activity form = follow(lobby(), Fxsq_Activity.class);
        // The checks run in a fixed order: name, code, province, city, district, then agreement.
        // Each step fills one more field so the next toast is the following rule.
        submit(form, "请填写真实姓名!");
        type(form, R.id.fxsq_name, "王小明");
        submit(form, "请填写验证码!");
        type(form, R.id.fxsq_yzm, "000000");
        submit(form, "请选择所在省!");
        // Opening the city picker before a province, or the district picker before a city, is
        // refused with its own toast.
        click(form, R.id.fxsq_szsq_layout);
        assertEquals("请先选择所在省!", toast());
        wheel(form, R.id.fxsq_szs_layout, 0);
        submit(form, "请选择所在市!");
        click(form, R.id.fxsq_szq_layout);
        assertEquals("请先选择所在市!", toast());
        wheel(form, R.id.fxsq_szsq_layout, 0);
        submit(form, "请选择所在区!");
        wheel(form, R.id.fxsq_szq_layout, 0);
        submit(form, "请详细阅读优品代理模式须知!");
        ((CheckBox) form.findViewById(R.id.fenxiao_checkbox)).setChecked(true);
        // Every local check now passes, but 000000 was never sent, so the code check fails and
        // isAgent stays 0.
        submit(form, "验证码错误");
        assertEquals(0, server.store.find("users", "phone", PHONE).get("isAgent").getAsInt());

        // The agreement text carries a clickable span over the terms title; tapping it starts the
        // web screen at the terms address.
        TextView agreement = form.findViewById(R.id.fenxiao_xieyi);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《优品代理模式须知》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim());
        link.onClick(agreement);
        assertEquals("http://www.shop.example/entrepreneurshipCenter/distributionDetails", started(form, MyWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void holdingTheQrCodeSavesTheScreenOnlyOnceStorageIsAllowed() throws Exception {
        // The user is made a distributor directly in the store, so the QR screen can be opened
        // from home without applying.
        JsonObject me = newUser(PHONE);
        me.addProperty("isAgent", 1);
        me.addProperty("name", "王小明");
        signIn(PHONE);
        Ewm_Activity qr = from(MainActivity.class, R.id.index_qr_code, Ewm_Activity.class);
        assertEquals("王小明", text(qr, R.id.ewm_name));
        // The drawn bitmap is decoded with ZXing to prove the QR holds the register address with
        // this user's userId.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ewm_ewm)).getDrawable()).getBitmap();
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("http://www.app-host.example/QRRegister.html?userId=" + me.get("userId"), new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText());

        File saved = new File(Environment.getExternalStorageDirectory(), "Jalrorex");
        // With storage denied, the long press asks for permission with request code 10 and nothing
        // is written to the Jalrorex folder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        hold(qr);
        assertEquals(10, shadowOf(qr).getLastRequestedPermission().requestCode);
        assertFalse(saved.exists() && saved.list().length > 0);

        // Once permission is granted, the same gesture saves exactly one image and the toast names
        // the folder path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        hold(qr);
        assertEquals("图片已保存到" + Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Jalrorex", toast());
        assertEquals(1, saved.list().length);
    }

    /** Holds a finger on the screen for a second and agrees to save. */
    private static void hold(Ewm_Activity qr) {
        // Down and up use the same point, 100,300, and are 1000 ms apart, with the save prompt
        // confirmed between them.
        qr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pass(1000);
        confirm("是否保存到本地?");
        qr.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void whenTheCodeCannotBeSentItCanBeAskedForAgain() throws Exception {
        user(PHONE);
        Fxsq_Activity form = open(Fxsq_Activity.class);
        click(form, R.id.get_validation_code);
        // The SMS handler is called directly with an error result instead of going through the SMS
        // service. After settle, the failure toast shows and the send button is enabled again.
        form.new SMSEventHandler().afterEvent(cn.smssdk.SMSSDK.EVENT_GET_VERIFICATION_CODE, cn.smssdk.SMSSDK.RESULT_ERROR, null);
        settle();
        assertEquals("验证码操作失败", toast());
        assertTrue(form.findViewById(R.id.get_validation_code).isEnabled());
    }
}
