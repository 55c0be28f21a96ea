package utils;

import android.os.SystemClock;

public class ClickUtils {
    private static long lastTime;

    /** False while less than ms have passed since the last accepted call. */
    public static boolean isEnabled(long ms) {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0 && now - lastTime < ms) return false;
        lastTime = now;
        return true;
    }
}
