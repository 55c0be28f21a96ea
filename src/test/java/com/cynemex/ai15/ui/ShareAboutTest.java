/*
 * Opens the share screen from the mine screen without logging in. The share button must start an
 * ACTION_CHOOSER wrapping a text/plain ACTION_SEND whose text is exactly what the screen shows.
 * The about screen must show the app name and version 1.0.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynemex.ai15.AppTestBase;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;

/** Share app (ACTION_SEND chooser with the shown text) and about (name, version), opened from the mine screen. */
public class ShareAboutTest extends AppTestBase {
    @Test
    public void shareSendsTheAppTextAndAboutShowsNameAndVersion() {
        MineNewActivity mine = start(MineNewActivity.class, null);
        click(mine, R.id.shareApp);
        Activity share = nextActivity(mine);
        String shown = text(share.findViewById(R.id.tvShareText));
        assertTrue(shown, shown.contains("「AI聊天写作」"));
        click(share, R.id.btnShare);
        // The chooser carries the real send intent under EXTRA_INTENT, so the action, type and
        // text are read from that inner intent.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));

        click(mine, R.id.aboutUs);
        Activity about = nextActivity(mine);
        assertEquals("AI聊天写作", text(about.findViewById(R.id.tvAppName)));
        // The version label is "版本号：" followed by the version name.
        assertEquals("版本号：1.0", text(about.findViewById(R.id.tvVersion)));
    }
}
