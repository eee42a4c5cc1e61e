/*
 * Hands itself to a WeChatActivityHandler as soon as it is created, then closes; any intent
 * delivered to this instance afterwards goes to that same handler.
 */
package com.wb.gc.ttxfk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.libSocial.WeChat.WeChatActivityHandler;

public class WXEntryActivity extends Activity {

	private WeChatActivityHandler wechatHandler = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wechatHandler = new WeChatActivityHandler();
		wechatHandler.handleActivity(this);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The handler is set only in onCreate, so the check skips intents when no handler exists
		// yet.
		if (wechatHandler != null) {
			wechatHandler.handleIntent(intent);
		}
	}

}
