/*
 * Maps the app's data-binding layouts to their generated binding classes and answers the reverse
 * lookups that the data binding runtime asks of a module mapper. A layout resource id first goes
 * through resIdToLayoutId to a private number from 1 to 59. getDataBinder switches on that number,
 * checks the root view's tag against the one expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId goes the other way, from such a tag string to the resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable id into its name
 * through InnerBrLookup. All three tables are filled in static initializers when their classes
 * load, and the methods shown only read them. Layouts unknown here yield null or 0, and
 * collectDependencies names two further mappers.
 */
package com.talrivel.magicsound;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.helpers.CommonUtils;

import com.talrivel.magicsound.databinding.ActivityAboutUsBindingImpl;
import com.talrivel.magicsound.databinding.ActivityComplaintBindingImpl;
import com.talrivel.magicsound.databinding.ActivityExperienceBindingImpl;
import com.talrivel.magicsound.databinding.ActivityFeedbackBindingImpl;
import com.talrivel.magicsound.databinding.ActivityFreeExperienceBindingImpl;
import com.talrivel.magicsound.databinding.ActivityGuideBindingImpl;
import com.talrivel.magicsound.databinding.ActivityHelpBackBindingImpl;
import com.talrivel.magicsound.databinding.ActivityImportFileBindingImpl;
import com.talrivel.magicsound.databinding.ActivityLoginBindingImpl;
import com.talrivel.magicsound.databinding.ActivityMagicSoundBindingImpl;
import com.talrivel.magicsound.databinding.ActivityMainBindingImpl;
import com.talrivel.magicsound.databinding.ActivityPrivacySettingBindingImpl;
import com.talrivel.magicsound.databinding.ActivitySearchBindingImpl;
import com.talrivel.magicsound.databinding.ActivitySettingBindingImpl;
import com.talrivel.magicsound.databinding.ActivitySoundRecordBindingImpl;
import com.talrivel.magicsound.databinding.ActivitySplashAdBindingImpl;
import com.talrivel.magicsound.databinding.ActivityUserInfoBindingImpl;
import com.talrivel.magicsound.databinding.ActivityUsingHelpBindingImpl;
import com.talrivel.magicsound.databinding.ActivityVipBindingImpl;
import com.talrivel.magicsound.databinding.ActivityVoicePacketDetailBindingImpl;
import com.talrivel.magicsound.databinding.ActivityWebBindingImpl;
import com.talrivel.magicsound.databinding.ActivityWelcomeBindingImpl;
import com.talrivel.magicsound.databinding.DialogAgreementBindingImpl;
import com.talrivel.magicsound.databinding.DialogChoosePicBindingImpl;
import com.talrivel.magicsound.databinding.DialogPermissionBindingImpl;
import com.talrivel.magicsound.databinding.DialogPermissionTipsBindingImpl;
import com.talrivel.magicsound.databinding.DialogShareBindingImpl;
import com.talrivel.magicsound.databinding.DialogWatchUnlockBindingImpl;
import com.talrivel.magicsound.databinding.DialogWordSoundBindingImpl;
import com.talrivel.magicsound.databinding.FragmentCallMeBindingImpl;
import com.talrivel.magicsound.databinding.FragmentCollectionBindingImpl;
import com.talrivel.magicsound.databinding.FragmentDeleteBindingImpl;
import com.talrivel.magicsound.databinding.FragmentHomeBindingImpl;
import com.talrivel.magicsound.databinding.FragmentMyBindingImpl;
import com.talrivel.magicsound.databinding.FragmentMyCollectionBindingImpl;
import com.talrivel.magicsound.databinding.FragmentMyMakeBindingImpl;
import com.talrivel.magicsound.databinding.FragmentRecordBindingImpl;
import com.talrivel.magicsound.databinding.FragmentRenameBindingImpl;
import com.talrivel.magicsound.databinding.FragmentSelectTimeBindingImpl;
import com.talrivel.magicsound.databinding.FragmentVoiceItemBindingImpl;
import com.talrivel.magicsound.databinding.FragmentVoicePacketBindingImpl;
import com.talrivel.magicsound.databinding.FragmentVoicePacketItemBindingImpl;
import com.talrivel.magicsound.databinding.ItemExperienceBindingImpl;
import com.talrivel.magicsound.databinding.ItemHelpBindingImpl;
import com.talrivel.magicsound.databinding.ItemImportFileBindingImpl;
import com.talrivel.magicsound.databinding.ItemMyBindingImpl;
import com.talrivel.magicsound.databinding.ItemMyCollectBindingImpl;
import com.talrivel.magicsound.databinding.ItemMyCollectionBindingImpl;
import com.talrivel.magicsound.databinding.ItemMyMakeBindingImpl;
import com.talrivel.magicsound.databinding.ItemMyVoiceBindingImpl;
import com.talrivel.magicsound.databinding.ItemNavigationBindingImpl;
import com.talrivel.magicsound.databinding.ItemPayVipBindingImpl;
import com.talrivel.magicsound.databinding.ItemSelectTimeBindingImpl;
import com.talrivel.magicsound.databinding.ItemSettingBindingImpl;
import com.talrivel.magicsound.databinding.ItemShareBindingImpl;
import com.talrivel.magicsound.databinding.ItemUserCommentBindingImpl;
import com.talrivel.magicsound.databinding.ItemVoiceItemBindingImpl;
import com.talrivel.magicsound.databinding.ItemVoicePacketDetailsBindingImpl;
import com.talrivel.magicsound.databinding.ItemVoicePacketItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout has to appear consistently in four places: a LAYOUT_ constant, a resIdToLayoutId
 * entry, a getDataBinder case with its tag string, and an InnerLayoutIdLookup key. A layout left
 * out of resIdToLayoutId makes getDataBinder return null even when its case exists. One left out
 * of InnerLayoutIdLookup makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get yields 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout outside this class. The numbers follow the
   * alphabetical order of the layout names and are private, so renumbering affects nothing outside
   * as long as the table and the switch change together.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYCOMPLAINT = 2;
  private static final int LAYOUT_ACTIVITYEXPERIENCE = 3;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;
  private static final int LAYOUT_ACTIVITYFREEEXPERIENCE = 5;
  private static final int LAYOUT_ACTIVITYGUIDE = 6;
  private static final int LAYOUT_ACTIVITYHELPBACK = 7;
  private static final int LAYOUT_ACTIVITYIMPORTFILE = 8;
  private static final int LAYOUT_ACTIVITYLOGIN = 9;
  private static final int LAYOUT_ACTIVITYMAGICSOUND = 10;
  private static final int LAYOUT_ACTIVITYMAIN = 11;
  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 12;
  private static final int LAYOUT_ACTIVITYSEARCH = 13;
  private static final int LAYOUT_ACTIVITYSETTING = 14;
  private static final int LAYOUT_ACTIVITYSOUNDRECORD = 15;
  private static final int LAYOUT_ACTIVITYSPLASHAD = 16;
  private static final int LAYOUT_ACTIVITYUSERINFO = 17;
  private static final int LAYOUT_ACTIVITYUSINGHELP = 18;
  private static final int LAYOUT_ACTIVITYVIP = 19;
  private static final int LAYOUT_ACTIVITYVOICEPACKETDETAIL = 20;
  private static final int LAYOUT_ACTIVITYWEB = 21;
  private static final int LAYOUT_ACTIVITYWELCOME = 22;
  /**
   * Dialog layouts take the numbers 23 to 29, after the 22 activity layouts and in the same
   * alphabetical order.
   */
  private static final int LAYOUT_DIALOGAGREEMENT = 23;
  private static final int LAYOUT_DIALOGCHOOSEPIC = 24;
  private static final int LAYOUT_DIALOGPERMISSION = 25;
  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 26;
  private static final int LAYOUT_DIALOGSHARE = 27;
  private static final int LAYOUT_DIALOGWATCHUNLOCK = 28;
  private static final int LAYOUT_DIALOGWORDSOUND = 29;
  /**
   * Fragment layouts take 30 to 42.
   */
  private static final int LAYOUT_FRAGMENTCALLME = 30;
  private static final int LAYOUT_FRAGMENTCOLLECTION = 31;
  private static final int LAYOUT_FRAGMENTDELETE = 32;
  private static final int LAYOUT_FRAGMENTHOME = 33;
  private static final int LAYOUT_FRAGMENTMY = 34;
  private static final int LAYOUT_FRAGMENTMYCOLLECTION = 35;
  private static final int LAYOUT_FRAGMENTMYMAKE = 36;
  private static final int LAYOUT_FRAGMENTRECORD = 37;
  private static final int LAYOUT_FRAGMENTRENAME = 38;
  private static final int LAYOUT_FRAGMENTSELECTTIME = 39;
  private static final int LAYOUT_FRAGMENTVOICEITEM = 40;
  private static final int LAYOUT_FRAGMENTVOICEPACKET = 41;
  private static final int LAYOUT_FRAGMENTVOICEPACKETITEM = 42;
  /**
   * Item layouts take 43 to 59, the last block.
   */
  private static final int LAYOUT_ITEMEXPERIENCE = 43;
  private static final int LAYOUT_ITEMHELP = 44;
  private static final int LAYOUT_ITEMIMPORTFILE = 45;
  private static final int LAYOUT_ITEMMY = 46;
  private static final int LAYOUT_ITEMMYCOLLECT = 47;
  private static final int LAYOUT_ITEMMYCOLLECTION = 48;
  private static final int LAYOUT_ITEMMYMAKE = 49;
  private static final int LAYOUT_ITEMMYVOICE = 50;
  private static final int LAYOUT_ITEMNAVIGATION = 51;
  private static final int LAYOUT_ITEMPAYVIP = 52;
  private static final int LAYOUT_ITEMSELECTTIME = 53;
  private static final int LAYOUT_ITEMSETTING = 54;
  private static final int LAYOUT_ITEMSHARE = 55;
  private static final int LAYOUT_ITEMUSERCOMMENT = 56;
  private static final int LAYOUT_ITEMVOICEITEM = 57;
  private static final int LAYOUT_ITEMVOICEPACKETDETAILS = 58;
  /**
   * 59 is both the highest local number and the count of layouts, which is also the capacity given
   * to resIdToLayoutId and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMVOICEPACKETITEM = 59;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 59
   * equals the number of puts below, so the array holds every layout without growing. Example:
   * R.layout.item_help maps to 44, which selects the LAYOUT_ITEMHELP case.
   */
  public static final SparseIntArray resIdToLayoutId = new SparseIntArray(59);

  static {
    // Each put pairs one resource with its constant. A resource put twice keeps only the last
    // number, and a resource left out is treated by getDataBinder as belonging to another mapper.
    resIdToLayoutId.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    resIdToLayoutId.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    resIdToLayoutId.put(R.layout.activity_experience, LAYOUT_ACTIVITYEXPERIENCE);
    resIdToLayoutId.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    resIdToLayoutId.put(R.layout.activity_free_experience, LAYOUT_ACTIVITYFREEEXPERIENCE);
    resIdToLayoutId.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    resIdToLayoutId.put(R.layout.activity_help_back, LAYOUT_ACTIVITYHELPBACK);
    resIdToLayoutId.put(R.layout.activity_import_file, LAYOUT_ACTIVITYIMPORTFILE);
    resIdToLayoutId.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    resIdToLayoutId.put(R.layout.activity_magic_sound, LAYOUT_ACTIVITYMAGICSOUND);
    resIdToLayoutId.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    resIdToLayoutId.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    resIdToLayoutId.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    resIdToLayoutId.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    resIdToLayoutId.put(R.layout.activity_sound_record, LAYOUT_ACTIVITYSOUNDRECORD);
    resIdToLayoutId.put(R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    resIdToLayoutId.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    resIdToLayoutId.put(R.layout.activity_using_help, LAYOUT_ACTIVITYUSINGHELP);
    resIdToLayoutId.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    resIdToLayoutId.put(R.layout.activity_voice_packet_detail, LAYOUT_ACTIVITYVOICEPACKETDETAIL);
    resIdToLayoutId.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    resIdToLayoutId.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // From here the dialog entries begin, keyed by their own resource ids; the order of puts does
    // not affect lookups.
    resIdToLayoutId.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    resIdToLayoutId.put(R.layout.dialog_choose_pic, LAYOUT_DIALOGCHOOSEPIC);
    resIdToLayoutId.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    resIdToLayoutId.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    resIdToLayoutId.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    resIdToLayoutId.put(R.layout.dialog_watch_unlock, LAYOUT_DIALOGWATCHUNLOCK);
    resIdToLayoutId.put(R.layout.dialog_word_sound, LAYOUT_DIALOGWORDSOUND);
    resIdToLayoutId.put(R.layout.fragment_call_me, LAYOUT_FRAGMENTCALLME);
    resIdToLayoutId.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    resIdToLayoutId.put(R.layout.fragment_delete, LAYOUT_FRAGMENTDELETE);
    resIdToLayoutId.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    resIdToLayoutId.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    resIdToLayoutId.put(R.layout.fragment_my_collection, LAYOUT_FRAGMENTMYCOLLECTION);
    resIdToLayoutId.put(R.layout.fragment_my_make, LAYOUT_FRAGMENTMYMAKE);
    resIdToLayoutId.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    resIdToLayoutId.put(R.layout.fragment_rename, LAYOUT_FRAGMENTRENAME);
    resIdToLayoutId.put(R.layout.fragment_select_time, LAYOUT_FRAGMENTSELECTTIME);
    resIdToLayoutId.put(R.layout.fragment_voice_item, LAYOUT_FRAGMENTVOICEITEM);
    resIdToLayoutId.put(R.layout.fragment_voice_packet, LAYOUT_FRAGMENTVOICEPACKET);
    resIdToLayoutId.put(R.layout.fragment_voice_packet_item, LAYOUT_FRAGMENTVOICEPACKETITEM);
    resIdToLayoutId.put(R.layout.item_experience, LAYOUT_ITEMEXPERIENCE);
    resIdToLayoutId.put(R.layout.item_help, LAYOUT_ITEMHELP);
    resIdToLayoutId.put(R.layout.item_import_file, LAYOUT_ITEMIMPORTFILE);
    resIdToLayoutId.put(R.layout.item_my, LAYOUT_ITEMMY);
    resIdToLayoutId.put(R.layout.item_my_collect, LAYOUT_ITEMMYCOLLECT);
    resIdToLayoutId.put(R.layout.item_my_collection, LAYOUT_ITEMMYCOLLECTION);
    resIdToLayoutId.put(R.layout.item_my_make, LAYOUT_ITEMMYMAKE);
    resIdToLayoutId.put(R.layout.item_my_voice, LAYOUT_ITEMMYVOICE);
    resIdToLayoutId.put(R.layout.item_navigation, LAYOUT_ITEMNAVIGATION);
    resIdToLayoutId.put(R.layout.item_pay_vip, LAYOUT_ITEMPAYVIP);
    resIdToLayoutId.put(R.layout.item_select_time, LAYOUT_ITEMSELECTTIME);
    resIdToLayoutId.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    resIdToLayoutId.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    resIdToLayoutId.put(R.layout.item_user_comment, LAYOUT_ITEMUSERCOMMENT);
    resIdToLayoutId.put(R.layout.item_voice_item, LAYOUT_ITEMVOICEITEM);
    resIdToLayoutId.put(R.layout.item_voice_packet_details, LAYOUT_ITEMVOICEPACKETDETAILS);
    // Last of the 59 puts. A switch case in getDataBinder can be reached only if its constant
    // appears as a value somewhere in this block.
    resIdToLayoutId.put(R.layout.item_voice_packet_item, LAYOUT_ITEMVOICEPACKETITEM);
  }

  /**
   * Returns mappers for layouts outside this module: the base adapters mapper and the mapper of
   * com.common.frame. The capacity of 2 equals the number of adds. A fresh
   * instance of each is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds DataBinderMapper instances for other modules; this class does not consult
    // them itself inside getDataBinder or getLayoutId.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to a local number, a
   * tag on the root view is required, and the case for that number compares the tag with its one
   * accepted string before constructing the binding class. The result is a new binding, null for a
   * layout not in resIdToLayoutId, or an exception for a missing or mismatched tag. Example:
   * R.layout.item_help with tag "layout/item_help_0" gives 44 and a new ItemHelpBindingImpl, while
   * the same view passed with R.layout.item_my throws, because case 46 expects "layout/item_my_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, for instance a layout handled by
    // one of the dependency mappers. Such ids skip the whole block and reach the final return
    // null.
    int localizedLayoutId = resIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs.
      final Object tag = view.getTag();
      // This check sits inside the known-layout branch, so a view without a tag fails only when
      // its layout belongs to this class, and for other layouts the method still returns null. It
      // also reports a null tag with its own RuntimeException before any case could call it
      // invalid.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in resIdToLayoutId lies between 1 and 59, and each has a case. Each
      // case either returns or throws, so control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, so a tag of any type is compared without a cast. A
          // tag that is not an equal String never matches and ends in the exception below.
          if ("layout/activity_about_us_0".equals(tag)) {
            // The binding receives the caller's component and the same root view. Nothing is
            // cached, so every call creates a new instance.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Any other tag on a known layout throws instead of returning null, so a mismatched view
          // cannot bind through the wrong class. The message passes the received tag to
          // CommonUtils.concatObject.
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_about_us is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          // The message names the layout that the id selected and appends the tag actually found,
          // so a mismatch between the id passed in and the inflated view can be read from the
          // exception.
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_complaint is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEXPERIENCE: {
          if ("layout/activity_experience_0".equals(tag)) {
            return new ActivityExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_experience is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_feedback is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFREEEXPERIENCE: {
          if ("layout/activity_free_experience_0".equals(tag)) {
            return new ActivityFreeExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_free_experience is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHELPBACK: {
          if ("layout/activity_help_back_0".equals(tag)) {
            return new ActivityHelpBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_help_back is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYIMPORTFILE: {
          if ("layout/activity_import_file_0".equals(tag)) {
            return new ActivityImportFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_import_file is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAGICSOUND: {
          if ("layout/activity_magic_sound_0".equals(tag)) {
            return new ActivityMagicSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_magic_sound is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case accepts exactly one string. A tag naming any other layout, even one with a
          // valid tag elsewhere in this class, throws here.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_privacy_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          // The comparison is exact, so "layout/activity_privacy_setting_0" does not satisfy this
          // case even though it contains "setting_0"; that tag belongs only to case 12.
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSOUNDRECORD: {
          if ("layout/activity_sound_record_0".equals(tag)) {
            return new ActivitySoundRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_sound_record is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASHAD: {
          if ("layout/activity_splash_ad_0".equals(tag)) {
            return new ActivitySplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_splash_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_user_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUSINGHELP: {
          if ("layout/activity_using_help_0".equals(tag)) {
            return new ActivityUsingHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_using_help is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVOICEPACKETDETAIL: {
          if ("layout/activity_voice_packet_detail_0".equals(tag)) {
            return new ActivityVoicePacketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_voice_packet_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_web is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_welcome is invalid. Received: ", tag));
        }
        // Dialog layouts bind through the same path as activities; nothing in this method tells
        // the kinds apart except their constants and tag strings.
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_agreement is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCHOOSEPIC: {
          if ("layout/dialog_choose_pic_0".equals(tag)) {
            return new DialogChoosePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_choose_pic is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          // Only the full string with "_tips" matches. A dialog_permission tag arriving with this
          // layout id throws, even though the names share a prefix.
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_permission_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_share is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWATCHUNLOCK: {
          if ("layout/dialog_watch_unlock_0".equals(tag)) {
            return new DialogWatchUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_watch_unlock is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWORDSOUND: {
          if ("layout/dialog_word_sound_0".equals(tag)) {
            return new DialogWordSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_word_sound is invalid. Received: ", tag));
        }
        // Fragment layouts start here at local number 30 and follow the same tag-then-construct
        // pattern.
        case  LAYOUT_FRAGMENTCALLME: {
          if ("layout/fragment_call_me_0".equals(tag)) {
            return new FragmentCallMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_call_me is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_collection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDELETE: {
          if ("layout/fragment_delete_0".equals(tag)) {
            return new FragmentDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_delete is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMY: {
          // item_my and fragment_my are different layouts with different numbers (46 and 34). The
          // "layout/" prefix alone does not separate them, but the full name does.
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_my is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYCOLLECTION: {
          if ("layout/fragment_my_collection_0".equals(tag)) {
            return new FragmentMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_my_collection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYMAKE: {
          if ("layout/fragment_my_make_0".equals(tag)) {
            return new FragmentMyMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_my_make is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_record is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRENAME: {
          if ("layout/fragment_rename_0".equals(tag)) {
            return new FragmentRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_rename is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSELECTTIME: {
          if ("layout/fragment_select_time_0".equals(tag)) {
            return new FragmentSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_select_time is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVOICEITEM: {
          if ("layout/fragment_voice_item_0".equals(tag)) {
            return new FragmentVoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_voice_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVOICEPACKET: {
          if ("layout/fragment_voice_packet_0".equals(tag)) {
            return new FragmentVoicePacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_voice_packet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVOICEPACKETITEM: {
          // fragment_voice_packet (41) and fragment_voice_packet_item (42) are separate cases. A
          // tag ending in "_item_0" is accepted only here.
          if ("layout/fragment_voice_packet_item_0".equals(tag)) {
            return new FragmentVoicePacketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_voice_packet_item is invalid. Received: ", tag));
        }
        // Item layouts start here at local number 43.
        case  LAYOUT_ITEMEXPERIENCE: {
          if ("layout/item_experience_0".equals(tag)) {
            return new ItemExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_experience is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHELP: {
          if ("layout/item_help_0".equals(tag)) {
            return new ItemHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_help is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIMPORTFILE: {
          if ("layout/item_import_file_0".equals(tag)) {
            return new ItemImportFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_import_file is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMY: {
          if ("layout/item_my_0".equals(tag)) {
            return new ItemMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_my is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYCOLLECT: {
          // item_my, item_my_collect and item_my_collection are three layouts with local numbers
          // 46 to 48. The tag must name the same one that the layout id selected, or the call
          // throws.
          if ("layout/item_my_collect_0".equals(tag)) {
            return new ItemMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_my_collect is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYCOLLECTION: {
          if ("layout/item_my_collection_0".equals(tag)) {
            return new ItemMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_my_collection is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYMAKE: {
          if ("layout/item_my_make_0".equals(tag)) {
            return new ItemMyMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_my_make is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYVOICE: {
          if ("layout/item_my_voice_0".equals(tag)) {
            return new ItemMyVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_my_voice is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNAVIGATION: {
          if ("layout/item_navigation_0".equals(tag)) {
            return new ItemNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_navigation is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAYVIP: {
          if ("layout/item_pay_vip_0".equals(tag)) {
            return new ItemPayVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_pay_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSELECTTIME: {
          if ("layout/item_select_time_0".equals(tag)) {
            return new ItemSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_select_time is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSHARE: {
          if ("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_share is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUSERCOMMENT: {
          if ("layout/item_user_comment_0".equals(tag)) {
            return new ItemUserCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_user_comment is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVOICEITEM: {
          if ("layout/item_voice_item_0".equals(tag)) {
            return new ItemVoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_voice_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVOICEPACKETDETAILS: {
          if ("layout/item_voice_packet_details_0".equals(tag)) {
            return new ItemVoicePacketDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_voice_packet_details is invalid. Received: ", tag));
        }
        // Case 59, the highest local number. Any new layout needs a further constant and case past
        // this one.
        case  LAYOUT_ITEMVOICEPACKETITEM: {
          if ("layout/item_voice_packet_item_0".equals(tag)) {
            return new ItemVoicePacketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_voice_packet_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the id is not in resIdToLayoutId, since every case returns or throws.
    // Returning null rather than throwing leaves the layout to another mapper, such as those from
    // collectDependencies.
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its R.layout id through InnerLayoutIdLookup.
   * Example: "layout/item_help_0" gives R.layout.item_help, which, passed to getDataBinder,
   * selects case 44. Any string not among the 59 keys gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, so the null test must come before unboxing; unboxing a
    // missing key's null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Example: 8 gives "vm" and 0
   * gives "_all". An id outside 0 to 8 gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. After the input checks it returns null for
   * every layout, because no case here builds a binding from an array of roots. A known layout
   * whose first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = resIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds binding-variable names by their integer ids, as read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 9 equals the nine entries below. The ids run without gaps from 0 to 8, and
     * after "_all" the names are in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is taken by "_all", so the remaining names start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "helpItem");
      sKeys.put(2, "isRecord");
      sKeys.put(3, "isSelect");
      sKeys.put(4, "item");
      sKeys.put(5, "listener");
      sKeys.put(6, "settingItem");
      sKeys.put(7, "shareItem");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. The keys are exactly the strings that
   * getDataBinder's cases accept, so a tag resolved here and passed back with its id selects the
   * matching case and constructs the binding.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 59 entries, one per layout, matching resIdToLayoutId. Keys are unique, so a repeated
     * put would replace the earlier id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Every key has the form "layout/<layout name>_0". Changing the form here without changing
      // the case strings would make getLayoutId and getDataBinder disagree about which tags are
      // valid.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_complaint_0", R.layout.activity_complaint);
      sKeys.put("layout/activity_experience_0", R.layout.activity_experience);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_free_experience_0", R.layout.activity_free_experience);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_help_back_0", R.layout.activity_help_back);
      sKeys.put("layout/activity_import_file_0", R.layout.activity_import_file);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_magic_sound_0", R.layout.activity_magic_sound);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sound_record_0", R.layout.activity_sound_record);
      sKeys.put("layout/activity_splash_ad_0", R.layout.activity_splash_ad);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_using_help_0", R.layout.activity_using_help);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_voice_packet_detail_0", R.layout.activity_voice_packet_detail);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_choose_pic_0", R.layout.dialog_choose_pic);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_watch_unlock_0", R.layout.dialog_watch_unlock);
      sKeys.put("layout/dialog_word_sound_0", R.layout.dialog_word_sound);
      sKeys.put("layout/fragment_call_me_0", R.layout.fragment_call_me);
      sKeys.put("layout/fragment_collection_0", R.layout.fragment_collection);
      sKeys.put("layout/fragment_delete_0", R.layout.fragment_delete);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_collection_0", R.layout.fragment_my_collection);
      sKeys.put("layout/fragment_my_make_0", R.layout.fragment_my_make);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/fragment_rename_0", R.layout.fragment_rename);
      sKeys.put("layout/fragment_select_time_0", R.layout.fragment_select_time);
      sKeys.put("layout/fragment_voice_item_0", R.layout.fragment_voice_item);
      sKeys.put("layout/fragment_voice_packet_0", R.layout.fragment_voice_packet);
      sKeys.put("layout/fragment_voice_packet_item_0", R.layout.fragment_voice_packet_item);
      sKeys.put("layout/item_experience_0", R.layout.item_experience);
      sKeys.put("layout/item_help_0", R.layout.item_help);
      sKeys.put("layout/item_import_file_0", R.layout.item_import_file);
      sKeys.put("layout/item_my_0", R.layout.item_my);
      sKeys.put("layout/item_my_collect_0", R.layout.item_my_collect);
      sKeys.put("layout/item_my_collection_0", R.layout.item_my_collection);
      sKeys.put("layout/item_my_make_0", R.layout.item_my_make);
      sKeys.put("layout/item_my_voice_0", R.layout.item_my_voice);
      sKeys.put("layout/item_navigation_0", R.layout.item_navigation);
      sKeys.put("layout/item_pay_vip_0", R.layout.item_pay_vip);
      sKeys.put("layout/item_select_time_0", R.layout.item_select_time);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_user_comment_0", R.layout.item_user_comment);
      sKeys.put("layout/item_voice_item_0", R.layout.item_voice_item);
      sKeys.put("layout/item_voice_packet_details_0", R.layout.item_voice_packet_details);
      // Last of the 59 keys. It pairs with case LAYOUT_ITEMVOICEPACKETITEM, which accepts the same
      // string.
      sKeys.put("layout/item_voice_packet_item_0", R.layout.item_voice_packet_item);
    }
  }
}
