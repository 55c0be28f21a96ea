/*
 * Opens the instruct screen from the mine screen and clicks its four copy buttons out of layout
 * order. For each button, the expected prompt is the text of the sibling placed just before it in
 * the same parent, so the test depends on that layout order. The clipboard must hold exactly that
 * text and a copy toast must appear. The back button then finishes the screen.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.ai15.AppTestBase;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;

/** From the mine screen, each copy button of the instruct screen puts the prompt shown above it on the clipboard. */
public class InstructTest extends AppTestBase {
    @Test
    public void copyButtonsCopyTheirOwnPrompt() {
        MineNewActivity mine = openMine();
        click(mine.viewBinding.instruct);
        InstructActivity a = (InstructActivity) nextActivity(mine);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int id : new int[]{R.id.copyButton3, R.id.copyButton1, R.id.copyButton4, R.id.copyButton2}) {
            View button = a.findViewById(id);
            ViewGroup parent = (ViewGroup) button.getParent();
            String prompt = text(parent.getChildAt(parent.indexOfChild(button) - 1));
            click(button);
            assertEquals(prompt, cm.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", lastToast());
        }
        click(a, R.id.backButton);
        assertTrue(a.isFinishing());
    }
}
