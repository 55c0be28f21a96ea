/*
 * Tests custom chat apps, read back through ClipboardUtils.loadChatBeans and shown in the creation
 * page grid, in NotifyFragment and in ChatAiActivity. Creating takes two screens.
 * CreateChatActivity checks name and description and refuses a name already saved;
 * CreateChatPromptActivity checks the prompt and, on save, finishes both screens. The lists are
 * checked after the main activity is paused and resumed, at which point they show the saved apps.
 * Edit and delete go through item 1 and item 2 of the chat screen's popup menu.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.entity.AiChatBean;
import com.cynemex.ai15.entity.ModelInfo;
import com.cynemex.ai15.util.ClipboardUtils;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/** Custom chat apps (create/edit/delete: the two create screens, the creation grid, the chat menu) and NotifyFragment. */
public class CustomChatTest extends AppTestBase {
    /**
     * Clicks the given entry button, fills both fields and presses next. The returned screen is
     * still there when a check failed, so callers either check the toast or go on with save.
     */
    private static CreateChatActivity create(Activity from, View button, String name, String description) {
        click(button);
        CreateChatActivity c1 = (CreateChatActivity) nextActivity(from);
        c1.viewBinding.nameInput.setText(name);
        c1.viewBinding.descriptionInput.setText(description);
        click(c1.viewBinding.nextButton);
        return c1;
    }

    /**
     * Expects the prompt screen to be the next activity started from c1. After save, both it and
     * c1 must be finishing.
     */
    private static void save(CreateChatActivity c1, String prompt) {
        CreateChatPromptActivity c2 = (CreateChatPromptActivity) nextActivity(c1);
        c2.viewBinding.promptInput.setText(prompt);
        click(c2.viewBinding.saveButton);
        assertTrue(c2.isFinishing());
        assertTrue(c1.isFinishing());
    }

    /**
     * Flattens each stored bean to name|essentialinformation|content|modelType, so the whole saved
     * list and its order are compared in one assertion.
     */
    private static List<String> saved() throws Exception {
        List<String> names = new ArrayList<>();
        for (AiChatBean b : ClipboardUtils.loadChatBeans()) names.add(b.name + "|" + b.essentialinformation + "|" + b.content + "|" + b.modelType);
        return names;
    }

