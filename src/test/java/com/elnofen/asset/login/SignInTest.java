/*
 * Drives the sign-in screens against the test server and checks where each flow ends up. Each test
 * starts an activity, types into its fields and clicks or taps. It then reads the intent the
 * screen started, the last toast or the requests the server recorded for a path.
 * assertMainScreenOpened is the shared success check: the screen must have started MainActivity,
 * be finishing, and have saved the same access token it holds in memory. The forgotten-password
 * test chains two screens by starting the second with the intent the first one built.
 */
package com.elnofen.asset.login;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.dialog.TokenOutTimeDialog;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.ForgetPwdActivity;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.ui.acitivity.login.ResetPwdActivity;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account sign-in, phone and code, forgotten password, expired login. */
public class SignInTest extends AppTest {

    /**
     * Phone number shared by the code-based flows; server.lastCaptcha is queried with this same
     * value, so the typed number and the looked-up number always match.
     */
    private static final String PHONE = "13800000002";

    private static LoginAcitcity login() {
        return start(LoginAcitcity.class);
    }

    private static void assertMainScreenOpened(LoginAcitcity login) {
        // next(login) is the intent the screen started; if nothing was started, this line fails
        // with a NullPointerException rather than an assertion message.
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The saved token is parsed with Gson into a Loginer, so it is stored as that object's
        // JSON. Comparing its access token with the in-memory Loginer shows that the stored copy
        // and the live copy agree.
        Loginer saved = new Gson().fromJson(SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).getToken(), Loginer.class);
        assertEquals(GFGJApplication.INSTANCE.getLoginer().getAccess_token(), saved.getAccess_token());
    }

    /** Taps the middle of the button as a finger does: the touch goes to whatever view lies on top there. */
    private static void tap(Activity activity, int id) {
        View button = activity.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Centre of the view in window coordinates: a button at (40, 900) that is 200 by 80 is hit
        // at (140.0, 940.0), the coordinate space the decor view's dispatchTouchEvent works in.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // Down and up are sent through the decor view rather than to the button, unlike
        // performClick, so a view overlapping the button would take the touch. The up comes 50 ms
        // after the down, which reads as a short tap and not a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void accountAndPasswordSignIn() {
        LoginAcitcity login = login();
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_pwd, "123456");
        // The password travels in the request's body, not in its URL.
        assertEquals(Collections.singletonList("POST username=admin&password=123456&grantType=ACCOUNT"),
                sent("/app/auth/loginByAccount", () -> click(login, R.id.tv_login)));
        assertMainScreenOpened(login);
    }

    @Test
    public void accountSignInRefusals() {
        LoginAcitcity login = login();
        // The fields are filled one per click, so the three toasts fix the order of the checks:
        // account first, then password, then the server's refusal.
        click(login, R.id.tv_login);
        assertEquals("用户名不能为空！", toast());
        type(login, R.id.et_account, "admin");
        click(login, R.id.tv_login);
        assertEquals("密码不能为空！", toast());
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.tv_login);
        assertEquals("账号或密码错误", toast());
        // A refused sign-in must neither open another screen nor leave a Loginer in the
        // application.
        assertNull(next(login));
        assertNull(GFGJApplication.INSTANCE.getLoginer());
    }

    @Test
    public void phoneAndCodeSignIn() {
        LoginAcitcity login = login();
        ((XTabLayout) login.findViewById(R.id.tab)).getTabAt(1).select();
        // These phone and code fields are the ones in use only after the second tab has been
        // selected just above.
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_time);
        assertEquals("验证码已发送", toast());
        // The code is read from what the server issued for PHONE, so the tv_time click that
        // requests it must come first.
        type(login, R.id.et_yzm, server.lastCaptcha(PHONE));
        click(login, R.id.tv_login);
        assertMainScreenOpened(login);
    }

    @Test
    public void phoneSignInRefusals() {
        LoginAcitcity login = login();
        ((XTabLayout) login.findViewById(R.id.tab)).getTabAt(1).select();
        // A five-digit number is refused before any code is requested; the expected message is
        // read from the string resource instead of being written out.
        type(login, R.id.et_phone, "12345");
        click(login, R.id.tv_time);
        assertEquals(login.getString(R.string.check_phone_num), toast());
        type(login, R.id.et_phone, PHONE);
        // This code was never issued by the server, so the wrong-code toast appears and the null
        // next intent shows the screen stayed put.
        type(login, R.id.et_yzm, "000000");
        click(login, R.id.tv_login);
        assertEquals("验证码错误", toast());
        assertNull(next(login));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.tv_time);
        type(forget, R.id.et_yzm, server.lastCaptcha(PHONE));
        // tap is used here instead of click, so the touch has to reach btn_next through the real
        // view tree at its on-screen centre.
        tap(forget, R.id.btn_next);
        Intent reset = next(forget);
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());

        // The reset screen is started with the very intent the forgot screen built, so whatever
        // extras it carries reach ResetPwdActivity.
        ResetPwdActivity resetPwd = start(ResetPwdActivity.class, reset);
        type(resetPwd, R.id.et_pwd, "abc999");
        type(resetPwd, R.id.et_repwd, "abc998");
        tap(resetPwd, R.id.btn_sure);
        assertEquals("密码不一致！", toast());
        type(resetPwd, R.id.et_repwd, "abc999");
        List<String> sent = sent("/app/auth/resetPwd", () -> tap(resetPwd, R.id.btn_sure));
        assertEquals(1, sent.size());
        // Only the prefix is compared because the token value after it comes from the server.
        assertTrue(sent.get(0), sent.get(0).startsWith("POST password=abc999&token="));
        assertTrue(resetPwd.isFinishing());

        // Signing in as lisi with abc999 succeeds only if the reset reached the account behind
        // PHONE, which ties that number to lisi.
        LoginAcitcity login = login();
        type(login, R.id.et_account, "lisi");
        type(login, R.id.et_pwd, "abc999");
        click(login, R.id.tv_login);
        assertMainScreenOpened(login);
    }

    @Test
    public void expiredLoginLeadsBackToSignIn() {
        // Clearing the server's sessions makes the token the app still holds unknown to the
        // server. The test then expects the main screen to show the expired-login dialog and to
        // have dropped its Loginer.
        signIn("admin", "123456");
        server.store().sessions.clear();
        MainActivity main = start(MainActivity.class);
        TokenOutTimeDialog dialog = TokenOutTimeDialog.Instance(main);
        assertTrue(dialog.isShowing());
        assertNull(GFGJApplication.INSTANCE.getLoginer());
        // Confirming the dialog is what leads back to the sign-in screen.
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent next = next(main);
        assertEquals(LoginAcitcity.class.getName(), next.getComponent().getClassName());
    }
}
