/*
 * Shows one of three agreement pages in a WebView, chosen by the int type extra: 1 loads a bundled
 * asset page, 2 a remote privacy page, and 123123 a remote member agreement. Both remote pages get
 * the app name, company and support QQ as query parameters. The same three values are also offered
 * to page scripts through AgreementJsBridge. Any other type sets no title and loads nothing.
 */
package com.cynemex.ai15.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.databinding.ActivityPrivacyBinding;
import com.cynemex.ai15.util.ClipboardUtils;

import device.DeviceUtil;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_privacy;
    }

    /**
     * type selects the page; see the branches at the end of init.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Defaults to 1 when the extra is missing, so the user agreement is shown.
     */
    private int type = 1;
    // 会员服务协议URL
    private String memberAgreementUrl = "http://privacy.agreement.example/vip_agreement.html?n=%s&gs=%s&qq=%s";

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.setAdLayout(viewBinding.adContainer, this);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        WebView webView = findViewById(R.id.webView);
        // The bridge is added before any page loads, under the name DuanZiObject, so the page's
        // scripts can call its three getters.
        webView.addJavascriptInterface(new AgreementJsBridge(this, DeviceUtil.getAppName(this),
                DeviceUtil.getMetaData(this, "COMPANY_NAME"),
                DeviceUtil.getMetaData(this, "KEFU_QQ")), "DuanZiObject");

        WebSettings settings = webView.getSettings();
        // JavaScript must be on for page scripts to reach the bridge.
        settings.setJavaScriptEnabled(true);// 设置JS可用
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        // These three names are removed from the WebView's exposed objects, leaving DuanZiObject
        // as the one added here.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == 1) {
            getCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 2) {
            getCustomTitle("隐私政策");
            webView.loadUrl("http://" + "privacy.policy.example" + "/" + "aitool" + ".html"
                    + "?n=" + ClipboardUtils.getAppName() +
                    "&gs=" + ClipboardUtils.getConfigValue("COMPANY_NAME") +
                    "&qq=" + ClipboardUtils.getConfigValue("KEFU_QQ")
                    .replace("QQ", "").replace("@qq.com", ""));
        } else if (type == 123123) {
            getCustomTitle("会员服务协议");
            // The three values fill the format's placeholders in order: app name, company, support
            // QQ. Here they are read from DeviceUtil, without the stripping done for type 2.
            webView.loadUrl(String.format(memberAgreementUrl, DeviceUtil.getAppName(this),
                    DeviceUtil.getMetaData(this, "COMPANY_NAME"),
                    DeviceUtil.getMetaData(this, "KEFU_QQ")));
        }
    }

    public static class AgreementJsBridge {
        public String appName;
        public String company;
        public String kefuQq;
        public AgreementJsBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }

}
