// Stand-in for ToastUtils (com.hjq.toast): shows an android.widget.Toast in the style given to init, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application app;
    private static IToastStyle style;

    public static void init(Application application, IToastStyle toastStyle) {
        app = application;
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        float dp = app.getResources().getDisplayMetrics().density;
        TextView view = new TextView(app);
        view.setText(text);
        // Text size, corner radius and bottom-centre gravity are fixed in this stub, whereas the
        // real ToastUtils takes them from the IToastStyle.
        view.setTextSize(14);
        view.setTextColor(style.getTextColor());
        view.setPadding((int) (style.getPaddingLeft() * dp), (int) (style.getPaddingTop() * dp),
                (int) (style.getPaddingRight() * dp), (int) (style.getPaddingBottom() * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(8 * dp);
        view.setBackground(background);
        Toast toast = new Toast(app);
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, style.getYOffset());
        toast.show();
    }
}
