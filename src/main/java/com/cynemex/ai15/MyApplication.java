/*
 * Application subclass that runs startup setup and also holds process-wide shared state and
 * lookups. onCreate stores the running object in the static instance, which getInstance hands to
 * other code, then initialises several helper libraries with this application as context. Chat
 * records are not cached here: they are read and written through ClipboardUtils.loadChatBeans and
 * saveChatBeans on each call. The two creation lists are public fields that other code assigns,
 * and the methods here only read them or change their items in place. Lookup methods map a fixed
 * set of keys to icons and display names, and the string-list getters fill their lists lazily on
 * the first call.
 */
package com.cynemex.ai15;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.database.entity.CreationListInfo;
import com.cynemex.ai15.entity.AiChatBean;
import com.cynemex.ai15.entity.ImageGeneratePicBean;
import com.cynemex.ai15.entity.ModelInfo;
import com.cynemex.ai15.entity.TextGeneratePicBean;
import com.cynemex.ai15.net.CacheUtils;
import com.cynemex.ai15.net.NetApplication;
import com.cynemex.ai15.util.ClipboardUtils;

import device.DeviceUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import startup.StartupHelper;
import utils.PreferenceStore;

import org.json.JSONException;

public class MyApplication extends NetApplication {


    /**
     * Null until onCreate runs, where it is assigned once per process.
     */
    public static MyApplication instance;

    /**
     * Both creation lists start null and are set by outside code, so every method here checks for
     * null and empty before looping.
     */
    public ArrayList<CreationListInfo> creationList;

    public ArrayList<CreationListInfo> writingCreationList;


    public TextGeneratePicBean textGeneratePic = null;
    public ImageGeneratePicBean imageGeneratePic = null;
    public AiChatBean chatBean;
    /**
     * These lists start empty and are filled by their getters on the first call; clearing one
     * makes the next getter call refill it.
     */
    public List<String> contentList = new ArrayList<>();
    public List<String> categoryList = new ArrayList<>();
    public List<String> labelList = new ArrayList<>();

    public List<String> titleList = new ArrayList<>();
    /**
     * Unlike the lists above, pendingNames starts null.
     */
    public List<String> pendingNames;

