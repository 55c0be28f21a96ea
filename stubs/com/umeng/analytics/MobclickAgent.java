// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:asms analytics), which is not served: keeps the page mode, sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