    /**
     * Calls the latest PopupMenu's item-click listener with the item of this id, then runs pending
     * work.
     */
    private static void menu(int id) {
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().findItem(id));
        idle();
    }

    @Test
    public void createEditAndDeleteChatApps() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = mc.get();
        CreationFragments cf = CollectTest.creationPage(m);
        RecyclerView grid = cf.viewBinding.recyclerView;
        // With nothing saved, the grid starts hidden.
        assertEquals(View.GONE, grid.getVisibility());

        // Checks run in the order name, description, prompt; each empty field gets its own toast
        // and keeps its screen open.
        CreateChatActivity c1 = create(m, cf.viewBinding.btnCreate, "", "");
        assertEquals("请输入应用名称", lastToast());
        c1.viewBinding.nameInput.setText("翻译官");
        click(c1.viewBinding.nextButton);
        assertEquals("请输入应用描述", lastToast());
        c1.viewBinding.descriptionInput.setText("中英互译");
        click(c1.viewBinding.nextButton);
        CreateChatPromptActivity c2 = (CreateChatPromptActivity) nextActivity(c1);
        click(c2.viewBinding.saveButton);
        assertEquals("请输入提示词", lastToast());
        c2.viewBinding.promptInput.setText("你是翻译官");
        click(c2.viewBinding.saveButton);
        assertTrue(c2.isFinishing() && c1.isFinishing());

        // btnCreateChat also opens the create screen. A repeated name is refused on next, and no
        // prompt screen is started.
        CreateChatActivity dup = create(m, cf.viewBinding.btnCreateChat, "翻译官", "另一个");
        assertEquals("创建过该名称，请重置填写", lastToast());
        assertNull(shadowOf(dup).getNextStartedActivity());
        save(create(m, cf.viewBinding.btnCreate, "写诗", "写诗歌"), "你是诗人");
        // modelType is the prompt with common in front of it. Both apps are saved in creation
        // order.
        assertEquals(List.of("翻译官|中英互译|你是翻译官|common你是翻译官", "写诗|写诗歌|你是诗人|common你是诗人"), saved());
        mc.pause().resume();
        idle();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("翻译官", text(row(grid, 0).findViewById(R.id.tvTitle)));
        assertEquals("你是诗人", text(row(grid, 1).findViewById(R.id.tvContext)));

        // Opening the first app shows its name as the chat title. Menu item 1 opens the create
        // screen in edit mode, filled with the stored description and prompt.
        click(row(grid, 0));
        ChatAiActivity chat = (ChatAiActivity) nextActivity(m);
        assertEquals("翻译官", text(chat.findViewById(R.id.tvCustomTitle)));
        click(chat, R.id.imgClickRight);
        menu(1);
        CreateChatActivity e1 = (CreateChatActivity) nextActivity(chat);
        assertEquals("编辑AI应用", text(e1.viewBinding.titleText));
        assertEquals("中英互译", text(e1.viewBinding.descriptionInput));
        e1.viewBinding.nameInput.setText("翻译家");
        click(e1.viewBinding.nextButton);
        CreateChatPromptActivity e2 = (CreateChatPromptActivity) nextActivity(e1);
        assertEquals("你是翻译官", text(e2.viewBinding.promptInput));
        e2.viewBinding.promptInput.setText("你是翻译家");
        click(e2.viewBinding.saveButton);
        assertTrue(e1.isFinishing() && e2.isFinishing());
        assertEquals("翻译家", text(chat.findViewById(R.id.tvCustomTitle)));
        // After editing, the app moves to the end of the saved list: content takes the new prompt
        // while modelType keeps the old one. The open chat's title changes in place.
        assertEquals(List.of("写诗|写诗歌|你是诗人|common你是诗人", "翻译家|中英互译|你是翻译家|common你是翻译官"), saved());

        click(chat, R.id.imgClickRight);
        menu(2);
        // Menu item 2 asks through pubdia9. Confirming deletes the app, shows a toast and closes
        // the chat; after resume the grid holds one item.
        click(dialog(chat, "pubdia9").getDialog().findViewById(R.id.tvClickYes));
        assertEquals("删除成功", lastToast());
        assertTrue(chat.isFinishing());
        assertEquals(List.of("写诗|写诗歌|你是诗人|common你是诗人"), saved());
        mc.pause().resume();
        idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("写诗", text(row(grid, 0).findViewById(R.id.tvTitle)));
    }

    @Test
    public void notifyPageListsSavedChatsAndOpensThem() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = mc.get();
        // Added over the main activity's content, the fragment starts empty. Its chat entry button
        // starts a screen whose EXTRA_DATA ModelInfo has the checked title.
        NotifyFragment nf = NotifyFragment.newInstance();
        m.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nf).commitNow();
        idle();
        assertEquals(View.VISIBLE, nf.viewBinding.emptyLayout.getVisibility());
        assertEquals(View.GONE, nf.viewBinding.chatRecyclerView.getVisibility());
        click(nf.viewBinding.chatEntryButton);
        assertEquals("对话", ((ModelInfo) shadowOf(m).getNextStartedActivity().getParcelableExtra("EXTRA_DATA")).title);

        // An app created from this fragment's button shows in its list after resume. Opening it
        // shows the custom title and a visible imgClickRight.
        save(create(m, nf.viewBinding.createAppButton, "翻译官", "中英互译"), "你是翻译官");
        mc.pause().resume();
        idle();
        assertEquals(View.GONE, nf.viewBinding.emptyLayout.getVisibility());
        View first = row(nf.viewBinding.chatRecyclerView, 0);
        assertEquals("翻译官", text(first.findViewById(R.id.tvTitle)));
        assertEquals("你是翻译官", text(first.findViewById(R.id.tvContext)));
        click(first);
        ChatAiActivity chat = (ChatAiActivity) nextActivity(m);
        assertEquals("翻译官", text(chat.findViewById(R.id.tvCustomTitle)));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.imgClickRight).getVisibility());
    }
}