    /**
     * Returns null if called before onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }


    /**
     * 设置空的 VmPolicy，不检测文件 URI 暴露
     */
    public static void enableStrictMode() {
        // Any exception from building or applying the policy is printed and swallowed, so startup
        // carries on.
        try {

            final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static pass-through to ClipboardUtils.findModelInfo, so callers can reach it through
     * MyApplication.
     */
    public static ModelInfo findModelInfo(List<ModelInfo> modelInfos,String modelType){
        return  ClipboardUtils.findModelInfo( modelInfos, modelType);

    }

    /**
     * Removes only the first stored chat whose modelType equals the argument and saves the
     * shortened list at once; later matches stay. A stored chat with a null modelType throws, and
     * the broad catch below absorbs it before any save, leaving storage unchanged.
     */
    public void removeChatByModelType(String modelType) {
        try {
            LinkedList<AiChatBean> chatBeanList = ClipboardUtils.loadChatBeans();
            if (chatBeanList != null && chatBeanList.size() > 0) {
                for (int i = 0; i < chatBeanList.size(); i++) {
                    if (chatBeanList.get(i).modelType.equals(modelType)) {
                        chatBeanList.remove(i);
                        // The return right after the save ends the loop, so the index shift caused
                        // by the removal never matters.
                        ClipboardUtils.saveChatBeans(chatBeanList);
                        return;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install runs after super, so this application already has its base context.
        super.attachBaseContext(base);
        //multidex分包
        MultiDex.install(this);
    }

    /**
     * 获取所有的收藏列表
     */
    public ArrayList<CreationListInfo> getCollectedItems() {
        // Items from creationList come first, then those from writingCreationList. An item present
        // in both lists is added twice.
        ArrayList<CreationListInfo> collecteds = new ArrayList<>();
        if (creationList != null && creationList.size() > 0) {
            for (int i = 0; i < creationList.size(); i++) {
                if (creationList.get(i).isCollect()) {
                    collecteds.add(creationList.get(i));
                }
            }
        }

        if (writingCreationList != null && writingCreationList.size() > 0) {
            for (int i = 0; i < writingCreationList.size(); i++) {

                if (writingCreationList.get(i).isCollect()) {
                    collecteds.add(writingCreationList.get(i));
                }
            }
        }
        // Returns an empty list, never null, when neither list is set or nothing is collected.
        return collecteds;
    }

    /**
     * Loads the stored chats on each call and returns the first one with an equal name. Returns
     * null if none match or if loading fails with JSONException. Other exceptions, such as a
     * stored chat with a null name, are not caught here.
     */
    public AiChatBean findChatByName(String name) {
        try {
            LinkedList<AiChatBean> chatBeanList = ClipboardUtils.loadChatBeans();
            if (chatBeanList != null && chatBeanList.size() > 0) {
                for (int i = 0; i < chatBeanList.size(); i++) {
                    if (chatBeanList.get(i).name.equals(name)) {
                        return chatBeanList.get(i);

                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Looks only in writingCreationList, not creationList. A stored item with a null title makes
     * equals throw.
     */
    public boolean hasCreationTitle(String title) {
        if (writingCreationList != null && writingCreationList.size() > 0) {
            for (int i = 0; i < writingCreationList.size(); i++) {
                if (writingCreationList.get(i).getTitle().equals(title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Twelve keys are checked. vocationalSkills, textContinuation, workSummary and
     * badjokeGenerator share icontp1 with the fallback, so workSummary and an unknown key give the
     * same icon. A null name throws.
     */
    public int getIconRes(String name) {
        if (name.equals("vocationalSkills")) {
            return R.mipmap.icontp1;
        } else if (name.equals("textContinuation")) {
            return R.mipmap.icontp1;

        } else if (name.equals("workSummary")) {
            return R.mipmap.icontp1;

        } else if (name.equals("historian")) {
            return R.mipmap.lsxj;

        } else if (name.equals("mealPlan")) {
            return R.mipmap.ysjh;

        } else if (name.equals("higheqExpression")) {
            return R.mipmap.gqsbd;

        } else if (name.equals("badjokeGenerator")) {
            return R.mipmap.icontp1;

        } else if (name.equals("nameGenerator")) {
            return R.mipmap.mzscq;

        } else if (name.equals("poetrylovePoetry")) {
            return R.mipmap.scqg;

        } else if (name.equals("aiDoctor")) {
            return R.mipmap.aiys;

        } else if (name.equals("intelligentTranslation")) {
            return R.mipmap.znfy;

        } else if (name.equals("birthdayWishes")) {
            return R.mipmap.jrzf;
        } else {
            return R.mipmap.icontp1;
        }

    }


    /**
     * Built once while empty: seven resource strings, then the content of every stored chat in
     * stored order. With two stored chats the list has nine entries. Chats saved later are not
     * added until the list is empty again. If loading throws JSONException, the seven fixed
     * entries remain.
     */
    public List<String> getContentList() {
        if (contentList.size() == 0) {
            contentList.add(getString(R.string.wsndaidhzj_text2));
            contentList.add(getString(R.string.main2_text1));
            contentList.add(getString(R.string.xypgyaifz));
            contentList.add(getString(R.string.linClck3));
            contentList.add(getString(R.string.linClick4));
            contentList.add(getString(R.string.linClick5));
            contentList.add(getString(R.string.linClick6));
            try {
                LinkedList<AiChatBean> chatBeanList = ClipboardUtils.loadChatBeans();
                if (chatBeanList != null && chatBeanList.size() > 0) {
                    for (int i = 0; i < chatBeanList.size(); i++) {
                        contentList.add(chatBeanList.get(i).content);

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return contentList;
    }

    /**
     * Holds the same six strings as contentList positions 1 to 6, so titleList index 0 matches
     * contentList index 1.
     */
    public List<String> getTitleList() {
        if (titleList.size() == 0) {
            titleList.add(getString(R.string.main2_text1));
            titleList.add(getString(R.string.xypgyaifz));
            titleList.add(getString(R.string.linClck3));
            titleList.add(getString(R.string.linClick4));
            titleList.add(getString(R.string.linClick5));
            titleList.add(getString(R.string.linClick6));
        }
        return titleList;
    }

    /**
     * These labels are literal strings rather than resources, so they do not follow the device
     * locale.
     */
    public List<String> getCategoryList() {
        if (categoryList.size() <= 0) {
            categoryList.add("对话");
            categoryList.add("历史专家");
            categoryList.add("生活经验");
            categoryList.add("星座情感");
            categoryList.add("饮食计划");
            categoryList.add("高情商表达");
        }
        return categoryList;
    }

    public List<String> getLabelList() {
        if (labelList.size() <= 0) {
            labelList.add(getString(R.string.qbwdzyfmrsr1200kll));
            labelList.add(getString(R.string.wsll));
            labelList.add(getString(R.string.yxrhhbyh));
            labelList.add(getString(R.string.wdzt));
            labelList.add(getString(R.string.bwxfgz));
            labelList.add(getString(R.string.bwxypgyaqdsg));
        }
        return labelList;
    }


    /**
     * Uses the same twelve keys as getIconRes; an unknown key gives an empty string rather than
     * null, and a null name throws.
     */
    public String getDisplayName(String name) {
        if (name.equals("vocationalSkills")) {
            return "秒懂职业技能";
        } else if (name.equals("textContinuation")) {
            return "文本续写";

        } else if (name.equals("workSummary")) {
            return "工作总结";

        } else if (name.equals("historian")) {
            return "历史学家";

        } else if (name.equals("mealPlan")) {
            return "饮食计划";

        } else if (name.equals("higheqExpression")) {
            return "高情商表达";

        } else if (name.equals("badjokeGenerator")) {
            return "冷笑话生成器";

        } else if (name.equals("nameGenerator")) {
            return "名字生成器";

        } else if (name.equals("poetrylovePoetry")) {
            return "诗歌情诗";

        } else if (name.equals("aiDoctor")) {
            return "AI医生";

        } else if (name.equals("intelligentTranslation")) {
            return "智能翻译";

        } else if (name.equals("birthdayWishes")) {
            return "生日祝福";
        } else {
            return "";
        }

    }

    public void initUmeng() {
        // The channel and app key come from DeviceUtil.getMetaData under UMENG_CHANNEL and
        // UMENG_APPKEY. A channel of 360 is passed to UMConfigure as c360, and any other value is
        // passed unchanged.
        String channelpkg = DeviceUtil.getMetaData(this, "UMENG_CHANNEL");
        if ("360".equals(channelpkg)) {
            //360渠道在友盟中使用c360
            channelpkg = "c360";
        }
        // The last argument, the push secret, is null.
        UMConfigure.init(getApplicationContext(), DeviceUtil.getMetaData(this, "UMENG_APPKEY"), channelpkg, UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    /**
     * Searches creationList first and stops at the first title match, so a matching entry in
     * writingCreationList is left unchanged.
     */
    public void setCollectByTitle(String title, boolean collect) {
        if (creationList != null && creationList.size() > 0) {
            for (int i = 0; i < creationList.size(); i++) {
                // A stored item with a null title throws here, before any later match is reached.
                if (creationList.get(i).getTitle().equals(title)) {
                    creationList.get(i).setCollect(collect);
                    return;
                }
            }
        }

        if (writingCreationList != null && writingCreationList.size() > 0) {
            for (int i = 0; i < writingCreationList.size(); i++) {
                if (writingCreationList.get(i).getTitle().equals(title)) {
                    writingCreationList.get(i).setCollect(collect);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set right after super.onCreate, so getInstance returns this object to
        // everything that runs afterwards.
        instance = this;
        int dw = getApplicationContext().getResources().getDisplayMetrics().widthPixels;//屏幕宽度
        // Each init call receives this application as its context.
        Utils.init(this);
        CacheUtils.init(this);
        StartupHelper.init(this);
        enableStrictMode();
        PreferenceStore.init(this);
    }


}
