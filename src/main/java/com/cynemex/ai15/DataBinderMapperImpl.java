/*
 * Resolves Android data binding classes for this app's layouts. Given a root view and a layout
 * resource id, it returns the matching binding class; given a root tag string, it returns the
 * layout resource id. A static SparseIntArray first turns each R.layout id into a local constant
 * from 1 to 40. A switch on that constant then compares the view's tag with the expected
 * "layout/<name>_0" string before building the binding. A HashMap runs the reverse direction from
 * tag to resource id, and a one-entry SparseArray names binding ids. Static initializers fill all
 * tables, and no method here writes to them.
 */
package com.cynemex.ai15;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai15.databinding.ActivityChatAiBindingImpl;
import com.cynemex.ai15.databinding.ActivityCollectBindingImpl;
import com.cynemex.ai15.databinding.ActivityCreateChat2BindingImpl;
import com.cynemex.ai15.databinding.ActivityCreateChatBindingImpl;
import com.cynemex.ai15.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai15.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai15.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai15.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai15.databinding.ActivityHistoryRecordBindingImpl;
import com.cynemex.ai15.databinding.ActivityHistoryRecordImgGeneratePicBindingImpl;
import com.cynemex.ai15.databinding.ActivityHistoryRecordPicComprehendBindingImpl;
import com.cynemex.ai15.databinding.ActivityHistoryRecordTextGeneratePicBindingImpl;
import com.cynemex.ai15.databinding.ActivityImageDetailsBindingImpl;
import com.cynemex.ai15.databinding.ActivityImageGeneratePicBindingImpl;
import com.cynemex.ai15.databinding.ActivityInstructBindingImpl;
import com.cynemex.ai15.databinding.ActivityLoginDaohang19BindingImpl;
import com.cynemex.ai15.databinding.ActivityMainBindingImpl;
import com.cynemex.ai15.databinding.ActivityMineMainBindingImpl;
import com.cynemex.ai15.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai15.databinding.ActivityPayBindingImpl;
import com.cynemex.ai15.databinding.ActivityPicComprehendBindingImpl;
import com.cynemex.ai15.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai15.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai15.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai15.databinding.ActivityReportBindingImpl;
import com.cynemex.ai15.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai15.databinding.ActivityResultTextGeneratePicBindingImpl;
import com.cynemex.ai15.databinding.ActivitySearchBindingImpl;
import com.cynemex.ai15.databinding.ActivitySettingBindingImpl;
import com.cynemex.ai15.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai15.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai15.databinding.ActivityTextGeneratePicBindingImpl;
import com.cynemex.ai15.databinding.ActivityWebBindingImpl;
import com.cynemex.ai15.databinding.FragmentCreationBindingImpl;
import com.cynemex.ai15.databinding.FragmentInnerTab2BindingImpl;
import com.cynemex.ai15.databinding.FragmentInnerTabBindingImpl;
import com.cynemex.ai15.databinding.FragmentMain2BindingImpl;
import com.cynemex.ai15.databinding.FragmentMainBindingImpl;
import com.cynemex.ai15.databinding.FragmentNotifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings by
 * layout id or tag. Every answer comes from the static tables below. No method keeps per-call
 * state, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants run from 1 to 40 with no gaps and no zero. Zero is left free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this mapper". A new layout needs a new unused positive value here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag entry in InnerLayoutIdLookup; if any
   * one is missing, lookups for that layout fall through to null or 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYCHATAI = 2;

  private static final int LAYOUT_ACTIVITYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYCREATECHAT = 4;

  private static final int LAYOUT_ACTIVITYCREATECHAT2 = 5;

  private static final int LAYOUT_ACTIVITYCREATION = 6;

  private static final int LAYOUT_ACTIVITYCREATIONRESULT = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 9;

  private static final int LAYOUT_ACTIVITYHISTORYRECORD = 10;

  private static final int LAYOUT_ACTIVITYHISTORYRECORDIMGGENERATEPIC = 11;

  private static final int LAYOUT_ACTIVITYHISTORYRECORDPICCOMPREHEND = 12;

  private static final int LAYOUT_ACTIVITYHISTORYRECORDTEXTGENERATEPIC = 13;

  private static final int LAYOUT_ACTIVITYIMAGEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYIMAGEGENERATEPIC = 15;

  private static final int LAYOUT_ACTIVITYINSTRUCT = 16;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMINEMAIN = 19;

  private static final int LAYOUT_ACTIVITYPASSWORDHELP = 20;

  private static final int LAYOUT_ACTIVITYPAY = 21;

  private static final int LAYOUT_ACTIVITYPICCOMPREHEND = 22;

  private static final int LAYOUT_ACTIVITYPRIVACY = 23;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 24;

  private static final int LAYOUT_ACTIVITYREGISTERSMS = 25;

  private static final int LAYOUT_ACTIVITYREPORT = 26;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 27;

  private static final int LAYOUT_ACTIVITYRESULTTEXTGENERATEPIC = 28;

  private static final int LAYOUT_ACTIVITYSEARCH = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 31;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 32;

  private static final int LAYOUT_ACTIVITYTEXTGENERATEPIC = 33;

  private static final int LAYOUT_ACTIVITYWEB = 34;

  private static final int LAYOUT_FRAGMENTCREATION = 35;

  private static final int LAYOUT_FRAGMENTINNERTAB = 36;

  private static final int LAYOUT_FRAGMENTINNERTAB2 = 37;

  private static final int LAYOUT_FRAGMENTMAIN = 38;

  private static final int LAYOUT_FRAGMENTMAIN2 = 39;

  private static final int LAYOUT_FRAGMENTNOTIFY = 40;

  /**
   * Maps an R.layout resource id, which is an arbitrary int assigned at build time, to one of the
   * small constants above so the switch can branch on it. The capacity of 40 matches the number of
   * put calls below, so filling it does not grow the backing arrays. Keys not put here read back
   * as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs a resource id with its constant one to one. If two resource ids were given
    // the same constant, the switch would build the same binding class for both, so each constant
    // is used exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_ai, LAYOUT_ACTIVITYCHATAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat, LAYOUT_ACTIVITYCREATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat2, LAYOUT_ACTIVITYCREATECHAT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, LAYOUT_ACTIVITYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_result, LAYOUT_ACTIVITYCREATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record, LAYOUT_ACTIVITYHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record_img_generate_pic, LAYOUT_ACTIVITYHISTORYRECORDIMGGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record_pic_comprehend, LAYOUT_ACTIVITYHISTORYRECORDPICCOMPREHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record_text_generate_pic, LAYOUT_ACTIVITYHISTORYRECORDTEXTGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_details, LAYOUT_ACTIVITYIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_generate_pic, LAYOUT_ACTIVITYIMAGEGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruct, LAYOUT_ACTIVITYINSTRUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_main, LAYOUT_ACTIVITYMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_help, LAYOUT_ACTIVITYPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_comprehend, LAYOUT_ACTIVITYPICCOMPREHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sms, LAYOUT_ACTIVITYREGISTERSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_text_generate_pic, LAYOUT_ACTIVITYRESULTTEXTGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_generate_pic, LAYOUT_ACTIVITYTEXTGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creation, LAYOUT_FRAGMENTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_tab, LAYOUT_FRAGMENTINNERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_tab2, LAYOUT_FRAGMENTINNERTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main2, LAYOUT_FRAGMENTMAIN2);
    // The last of the 40 entries; the count here, the array capacity and the number of switch
    // cases must stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notify, LAYOUT_FRAGMENTNOTIFY);
  }

  /**
   * Lists other mappers whose layouts this one does not cover, so that a caller merging mappers
   * can consult them too. A new ArrayList holding two new mapper instances is built on every call,
   * sized to exactly those two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package, covering any data binding layouts that package
    // defines.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in three steps. First, the resource id is translated
   * to a local constant. Second, the view must carry a non-null tag. Third, that tag must equal
   * the string the case expects. For example, layoutId R.layout.activity_pay gives 21, case
   * LAYOUT_ACTIVITYPAY then requires tag "layout/activity_pay_0", and the result is a new
   * ActivityPayBindingImpl(component, view). A layout id absent from the table returns null
   * instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, not an exception, because SparseIntArray.get defaults to
    // 0 for missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only constants 1 to 40 pass this test, so the tag is never read for a layout this mapper
    // does not own, and such calls reach the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case matches. It is typed as Object, so
      // equals below compares it against a String without any cast.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so the failure is a RuntimeException, not the
      // IllegalArgumentException the cases throw for a wrong but present tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 40 constants have a case, and each case either returns or throws. A positive value
      // from the table therefore never falls past the switch; only unknown ids reach the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // The string literal is the receiver of equals, so the comparison needs no null check of
          // its own, though tag is already known to be non-null here.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names a different layout or has
          // another form, for example "layout/activity_about_me_1"; the message carries the
          // received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATAI: {
          if ("layout/activity_chat_ai_0".equals(tag)) {
            return new ActivityChatAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHAT: {
          if ("layout/activity_create_chat_0".equals(tag)) {
            return new ActivityCreateChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHAT2: {
          if ("layout/activity_create_chat2_0".equals(tag)) {
            return new ActivityCreateChat2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chat2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATION: {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONRESULT: {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORD: {
          if ("layout/activity_history_record_0".equals(tag)) {
            return new ActivityHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORDIMGGENERATEPIC: {
          if ("layout/activity_history_record_img_generate_pic_0".equals(tag)) {
            return new ActivityHistoryRecordImgGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record_img_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORDPICCOMPREHEND: {
          if ("layout/activity_history_record_pic_comprehend_0".equals(tag)) {
            return new ActivityHistoryRecordPicComprehendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record_pic_comprehend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORDTEXTGENERATEPIC: {
          if ("layout/activity_history_record_text_generate_pic_0".equals(tag)) {
            return new ActivityHistoryRecordTextGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record_text_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAILS: {
          if ("layout/activity_image_details_0".equals(tag)) {
            return new ActivityImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEGENERATEPIC: {
          if ("layout/activity_image_generate_pic_0".equals(tag)) {
            return new ActivityImageGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTRUCT: {
          if ("layout/activity_instruct_0".equals(tag)) {
            return new ActivityInstructBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instruct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        // Same pattern as every case: an exact tag match for activity_main builds
        // ActivityMainBindingImpl, and anything else throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMAIN: {
          if ("layout/activity_mine_main_0".equals(tag)) {
            return new ActivityMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDHELP: {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICCOMPREHEND: {
          if ("layout/activity_pic_comprehend_0".equals(tag)) {
            return new ActivityPicComprehendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_comprehend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSMS: {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTTEXTGENERATEPIC: {
          if ("layout/activity_result_text_generate_pic_0".equals(tag)) {
            return new ActivityResultTextGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_text_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTGENERATEPIC: {
          if ("layout/activity_text_generate_pic_0".equals(tag)) {
            return new ActivityTextGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATION: {
          if ("layout/fragment_creation_0".equals(tag)) {
            return new FragmentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINNERTAB: {
          if ("layout/fragment_inner_tab_0".equals(tag)) {
            return new FragmentInnerTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inner_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINNERTAB2: {
          if ("layout/fragment_inner_tab2_0".equals(tag)) {
            return new FragmentInnerTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inner_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN2: {
          if ("layout/fragment_main2_0".equals(tag)) {
            return new FragmentMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFY: {
          if ("layout/fragment_notify_0".equals(tag)) {
            return new FragmentNotifyBindingImpl(component, view);
          }
          // The final case follows the same match-or-throw rule, so no case ends without returning
          // or throwing.
          throw new IllegalArgumentException("The tag for fragment_notify is invalid. Received: " + tag);
        }
      }
    }
    // Only a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP gets here. It returns null to signal
    // that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for layouts whose root is a set of views, not one. A null or empty array returns null
   * at once. A known layout id still has the tag of the first view checked for null. After that
   * check, every path returns null, so no layout in this table yields a binding through this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null array and against an array of length zero.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the layout is not in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for known layouts with a non-null tag and for unknown layouts alike.
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as "layout/activity_web_0" to its R.layout id
   * through InnerLayoutIdLookup. Zero is the answer for both a null tag and an unknown tag, so
   * callers cannot tell these cases apart from the return value.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched, keeping the HashMap from ever being
    // queried with null.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys causes that nested class, and with it its static
    // initializer, to load, so the map is filled on first use, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because returning tmpVal directly as int would unbox null
    // and throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id into its name through InnerBrLookup. Only id 0 is registered, mapping to
   * "_all"; SparseArray.get returns null for any other id, and that null is passed straight back
   * to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of binding ids. A nested class keeps the table from being built until
   * convertBrIdToString first touches it.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only id named here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. Its 40 keys are the same strings the switch in
   * getDataBinder compares against. A key that differs from the case literal, even in the "_0"
   * suffix, makes the two directions disagree: getLayoutId would return 0 for a tag that
   * getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 40 for 40 entries. HashMap resizes past its load factor of 0.75, so it may
     * still grow once while being filled.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each entry inverts one pairing in INTERNAL_LAYOUT_ID_LOOKUP: this tag string leads to
      // R.layout.activity_about_me, which that table maps to LAYOUT_ACTIVITYABOUTME.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_chat_ai_0", R.layout.activity_chat_ai);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_create_chat_0", R.layout.activity_create_chat);
      sKeys.put("layout/activity_create_chat2_0", R.layout.activity_create_chat2);
      sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
      sKeys.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_history_record_0", R.layout.activity_history_record);
      sKeys.put("layout/activity_history_record_img_generate_pic_0", R.layout.activity_history_record_img_generate_pic);
      sKeys.put("layout/activity_history_record_pic_comprehend_0", R.layout.activity_history_record_pic_comprehend);
      sKeys.put("layout/activity_history_record_text_generate_pic_0", R.layout.activity_history_record_text_generate_pic);
      sKeys.put("layout/activity_image_details_0", R.layout.activity_image_details);
      sKeys.put("layout/activity_image_generate_pic_0", R.layout.activity_image_generate_pic);
      sKeys.put("layout/activity_instruct_0", R.layout.activity_instruct);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_main_0", R.layout.activity_mine_main);
      sKeys.put("layout/activity_pass_word_help_0", R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pic_comprehend_0", R.layout.activity_pic_comprehend);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", R.layout.activity_register_sms);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_result_text_generate_pic_0", R.layout.activity_result_text_generate_pic);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_text_generate_pic_0", R.layout.activity_text_generate_pic);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_creation_0", R.layout.fragment_creation);
      sKeys.put("layout/fragment_inner_tab_0", R.layout.fragment_inner_tab);
      sKeys.put("layout/fragment_inner_tab2_0", R.layout.fragment_inner_tab2);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main2_0", R.layout.fragment_main2);
      // The last of the 40 tag entries; the count must match the 40 layout constants and switch
      // cases above.
      sKeys.put("layout/fragment_notify_0", R.layout.fragment_notify);
    }
  }
}
