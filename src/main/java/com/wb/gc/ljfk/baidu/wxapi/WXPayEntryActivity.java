/*
 * Hands itself to a WeChatPayActivityHandler as soon as it is created, then closes; any intent
 * delivered to this instance afterwards goes to that same handler.
 */
package com.wb.gc.ljfk.baidu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.libSocial.WeChat.WeChatPayActivityHandler;

public class WXPayEntryActivity extends Activity {
	private WeChatPayActivityHandler payHandler = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payHandler = new WeChatPayActivityHandler();
		payHandler.handleActivity(this);
		// Finishing straight after handleActivity keeps this activity from showing any screen of
		// its own.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (payHandler != null) {
			payHandler.handleIntent(intent);
		}
	}
}
