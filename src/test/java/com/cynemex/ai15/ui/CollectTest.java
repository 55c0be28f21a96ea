/*
 * Checks collecting from MainActivity's creation page. A model collected on the chat screen and
 * templates starred in the tabs all appear on CollectActivity, which opens them and can clear them
 * all. Model collects are read back through ClipboardUtils.getCollectList and template flags
 * through the creation-list DAO, so tests observe both stores. Screens are reached by switching
 * the view pager, clicking tab views and finding child fragments by class. MainActivity is paused
 * and resumed after each return, so its lists show the changed state.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.database.DatabaseSingle;
import com.cynemex.ai15.database.entity.CreationListInfo;
import com.cynemex.ai15.entity.ModelInfo;
import com.cynemex.ai15.util.ClipboardUtils;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Collecting models (chat screen, model tab) and templates (template tabs), the collect screen, its clear-all; collect toggles keep history rows. */
public class CollectTest extends AppTestBase {
    static CreationFragments creationPage(MainActivity m) {
        // Switches without animation and idles so page 2's fragment is attached under the tag f2
        // before the lookup.
        m.viewBinding.viewPager.setCurrentItem(2, false);
        idle();
        return (CreationFragments) m.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /**
     * Clicks the tab view and returns the first child fragment of the given class; fails with the
     * class name if none is attached.
     */
    private static <T extends Fragment> T tab(CreationFragments cf, View tab, Class<T> type) {
        click(tab);
        for (Fragment f : cf.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getName());
    }

    /**
     * Compares icons by the resource id Robolectric recorded when each drawable was created.
     */
    private static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static View star(RecyclerView rv, int position) {
        return row(rv, position).findViewById(R.id.ivCollect);
    }

    /**
     * Titles of all stored creation rows that pass the filter, in the order getAll returns them.
     */
    private static List<String> stored(Predicate<CreationListInfo> p) {
        return DatabaseSingle.getInstance().db.creationListInfoDao().getAll().stream().filter(p).map(CreationListInfo::getTitle).collect(Collectors.toList());
    }

    @Test
    public void collectModelsAndTemplatesThenClearAll() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = mc.get();
        CreationFragments cf = creationPage(m);
        RecyclerView models = tab(cf, cf.viewBinding.tabLayout3, AssistantTabFragment.class).viewBinding.recyclerView;
        click(row(models, 0));
        ChatAiActivity chat = (ChatAiActivity) nextActivity(m);
        assertEquals("历史专家", text(chat.findViewById(R.id.tvCustomTitle)));
        View collect = chat.findViewById(R.id.imgClickRight);
        assertEquals(View.VISIBLE, collect.getVisibility());
        assertEquals(R.mipmap.collect_new_n, icon(collect));
        click(collect);
        assertEquals(R.mipmap.collect_new_s, icon(collect));
        assertEquals(List.of("历史专家"), ClipboardUtils.getCollectList());
        click(collect);
        assertEquals(R.mipmap.collect_new_n, icon(collect));
        assertEquals(List.of(), ClipboardUtils.getCollectList());
        // A third click leaves the model collected after the chat screen closes.
        click(collect);
        chat.finish();
        // Pause and resume make the model tab rebind, so the first star shows collect_s.
        mc.pause().resume();
        idle();
        assertEquals(R.mipmap.collect_s, icon(star(models, 0)));
        assertEquals(R.mipmap.collect_n, icon(star(models, 1)));
        click(star(models, 1));
        assertEquals(R.mipmap.collect_s, icon(star(models, 1)));

        RecyclerView t1 = tab(cf, cf.viewBinding.tabLayout1, MediaToolTabFragment.class).viewBinding.recyclerView;
        click(star(t1, 0));
        assertEquals(R.mipmap.collect_s, icon(star(t1, 0)));
        RecyclerView t23 = tab(cf, cf.viewBinding.tabLayout2, WritingTabFragment.class).viewBinding.recyclerView;
        click(star(t23, 5));
        // Only the two starred templates carry the collect flag in the DAO; the models are held
        // through ClipboardUtils instead.
        assertEquals(List.of("公众号文章", "一周食谱"), stored(CreationListInfo::isCollect));

        CollectActivity c = start(CollectActivity.class, null);
        RecyclerView list = c.viewBinding.recyclerView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) shown.add(text(row(list, i).findViewById(R.id.tvTitle)));
        // Templates are listed before models.
        assertEquals(List.of("公众号文章", "一周食谱", "历史专家", "生活经验"), shown);
        click(row(list, 2));
        // A model row opens the chat with its ModelInfo under EXTRA_DATA; a template row opens
        // CreationActivity.
        assertEquals("历史专家", ((ModelInfo) shadowOf(c).getNextStartedActivity().getParcelableExtra("EXTRA_DATA")).title);
        click(row(list, 1));
        assertEquals(CreationActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        // Clear all asks through PublicDialog1. Confirming empties both stores and shows the empty
        // layout, which a fresh CollectActivity also shows.
        click(c.viewBinding.commitLayout);
        click(dialog(c, "PublicDialog1").getDialog().findViewById(R.id.tvClickYes));
        assertEquals(View.VISIBLE, c.viewBinding.notDateLayout.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, c.viewBinding.commitLayout.getVisibility());
        assertEquals(List.of(), stored(CreationListInfo::isCollect));
        assertEquals(List.of(), ClipboardUtils.getCollectList());
        CollectActivity again = start(CollectActivity.class, null);
        assertEquals(View.VISIBLE, again.viewBinding.notDateLayout.getVisibility());
        assertEquals(View.GONE, again.viewBinding.recyclerView.getVisibility());
        // After resume, the template tab drops the star cleared on the collect screen.
        mc.pause().resume();
        idle();
        assertEquals(R.mipmap.collect_n, icon(star(t23, 5)));
    }

