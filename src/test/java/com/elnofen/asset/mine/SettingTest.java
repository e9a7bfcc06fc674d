/*
 * Covers the settings screen reached from the mine tab: WeChat binding, cache size and clearing,
 * logging out, the about and version-history pages, and changing the password. settings signs in,
 * sets the loaded profile, opens the mine tab and follows its settings button, so each test has a
 * MainActivity behind the settings screen. confirm presses tv_right on the latest WarnDialog and
 * is used wherever an action asks first. WeChat's reply is simulated by starting WXEntryActivity
 * with the intent WechatSignInTest.wechatAnswers builds.
 */
package com.elnofen.asset.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.net.ApiException;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.ui.acitivity.login.NewPwdActivity;
import com.elnofen.asset.ui.acitivity.mine.AboutUsActivity;
import com.elnofen.asset.ui.acitivity.mine.FunctionIntroductionActivity;
import com.elnofen.asset.ui.acitivity.mine.SettingActivity;
import com.elnofen.asset.ui.acitivity.mine.UpDateDetailActivity;
import com.elnofen.asset.ui.acitivity.publicpage.SplashActivity;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** WeChat binding, cache, log out, about us, password change. */
public class SettingTest extends AppTest {

    /** Signed in, on the main screen, with the profile the mine tab loaded, then the settings screen. */
    private SettingActivity settings(String account, String password) {
        signIn(account, password);
        GFGJApplication.INSTANCE.setUser(MineTabTest.profile(account));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_mine);
        click(main, R.id.iv_set);
        Intent intent = next(main);
        // The target is checked before the intent is used, so a wrong screen fails here rather
        // than inside start().
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return start(SettingActivity.class, intent);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a WarnDialog that is showing, so a step that skipped
        // its confirmation is caught.
        assertTrue(dialog instanceof WarnDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_right).performClick();
        idle();
    }

    @Test
    public void bindAndUnbindWechat() {
        SettingActivity settings = settings("admin", "123456");
        // In the test environment the click only produces a toast, so the bind reply below has to
        // be delivered by hand.
        assertEquals("未绑定", text(settings, R.id.tv_bind_statu));
        click(settings, R.id.ll_wechat);
        assertEquals("未安装微信", toast());

        // WeChat answers the settings screen's auth request (state "bind").
        start(com.elnofen.asset.wxapi.WXEntryActivity.class, WechatSignInTest.wechatAnswers("bind", "c-admin", BaseResp.ErrCode.ERR_OK));
        // The code c-admin becomes the openid wx_c-admin in three places: the server record, the
        // in-memory user and the status on the open settings screen.
        assertEquals("已绑定", text(settings, R.id.tv_bind_statu));
        assertEquals("wx_c-admin", server.store().user("username", "admin").get("openid").getAsString());
        assertEquals("wx_c-admin", GFGJApplication.INSTANCE.getUser_2().getOpenid());

        // A freshly started SettingActivity must show the bound state as well, not only the screen
        // that received the reply. Unbinding then asks for confirmation.
        SettingActivity again = start(SettingActivity.class);
        assertEquals("已绑定", text(again, R.id.tv_bind_statu));
        click(again, R.id.ll_wechat);
        confirm();
        assertEquals("解绑成功", toast());
        assertEquals("未绑定", text(again, R.id.tv_bind_statu));
        // Unbinding also clears the openid stored on the server.
        assertEquals("", server.store().user("username", "admin").get("openid").getAsString());
    }

    @Test
    public void wechatBoundToAnotherAccountIsRefused() {
        // Binding lisi to wx_c-shared first makes admin's bind with code c-shared collide. The
        // finally block restores lisi, so other tests are not affected.
        server.store().user("username", "lisi").addProperty("openid", "wx_c-shared");
        try {
            SettingActivity settings = settings("admin", "123456");
            start(com.elnofen.asset.wxapi.WXEntryActivity.class, WechatSignInTest.wechatAnswers("bind", "c-shared", BaseResp.ErrCode.ERR_OK));
            assertEquals("该微信已绑定其他账号", toast());
            assertEquals("未绑定", text(settings, R.id.tv_bind_statu));
            // The refused bind leaves both admin's status and the server record unchanged.
            assertEquals("", server.store().user("username", "admin").get("openid").getAsString());
        } finally {
            server.store().user("username", "lisi").addProperty("openid", "");
        }
    }

    @Test
    public void clearTheCache() throws Exception {
        // A 2048-byte file in the cache dir is expected to show as 2.00KB, i.e. bytes divided by
        // 1024, with two decimals.
        File cached = new File(GFGJApplication.INSTANCE.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = settings("admin", "123456");
        assertEquals("2.00KB", text(settings, R.id.tv_cache));
        click(settings, R.id.ll_cache);
        confirm();
        assertEquals("缓存已清除", toast());
        // After clearing, the size reads 0B and the file itself is deleted.
        assertEquals("0B", text(settings, R.id.tv_cache));
        assertFalse(cached.exists());

        // An empty cache only says so.
        Dialog before = ShadowDialog.getLatestDialog();
        click(settings, R.id.ll_cache);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("缓存已清除", toast());
    }

    @Test
    public void logOut() {
        SettingActivity settings = settings("admin", "123456");
        // Taken before logging out, so the test can check that the main screen finishes too, not
        // only settings.
        MainActivity main = MainActivity.getINSTANCE();
        click(settings, R.id.tv_login_out);
        confirm();
        assertEquals(LoginAcitcity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(GFGJApplication.INSTANCE.getLoginer());
        // Logging out clears both the in-memory Loginer and the saved token.
        assertEquals("", SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).getToken());
    }

    @Test
    public void aboutUsAndVersionHistory() {
        SettingActivity settings = settings("admin", "123456");
        // Each page is started with the intent the previous one built: about us, then history,
        // then detail.
        click(settings, R.id.ll_about_us);
        AboutUsActivity about = start(AboutUsActivity.class, next(settings));
        click(about, R.id.ll_function);
        FunctionIntroductionActivity history = start(FunctionIntroductionActivity.class, next(about));
        RecyclerView rv = MineTabTest.laidOut(history.findViewById(R.id.rv));
        assertTrue(visibleTexts(rv).containsAll(Arrays.asList("1.0", "0.9", "0.8")));
        // Position 1 is the 0.9 entry, whose title and description the detail page must show.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        UpDateDetailActivity detail = start(UpDateDetailActivity.class, next(history));
        assertEquals("0.9", text(detail, R.id.tv_title));
        assertEquals("巡检路线、隐患上报和维修申请。", text(detail, R.id.tv_des));
    }

    @Test
    public void changePasswordThenSignInAgain() {
        // lisi is used because this test changes that account's password on the server.
        SettingActivity settings = settings("lisi", "654321");
        MainActivity main = MainActivity.getINSTANCE();
        click(settings, R.id.ll_reset);
        // Settings starts the password screen for a result; its own finishing depends on the
        // result fed back further down.
        Intent toNewPwd = shadowOf(settings).getNextStartedActivityForResult().intent;
        NewPwdActivity newPwd = start(NewPwdActivity.class, toNewPwd);

        type(newPwd, R.id.et_old_pwd, "654321");
        type(newPwd, R.id.et_pwd, "abc123");
        type(newPwd, R.id.et_repwd, "abc124");
        // The refusals come in order: repeat mismatch, new password equal to the old one, then a
        // wrong old password. Each one leaves the screen open.
        click(newPwd, R.id.btn_sure);
        assertEquals("两次输入的密码不一致", toast());
        type(newPwd, R.id.et_pwd, "654321");
        type(newPwd, R.id.et_repwd, "654321");
        click(newPwd, R.id.btn_sure);
        assertEquals("新密码不能与旧密码相同", toast());
        type(newPwd, R.id.et_old_pwd, "wrong");
        type(newPwd, R.id.et_pwd, "abc123");
        type(newPwd, R.id.et_repwd, "abc123");
        click(newPwd, R.id.btn_sure);
        assertEquals("原密码错误", toast());
        assertFalse(newPwd.isFinishing());

        type(newPwd, R.id.et_old_pwd, "654321");
        // Exactly one request goes out, with the old and new passwords in the form body.
        assertEquals(Collections.singletonList("POST oldPassword=654321&password=abc123"),
                sent("/app/mine/newPwd", () -> click(newPwd, R.id.btn_sure)));
        assertEquals(LoginAcitcity.class.getName(), next(newPwd).getComponent().getClassName());
        assertTrue(newPwd.isFinishing());
        assertTrue(main.isFinishing());
        // Feeds settings the result NewPwdActivity set, with code 100; settings is then expected
        // to finish.
        shadowOf(settings).receiveResult(toNewPwd, 100, shadowOf(newPwd).getResultIntent());
        assertTrue(settings.isFinishing());

        // The old password no longer signs in, the new one does.
        NetworkManager.release();
        try {
            NetworkManager.getInstance().loginByAccount("lisi", "654321", "ACCOUNT", null).toBlocking().first();
            fail();
        } catch (ApiException refused) {
            // toBlocking().first() rethrows the server's refusal as the ApiException caught here;
            // fail() catches a sign-in that unexpectedly succeeds.
            assertEquals("1001", refused.getErrorCode());
        }
        assertTrue(NetworkManager.getInstance().loginByAccount("lisi", "abc123", "ACCOUNT", null)
                .toBlocking().first().data.getAccess_token() != null);

        // The next start asks for sign-in rather than going straight in.
        GFGJApplication.INSTANCE.getSharedPreferences("Guide", Activity.MODE_PRIVATE).edit().putBoolean("isInto", true).apply();
        // With the guide flag set and no Loginer in memory, the splash must open sign-in, which
        // shows the saved token did not survive the change.
        GFGJApplication.INSTANCE.setLoginer(null);
        SplashActivity splash = start(SplashActivity.class);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(LoginAcitcity.class.getName(), next(splash).getComponent().getClassName());
    }
}
