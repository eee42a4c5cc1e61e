/*
 * Base for the pay agents that PayApplication passes its start-up to; each names its pay type,
 * which onInitFinish logs under PayAgent.
 */
package com.lanreLio;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public abstract class BasePayApplicationAgent {

    public abstract int getPayType();

    public abstract void attachBaseContext(Application ctx, Context base);

    public abstract void onCreate(Application ctx);

    public void onInitFinish() {
        Log.i("PayAgent", "init finished, pay type " + getPayType());
    }
}
