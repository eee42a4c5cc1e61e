/*
 * handleActivity must run first, as it creates the IWXAPI that handleIntent reuses for intents
 * delivered later to the same screen; the SDK then calls back onResp, which logs the response.
 */
package com.libSocial.WeChat;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the intents that WeChat starts its entry screen with to the WeChat Open SDK, which
 * decodes them and calls back onReq or onResp; an intent not from WeChat is refused there.
 */
public class WeChatActivityHandler implements IWXAPIEventHandler {
    protected static final String TAG = "WeChat";
    private IWXAPI api;

    public void handleActivity(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, null);
        handleIntent(activity.getIntent());
    }

    public void handleIntent(Intent intent) {
        // api stays null until handleActivity has run.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a login response carries an auth code, so other types log null; a login with code
        // c0de logs response type 1, errCode 0, code c0de.
        String code = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null;
        Log.i(TAG, "response type " + resp.getType() + ", errCode " + resp.errCode + ", code " + code);
    }
}
