package startup;

import com.cynemex.ai15.MyApplication;

public class StartupHelper {
    /** Fills the app's fixed lists, which some screens read as fields. */
    public static void init(MyApplication app) {
        app.getCategoryList();
        app.getTitleList();
        app.getContentList();
    }
}
