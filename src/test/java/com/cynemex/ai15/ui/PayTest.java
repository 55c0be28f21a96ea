/*
 * Covers the use gate that runs before AI features (ExtKt.ensureUsePay, reached here through
 * PicComprehendActivity's select button) and the VIP purchase on PayActivity. The gate's outcome
 * is steered through the shared server.config keys free_use_count and need_pay. The @After method
 * resets both after every test so other tests start from the defaults. The purchase test expects
 * payment never to complete, so the user gains no access.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.ext.ExtKt;
import com.cynemex.ai15.net.CacheUtils;
import com.cynemex.ai15.net.HttpManager;
import com.cynemex.ai15.net.constants.FeatureEnum;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import kotlin.Unit;

/** The pay gate before AI use (free uses, pay not needed, VIP) and the VIP screen (billing always unpaid). */
public class PayTest extends AppTestBase {
    @After
    public void defaultConfig() {
        server.config.put("free_use_count", 3);
        server.config.put("need_pay", true);
    }

    /**
     * Waits until some activity has been started, then removes that intent from the queue so the
     * next call sees only newer starts.
     */
    private static Intent nextStarted(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void buyingStaysUnpaid() {
        login();
        MineNewActivity m = start(MineNewActivity.class, null);
        click(m.viewBinding.openVip);
        PayActivity p = (PayActivity) nextActivity(m);
        click(p.viewBinding.btnPay);
        // The pay screen stays open, and after a refresh from the server the user still cannot use
        // the AI tool.
        waitFor(() -> lastToast() != null && lastToast().startsWith("支付未完成，会员未开通"));
        assertFalse(p.isFinishing());
        HttpManager.refreshUser();
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
    }

    @Test
    public void gateAllowsFreeUsesNoPayOrVipElseOpensPay() {
        login();
        PicComprehendActivity a = start(PicComprehendActivity.class, null);
        click(a.viewBinding.btnSelect);
        // The default config allows 3 free uses, so the click goes straight to the system picker.
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted(a).getAction());
        // With no free uses left, the same click opens PayActivity with the "uses exhausted"
        // toast.
        server.config.put("free_use_count", 0);
        click(a.viewBinding.btnSelect);
        assertEquals(PayActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("免费次数已用完，请开通会员", lastToast());
        // Turning need_pay off lets the click through even with zero free uses.
        server.config.put("need_pay", false);
        click(a.viewBinding.btnSelect);
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted(a).getAction());
        server.config.put("need_pay", true);
        // The config is reloaded with need_pay back on, so the saved VIP flag below is what lets
        // the action run.
        HttpManager.loadConfig();
        JsonObject vip = new JsonObject();
        vip.addProperty("vip", true);
        vip.addProperty("useCount", 9);
        CacheUtils.INSTANCE.saveUser(vip);
        // A one-element array holds the counter, because the lambda cannot assign a local
        // variable.
        int[] ran = {0};
        // Calls the gate directly. It must run the action exactly once and start no pay screen.
        ExtKt.ensureUsePay(a, () -> { ran[0]++; return Unit.INSTANCE; });
        assertEquals(1, ran[0]);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
