/*
 * Drives MainActivity through Robolectric with the helpers inherited from AppTestBase: switching
 * the three bottom tabs, the exit dialog on back press, the settings popup menu before and after
 * login, and the quick prompts on the second tab's page that open ChatAiActivity. Clicks go
 * through ClickUtils, whose static last-tap time carries over between tests, so it is zeroed
 * before each one. Tab taps advance the Robolectric clock first. The last test lowers the server's
 * free_use_count and puts it back to 3 in a finally block, so later tests see the default even
 * when it fails.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.entity.ModelInfo;
import com.xxtzhinedh.ltxz.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import utils.ClickUtils;

/** Main tabs, settings menu, exit dialog, and the MainChatFragment quick chat prompts. */
public class MainScreenTest extends AppTestBase {
    @Before
    public void forgetLastTap() throws Exception {
        // ClickUtils keeps the last tap time statically; Robolectric's clock restarts for each test.
        Field f = ClickUtils.class.getDeclaredField("lastTime");
        f.setAccessible(true);
        // A static field takes a null receiver.
        f.setLong(null, 0);
    }

    /**
     * Moves the clock one second ahead before each tap, so consecutive tab taps never share a time
     * with the tap recorded just before.
     */
    private static void tab(Activity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(a, id);
    }

    /**
     * Takes the next started intent out of the shadow's queue, unlike peekNextStartedActivity, so
     * each call sees a fresh start; it gives null when nothing was started.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Gathers the text of every visible TextView in the tree, depth first, each followed by "\n".
     * A hidden or gone view gives "" for itself and all its children. For example, a visible list
     * row holding TextViews "hi" and "ok" gives "hi\nok\n".
     */
    private static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * The pager pages follow the tabs: first is 0, second is 1, third is 2. Back press shows the
     * "MainDIAlog" dialog instead of closing the activity.
     */
    @Test
    public void tabsSwitchPagesAndBackAsksBeforeClosing() {
        MainActivity m = start(MainActivity.class, null);
        ViewPager2 pager = m.viewBinding.viewPager;
        assertEquals(0, pager.getCurrentItem());
        tab(m, R.id.secondTab);
        assertEquals(1, pager.getCurrentItem());
        tab(m, R.id.thirdTab);
        assertEquals(2, pager.getCurrentItem());
        tab(m, R.id.firstTab);
        assertEquals(0, pager.getCurrentItem());

        // The "no" button only dismisses, so a second back press is needed to reach the button
        // that finishes.
        m.onBackPressed();
        click(dialog(m, "MainDIAlog").getDialog().findViewById(R.id.tvnoclicks));
        assertFalse(m.isFinishing());
        m.onBackPressed();
        click(dialog(m, "MainDIAlog").getDialog().findViewById(R.id.tvClickYes));
        assertTrue(m.isFinishing());
    }

    @Test
    public void settingsMenuOpensScreensByLoginState() {
        MainActivity m = start(MainActivity.class, null);
        View pop = menu(m);
        assertEquals(View.VISIBLE, pop.findViewById(R.id.linEdit).getVisibility());
        click(pop.findViewById(R.id.linEdit));
        // Choosing an entry dismisses the popup, so every later click opens the menu again.
        assertFalse(pop.isAttachedToWindow());
        assertEquals(LoginActivity.class.getName(), next(m));
        // Logged out, both linEdit and linEdit4 lead to login, while linEdit2 and linEdit3 open
        // their screens whatever the login state is.
        click(menu(m).findViewById(R.id.linEdit4));
        assertEquals(LoginActivity.class.getName(), next(m));
        click(menu(m).findViewById(R.id.linEdit2));
        assertEquals(MineNewActivity.class.getName(), next(m));
        click(menu(m).findViewById(R.id.linEdit3));
        assertEquals(FeedBackActivity.class.getName(), next(m));

        // After login the same two entries switch to the pay and collect screens.
        login();
        click(menu(m).findViewById(R.id.linEdit));
        assertEquals(PayActivity.class.getName(), next(m));
        click(menu(m).findViewById(R.id.linEdit4));
        assertEquals(CollectActivity.class.getName(), next(m));
    }

    @Test
    public void quickPromptIsSentAndAnsweredAfterLoginAndPayGates() {
        MainActivity m = start(MainActivity.class, null);
        tab(m, R.id.secondTab);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f1"
        // is the second page.
        View page = m.getSupportFragmentManager().findFragmentByTag("f1").requireView();

        // Before login a prompt shows a PublicDialog, whose yes button leads to login instead of
        // the chat.
        click(page.findViewById(R.id.b));
        click(dialog(m, "PublicDialog").getDialog().findViewById(R.id.tvClickYes));
        assertEquals(LoginActivity.class.getName(), next(m));

        login();
        // The prompt text is read before the click, so the chat can be checked for both the echoed
        // prompt and a reply quoting it.
        String prompt = text(page.findViewById(R.id.c));
        click(page.findViewById(R.id.c));
        // The chat starts after the click returns, so the test waits for it rather than asserting
        // at once.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        ChatAiActivity chat = (ChatAiActivity) nextActivity(m);
        waitFor(() -> shown(chat.viewBinding.recyclerView).contains("你说的是“" + prompt + "”"));
        String s = shown(chat.viewBinding.recyclerView);
        // The prompt must appear as a whole line in the rendered list, and before the reply. The
        // rendered text is the failure message.
        assertTrue(s, s.indexOf("\n" + prompt + "\n") >= 0 && s.indexOf("\n" + prompt + "\n") < s.indexOf("你说的是"));

        // The g prompt carries a ModelInfo under EXTRA_DATA, and its title must match the first
        // entry of ChatAiActivity's model list.
        click(page.findViewById(R.id.g));
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        ModelInfo first = shadowOf(m).getNextStartedActivity().getParcelableExtra("EXTRA_DATA");
        assertEquals(ChatAiActivity.getModelList(m).get(0).title, first.title);

        // With the free allowance lowered to 1, this prompt goes to the pay screen with the "uses
        // exhausted" toast instead of the chat.
        server.config.put("free_use_count", 1);
        try {
            click(page.findViewById(R.id.a));
            waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
            assertEquals(PayActivity.class.getName(), next(m));
            assertEquals("免费次数已用完，请开通会员", lastToast());
        } finally {
            server.config.put("free_use_count", 3);
        }
    }
}
