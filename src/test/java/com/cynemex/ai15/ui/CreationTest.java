/*
 * Covers writing templates opened either from the tab pages or directly from a stored
 * CreationListInfo. It checks the option picker, the login prompt shown before generating,
 * generation and its history side effects, copy and export from the result footer, and the
 * per-template input limits. Most tests build on one chain: openFromTab or open starts
 * CreationActivity, typed fills a row and reads back what the field kept, and generate fills the
 * work summary form and waits for the result view. frag and dao are also used by
 * CreationHistoryTest.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.database.DatabaseSingle;
import com.cynemex.ai15.database.dao.CreationListInfoDao;
import com.cynemex.ai15.database.entity.CreationListInfo;
import com.cynemex.ai15.database.entity.CreationRecordInfo;
import com.cynemex.ai15.databinding.FragmentInnerTabBinding;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/** A writing template opened from the tabs (options, login prompt, generate, copy, export); its input checks and history flags. */
public class CreationTest extends AppTestBase {
    /**
     * The message expected when the work summary form is filled the way generate fills it: the
     * second style option, the work content and 500 words. Both the history row and the record
     * must store exactly this text.
     */
    static final String PROMPT = "请帮我做一个工作总结，总结类型为日报，工作内容为完成接口开发，风格为简洁，字数为500";

