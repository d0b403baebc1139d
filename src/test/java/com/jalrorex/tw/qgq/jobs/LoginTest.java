/*
 * Drives the login screens against the test server and checks the resulting toast, whether each
 * screen finishes, and what session values end up in shared preferences. It covers password,
 * WeChat and SMS-code login, binding a phone to a WeChat account, registering and resetting a
 * password. It also covers the agreement links, the messages for refused input, and whether the
 * SMS SDK handlers go away with their screen. Most flows start at the login screen reached from
 * the mine tab, fetch a real code with `sendCode` or `smsCode`, and confirm success through the
 * server's user rows. Child screens return to the login screen through `handBack`, which lets the
 * test check that login then finishes as well.
 */
package com.jalrorex.tw.qgq.jobs;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Login.BD_Phone_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Login.FindPassWordActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Login.LoginActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Login.RegisterActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Login.SMS_Login_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2-A8: log in by password, WeChat or SMS code, bind a phone to WeChat, register, reset the password, the agreement. */
public class LoginTest extends AppTestBase {

    private static LoginActivity loginFromMineTab() {
        // Without a session, tab 4 leads to the login screen, which is the start of most flows
        // below.
        return follow(mainTab(4), LoginActivity.class);
    }

    @Test
    public void loggingInWithPhoneAndPasswordFromTheMineTabStoresTheSession() throws Exception {
        JsonObject u = newUser("13800000001");
        LoginActivity login = loginFromMineTab();
        type(login, R.id.Login_phone, "13800000001");
        // The password is padded with spaces, yet the login succeeds with the seeded `secret1`, so
        // surrounding blanks are ignored.
        type(login, R.id.Login_password, " secret1 ");
        click(login, R.id.Login_enter);
        assertEquals("登录成功!", toast());
        assertTrue(login.isFinishing());
        assertEquals(u.get("userId").getAsString(), sp("userId"));
        assertEquals(u.get("token").getAsString(), sp("token"));
        // A fresh user has no payment password or nickname, and these are saved as empty strings
        // rather than left absent.
        assertEquals("", sp("paymentPassword"));
        assertEquals("", sp("nick"));
    }

    @Test
    public void weChatLoginOfABoundAccountLogsStraightIn() throws Exception {
        JsonObject u = newUser("13800000002");
        // The account already carries the openId that the WeChat login in these tests yields, so
        // it counts as bound.
        u.addProperty("openId", "stand-in-wx-openid");
        LoginActivity login = loginFromMineTab();
        click(login, R.id.Login_weixin);
        // The WeChat login answers asynchronously, so a second of time is let pass before checking
        // the toast.
        pass(1000);
        assertEquals("登录成功!", toast());
        assertTrue(login.isFinishing());
        assertEquals(u.get("userId").getAsString(), sp("userId"));
        assertEquals("stand-in-wx-openid", sp("openId"));
    }

