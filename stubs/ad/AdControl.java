// Stand-in for the ad SDK's control behind adControl; ads are not rebuilt, so it shows nothing.
package ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdControl {
    public void setAdLayout(ViewGroup container, Activity activity) {
    }
}
