/*
 * Shows a modal waiting indicator: an AlertDialog whose content is built in code as a rounded,
 * dark, horizontal bar holding a spinning icon and a text label. The view tree is built in
 * onCreate, so it exists only once the dialog is first shown, and it reads the message passed to
 * the constructor at that moment. The icon comes from an embedded Base64 image that
 * decodeBase64Drawable turns into a density-scaled drawable. Every size in the layout goes through
 * dpToPx, so the bar keeps the same physical size on any screen.
 */
package com.lanreLio.PayAgents.AliPay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;

/**
 * Custom WaitngDialog
 */
public class WaitngDialog extends AlertDialog {
    /**
     * Set only by the two-argument constructor and read once in onCreate; there is no setter, so
     * the label cannot change after creation.
     */
    private String message;

    public WaitngDialog(Context context) {
        super(context);
    }

    public WaitngDialog(Context context, String message){
        super(context);
        this.message = message;
    }


    /**
     * Static and shared by all instances, but it is decoded again on every onCreate call rather
     * than cached.
     */
    private static String spinnerIconBase64 = "iVBORw0KGgoAAAANSUhEUgAAAF4AAABeCAMAAACdDFNcAAABy1BMVEVV//9t2/922P940v900f+A1f+A1f951/J70PZ80/iA1/iI2/l00fl10fV5z/Z20vV2z/Rz0vdvz/Rtz/Rx0PVszvZv0PZqzfZozfVmzPZnzPZkzPRky/VgyfRgyvRbyPVXxvRVx/RSxfNQxfRNxfRLw/NKwvNGwfJCwPJCwPM+v/I9vvI8vvI7vvI7vvI3vfI1vPExu/EvuvEuufEsufEruPAot/AktvEjtfAgtPEgtfActPEbs/Abs/Acs+8VsfARsPAQr+8Pr/AOr+8Lru8Lre4FrO8ErO8Bqu4Aqu4+vvJSxvRrzvV20fWy5vq25vrq+P3///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////900fdryfJMaXHOduG/AAAAmXRSTlMDBw0RCwwGExsjJissMjtQW1taYGZtcXZ/h4uRkqCkrbO+xcnNz9bX3+Hm5+fo5uvu7/Hy8fT19/j5+vr7/v/8/f39/v7//v7////e6v/x////+/n48u/u7Ojf3NrU0s7KycjHxcO/vrm1s7Kxr6mmmpiQj4uKhn9yb2hjWFRQS0RCPz46NTQxLSAaFxUTEQ4KCQcGBAIhEwBm4N0LAAADqUlEQVR42sXaZV/bUBTH8cyYMbaxMXd3gbkwZ8v8UChQVIqW4k6LrNCSFktIt/ty909heEvlns9+L+D7AEnuPSeKiKe5gKevzVnhKLbZih0VzrY+T2BOxNPmvD7aW5tP68qv7R3VU+UNb0sBRa2gxWukwPs77LRJ9g5/kryvcVkpc3UP+Sa16fn5aW3SN9TtKqOlGn1J8GN1tFhpuyck1hXytJfSYnVjCfLBVlqopCsgohboKqGFWoMJ8GZ/IUWqHzFFzMyReopU2G/Gy2vVFKlpXMTReBNFqtHi44ftZFU1IeJsooqs7MNx8GYnWRUNhkXchQeLyKrT3IzXm8nKPSUSaspNVs16bH7GScg2IBJuwEbIOROLD5YTcvhFEvkdRD+/fd0bnZ+J6JUhkVShSvqsqk9+R+N1J6GGWZFksw0fVFXN3rYxbzYTchsi6YwvKrqVtiHfSagBevLtuGf5lzfihwlVzoqU2vXI8o+v5zU7dEdIpFj6c/BvM9byZjV0m1+k3ME8+Dlb1vD9hAaEhM6q6NxqPlgI3S2kdAf8+32r+FboRVNy+D2v4V9fyY8RGhSSOqOiIyv4OuhVYVm88hD8g2XeR2hCSOvQJ/hZS3wj9CYhsdvg7/7j/YTGZfKHVXRgke+AXi+kdh/81QXesIMfkcsfA/9ua4T3Qi8x5fJpr+CfiPAu8F1CcpfA37B43QY+IJvPBJ/3B/wo9FIhvWfwj4LvBd8un78C/gL4WvAe+fxJ8DlCmcsHH5LPp4P/uFMJQC8TDD2Fn6l4wLs4+JvgTyl94Hs4+Ivgzytt4Ic4+NPgrylO8D4OPgt8tlIBfpKD3w/+seIAr3HwGeBfKMXgpzn43eDfKDbw8xz8dvB5fPx8rqq+5PvhTP/Izf3O96vVADv4/jAnAVfw/Vv9AuzkeygMAW7je6R1A+7jeyC7AHv4XidlgANsL8MQ2Pw5tle5B2wt30GkHWwv3zGqFOwoeL2A4xAYAFqggxctHEfYLqAtbAdwswSol+36MALSbrBdfupBdrBd3cYJ+dkunk0AG9muzROEfFyX/nAVuDq2kcUgoTGugctUEbBWtnGRG1RhkGvYNUCof+2orkbSqM5vA1RjMg0aQw4wdo1pTDpbSWiYachrNBDq5BpRuwk1m1wDdkJOnW09gMpn+JYb0IO8qxnexRLvWox1qce5kqzWeBeqrOtg1mV2yqv4npWr+J5UV/H8HxJYGV5XrM8gXF7jv37EwfwJyl/HeCb9azTOqQAAAABJRU5ErkJggg==";


