package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarHelper {
    /** White status bar with dark icons. */
    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
