/*
 * Drives both WeChat entry activities under Robolectric with intents sent the way the WeChat app
 * sends them, then checks the WeChat log. fromWeChat packs a serialized response into a bundle
 * addressed to the chosen activity, sends it, and hands back the intent Robolectric recorded
 * instead of launching anything.
 */
package com.libSocial.WeChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wb.gc.ljfk.baidu.wxapi.WXPayEntryActivity;
import com.wb.gc.ttxfk.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    /** Plays WeChat: sends the response to the activity as the WeChat app does. */
    private Intent fromWeChat(BaseResp resp, Class<? extends Activity> activity) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = activity.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send must succeed, or there is no started intent to read back.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loginResponseIsReportedAndOnlyFromWeChat() {
        ActivityController<WXEntryActivity> controller =
                Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup();
        // An empty intent is refused by the SDK, yet the activity still finishes during setup and
        // logs nothing.
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowLog.getLogsForTag("WeChat").isEmpty());

        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "c0de";
        // newIntent delivers the login response to the activity already created, rather than
        // starting a new one.
        controller.newIntent(fromWeChat(login, WXEntryActivity.class));
        // Type 1 in the expected log is the login response type, and errCode 0 is its default.
        assertEquals("response type 1, errCode 0, code c0de",
                ShadowLog.getLogsForTag("WeChat").get(0).msg);
    }

    @Test
    public void payResultIsReported() {
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Intent intent = fromWeChat(pay, WXPayEntryActivity.class);
        // The pay entry activity handles its intent at creation and then finishes.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        assertEquals("pay result errCode -2", ShadowLog.getLogsForTag("WeChat").get(0).msg);
    }
}