    /**
     * 解码Base64后生成Drawable对象
     */
    private static Drawable decodeBase64Drawable(Context context,
                                                 String base64) {
        ByteArrayInputStream inputStream = null;

        try {
            // Base64.DEFAULT tolerates line breaks in the input; the bytes are wrapped in a stream
            // because BitmapFactory.decodeStream reads from a stream.
            inputStream = new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inDensity marks the source as drawn for 480 dpi, and inTargetDensity makes the
            // decoder scale it to this screen. For example, on a 320 dpi device a 90px source
            // comes out at 60px.
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable t) {
            // Any failure, including a decode error or a missing context, yields null, and
            // onCreate passes that straight to setImageDrawable, so the spinner shows no image
            // instead of crashing the dialog.
            return null;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 单位转换，dp转px
     */
    private static int dpToPx(Context context, float dpValue) {
        // With no context it falls back to the system display metrics, so the helper still works
        // before a context is available.
        float scale = (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().density;

        // The cast truncates rather than rounds: at density 1.5, 17dp gives 25.5 and becomes 25px;
        // at density 2.0 it gives exactly 34px.
        return (int) (dpValue * scale);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();

        //布局
        final LinearLayout rootView = new LinearLayout(context);
        // Width wraps the spinner and text while the height is fixed at 50dp, so a long message
        // widens the bar but never makes it taller.
        LinearLayout.LayoutParams rootViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                dpToPx(context, 50)
        );
        rootViewLayoutParams.gravity = Gravity.CENTER;
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setLayoutParams(rootViewLayoutParams);
        GradientDrawable rootViewBackground = new GradientDrawable();
        // ARGB value: alpha 0xe5 (229 of 255) leaves the dark bar about 90% opaque.
        rootViewBackground.setColor(0xe51f2337);
        rootViewBackground.setCornerRadius(dpToPx(context, 5));
        rootView.setBackgroundDrawable(rootViewBackground);

        // spinner
        final ImageView spinner = new ImageView(context);
        LinearLayout.LayoutParams spinnerLayoutParams = new LinearLayout.LayoutParams(
                dpToPx(context, 20),
                dpToPx(context, 20)
        );
        spinnerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Margins are left, top, right, bottom; the 17dp left margin matches the text's 17dp right
        // margin, which keeps the content evenly padded inside the bar.
        spinnerLayoutParams.setMargins(
                dpToPx(context, 17),
                dpToPx(context, 10),
                dpToPx(context, 8),
                dpToPx(context, 10)
        );
        spinner.setLayoutParams(spinnerLayoutParams);
        spinner.setScaleType(ImageView.ScaleType.FIT_CENTER);
        spinner.setImageDrawable(decodeBase64Drawable(context, spinnerIconBase64));
        // Rotates from 0 to 359 degrees about the view's own centre, because both pivots are 0.5
        // relative to the view. Stopping one degree short of 360 avoids drawing the same frame
        // twice at each repeat.
        RotateAnimation spinnerAnimation = new RotateAnimation(
                0.0f, 359.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        // The rotation repeats until the view is detached.
        spinnerAnimation.setRepeatCount(Animation.INFINITE);
        spinnerAnimation.setDuration(900L); // 每 900ms 旋转一圈
        spinnerAnimation.setInterpolator(new LinearInterpolator()); // 匀速旋转
        spinner.startAnimation(spinnerAnimation);


        //text
        TextView textView = new TextView(context);
        // A null or empty message falls back to a fixed default label.
        textView.setText(TextUtils.isEmpty(message)?"正在加载":message);
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        textViewLayoutParams.setMargins(0, 0, dpToPx(context, 17), 0);
        textView.setLayoutParams(textViewLayoutParams);

        rootView.addView(spinner);
        rootView.addView(textView);

        // Runs after super.onCreate, so this hand-built view becomes the dialog's content.
        setContentView(rootView);

        Window dialogWindow = getWindow();
        // Clearing the window background leaves only the rounded bar visible; otherwise the
        // dialog's default frame would show around it.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


}
