/*
 * Application that passes its start-up to every pay agent in array order, each loop running after
 * the superclass step so the application's base context is already set.
 */
package com.lanreLio;

import android.app.Application;
import android.content.Context;

import com.lanreLio.PayAgents.CMGameApplicationAgent;
import com.lanreLio.PayAgents.UniWoApplicationAgent;

public class PayApplication extends Application {

    /**
     * Built at construction, before Android calls attachBaseContext.
     */
    private final BasePayApplicationAgent[] agents = {
            new CMGameApplicationAgent(), new UniWoApplicationAgent()};

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (BasePayApplicationAgent agent : agents)
            agent.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        for (BasePayApplicationAgent agent : agents)
            agent.onCreate(this);
    }
}
