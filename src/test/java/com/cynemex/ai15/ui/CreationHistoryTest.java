/*
 * Walks the creation history end to end against the shared database. The test flags the template
 * at index 1 as history and inserts records directly through the DAOs. It then goes from the main
 * screen to that template's record list and on to the result screen. There it checks copy, a save
 * that fails while a plain file holds the AI_TOOL name and succeeds once it is gone, and an export
 * that must first pass the all-files access screen. It ends by clearing the history and checking
 * that a later collect does not bring the template back.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.database.DatabaseSingle;
import com.cynemex.ai15.database.dao.CreationListInfoDao;
import com.cynemex.ai15.database.dao.CreationRecordInfoDao;
import com.cynemex.ai15.database.entity.CreationListInfo;
import com.cynemex.ai15.database.entity.CreationRecordInfo;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The main screen's creation history, a template's records, the result screen (copy, save, export) and clear all. */
public class CreationHistoryTest extends AppTestBase {
    /**
     * Reads a whole file as UTF-8, so text written by save and export can be compared with the
     * shown result.
     */
    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    @Test
    public void historyRecordsResultAndClearAll() throws Exception {
        CreationListInfoDao dao = CreationTest.dao();
        CreationRecordInfoDao records = DatabaseSingle.getInstance().db.creationRecordInfoDao();
        // The flag, message and current time are written with update before MainActivity starts,
        // so the first load of the main screen already sees this entry.
        CreationListInfo t = dao.getAll().get(1);
        t.setHistory(true);
        t.setMessageContent("请帮我做一个小红书文案");
        t.setHistoryTime(System.currentTimeMillis());
        dao.update(t);
        // Two records belong to t, at times 1000 and 2000, and a third belongs to id t.getId() +
        // 1. The details list must show only t's two, and its first row opens the 2000 record,
        // which is why the newer text is expected.
        records.insert(new CreationRecordInfo(t.getId(), t.getTitle(), "p1", "旧的结果", 1000L));
        records.insert(new CreationRecordInfo(t.getId(), t.getTitle(), "p2", "新的结果正文", 2000L));
        records.insert(new CreationRecordInfo(t.getId() + 1, "朋友圈文案", "p3", "别的模板", 3000L));

        MainActivity main = start(MainActivity.class, null);
        MainFragment f = CreationTest.frag(main.getSupportFragmentManager(), MainFragment.class);
        View item = row(f.viewBinding.c, 0);
        assertEquals(1, f.viewBinding.c.getAdapter().getItemCount());
        assertEquals("小红书文案", text(item.findViewById(R.id.tvTitle)));
        assertEquals("请帮我做一个小红书文案", text(item.findViewById(R.id.tvContext)));
        click(item);
        HistoryDetailsActivity details = (HistoryDetailsActivity) nextActivity(main);
        assertEquals(2, details.viewBinding.recyclerView.getAdapter().getItemCount());
        click(row(details.viewBinding.recyclerView, 0));
        CreationResultActivity r = (CreationResultActivity) nextActivity(details);
        assertEquals("新的结果正文", text(r.viewBinding.tvResult));

        click(r.viewBinding.tvCopy);
        assertEquals("新的结果正文", r.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // A plain file named AI_TOOL in external storage stops a folder of that name from being
        // created, so the first save must fail; after the file is deleted the second save
        // succeeds.
        ShadowEnvironment.addExternalDir("sdcard");
        File blocker = new File(Environment.getExternalStorageDirectory(), "AI_TOOL");
        assertTrue(blocker.createNewFile());
        click(r.viewBinding.tvSave);
        assertEquals("保存失败", lastToast());
        assertTrue(blocker.delete());
        click(r.viewBinding.tvSave);
        String saved = lastToast();
        // The success toast ends with the written path, so the fixed prefix is cut off and the
        // file is read back.
        assertTrue(saved, saved.startsWith("保存成功，路径为："));
        assertEquals("新的结果正文", read(saved.substring("保存成功，路径为：".length())));

        AppOpsManager ops = r.getSystemService(AppOpsManager.class);
        int uid = r.getApplicationInfo().uid;
        // While the manage-storage op is ignored, export shows dialog13, whose yes button opens
        // the all-files access settings screen. The op is then allowed and the settings result is
        // delivered, after which export goes on.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, r.getPackageName(), AppOpsManager.MODE_IGNORED);
        click(r.viewBinding.tvExport);
        click(dialog(r, "dialog13").getDialog().findViewById(R.id.tvClickYes));
        Intent settings = shadowOf(r).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, r.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(r).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        // The next started intent carries the ACTION_SEND intent under EXTRA_INTENT, and its
        // EXTRA_STREAM Uri is the exported file.
        Intent send = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("新的结果正文", read(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));

        click(f.viewBinding.a);
        click(((androidx.fragment.app.DialogFragment) f.getChildFragmentManager().findFragmentByTag("PublicDialog1")).getDialog().findViewById(R.id.tvClickYes));
        assertEquals(View.VISIBLE, f.viewBinding.b.getVisibility());
        assertEquals(View.GONE, f.viewBinding.c.getVisibility());
        // The clear must reach the database, so getHistoryList has to be empty, not just the
        // views.
        assertTrue(dao.getHistoryList().isEmpty());
        // collecting the template from its tab afterwards must not bring it back into the history
        click(row(CreationTest.frag(main.getSupportFragmentManager(), MediaToolTabFragment.class).viewBinding.recyclerView, 1).findViewById(R.id.ivCollect));
        // isCollect at index 1 confirms the click hit the same template, and history must still be
        // empty.
        assertTrue(dao.getAll().get(1).isCollect());
        assertTrue(dao.getHistoryList().isEmpty());
    }
}
