/*
 * Covers account journeys against the StubServer: password, QQ and Weibo sign-in, completing and
 * editing a profile, avatar upload, mobile binding, and setting or changing a password. setUp
 * calls freshInstall, so server data and app state start from seed in every test. The helpers
 * reach screens the way a user does, through the Me tab and settings, and pass results between
 * screens with shadow activity results. Assertions check toasts, visible texts, and what
 * UserInfoStore or the server holds afterwards.
 */
package com.bravono.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.interfaces.javascript.JSInterface;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.BindMobileActivity;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.activity.CropImageActivity;
import com.bravono.mvp.activity.FixPasswordActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.MyInfoActivity;
import com.bravono.mvp.activity.SecurityActivity;
import com.qqauth.QqLogin;
import com.weibo.WeiboLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40 login, J41 complete profile, J42 my profile, J43 avatar, J44 security, J45 bind mobile, J46/J47 passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Kept so tests can ask the server for login answers and SMS codes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.freshInstall();
    }

    /**
     * Fetches the JSInterface that the login page's WebView registered as callAppMethod, so a test
     * can make the calls the page's buttons would.
     */
    private static JSInterface bridge(Activity login) {
        WebView web = AppDriver.findView(login.getWindow().getDecorView(), WebView.class);
        return (JSInterface) shadowOf(web).getJavascriptInterface("callAppMethod");
    }

    /** Signs in with a QQ account through the login page's QQ button (Me tab → 登录); returns the login screen. */
    private static Activity qqLogin(String openId, String accessToken) {
        // Set before the flow starts, so the openQQ call below has an account to sign in with.
        QqLogin.setTestAccount(openId, accessToken);
        AppDriver.click(AppDriver.meTab().findViewById(R.id.my_head_login_btn));
        Activity login = AppDriver.follow();
        bridge(login).openQQ();
        // Sign-in finishes when the network answers, so this waits for a session. The returned
        // login screen may still be showing a dialog.
        AppDriver.waitFor(() -> UserInfoStore.getInstance().isLoggedIn());
        AppDriver.idle();
        return login;
    }

    /** A new QQ account (no mobile, no password, empty profile), signed in; the screen its first login opened is dropped. */
    private static void newQqAccount() {
        qqLogin("qq-new-user", "qq-token");
        // A new account's first login opens the profile screen. Following it here consumes that
        // started intent, so later follow calls see the next screen instead.
        assertTrue(AppDriver.follow() instanceof CompleteInfoActivity);
    }

    private static View dialogView(int id) {
        // Looks only in the most recently shown dialog, so it must be called while the wanted
        // dialog is the latest one.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Goes Me tab, then settings, then security; each follow consumes the screen the previous tap
     * started. It returns whatever the security entry opens, which is the login screen when signed
     * out.
     */
    private static Activity security() {
        AppDriver.click(AppDriver.meTab().findViewById(R.id.my_toolbar_settings_view));
        AppDriver.click(AppDriver.follow().findViewById(R.id.settings_security_view));
        return AppDriver.follow();
    }

    /** Gallery in the open ChoosePicDialog → the picked picture → CropImageActivity → its result back to the screen. */
    private static void pickFromGallery(Activity screen) throws Exception {
        // The gallery button starts a GET_CONTENT pick for a result, and the test answers that
        // pick itself.
        AppDriver.click(dialogView(R.id.choose_pic_gallery_btn));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a 300×200 PNG to the cache dir and returns its file Uri as the pick result, so an
        // actual image sits behind that Uri.
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The screen reacts to the pick by starting the crop screen for a result. The test
        // launches it by hand.
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity crop = AppDriver.launch(CropImageActivity.class, cropIntent);
        AppDriver.click(crop.findViewById(R.id.crop_image_ok_btn));
        // Results are carried between the two screens by hand, because Robolectric does not route
        // one activity's setResult to another.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppDriver.idle();
    }

    @Test
    public void loginFromSecurityGateOpensSecurity() {
        // While signed out, the security entry opens the login screen, and the security screen is
        // opened after login succeeds.
        Activity main = AppDriver.meTab();
        AppDriver.click(main.findViewById(R.id.my_toolbar_settings_view));
        AppDriver.click(AppDriver.follow().findViewById(R.id.settings_security_view));
        Activity login = AppDriver.follow();
        assertTrue(login instanceof LoginActivity);
        // the page's phone form answers the sign-in stand-in's LoginBean to the bridge
        bridge(login).resultAction("login", AppDriver.get(server.loginHost() + "/?m=login&ac=dologin&mobile=13800000001&password=123456"));
        AppDriver.idle();
        assertEquals("登录成功", toast());
        // On success the login screen finishes itself.
        assertTrue(login.isFinishing());
        assertEquals("阿宅一号", ((TextView) main.findViewById(R.id.my_head_user_name_text)).getText().toString());
        Activity security = AppDriver.follow(); // login code 1005
        assertTrue(security instanceof SecurityActivity);
        // The security screen shows the signed-in mobile and offers a password change, since this
        // seed account logs in with a password.
        assertTrue(AppDriver.visibleTexts(security).containsAll(Arrays.asList("13800000001", "修改密码")));
    }

    @Test
    public void qqLoginKeepsOneAccountPerQqUserAndWarnsOnAccountChange() {
        // A phone sign-in and then logout leave that account recorded as the last login, which the
        // QQ sign-in below is compared against.
        AppDriver.signIn("13800000001", "123456");
        UserInfoStore.getInstance().logout();
        Activity login = qqLogin("qq-user", "token-1");
        // another account than the last one: the warning names both, confirming goes on
        TextView message = (TextView) dialogView(R.id.common_dialog_message);
        assertTrue(message.getText().toString().contains("(QQ:)和上次登录账号(手机:13800000001)"));
        // The right button of the common dialog confirms the account change.
        AppDriver.click(dialogView(R.id.common_dialog_right));
        assertTrue(login.isFinishing());
        String uid = UserInfoStore.getInstance().getUid();
        Activity complete = AppDriver.follow(); // first login: complete the profile, skippable
        assertTrue(complete instanceof CompleteInfoActivity);
        assertEquals(View.VISIBLE, complete.findViewById(R.id.custom_toolbar_skip_text).getVisibility());

        // the same QQ user with a fresh token is the same account (openid and token reach the server in their places)
        UserInfoStore.getInstance().logout();
        // Same openid with a new token, so the account must be matched by openid and not by token.
        login = qqLogin("qq-user", "token-2");
        assertEquals(uid, UserInfoStore.getInstance().getUid());
        assertTrue(login.isFinishing()); // same account as last time: no warning to confirm
    }

    @Test
    public void weiboLoginKeepsOneAccountPerWeiboUser() {
        WeiboLogin.setTestAccount("weibo-user", "token-1");
        AppDriver.click(AppDriver.meTab().findViewById(R.id.my_head_login_btn));
        // The bridge's openWeibo is called directly, in place of the page's button.
        bridge(AppDriver.follow()).openWeibo();
        AppDriver.waitFor(() -> UserInfoStore.getInstance().isLoggedIn());
        String uid = UserInfoStore.getInstance().getUid();

        // a fresh token for the same Weibo uid signs in to the same account (uid and token reach the server in their places)
        UserInfoStore.getInstance().logout();
        WeiboLogin.setTestAccount("weibo-user", "token-2");
        AppDriver.click(AppDriver.meTab().findViewById(R.id.my_head_login_btn));
        bridge(AppDriver.follow()).openWeibo();
        AppDriver.waitFor(() -> UserInfoStore.getInstance().isLoggedIn());
        // token-2 for the same Weibo uid leads back to the account created with token-1.
        assertEquals(uid, UserInfoStore.getInstance().getUid());
    }

    @Test
    public void incompleteProfileGatesFollowUntilCompleted() throws Exception {
        // A new QQ account has an empty profile, which blocks following until it is completed.
        newQqAccount();
        HomeActivity.start(AppDriver.meTab(), "10002");
        Activity home = AppDriver.follow();
        // The follow text sits inside the follow-state button in the home header.
        View follow = home.findViewById(R.id.home_head_attention_state_btn).findViewById(R.id.attention_txt);
        AppDriver.click(follow);
        Activity complete = AppDriver.follow();
        assertTrue(complete instanceof CompleteInfoActivity);
        // Opened from the gate, the profile screen offers back; after a first login, the QQ test
        // finds skip instead.
        assertEquals(View.VISIBLE, complete.findViewById(R.id.custom_toolbar_back_btn).getVisibility());
        AppDriver.click(complete.findViewById(R.id.complete_info_finish_btn));
        // Finishing without a picture is refused with the avatar toast, even though the nickname
        // is also empty, so the picture is checked first.
        assertEquals("请选择图片设置头像", toast());

        AppDriver.click(complete.findViewById(R.id.complete_info_avatar_img));
        pickFromGallery(complete);
        // a name typed up to the 24-character limit is then replaced by a shorter one
        EditText nickname = complete.findViewById(R.id.complete_info_nickname_edit);
        nickname.setText("abcdefghijklmnopqrstuvwx");
        // The whole text is replaced the way typing would change it, and the stored nickname loses
        // the inner space.
        nickname.getText().replace(0, nickname.length(), "宅 友");
        AppDriver.click(complete.findViewById(R.id.complete_info_sex_woman_view));
        AppDriver.click(complete.findViewById(R.id.complete_info_finish_btn));
        // Saving is asynchronous, so the test waits for the screen to finish before reading the
        // store.
        AppDriver.waitFor(complete::isFinishing);
        assertEquals("宅友", UserInfoStore.getInstance().getNickname());
        assertFalse(UserInfoStore.getInstance().isProfileIncomplete());

        // The same follow view, tapped again on the home screen, now follows instead of opening
        // the gate.
        AppDriver.click(follow);
        assertEquals("关注成功", toast());
    }

    @Test
    public void editMyProfile() {
        newQqAccount();
        AppDriver.click(AppDriver.meTab().findViewById(R.id.my_head_user_name_text));
        Activity info = AppDriver.follow();
        assertTrue(info instanceof MyInfoActivity);

        AppDriver.click(info.findViewById(R.id.my_info_nice_name_view));
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        // The nickname dialog is a plain AlertDialog with a single EditText, which is found by
        // type.
        AppDriver.findView(input.getWindow().getDecorView(), EditText.class).setText("新 昵称");
        AppDriver.click(input.getButton(DialogInterface.BUTTON_POSITIVE));

        AppDriver.click(info.findViewById(R.id.my_info_sex_view));
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Picks item 1, the second choice in the list; the final check expects the female label.
        shadowOf(sex).clickOnItem(1);
        AppDriver.click(sex.getButton(DialogInterface.BUTTON_POSITIVE));

        AppDriver.click(info.findViewById(R.id.my_info_birthday_view));
        // the 31st, then February: the day is kept inside the month chosen
        NumberPicker day = (NumberPicker) dialogView(R.id.dialog_birthday_day_picker);
        // The listeners are called directly, as a scroll would call them: the day changes from 1
        // to 31, then the month changes. Because the day was set before the month, the screen has
        // to clamp it, and the expected date shows day 28 because 1985 is not a leap year.
        shadowOf(day).getOnValueChangeListener().onValueChange(day, 1, 31);
        NumberPicker month = (NumberPicker) dialogView(R.id.dialog_birthday_mouth_picker);
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 12, 1);
        AppDriver.click(dialogView(R.id.dialog_ok_btn));

        AppDriver.click(info.findViewById(R.id.my_info_address_view));
        // Confirms the city dialog's default selection without changing it.
        AppDriver.click(dialogView(R.id.choose_city_ok_btn));

        // opened again, the screen shows what the server now keeps
        info = AppDriver.launch(MyInfoActivity.class, new Intent(info, MyInfoActivity.class));
        assertTrue(AppDriver.visibleTexts(info).containsAll(Arrays.asList("新昵称", "女", "1985-02-28", "北京市 北京市")));
    }

    @Test
    public void avatarFromGalleryIsUploaded() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        AppDriver.click(AppDriver.meTab().findViewById(R.id.my_head_user_name_text));
        Activity info = AppDriver.follow();
        AppDriver.click(info.findViewById(R.id.my_info_avatar_view));
        pickFromGallery(info);
        // The upload answer arrives on a network thread, so the test waits for the success toast
        // instead of checking right after the crop.
        AppDriver.waitFor(() -> "头像上传成功".equals(toast()));
        AppDriver.launch(MyInfoActivity.class, new Intent(info, MyInfoActivity.class));
        // The stored head path now points into the server's files area.
        assertTrue(UserInfoStore.getInstance().getHeadPath().contains("/files/"));
    }

    @Test
    public void bindMobileThenSetPassword() {
        newQqAccount();
        Activity security = security();
        // A QQ account has no mobile, so the security screen offers binding one.
        assertTrue(AppDriver.visibleTexts(security).contains("去绑定"));
        AppDriver.click(security.findViewById(R.id.security_mobile_view));
        Activity bind = AppDriver.follow();
        assertTrue(bind instanceof BindMobileActivity);
        // The get-code button stays disabled until a phone number is typed.
        assertFalse(bind.findViewById(R.id.bind_mobile_get_code_btn).isEnabled());
        type(bind, R.id.bind_mobile_phone_edit, "13900000009");
        AppDriver.click(bind.findViewById(R.id.bind_mobile_get_code_btn));
        // The countdown shows 59 seconds right after the code is requested.
        assertTrue(AppDriver.visibleTexts(bind).contains("59秒后重新获取"));
        AppDriver.click(bind.findViewById(R.id.bind_mobile_bind_btn));
        // Binding without a code is refused with a toast.
        assertEquals("请输入短信验证码", toast());
        // Types the code the server recorded for that number, as a user would read it from the
        // SMS.
        type(bind, R.id.bind_mobile_code_edit, server.smsCode("13900000009"));
        AppDriver.click(bind.findViewById(R.id.bind_mobile_bind_btn));
        assertTrue(bind.isFinishing());

        AppDriver.controller(security).pause().resume(); // back on the security screen
        assertTrue(AppDriver.visibleTexts(security).containsAll(Arrays.asList("13900000009", "设置密码")));
        AppDriver.click(security.findViewById(R.id.security_setpassword_view));
        Activity set = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(set).contains("请为绑定的手机：13900000009设置登录密码"));
        type(set, R.id.set_password_pwd_edit, "abc123");
        type(set, R.id.set_password_pwd_again_edit, "abc124");
        AppDriver.click(set.findViewById(R.id.set_password_set_btn));
        assertEquals("确认密码与新密码不一致", toast());
        type(set, R.id.set_password_pwd_again_edit, "abc123");
        AppDriver.click(set.findViewById(R.id.set_password_set_btn));
        assertEquals("密码设置成功", toast());
        // After a password is set, the app returns to the main screen.
        assertTrue(AppDriver.follow() instanceof MainActivity);
        assertTrue(UserInfoStore.getInstance().isSetPwd());
        // A login against the server with the new password shows that the server stored it.
        assertTrue(AppDriver.get(server.loginHost() + "/?m=login&ac=dologin&mobile=13900000009&password=abc123").contains("\"status\":1"));
    }

    @Test
    public void changePasswordChecksBothNewEntriesAndTheOldPassword() {
        AppDriver.signIn("13800000002", "123456");
        AppDriver.click(security().findViewById(R.id.security_fixpassword_view));
        Activity fix = AppDriver.follow();
        assertTrue(fix instanceof FixPasswordActivity);
        // The new entries are checked before the old password: this first attempt also has a wrong
        // old password, yet it still gets the mismatch toast.
        type(fix, R.id.fix_pwd_old_edit, "000000");
        type(fix, R.id.fix_pwd_new_edit, "abc123");
        type(fix, R.id.fix_pwd_again_new_edit, "abc124");
        AppDriver.click(fix.findViewById(R.id.fix_pwd_bind_btn));
        assertEquals("确认密码与新密码不一致", toast());
        type(fix, R.id.fix_pwd_again_new_edit, "abc123");
        AppDriver.click(fix.findViewById(R.id.fix_pwd_bind_btn));
        // With matching new entries, the server now rejects the wrong old password.
        assertEquals("原密码错误", toast());
        type(fix, R.id.fix_pwd_old_edit, "123456");
        AppDriver.click(fix.findViewById(R.id.fix_pwd_bind_btn));
        assertEquals("密码修改成功", toast());
        assertTrue(AppDriver.follow() instanceof MainActivity);
        assertTrue(AppDriver.get(server.loginHost() + "/?m=login&ac=dologin&mobile=13800000002&password=abc123").contains("\"status\":1"));
    }
}
