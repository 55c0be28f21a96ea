/*
 * Bottom sheet that lists image sizes for one category in a three-column grid and returns the
 * chosen size through IDialogCallBack. The caller creates it with create(), then must call setup
 * with callback, category, current size and mode before showing it, since createView reads those
 * fields. createView fills sizesByCategory from one of two fixed tables chosen by mode, and
 * getList finds the index of the current size. The adapter is built with that index; OK passes the
 * adapter's selected entry to the callback and dismisses.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.entity.IDialogCallBack;
import com.cynemex.ai15.ui.adapter.DistinguishabilityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogBottom extends AbsBaseCircleDialog {


    public IDialogCallBack callback;
    public String category;
    public String selectedSize;
    /**
     * A value of 1 selects the loadAiSizes table; any other value selects loadDefaultSizes.
     */
    public int mode;
    /**
     * Starts at 0 and is set by getList; when selectedSize is not in the list, it keeps its
     * previous value.
     */
    public int selectedIndex;
    public DistinguishabilityAdapter adapter;
    public Map<String, List<String>> sizesByCategory = new HashMap<>();



    /**
     * Full width, pinned to the bottom, with a white background; the back key cancels it but
     * touches outside do not.
     */
    public static DialogBottom create() {
        DialogBottom dialog = new DialogBottom();
        dialog.setWidth(1.0f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    public void setup(IDialogCallBack callback, String category, String selectedSize, int mode) {
        this.callback = callback;
        this.category = category;
        this.selectedSize = selectedSize;
        this.mode = mode;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // 加载布局
        View view = layoutInflater.inflate(R.layout.dialog_bottom, viewGroup, false);

        // 初始化RecyclerView
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // 初始化尺寸数据
        if (mode == 1) {
            loadAiSizes();
        } else {
            loadDefaultSizes();
        }

        // Must run after a table is loaded and before the adapter is built, because it sets the
        // selectedIndex that the adapter receives.
        List<String> dataList = getList();

        // 设置适配器
        adapter = new DistinguishabilityAdapter(requireActivity(), dataList, selectedIndex);
        recyclerView.setAdapter(adapter);

        // 设置确定按钮点击事件
        view.findViewById(R.id.tvOk).setOnClickListener(this::onOkClick);

        return view;
    }

    /**
     * callback has no null check, so setup must have supplied one; it is called before dismiss.
     */
    private void onOkClick(View v) {
        // 直接调用回调方法，将选中的尺寸值传递回去
        callback.ok(adapter.getData().get(adapter.selectedPosition));

        dismiss();
    }

    public List<String> getList(){
        try {
            // Scans the whole list without breaking, so with duplicates the last match wins.
            // Example: mode 1, category 海报传单 and selectedSize 1536x2048 give selectedIndex 1. An
            // unknown category makes get return null; the loop then throws NullPointerException,
            // which is printed, and null is returned.
            for (int i=0;i<sizesByCategory.get(category).size();i++){
                if (sizesByCategory.get(category).get(i).equals(selectedSize)){
                    selectedIndex=i;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sizesByCategory.get(category);
    }

    /**
     * mode 为 1 时的尺寸列表
     */
    public final void loadAiSizes() {
        // Clearing first stops categories from the other table surviving a reload; this table has
        // five categories, each with larger sizes than the default table.
        sizesByCategory.clear();

        // 头像图
        List<String> headSizes = new ArrayList<>();
        headSizes.add("768x768");
        headSizes.add("1024x1024");
        headSizes.add("1536x1536");
        sizesByCategory.put("头像图", headSizes);

        // 海报传单
        List<String> posterSizes = new ArrayList<>();
        posterSizes.add("768x1024");
        posterSizes.add("1536x2048");
        sizesByCategory.put("海报传单", posterSizes);

        // 文章配图
        List<String> articleSizes = new ArrayList<>();
        articleSizes.add("1024x768");
        articleSizes.add("2048x1536");
        sizesByCategory.put("文章配图", articleSizes);

        // 海报传单2
        List<String> posterSizes2 = new ArrayList<>();
        posterSizes2.add("576x1024");
        posterSizes2.add("1152x2048");
        sizesByCategory.put("海报传单2", posterSizes2);

        // 电脑壁纸
        List<String> wallpaperSizes = new ArrayList<>();
        wallpaperSizes.add("1024x576");
        wallpaperSizes.add("2048x1152");
        sizesByCategory.put("电脑壁纸", wallpaperSizes);
    }

    /**
     * 默认尺寸列表
     */
    public final void loadDefaultSizes() {
        // The default table has only three categories; 海报传单 and 文章配图 are absent, so getList
        // returns null for them in this mode.
        sizesByCategory.clear();

        // 头像图
        List<String> headSizes = new ArrayList<>();
        headSizes.add("512x512");
        headSizes.add("1024x1024");
        sizesByCategory.put("头像图", headSizes);

        // 海报传单2
        List<String> posterSizes2 = new ArrayList<>();
        posterSizes2.add("360x640");
        posterSizes2.add("720x1280");
        sizesByCategory.put("海报传单2", posterSizes2);

        // 电脑壁纸
        List<String> wallpaperSizes = new ArrayList<>();
        wallpaperSizes.add("640x360");
        wallpaperSizes.add("1280x720");
        sizesByCategory.put("电脑壁纸", wallpaperSizes);
    }
}
