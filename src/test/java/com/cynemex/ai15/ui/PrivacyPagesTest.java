/*
 * Opens the user agreement, privacy policy and member agreement pages, checking each title bar and
 * the URL its WebView last loaded through Robolectric's ShadowWebView. The agreement is a bundled
 * asset page that reads the app name, company and QQ through a JavaScript interface. The other two
 * pages load remote URLs that carry the same three values as the query parameters n, gs and qq.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.cynemex.ai15.AppTestBase;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** Agreement, privacy and member pages load with their titles; the JS bridge gives manifest values. */
public class PrivacyPagesTest extends AppTestBase {
    /**
     * Checks the page title, then returns the shadow of its WebView for the URL and interface
     * checks.
     */
    private static ShadowWebView web(Activity page, String title) {
        assertEquals(title, text(page.findViewById(R.id.tvCustomTitle)));
        return shadowOf((WebView) page.findViewById(R.id.webView));
    }

    @Test
    public void pagesLoadWithTitlesAndBridge() {
        login();
        MineNewActivity mine = start(MineNewActivity.class, null);
        click(mine, R.id.agreement);
        ShadowWebView agreement = web(nextActivity(mine), "用户协议");
        assertEquals("file:///android_asset/user_agreement.html", agreement.getLastLoadedUrl());
        // The bridge is registered under the name "DuanZiObject". Its three getters are joined
        // with "|" so one assertion covers them all.
        PrivacyActivity.AgreementJsBridge js = (PrivacyActivity.AgreementJsBridge) agreement.getJavascriptInterface("DuanZiObject");
        assertEquals("AI聊天写作|联通小智工作室|800800800", js.getAppName() + "|" + js.getCompany() + "|" + js.getKefuQQ());

        click(mine, R.id.privacy);
        assertEquals("http://privacy.policy.example/aitool.html?n=AI聊天写作&gs=联通小智工作室&qq=800800800",
                web(nextActivity(mine), "隐私政策").getLastLoadedUrl());

        click(mine, R.id.openVip);
        PayActivity pay = (PayActivity) nextActivity(mine);
        // The member agreement opens from PayActivity, not from the mine screen.
        click(pay.viewBinding.memberAgreement);
        assertEquals("http://privacy.agreement.example/vip_agreement.html?n=AI聊天写作&gs=联通小智工作室&qq=800800800",
                web(nextActivity(pay), "会员服务协议").getLastLoadedUrl());
    }
}
