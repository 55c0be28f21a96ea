/*
 * Checks the feedback and report forms. Whitespace-only input shows a toast and leaves the screen
 * open, while real text shows a success toast and finishes it. In the feedback form, 230
 * characters are cut to 200 and the counter reads 200/200 before the submit succeeds.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;

import com.cynemex.ai15.AppTestBase;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;

/** The feedback and report forms refuse blank input and accept a text. */
public class FeedbackReportTest extends AppTestBase {
    @Test
    public void feedback() {
        FeedBackActivity a = start(FeedBackActivity.class, null);
        assertEquals("意见反馈", text(a.findViewById(R.id.tvCustomTitle)));
        a.viewBinding.feedbackInput.setText("   ");
        click(a, R.id.tvCommitNet);
        assertEquals("请输入您要反馈的内容", lastToast());
        assertFalse(a.isFinishing());
        a.viewBinding.feedbackInput.setText("好".repeat(230));
        assertEquals(200, a.viewBinding.feedbackInput.length());
        assertEquals("200/200", text(a.viewBinding.countText));
        click(a, R.id.tvCommitNet);
        assertEquals("提交成功", lastToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void report() {
        ReportActivity a = start(ReportActivity.class, null);
        // A single space counts as blank, just as three spaces do in the feedback form.
        a.viewBinding.reportInput.setText(" ");
        click(a.viewBinding.btnCommit);
        assertEquals("请输入您要举报的内容", lastToast());
        assertFalse(a.isFinishing());
        a.viewBinding.reportInput.setText("内容违规");
        click(a.viewBinding.btnCommit);
        assertEquals("举报已提交，我们会尽快处理", lastToast());
        assertTrue(a.isFinishing());
    }
}
