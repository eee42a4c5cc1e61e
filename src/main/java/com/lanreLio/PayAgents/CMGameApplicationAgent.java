/*
 * Application agent that loads a native library in onCreate and reports initialization finished
 * only if that load succeeds. attachBaseContext does nothing.
 */
package com.lanreLio.PayAgents;

import android.app.Application;
import android.content.Context;

import com.lanreLio.BasePayApplicationAgent;

public class CMGameApplicationAgent extends BasePayApplicationAgent {
    @Override
    public int getPayType() {
        return 3;
    }

    @Override
    public void attachBaseContext(Application ctx, Context base) {

    }

    @Override
    public void onCreate(Application ctx) {
        try {
            System.loadLibrary("megjb");
        } catch (Throwable t) {
            // Any load failure returns early, so onInitFinish is never called.
            return;
        }
        onInitFinish();
    }
}