    @Test
    public void collectTogglesKeepTemplateHistoryAsStored() {
        login();
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = mc.get();
        CreationFragments cf = creationPage(m);
        RecyclerView t23 = tab(cf, cf.viewBinding.tabLayout2, WritingTabFragment.class).viewBinding.recyclerView;
        click(row(t23, 1));
        CreationActivity ca = (CreationActivity) nextActivity(m);
        ((EditText) row(ca.viewBinding.recyclerView, 0).findViewById(R.id.edittext)).setText("春天");
        click(ca.viewBinding.btnGenerate);
        // Waits until generating has stored 诗歌创作 as history.
        waitFor(() -> stored(CreationListInfo::isHistory).equals(List.of("诗歌创作")));
        ca.finish();
        mc.pause().resume();
        idle();

        click(star(t23, 1));
        assertEquals(List.of("诗歌创作"), stored(CreationListInfo::isCollect));
        assertEquals(List.of("诗歌创作"), stored(CreationListInfo::isHistory));

        m.viewBinding.viewPager.setCurrentItem(0, false);
        idle();
        MainFragment mf = (MainFragment) m.getSupportFragmentManager().findFragmentByTag("f0");
        click(mf.viewBinding.a);
        idle();
        // Confirming MainFragment's PublicDialog1 removes the history flag, while the collect flag
        // stays.
        click(((androidx.fragment.app.DialogFragment) mf.getChildFragmentManager().findFragmentByTag("PublicDialog1")).getDialog().findViewById(R.id.tvClickYes));
        assertEquals(List.of(), stored(CreationListInfo::isHistory));
        assertEquals(List.of("诗歌创作"), stored(CreationListInfo::isCollect));
        creationPage(m);
        click(star(t23, 1));
        assertEquals(List.of(), stored(CreationListInfo::isCollect));
        assertEquals(List.of(), stored(CreationListInfo::isHistory));
    }
}
