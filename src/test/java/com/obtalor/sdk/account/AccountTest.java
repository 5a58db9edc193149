/*
 * Clicks through the account dialogs under Robolectric and checks what the login callback hands
 * back and what server.users holds afterwards. Each test puts a user directly on the server, opens
 * the login dialog with showLogin, fills fields by resource id and clicks. It then waits on the
 * shared result array, on a toast or on a dialog closing, because the requests finish off the test
 * thread. The login dialog refills the last successful name and password, so several tests log in
 * once and then reopen it to start from a remembered account.
 */
package com.obtalor.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.obtalor.sdk.TestKit;
import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.account.impl.utils.ValidUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.StandInServer;

/** The account dialogs, clicked as a user would, against the stand-in account server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StandInServer server;
    private Activity activity;
    /**
     * Filled by the login callback: slot 0 holds the uid, and slot 1 the username from its data,
     * or null when data is null. showLogin clears both, so a later wait sees only the newest
     * answer.
     */
    private final String[] result = new String[2];

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        activity = TestKit.startApp();
    }

    private String newUser(String phone) throws Exception {
        // The name comes from the clock, so each call gets a new user: nanoTime 123456789012 gives
        // "u56789012". It goes straight into server.users with password secret1, guid g-<name> and
        // the given phone, without passing through the register dialog.
        String name = "u" + System.nanoTime() % 100000000L;
        server.users.put(name, new JSONObject().put("password", "secret1").put("guid", "g-" + name).put("phone", phone));
        return name;
    }

    private Dialog showLogin() throws Exception {
        result[0] = result[1] = null;
        AccountAPI.showLogin(activity, (uid, data) -> {
            result[0] = uid;
            result[1] = data == null ? null : data.optString("username");
        });
        // Waits for the login dialog, found by the text 注册账号 that it shows.
        return TestKit.dialogWith("注册账号");
    }

    /**
     * Nothing is checked: an id missing from d gives a NullPointerException, and one on a view
     * that is not an EditText gives a ClassCastException.
     */
    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private void login(Dialog d, String name, String pwd) throws Exception {
        type(d, R.id.sdk_login_et_username, name);
        type(d, R.id.sdk_login_et_pwd, pwd);
        d.findViewById(R.id.sdk_login_tv_commit).performClick();
        // The wait ends on a callback or on any latest toast, so a toast left from an earlier step
        // ends it at once. Tests that expect a refusal therefore reset ShadowToast before calling
        // this.
        TestKit.waitFor(() -> result[0] != null || ShadowToast.getTextOfLatestToast() != null);
    }

    /** Asks for an SMS code in the dialog and returns the one the server sent. */
    private String smsCode(Dialog d, int phoneId, int buttonId, String phone) throws Exception {
        // Removed first, so the wait below needs a code sent for this click and not one kept from
        // an earlier request for the same phone.
        server.smsCodes.remove(phone);
        type(d, phoneId, phone);
        d.findViewById(buttonId).performClick();
        TestKit.waitFor(() -> server.smsCodes.containsKey(phone));
        return server.smsCodes.get(phone);
    }

    @Test
    public void loginGivesNameAndRefillsNextTime() throws Exception {
        String name = newUser("");
        login(showLogin(), name, "secret1");
        assertEquals(name, result[0]);
        assertEquals(name, result[1]);

        Dialog again = showLogin();
        assertEquals(name, text(again, R.id.sdk_login_et_username));
        assertEquals("secret1", text(again, R.id.sdk_login_et_pwd));
    }

    @Test
    public void wrongPasswordKeepsDialogAndShowsServerMessage() throws Exception {
        String name = newUser("");
        Dialog d = showLogin();
        // Cleared so that an older toast can satisfy neither the wait in login nor the assert.
        ShadowToast.reset();
        login(d, name, "wrong99");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertEquals(null, result[0]);
    }

    @Test
    public void registerOffersRandomAccountAndDeclinedBindGivesIt() throws Exception {
        showLogin().findViewById(R.id.sdk_login_tv_reg).performClick();
        Dialog reg = TestKit.dialogWith("注 册");
        // The register dialog opens with a generated name and password that already pass
        // ValidUtils.
        String name = text(reg, R.id.sdk_reg_et_username);
        assertTrue(ValidUtils.isUsernameValidate(name));
        assertTrue(ValidUtils.isPwdValidate(text(reg, R.id.sdk_reg_et_pwd)));

        reg.findViewById(R.id.sdk_reg_tv_server).performClick();
        Dialog terms = TestKit.dialogWith("服务条款");
        terms.findViewById(R.id.sdk_server_iv_confirm).performClick();
        // There is nothing to poll for here, so a short idle lets the terms dialog close before
        // the check that the register dialog is still up beneath it.
        TestKit.idle(200);
        assertTrue(reg.isShowing());

        reg.findViewById(R.id.sdk_reg_tv_commit).performClick();
        Dialog offer = TestKit.dialogWith("绑定手机");
        assertEquals(name, text(offer, R.id.sdk_confirm_tv_username));
        // Declining the phone binding still completes the login and gives the new name to the
        // callback.
        offer.findViewById(R.id.sdk_confirm_tv_start).performClick();
        TestKit.waitFor(() -> result[0] != null);
        assertEquals(name, result[0]);
        assertTrue(server.users.containsKey(name));
    }

    @Test
    public void takenNameIsRefused() throws Exception {
        String name = newUser("");
        showLogin().findViewById(R.id.sdk_login_tv_reg).performClick();
        Dialog reg = TestKit.dialogWith("注 册");
        // Only the name is replaced and the generated password stays, so only the name can cause
        // the refusal.
        type(reg, R.id.sdk_reg_et_username, name);
        ShadowToast.reset();
        reg.findViewById(R.id.sdk_reg_tv_commit).performClick();
        TestKit.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isShowing());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeAndRefilled() throws Exception {
        String name = newUser("13800000001");
        // One successful login, so that the name is remembered for the reset dialog below.
        login(showLogin(), name, "secret1");
        Dialog loginDialog = showLogin();
        // sdk_login_tv_updatepwd opens the reset dialog, prefilled with the remembered name.
        loginDialog.findViewById(R.id.sdk_login_tv_updatepwd).performClick();
        Dialog forget = TestKit.dialogWith("重置密码");
        assertEquals(name, text(forget, R.id.sdk_forget_et_username));
        String code = smsCode(forget, R.id.sdk_forget_et_phone, R.id.sdk_forget_btn_smscode, "13800000001");
        type(forget, R.id.sdk_forget_et_smscode, code);
        type(forget, R.id.sdk_forget_et_newpwd, "newpwd2");
        forget.findViewById(R.id.sdk_forget_tv_commit).performClick();
        // The reset is confirmed in a further dialog that quotes the new password.
        TestKit.dialogWith("是否将密码重置为：newpwd2?").findViewById(R.id.sdk_tip_tv_comfirm).performClick();
        TestKit.waitFor(() -> !forget.isShowing());

        assertEquals("newpwd2", server.users.get(name).getString("password"));
        // After the reset, the login dialog is still open and refilled with the new password,
        // which then logs in.
        assertTrue(loginDialog.isShowing());
        assertEquals(name, text(loginDialog, R.id.sdk_login_et_username));
        assertEquals("newpwd2", text(loginDialog, R.id.sdk_login_et_pwd));
        loginDialog.findViewById(R.id.sdk_login_tv_commit).performClick();
        TestKit.waitFor(() -> result[0] != null);
        assertEquals(name, result[0]);
    }

    /** The login dialog has no link to it: the update dialog opens through its callback's onUpdatePwd. */
    @Test
    public void passwordIsChanged() throws Exception {
        String name = newUser("");
        login(showLogin(), name, "secret1");
        Dialog loginDialog = showLogin();
        // getDeclaredField looks only at the dialog's own runtime class, so the field must be
        // declared there under this exact name.
        Field f = loginDialog.getClass().getDeclaredField("mCallback");
        f.setAccessible(true);
        ((com.obtalor.sdk.account.impl.ui.SDKLoginDialog.ILoginUIResult<?>) f.get(loginDialog)).onUpdatePwd();
        Dialog update = TestKit.dialogWith("修改密码");
        assertEquals(name, text(update, R.id.sdk_updatepwd_et_username));
        // sdk_updatepwd_et_pwd takes the current password and sdk_updatepwd_et_pwdagain the new
        // one, as the check of the stored password shows.
        type(update, R.id.sdk_updatepwd_et_pwd, "secret1");
        type(update, R.id.sdk_updatepwd_et_pwdagain, "changed3");
        update.findViewById(R.id.sdk_updatepwd_tv_commit).performClick();
        TestKit.waitFor(() -> !update.isShowing());
        assertEquals("changed3", server.users.get(name).getString("password"));
        assertTrue(loginDialog.isShowing());
    }

    @Test
    public void phoneIsBoundWithSmsCode() throws Exception {
        String name = newUser("");
        Dialog loginDialog = showLogin();
        type(loginDialog, R.id.sdk_login_et_username, name);
        loginDialog.findViewById(R.id.sdk_login_tv_bindphone).performClick();
        Dialog bind = TestKit.dialogWith("绑 定");
        assertEquals(name, text(bind, R.id.sdk_bind_phone_et_username));
        type(bind, R.id.sdk_bind_phone_et_pwd, "secret1");
        // The phone need not belong to anyone yet: a code is requested for it, and the commit
        // binds it to the typed name.
        String code = smsCode(bind, R.id.sdk_bind_phone_et_phone, R.id.sdk_bind_phone_btn_smscode, "13900000002");
        type(bind, R.id.sdk_bind_phone_et_smscode, code);
        bind.findViewById(R.id.sdk_bind_phone_tv_commit).performClick();
        TestKit.waitFor(() -> !bind.isShowing());
        assertEquals("13900000002", server.users.get(name).getString("phone"));
        assertTrue(loginDialog.isShowing());
    }

    @Test
    public void emptyPhoneOrCodeIsRefusedBeforeAnyRequest() throws Exception {
        String name = newUser("");
        Dialog loginDialog = showLogin();
        type(loginDialog, R.id.sdk_login_et_username, name);
        loginDialog.findViewById(R.id.sdk_login_tv_bindphone).performClick();
        Dialog bind = TestKit.dialogWith("绑 定");
        type(bind, R.id.sdk_bind_phone_et_pwd, "secret1");
        type(bind, R.id.sdk_bind_phone_et_phone, "13900000003");
        // No SMS code is typed. Comparing the request count at /user/bdPh before and after the
        // click proves the refusal came without a request.
        int before = server.received("/user/bdPh").size();
        bind.findViewById(R.id.sdk_bind_phone_tv_commit).performClick();
        // An idle rather than a wait, because the test checks that no request arrives.
        TestKit.idle(300);
        assertEquals("手机号或者验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.received("/user/bdPh").size());
        assertTrue(bind.isShowing());
    }

    @Test
    public void smsRequestsPastTheLimitAreRefused() throws Exception {
        showLogin().findViewById(R.id.sdk_login_tv_updatepwd).performClick();
        Dialog forget = TestKit.dialogWith("重置密码");
        for (int i = 0; i < 3; i++) {
            smsCode(forget, R.id.sdk_forget_et_phone, R.id.sdk_forget_btn_smscode, "13700000004");
            // Turned back on after each request so that every click reaches the request code. The
            // fourth click is then refused because of the three earlier requests, not because of
            // the button state.
            forget.findViewById(R.id.sdk_forget_btn_smscode).setEnabled(true);
        }
        ShadowToast.reset();
        forget.findViewById(R.id.sdk_forget_btn_smscode).performClick();
        TestKit.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("次数已达上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formats() {
        // Examples of the rules: a 7-character name with an underscore passes, while 5 or 13
        // characters or Chinese letters fail. A password of letters and digits passes, while one
        // with an underscore or an empty one fails.
        assertTrue(ValidUtils.isUsernameValidate("abc_123"));
        assertFalse(ValidUtils.isUsernameValidate("abc12"));
        assertFalse(ValidUtils.isUsernameValidate("abcdefghijklm"));
        assertFalse(ValidUtils.isUsernameValidate("名字名字名字"));
        assertTrue(ValidUtils.isPwdValidate("abc123"));
        assertFalse(ValidUtils.isPwdValidate("abc_123"));
        assertFalse(ValidUtils.isPwdValidate(""));
    }
}
