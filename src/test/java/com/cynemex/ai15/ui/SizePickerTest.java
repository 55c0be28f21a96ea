/*
 * Shows DialogBottom over MainActivity with a list that collects callback values. It checks that
 * there are three size rows and that row 1 starts highlighted in white text. After row 2 is picked
 * and OK is pressed, the callback must receive row 2's text and the dialog must be gone from the
 * fragment manager.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.dialog.DialogBottom;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The size picker (DialogBottom; no screen of the app opens it yet) preselects the current size and calls back with the chosen one. */
public class SizePickerTest extends AppTestBase {
    @Test
    public void choosingASizeCallsBack() {
        MainActivity main = start(MainActivity.class, null);
        List<String> chosen = new ArrayList<>();
        DialogBottom d = DialogBottom.create();
        // The callback is the list's add method, so every value the dialog reports ends up in
        // chosen.
        d.setup(chosen::add, "头像图", "1024x1024", 1);
        d.show(main.getSupportFragmentManager(), "DialogBottom");
        RecyclerView rv = dialog(main, "DialogBottom").getDialog().findViewById(R.id.recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(Color.WHITE, ((TextView) row(rv, 1).findViewById(R.id.tvName)).getCurrentTextColor());
        // Picking a row alone reports nothing; only OK sends the choice.
        click(row(rv, 2));
        assertEquals("1536x1536", text(row(rv, 2).findViewById(R.id.tvName)));
        click(d.getDialog().findViewById(R.id.tvOk));
        assertEquals(List.of("1536x1536"), chosen);
        // A lookup by the dialog's tag gives null once OK has dismissed it.
        assertNull(dialog(main, "DialogBottom"));
    }
}
