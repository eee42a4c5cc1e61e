/*
 * Logs just the error code of a WeChat pay result, such as -2 for a user cancel.
 */
package com.libSocial.WeChat;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WeChatPayActivityHandler extends WeChatActivityHandler {
    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "pay result errCode " + resp.errCode);
    }
}
