/*
 * Robolectric tests of signing in with WeChat. The tests build the intent WeChat would send back
 * to WXEntryActivity and check where the app goes next. A first sign-in with an unknown openid
 * leads to BindWechatActivity. There an account, a password and a unit picked through
 * ChooseUnitActivity link the WeChat user to an account, and later sign-ins go straight to the
 * main screen. The fake server turns each code into an openid and accepts a code only once, as the
 * repeated c-lisi.2 shows. wechatAnswers is shared with SettingTest, which passes state bind
 * instead of login.
 */
package com.elnofen.asset.mine;

import android.content.Intent;
import android.os.Bundle;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.ChooseUnitActivity;
import com.elnofen.asset.ui.acitivity.mine.BindWechatActivity;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat sign-in, linking WeChat to an account on its first sign-in. */
public class WechatSignInTest extends AppTest {

    /**
     * The intent by which WeChat hands its answer to an auth request back to the app's entry
     * activity, as the WeChat SDK reads it.
     */
    static Intent wechatAnswers(String state, String code, int errCode) {
        // Fills a SendAuth.Resp and writes it into a bundle with toBundle. The message extras
        // added after it are the content string, the SDK version, the sender package and a
        // checksum value obtained from a call on those same three values. state tells the entry
        // activity which request is being answered.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        return new Intent(GFGJApplication.INSTANCE, WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    private static WXEntryActivity signInWithWechat(String code) {
        // Delivers a successful login answer carrying the given code.
        return start(WXEntryActivity.class, wechatAnswers("login", code, BaseResp.ErrCode.ERR_OK));
    }

    /** The unit screen lists the account's units; the user picks one and it answers with result 20. */
    private static void chooseUnit(BindWechatActivity bind, String tenantId, String name) {
        // The unit screen must receive the account already typed, so the account has to be entered
        // before the unit is chosen.
        click(bind, R.id.tv_unit);
        Intent toUnits = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(ChooseUnitActivity.class.getName(), toUnits.getComponent().getClassName());
        assertEquals(((android.widget.TextView) bind.findViewById(R.id.et_account)).getText().toString(), toUnits.getStringExtra("account"));
        UnitBean unit = new UnitBean();
        unit.setTenantId(tenantId);
        unit.setTenantName(name);
        shadowOf(bind).receiveResult(toUnits, 20, new Intent().putExtra("unit", unit));
        idle();
    }

    @Test
    public void firstWechatSignInLinksTheAccountThenSignsIn() {
        WXEntryActivity entry = signInWithWechat("c-lisi.1");
        Intent toBind = next(entry);
        assertEquals(BindWechatActivity.class.getName(), toBind.getComponent().getClassName());
        // Code c-lisi.1 gives openid wx_c-lisi, and the later code c-lisi.2 reaches the same
        // account, so the part after the dot does not enter the openid.
        assertEquals("wx_c-lisi", toBind.getStringExtra("openId"));

        BindWechatActivity bind = start(BindWechatActivity.class, toBind);
        type(bind, R.id.et_account, "lisi");
        type(bind, R.id.et_pwd, "654321");
        chooseUnit(bind, "t1", "示例资产运营有限公司");
        assertTrue(visibleTexts(bind.getWindow().getDecorView()).contains("示例资产运营有限公司"));
        click(bind, R.id.tv_bind);

        assertEquals(MainActivity.class.getName(), next(bind).getComponent().getClassName());
        assertTrue(bind.isFinishing());
        // The saved token must contain the access token of the login the bind produced.
        assertTrue(SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).getToken().contains(GFGJApplication.INSTANCE.getLoginer().getAccess_token()));
        assertEquals("wx_c-lisi", server.store().user("username", "lisi").get("openid").getAsString());

        // From now on the same WeChat user goes straight to the main screen, with a new code each time.
        GFGJApplication.INSTANCE.setLoginer(null);
        entry = signInWithWechat("c-lisi.2");
        assertEquals(MainActivity.class.getName(), next(entry).getComponent().getClassName());
        assertTrue(GFGJApplication.INSTANCE.getLoginer() != null);
        GFGJApplication.INSTANCE.setLoginer(null);
        // The second use of code c-lisi.2 is refused: a toast that WeChat authorisation failed,
        // the entry screen finishes, and no login is left.
        entry = signInWithWechat("c-lisi.2");
        assertEquals("微信授权失败", toast());
        assertTrue(entry.isFinishing());
        assertNull(GFGJApplication.INSTANCE.getLoginer());
    }

    @Test
    public void linkingRefusals() {
        // Starts the bind screen directly with an openid that no account holds.
        BindWechatActivity bind = start(BindWechatActivity.class,
                new Intent(GFGJApplication.INSTANCE, BindWechatActivity.class).putExtra("openId", "wx_c-other"));
        click(bind, R.id.tv_bind);
        // An empty account is refused with a prompt to enter one.
        assertEquals("请输入账号", toast());
        type(bind, R.id.et_account, "admin");
        type(bind, R.id.et_pwd, "wrong");
        chooseUnit(bind, "t2", "示例城市建设有限公司");
        click(bind, R.id.tv_bind);
        // A wrong password gets the account-or-password error, the screen stays open and admin's
        // openid stays empty.
        assertEquals("账号或密码错误", toast());
        assertFalse(bind.isFinishing());
        assertEquals("", server.store().user("username", "admin").get("openid").getAsString());
    }

    @Test
    public void refusedAuthorisationOnlyTellsTheUser() {
        // A denied authorisation carries no code: the entry screen only toasts, starts nothing and
        // finishes.
        WXEntryActivity entry = start(WXEntryActivity.class, wechatAnswers("login", null, BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("已拒绝授权", toast());
        assertNull(next(entry));
        assertTrue(entry.isFinishing());
    }
}
