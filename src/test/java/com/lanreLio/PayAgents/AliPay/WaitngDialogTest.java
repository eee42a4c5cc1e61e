/*
 * Robolectric tests that show a WaitngDialog over a fresh activity and inspect the panel it places
 * in the content frame, whose first child is the spinner image and second the message text.
 */
package com.lanreLio.PayAgents.AliPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WaitngDialogTest {

    private ViewGroup show(String message) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitngDialog dialog = new WaitngDialog(activity, message);
        dialog.show();
        assertTrue(dialog.isShowing());
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void showsSpinningIconAndMessage() {
        ViewGroup panel = show("支付中");
        ImageView spinner = (ImageView) panel.getChildAt(0);
        Bitmap icon = ((BitmapDrawable) spinner.getDrawable()).getBitmap();
        // Opaque white at the left edge but transparent at the centre, so the icon is drawn as an
        // outline around an empty middle.
        assertEquals(Color.WHITE, icon.getPixel(0, icon.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        // Runs the main looper 500 ms forward so the spinner's animation gets to start.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(spinner.getAnimation().hasStarted());
        assertEquals("支付中", ((TextView) panel.getChildAt(1)).getText().toString());
    }

    @Test
    public void nullMessageShowsLoadingText() {
        // A null message falls back to the default loading text.
        assertEquals("正在加载", ((TextView) show(null).getChildAt(1)).getText().toString());
    }
}