    /**
     * Depth-first search: each fragment is tested before its children, and the children before
     * later siblings. It returns the first instance of c, or null when the whole tree has none.
     */
    static <T> T frag(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            T t = frag(f.getChildFragmentManager(), c);
            if (t != null) return t;
        }
        return null;
    }

    /** The latest toast's text, also for toasts with their own view (blankj ToastUtils). */
    static String toast() {
        // When lastToast gives null, the latest toast's own view is searched for the standard
        // android.R.id.message TextView.
        String s = lastToast();
        return s != null ? s : text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    static CreationListInfoDao dao() {
        return DatabaseSingle.getInstance().db.creationListInfoDao();
    }

    static CreationActivity openFromTab(MainActivity main, Class<? extends BaseFragment<FragmentInnerTabBinding>> tab, int pos) {
        // Lets main-looper tasks posted up to 200 ms ahead run before the tab is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(main.viewBinding.thirdTab);
        click(row(frag(main.getSupportFragmentManager(), tab).viewBinding.recyclerView, pos));
        // The intent started by the tab row is not launched by itself; it is parceled and then
        // used to start CreationActivity. tab must extend BaseFragment<FragmentInnerTabBinding> so
        // that its viewBinding.recyclerView can be reached.
        return (CreationActivity) start(CreationActivity.class, parceled(shadowOf(main).getNextStartedActivity()));
    }

    /** The intent as the system hands it over: through a Parcel, so extras are copies. */
    static Intent parceled(Intent i) {
        // Writes the intent into a new Parcel, rewinds to position 0 and reads it back with
        // Intent.CREATOR. The extras class loader is set so the CreationListInfo extra can be
        // unparceled later.
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        copy.setExtrasClassLoader(CreationListInfo.class.getClassLoader());
        return copy;
    }

    static CreationActivity open(CreationListInfo info) {
        // Passes the template under EXTRA_DATA. The tests below change a template's inputPrompt
        // before calling this to see a different limit.
        return start(CreationActivity.class, new Intent(ApplicationProvider.getApplicationContext(), CreationActivity.class).putExtra("EXTRA_DATA", info));
    }

    static EditText field(CreationActivity a, int pos) {
        return row(a.viewBinding.recyclerView, pos).findViewById(R.id.edittext);
    }

    /**
     * The text is set, pending main-thread work is run and the field is read again, so the return
     * value is what the input filters kept. For example, 600 characters in a 500-limit field come
     * back as 500.
     */
    static String typed(CreationActivity a, int pos, String s) {
        field(a, pos).setText(s);
        idle();
        return field(a, pos).getText().toString();
    }

    /** Fills the work summary template (style: the dialog's second option) and generates with it; returns the result view. */
    static TextView generate(CreationActivity c) {
        // Row 2 is the option picker: choosing the second entry of DialogCreationSelect must put
        // the chosen style into the row's tvTitle2. Rows 1 and 3 take the work content and the
        // word count.
        click(row(c.viewBinding.recyclerView, 2).findViewById(R.id.linClickDialog));
        DialogFragment d = dialog(c, "DialogCreationSelect");
        click(row(d.getDialog().findViewById(R.id.recyclerView), 1));
        assertEquals("简洁", text(row(c.viewBinding.recyclerView, 2).findViewById(R.id.tvTitle2)));
        typed(c, 1, "完成接口开发");
        typed(c, 3, "500");
        click(c.viewBinding.btnGenerate);
        // The result view lies in the adapter's footer and becomes visible only once generation
        // has finished, so waitFor polls for that.
        TextView result = c.getAdapter().getFooterLayout().findViewById(R.id.linDateVisible2);
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        return result;
    }

    @Test
    public void generateCopyAndExport() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Position 0 of the media tool tab opens a template whose action label is checked here. A
        // second launch from the writing tab gives the work summary template.
        assertEquals("媒体工具", text(openFromTab(main, MediaToolTabFragment.class, 0).viewBinding.tvAction));
        CreationActivity c = openFromTab(main, WritingTabFragment.class, 0);
        assertEquals("工作总结", text(c.viewBinding.tvTitle));
        assertEquals("写作", text(c.viewBinding.tvAction));
        typed(c, 1, "完成接口开发");
        typed(c, 3, "500");
        // Before login, generating shows PublicDialog, and confirming it starts LoginActivity
        // instead of generating.
        click(c.viewBinding.btnGenerate);
        click(dialog(c, "PublicDialog").getDialog().findViewById(R.id.tvClickYes));
        assertEquals(LoginActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        login();
        // After login the same activity generates. The result lists each field as a bullet line,
        // and the template heads getHistoryList with exactly one record, whose message is PROMPT
        // and whose result is the shown text.
        String result = text(generate(c));
        assertTrue(result, result.contains("· 风格为简洁\n") && result.contains("· 工作内容为完成接口开发\n"));
        CreationListInfo t = dao().getHistoryList().get(0);
        assertEquals("工作总结", t.getTitle());
        assertEquals(PROMPT, t.getMessageContent());
        List<CreationRecordInfo> records = DatabaseSingle.getInstance().db.creationRecordInfoDao().getByCreationId(t.getId());
        assertEquals(1, records.size());
        assertEquals(PROMPT, records.get(0).message);
        assertEquals(result, records.get(0).result);
        MainFragment history = frag(main.getSupportFragmentManager(), MainFragment.class);
        assertEquals("工作总结", text(row(history.viewBinding.c, 0).findViewById(R.id.tvTitle)));

        View footer = c.getAdapter().getFooterLayout();
        click(footer.findViewById(R.id.linCopys));
        assertEquals(result, c.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        ShadowEnvironment.addExternalDir("sdcard");
        // With an external dir added and MANAGE_EXTERNAL_STORAGE granted, share goes straight to a
        // chooser that wraps ACTION_SEND. Its stream file lies under AI_TOOL/text/ and holds the
        // result.
        shadowOf(c.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        click(footer.findViewById(R.id.linShared));
        Intent chooser = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(file.getPath(), file.getPath().startsWith(Environment.getExternalStorageDirectory() + "/AI_TOOL/text/"));
        assertEquals(result, new String(Files.readAllBytes(Paths.get(file.getPath())), StandardCharsets.UTF_8));
    }

    @Test
    public void requiredFieldsAndWordLimits() {
        List<CreationListInfo> all = dao().getAll();
        CreationActivity c = open(all.get(4));
        // With the required rows empty, generating only shows a toast.
        click(c.viewBinding.btnGenerate);
        assertEquals("请把必填项填写完整！", toast());
        // Limits traced here: row 1 of template 4 keeps 500 of 600 characters and its counter
        // reads 500/500, and its row 3 caps 1500 at 1000. Template 5 keeps 20 of 25 characters,
        // and the numeric rows of templates 0, 2 and 3 cap 900 at 800, 300 at 200 and 123 at 12.
        assertEquals(500, typed(c, 1, "工".repeat(600)).length());
        assertEquals("500/500", text(row(c.viewBinding.recyclerView, 1).findViewById(R.id.tvNum)));
        assertEquals("1000", typed(c, 3, "1500"));
        c = open(all.get(5));
        assertEquals(20, typed(c, 0, "春".repeat(25)).length());
        assertEquals("20/20", text(row(c.viewBinding.recyclerView, 0).findViewById(R.id.tvNumType3)));
        assertEquals("800", typed(open(all.get(0)), 2, "900"));
        assertEquals("200", typed(open(all.get(2)), 2, "300"));
        assertEquals("12", typed(open(all.get(3)), 1, "123"));
        // After only inputPrompt changes, the same row caps at 300 instead of 800, so the cap
        // follows the prompt text.
        all.get(0).getContent().get(2).inputPrompt = "小于300字";
        assertEquals("300", typed(open(all.get(0)), 2, "400"));

        c = open(all.get(7));
        typed(c, 0, "春天");
        // Binding row 0's holder to position 3 imitates recycling: the field must come up empty.
        // The earlier text must stay under its own key in getSendRecordData, while 300 goes under
        // the other key.
        RecyclerView.ViewHolder reused = c.viewBinding.recyclerView.findViewHolderForAdapterPosition(0);
        c.getAdapter().bindViewHolder((BaseViewHolder) reused, 3);
        EditText e = reused.itemView.findViewById(R.id.edittext);
        assertEquals("", e.getText().toString());
        e.setText("300");
        assertEquals("春天", c.getSendRecordData().get("3作文题目"));
        assertEquals("300", c.getSendRecordData().get("3字数"));

        // Once the prompt names no limit, the field takes 1500, but generate still refuses it with
        // a toast and opens no PublicDialog.
        all.get(4).getContent().get(3).inputPrompt = "请输入字数";
        c = open(all.get(4));
        typed(c, 1, "完成接口开发");
        assertEquals("1500", typed(c, 3, "1500"));
        click(c.viewBinding.btnGenerate);
        assertEquals("要求字数不能大于1000！", toast());
        assertNull(dialog(c, "PublicDialog"));
    }

    @Test
    public void historyFlagsAfterGenerateSurviveCollect() {
        // Logging in first lets generate run without the login dialog.
        login();
        MainActivity main = start(MainActivity.class, null);
        CreationActivity c = openFromTab(main, WritingTabFragment.class, 0);
        generate(c);
        // Index 4 of getAll is the template opened from writing tab position 0. Generating sets
        // its history flag and its message, and gives it a positive history time.
        CreationListInfo t = dao().getAll().get(4);
        assertTrue(t.isHistory());
        assertEquals(PROMPT, t.getMessageContent());
        assertTrue(t.getHistoryTime() > 0);
        c.finish();
        idle();
        // Collecting from the tab must keep isHistory set and leave exactly one history row.
        click(row(frag(main.getSupportFragmentManager(), WritingTabFragment.class).viewBinding.recyclerView, 0).findViewById(R.id.ivCollect));
        t = dao().getAll().get(4);
        assertTrue(t.isCollect());
        assertTrue(t.isHistory());
        assertEquals(1, dao().getHistoryList().size());
    }
}
