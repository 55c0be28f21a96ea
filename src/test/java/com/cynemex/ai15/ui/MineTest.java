/*
 * Checks MineNewActivity for a user logged in through AppTestBase.login, which returns the user
 * name. Each entry must start its expected activity, and logout must go through a PublicDialog
 * confirmation that flips the views to the logged-out set. Cancelling the account needs a
 * non-empty reason in DialogCancel and then a PublicDialog confirmation. After that, a direct
 * login call through HttpManager must fail, which proves the account is gone on the server and not
 * only from the local cache.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.net.CacheUtils;
import com.cynemex.ai15.net.HttpManager;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;

import java.util.Map;

/** The mine screen: logged-in state, its entries, logout and cancelling the account. */
public class MineTest extends AppTestBase {
    /**
     * Clicks the entry, then takes the started intent out of the queue, so each check sees only
     * the start caused by its own click.
     */
    private static Intent opened(MineNewActivity m, View entry) {
        click(entry);
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void stateEntriesAndLogout() {
        String name = login();
        MineNewActivity m = start(MineNewActivity.class, null);
        assertEquals("ID：" + name, text(m.viewBinding.tvUserId));
        assertEquals(View.VISIBLE, m.viewBinding.openVip.getVisibility());
        assertEquals(View.GONE, m.viewBinding.login.getVisibility());
        // A fresh login leaves the cached use count at zero.
        assertEquals(0, CacheUtils.getUseCount());
        // Pairs each entry view with the activity it must open. The loop below checks them in
        // turn.
        Object[][] entries = {{m.viewBinding.feedback, FeedBackActivity.class}, {m.viewBinding.shareApp, ShareAppActivity.class},
                {m.viewBinding.report, ReportActivity.class}, {m.viewBinding.aboutUs, AboutMeActivity.class},
                {m.viewBinding.openVip, PayActivity.class}};
        for (Object[] e : entries)
            assertEquals(((Class<?>) e[1]).getName(), opened(m, (View) e[0]).getComponent().getClassName());
        // Privacy and agreement both open PrivacyActivity and differ only by the "type" extra: 2
        // for privacy, 1 for agreement. The default of 0 makes a missing extra fail.
        Intent privacy = opened(m, m.viewBinding.privacy), agreement = opened(m, m.viewBinding.agreement);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(2, privacy.getIntExtra("type", 0));
        assertEquals(1, agreement.getIntExtra("type", 0));
        click(m.viewBinding.logout);
        click(dialog(m, "PublicDialog").getDialog().findViewById(R.id.tvClickYes));
        // Confirming logout clears the cached login and hides the user id and logout views.
        assertFalse(CacheUtils.isLogin());
        assertEquals(View.GONE, m.viewBinding.tvUserId.getVisibility());
        assertEquals(View.GONE, m.viewBinding.logout.getVisibility());
        assertEquals(View.VISIBLE, m.viewBinding.login.getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(m, m.viewBinding.login).getComponent().getClassName());
    }

    @Test
    public void cancelAccountRemovesItOnServer() {
        String name = login();
        MineNewActivity m = start(MineNewActivity.class, null);
        // Submitting an empty reason only shows the "please enter content" toast; no confirmation
        // dialog follows.
        click(m.viewBinding.cancelAccount);
        click(dialog(m, "DialogCancel").getDialog().findViewById(R.id.tvClickYes));
        assertEquals("请输入内容", lastToast());
        assertNull(dialog(m, "PublicDialog"));
        click(m.viewBinding.cancelAccount);
        Dialog d = dialog(m, "DialogCancel").getDialog();
        ((EditText) d.findViewById(R.id.password)).setText("不再使用");
        click(d.findViewById(R.id.tvClickYes));
        Dialog confirm = dialog(m, "PublicDialog").getDialog();
        assertTrue(text(confirm.findViewById(R.id.tvContext)).startsWith("是否确定注销该账号"));
        // The account is removed asynchronously, so the test waits for the success toast before
        // checking state.
        click(confirm.findViewById(R.id.tvClickYes));
        waitFor(() -> "注销成功".equals(lastToast()));
        assertFalse(CacheUtils.isLogin());
        assertEquals(View.VISIBLE, m.viewBinding.login.getVisibility());
        assertEquals(View.GONE, m.viewBinding.cancelAccount.getVisibility());
        // Logs in again with the same name and the test's password; the server must now answer
        // with its wrong-credentials message.
        assertEquals("用户名或密码错误", HttpManager.INSTANCE.call("user/login", Map.of("userName", name, "passWord", "pass123"), "").msg);
    }
}