    @Test
    public void aNewWeChatLoginBindsAPhoneWithAnSmsCode() throws Exception {
        JsonObject u = newUser("13800000003");
        LoginActivity login = loginFromMineTab();
        click(login, R.id.Login_weixin);
        pass(1000);
        // The unbound WeChat login opens the phone-binding screen instead of finishing.
        BD_Phone_Activity bind = follow(login, BD_Phone_Activity.class);
        type(bind, R.id.Bd_phone, "13800000003");
        type(bind, R.id.Bd_yzm, sendCode(bind, "13800000003"));
        click(bind, R.id.Bd_enter);
        assertEquals("登陆成功", toast());
        assertTrue(bind.isFinishing());
        // Binding writes the WeChat openId onto the existing user's server row, and the session
        // stores it too.
        assertEquals("stand-in-wx-openid", u.get("openId").getAsString());
        assertEquals(u.get("userId").getAsString(), sp("userId"));
        assertEquals("stand-in-wx-openid", sp("openId"));
        // Once the binding screen returns, the login screen under it closes as well.
        handBack(bind, login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loggingInWithAnSmsCodeClosesBothLoginScreens() throws Exception {
        JsonObject u = newUser("13800000004");
        LoginActivity login = loginFromMineTab();
        click(login, R.id.sms_login);
        SMS_Login_Activity sms = follow(login, SMS_Login_Activity.class);
        type(sms, R.id.sms_login_phone, "13800000004");
        type(sms, R.id.sms_login_yzm, sendCode(sms, "13800000004"));
        click(sms, R.id.sms_login_enter);
        assertEquals("登陆成功", toast());
        assertEquals(u.get("token").getAsString(), sp("token"));
        // The SMS screen hands back to the login screen, which then finishes, so both login
        // screens are gone.
        handBack(sms, login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registeringWithAnSmsCodeCreatesTheUserWithoutLoggingIn() {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.register);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.Zhuce_phone, "13800000005");
        type(reg, R.id.Zhuce_yzm, sendCode(reg, "13800000005"));
        type(reg, R.id.Zhuce_passwordw1, "abcdef");
        click(reg, R.id.Zhuce_enter);
        assertEquals("注册成功!", toast());
        assertTrue(reg.isFinishing());
        // The new server row stores the password exactly as typed.
        assertEquals("abcdef", server.store.find("users", "phone", "13800000005").get("password").getAsString());
        // No userId was saved, so registering leaves the app logged out.
        assertEquals("", sp("userId"));
    }

    @Test
    public void resettingTheLoginPasswordBySmsCodeLetsTheNewOneIn() throws Exception {
        JsonObject u = newUser("13800000006");
        LoginActivity login = loginFromMineTab();
        click(login, R.id.find_password);
        FindPassWordActivity find = follow(login, FindPassWordActivity.class);
        type(find, R.id.findPasswprd_phone, "13800000006");
        type(find, R.id.findPasswprd_yzm, sendCode(find, "13800000006"));
        type(find, R.id.findPasswprd_passwordw, "newpass");
        click(find, R.id.findPasswprd_enter);
        assertEquals("密码修改成功,请重新登录!", toast());
        assertTrue(find.isFinishing());
        // The new password replaced the old one on the user's server row.
        assertEquals("newpass", u.get("password").getAsString());
    }

    @Test
    public void theAgreementLinkOfEachSignUpScreenOpensTheAgreement() {
        // Each row is a screen, the view holding its agreement link, and the address the link must
        // load. The binding screen points at a different host from the other two.
        Object[][] screens = {{RegisterActivity.class, R.id.Zhuce_xieyi, "http://www.app.example/user/protocol"},
                {SMS_Login_Activity.class, R.id.sms_login_xieyi, "http://www.app.example/user/protocol"},
                {BD_Phone_Activity.class, R.id.Bd_xieyi, "http://www.app-backend.example/user/protocol"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            android.app.Activity a = open((Class<android.app.Activity>) s[0]);
            TextView link = a.findViewById((Integer) s[1]);
            Spanned text = (Spanned) link.getText();
            // Only the span covering the text's last character is taken, since the clickable
            // agreement name ends the text.
            ClickableSpan[] spans = text.getSpans(text.length() - 1, text.length(), ClickableSpan.class);
            spans[0].onClick(link);
            MyWebViewActivity web = follow(a, MyWebViewActivity.class);
            assertEquals("注册协议", text(web, R.id.title_title));
            assertEquals(s[2], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void theLoginScreenRefusesMissingFieldsAndAWrongPassword() throws Exception {
        newUser("13800000007");
        LoginActivity login = loginFromMineTab();
        // Each row is phone, password and the expected toast: no phone, ten digits, a blank
        // password, a wrong password and an unregistered phone.
        String[][] cases = {{"", "secret1", "请输入手机号码!"}, {"1380000000", "secret1", "手机号码不足11位!"},
                {"13800000007", " ", "密码不能为空!"}, {"13800000007", "secret2", "密码错误"}, {"13800000008", "secret1", "该手机号未注册"}};
        for (String[] c : cases) {
            type(login, R.id.Login_phone, c[0]);
            type(login, R.id.Login_password, c[1]);
            click(login, R.id.Login_enter);
            assertEquals(c[2], toast());
        }
        assertFalse(login.isFinishing());
        // No attempt saved a token, so every refusal left the app logged out.
        assertEquals("", sp("token"));
    }

    @Test
    public void registeringRefusesARegisteredPhoneAWrongCodeAndAShortPassword() throws Exception {
        newUser("13800000009");
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.Zhuce_phone, "13800000009");
        click(reg, R.id.get_validation_code);
        // This one code belongs to the registered phone, so for any other phone it is a wrong
        // code.
        String code = smsCode("13800000009");
        // The third case pairs a wrong code with a short password and gets the password message,
        // so length is checked before the code. The fourth leaves the code empty.
        String[][] cases = {{"13800000009", code, "abcdef", "该手机号已注册"}, {"13800000010", code, "abcdef", "验证码错误"},
                {"13800000010", code, "abc", "密码不能少于6位!"}, {"13800000010", "", "abcdef", "验证码不能为空!"}};
        for (String[] c : cases) {
            type(reg, R.id.Zhuce_phone, c[0]);
            type(reg, R.id.Zhuce_yzm, c[1]);
            type(reg, R.id.Zhuce_passwordw1, c[2]);
            click(reg, R.id.Zhuce_enter);
            assertEquals(c[3], toast());
        }
        assertFalse(reg.isFinishing());
        // Only the user made at the start exists, so no refused case created a user.
        assertEquals(1, server.store.table("users").size());
    }

    @Test
    public void codeScreensRefuseAShortPhoneAWrongCodeAndAShortPassword() throws Exception {
        newUser("13800000011");
        SMS_Login_Activity sms = open(SMS_Login_Activity.class);
        type(sms, R.id.sms_login_phone, "1380000001");
        click(sms, R.id.get_validation_code);
        // A ten-digit phone is refused before any code is sent.
        assertEquals("手机号码不足11位", toast());
        type(sms, R.id.sms_login_phone, "13800000011");
        // Types whichever of 000000 and 111111 differs from the real code, so the code is always
        // wrong.
        type(sms, R.id.sms_login_yzm, "000000".equals(sendCode(sms, "13800000011")) ? "111111" : "000000");
        click(sms, R.id.sms_login_enter);
        assertEquals("验证码错误", toast());
        FindPassWordActivity find = open(FindPassWordActivity.class);
        type(find, R.id.findPasswprd_phone, "13800000011");
        // The code just sent to this phone is reused on the reset screen. Only the three-letter
        // password is at fault there.
        type(find, R.id.findPasswprd_yzm, smsCode("13800000011"));
        type(find, R.id.findPasswprd_passwordw, "abc");
        click(find, R.id.findPasswprd_enter);
        assertEquals("密码长度需大于6位", toast());
        assertEquals("", sp("token"));
        // Neither refusal logged in or changed the stored password.
        assertEquals("secret1", server.store.find("users", "phone", "13800000011").get("password").getAsString());
    }

    /** How many SMS event handlers of a screen the SMS SDK still calls. */
    static int smsHandlers(Class<?> screen) throws Exception {
        // The SDK's registered handlers sit in the private static `HANDLERS` list, read here by
        // reflection.
        java.lang.reflect.Field f = cn.smssdk.SMSSDK.class.getDeclaredField("HANDLERS");
        f.setAccessible(true);
        int n = 0;
        // A handler counts for a screen when its class is declared inside that screen's class,
        // such as an anonymous handler created there.
        for (Object h : (java.util.List<?>) f.get(null)) if (h.getClass().getEnclosingClass() == screen) n++;
        return n;
    }

    @Test
    public void aClosedSmsLoginScreenNoLongerHearsFromTheSmsService() throws Exception {
        int before = smsHandlers(SMS_Login_Activity.class);
        // The screen is created, started and resumed, then destroyed. The unchanged count shows it
        // unregisters on destroy whatever it registered.
        Robolectric.buildActivity(SMS_Login_Activity.class).setup().destroy();
        assertEquals(before, smsHandlers(SMS_Login_Activity.class));
    }
}
