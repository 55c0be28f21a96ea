/*
 * Tests the consent dialog of the launch screen. Its text must contain both the R.string.yhxy and
 * R.string.yszc texts. Agreeing sets UMConfigure.initialized, finishes the launch screen and
 * starts MainActivity with a three-page pager. Rejecting finishes the launch screen and starts
 * nothing.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynemex.ai15.AppTestBase;
import com.umeng.commonsdk.UMConfigure;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;

/** The launch screen asks for consent; agreeing starts analytics and opens the main screen. */
public class LaunchTest extends AppTestBase {
    @Test
    public void agreeingOpensMainAndStartsAnalytics() {
        SplLaunchActivity launch = start(SplLaunchActivity.class, null);
        DialogFragment consent = dialog(launch, "ConsentDialog");
        Dialog d = consent.getDialog();
        String text = ((TextView) d.findViewById(R.id.tvTextSet)).getText().toString();
        assertTrue(text, text.contains(launch.getString(R.string.yhxy)) && text.contains(launch.getString(R.string.yszc)));
        // Checked before the click so the change to true can only come from agreeing.
        assertFalse(UMConfigure.initialized);
        click(d.findViewById(R.id.tvClickYes));
        assertTrue(UMConfigure.initialized);
        assertTrue(launch.isFinishing());
        MainActivity main = (MainActivity) nextActivity(launch);
        assertNotNull(main.viewBinding.viewPager.getAdapter());
        assertEquals(3, main.viewBinding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void rejectingClosesTheApp() {
        SplLaunchActivity launch = start(SplLaunchActivity.class, null);
        click(dialog(launch, "ConsentDialog").getDialog().findViewById(R.id.tvClickNo));
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
