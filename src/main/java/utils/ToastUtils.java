package utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showText(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showResource(Context context, int resId, int duration) {
        showText(context, context.getString(resId), duration);
    }
}
