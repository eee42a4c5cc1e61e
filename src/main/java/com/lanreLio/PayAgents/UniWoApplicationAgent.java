/*
 * Application agent that, during attachBaseContext, installs the unipay shield and then creates a
 * separate Application instance from its class name and attaches it. That instance is kept in a
 * static field. onCreate later forwards to that instance's onCreate and then signals
 * initialization finished. It acts only when the attach step produced the instance.
 */
package com.lanreLio.PayAgents;

import android.app.Application;
import android.content.Context;

import com.lanreLio.BasePayApplicationAgent;
import com.unicom.shield.unipay;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public class UniWoApplicationAgent extends BasePayApplicationAgent {

    public static String mApplicationName = "com.unicom.dcLoader.UnicomApplication";
    public static Application mApplication;

    /**
     * Does work only while mApplication is null, and swallows any exception. mApplication is
     * assigned before attach runs, so it is non-null once instantiation succeeds.
     */
    public static void loadApplication(Context context) {
        if (mApplication == null) {
            try {
                ClassLoader clsLoader = context.getClassLoader();
                Class clsApplication = clsLoader.loadClass(mApplicationName);
                mApplication = (Application) clsApplication.newInstance();
                // Application.attach is hidden, so it is called through reflection
                Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                attach.setAccessible(true);
                attach.invoke(mApplication, context);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getPayType() {
        return 5;
    }

    @Override
    public void attachBaseContext(Application ctx, Context base) {
        try {
            // Class.forName throws when the shield class is absent, which skips both install and
            // loadApplication.
            Class.forName("com.unicom.shield.unipay");
            if (mApplication == null) {
                unipay.install(ctx, base);
                loadApplication(base);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Application ctx) {
        // Null when attachBaseContext skipped or failed loading, in which case onInitFinish is
        // never reached.
        if (mApplication != null) {
            try  {
                File file = new File(ctx.getFilesDir( ) , "x900082.dat" );
                if  (!file.exists( ))
                    file.createNewFile( );
            } catch (IOException e) {
            }
            mApplication.onCreate();
            onInitFinish();
        }
    }
}
