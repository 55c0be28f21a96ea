package utils;

import com.cynemex.ai15.entity.ModelInfo;
import com.cynemex.ai15.util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

/** Keeps ModelInfo.isCollect in step with the collected model titles saved by ClipboardUtils. */
public class AppDataRefresher {
    public static void markCollect(ModelInfo info, List<String> collectList) {
        info.isCollect = collectList.contains(info.title) ? 1 : 0;
    }

    public static void toggleCollect(ModelInfo info, List<String> collectList) {
        if (!collectList.remove(info.title)) collectList.add(info.title);
        ClipboardUtils.saveCollectList(collectList);
        markCollect(info, collectList);
    }

    /** After "clear all" on the collect screen: no model stays collected. */
    public static void refresh() {
        ClipboardUtils.saveCollectList(new ArrayList<>());
    }
}
