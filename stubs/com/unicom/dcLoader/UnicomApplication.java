// Stand-in for Unicom Wo's pay SDK application, which can't be had here: it only logs its creation.
package com.unicom.dcLoader;

import android.app.Application;
import android.util.Log;

public class UnicomApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("UnicomApplication", "created");
    }
}
