package com.cynemex.ai15.net;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * Application base of the net layer: finds the server (manifest meta-data SERVER_URL unless a test
 * set it first), then loads the server config and renews a saved login in the background.
 */
public class NetApplication extends Application {
    private static String serverUrl;

    public static void setServerUrl(String url) {
        serverUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (serverUrl == null) {
            try {
                setServerUrl(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getString("SERVER_URL", "http://127.0.0.1:8765/"));
            } catch (Exception e) {
                setServerUrl("http://127.0.0.1:8765/");
            }
        }
        CacheUtils.init(this);
        AppExecutors.runNetworkIO(HttpManager::loadConfig);
        if (CacheUtils.isLogin()) {
            NetManager.logNet(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassWord());
        }
    }
}
