// Stand-in for Unicom Wo's pay SDK installer, which can't be had here: it does nothing.
package com.unicom.shield;

import android.app.Application;
import android.content.Context;

public class unipay {
    public static void install(Application application, Context base) {
    }
}
