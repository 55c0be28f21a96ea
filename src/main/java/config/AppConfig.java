package config;

public class AppConfig {
    /** Build-time switch to always offer the VIP entry; off, so the server's "pay needed" decides. */
    public static boolean isShowPay() {
        return false;
    }
}
