// Stand-in for ucrop's DensityUtil (com.yalantis.ucrop.util), which is not served; only dip2px.
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
