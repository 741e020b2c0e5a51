/*
 * Runs under Robolectric with one themed context and inflater shared by every test, and checks
 * layouts four ways. Each generated binding class found on the class path is inflated through its
 * own static inflate. Each row of OTHER is inflated and searched for its ids and classes. Each row
 * of BOUND is bound with ButterKnife and, for activities with a titleBack view, clicked to close.
 * The first three tests gather failures in a list and compare it with an empty list, so one run
 * names every broken layout. The last three drive single views and dialogs and check what they
 * show and report.
 */
package com.dorlalio.stores.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.SubclassCategoryManagerActivity;
import com.dorlalio.stores.dialog.ShopStatusDialog;
import com.dorlalio.stores.module.store.set.view.SetInputView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import butterknife.ButterKnife;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Inflates every built ViewBinding class's layout through the binding (its bind() looks up each
 * view and casts it), and every other layout of the program, checking the ids the code looks up
 * and the classes it casts them to. A missing or mistyped view fails it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
  /**
   * Layouts reached by findViewById/inflate: name, then "id:view class" the code expects. The chat's
   * item layouts are custom views that inflate im_view_chat_content_* into themselves on creation.
   */
  private static final String[][] OTHER = {
      {"aboutusactivity", "web_view:android.webkit.WebView"},
      {"activity_advertising_space_auction", "title_back:android.widget.ImageView title_name:android.widget.TextView commonTabsLayout:com.google.android.material.tabs.TabLayout multiStateView:me.xdj.view.SimpleMultiStateView adAuctionVpContent:androidx.viewpager2.widget.ViewPager2"},
      {"activity_base", ""},
      {"activity_cook_finish", ""},
      {"activity_shop_deliver", ""},
      {"activity_successful_big", "title_back:android.widget.ImageView title_name:android.widget.TextView tvTips:android.widget.TextView btnBack:android.widget.Button"},
      {"activity_warm_tips", "title_back:android.widget.ImageView title_name:com.dorlalio.stores.widget.AutoScrollTextView tvTopTip:android.widget.TextView tvTips1:android.widget.TextView editPrice:android.widget.EditText tvTips2:android.widget.TextView btnBid:android.widget.Button"},
      {"adapter_advertising_space_auction_detail", "advertisingSpaceAuctionItemLayout:android.widget.LinearLayout advertisingSpaceAuctionItemTitle:android.widget.TextView advertisingSpaceAuctionItemMsg:android.widget.TextView advertisingSpaceAuctionItemMsg2:android.widget.TextView advertisingSpaceAuctionItemPrice:android.widget.TextView advertisingSpaceAuctionItemDeal:android.widget.TextView advertisingSpaceAuctionItemLine:android.view.View advertisingSpaceAuctionItemBtn:android.widget.TextView"},
      {"adapter_pop_bank", "bank_name:android.widget.TextView"},
      {"adapter_product_line", "tv_selected_classify:android.widget.TextView tv_product_num:android.widget.TextView tv_product_price:android.widget.TextView tv_product_old_price:android.widget.TextView v_product_line:android.view.View"},
      {"bar_code_layout", "llBar:android.widget.LinearLayout tvBar:android.widget.TextView iv_barCode:android.widget.ImageView tvBarCode:android.widget.TextView v_product_line:android.view.View"},
      {"child_view", "tv_start_time:android.widget.TextView tv_end_time:android.widget.TextView iv_delete:android.widget.ImageView"},
      {"custom_choose_bank", "bank_list:android.widget.ListView"},
      {"dialog_back", "tv_receive_moeny:android.widget.TextView tv_back_money:android.widget.TextView et_content:android.widget.EditText tv_no:android.widget.TextView tv_ok:android.widget.TextView"},
      {"dialog_confirm", "titleLayout:android.widget.LinearLayout title:android.widget.TextView msgLayout:android.widget.LinearLayout message:android.widget.TextView line:android.view.View negative:android.widget.TextView positive:android.widget.TextView"},
      {"fragment_advertising_space_auction", "advertisingSpaceAuctionTabsLayout:android.widget.LinearLayout advertisingSpaceAuctionPos:android.widget.TextView advertisingSpaceAuctionOverTime:android.widget.TextView multiStateViewAdvertisingSpaceAuction:me.xdj.view.SimpleMultiStateView advertisingSpaceAuctionRefreshLayout:com.scwang.smart.refresh.layout.SmartRefreshLayout rvAdvertisingSpaceAuctionContent:androidx.recyclerview.widget.RecyclerView multiStateViewAdvertisingSpaceAuctionItem:me.xdj.view.SimpleMultiStateView"},
      {"fragment_advertising_space_auction_item", "multiStateViewAdvertisingSpaceAuctionItem:me.xdj.view.SimpleMultiStateView rvAdvertisingSpaceAuctionContent:androidx.recyclerview.widget.RecyclerView"},
      {"fragment_look_image", "img:android.widget.ImageView"},
      {"im_activity_chat", "imToolbarLayout:android.view.View imToolbarBack:android.widget.ImageView imToolbarTitle:android.widget.TextView imToolbarTitleDesc:android.widget.TextView imToolbarRight:android.widget.ImageView imChatContentLineUp:com.dorlalio.im.chat.view.IMChatLineUpView imChatContentRefresh:com.scwang.smart.refresh.layout.SmartRefreshLayout imChatContentList:com.dorlalio.im.chat.view.IMChatMessageListView imChatVoiceIngView:com.dorlalio.im.chat.view.IMChatVoiceIngView imChatMenu:com.dorlalio.im.chat.view.IMChatBottomMenuView"},
      {"im_activity_conversation_list", "imToolbarTitle:android.widget.TextView imChatConversationRefresh:com.scwang.smart.refresh.layout.SmartRefreshLayout imChatConversationRvContent:androidx.recyclerview.widget.RecyclerView"},
      {"im_item_recycler_chat_content_customer_service_tips", "imChatContentItemDefaultTipsValue:android.widget.TextView"},
      {"im_item_recycler_chat_content_default_tips", "imChatContentItemDefaultTipsValue:android.widget.TextView"},
      {"im_item_recycler_chat_content_evaluate", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_image_left", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_image_right", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_order_card2", "imChatContentItemOrderLayout:android.widget.LinearLayout"},
      {"im_item_recycler_chat_content_qa", "imChatContentItemQAText:android.widget.TextView imChatContentItemQALine:android.view.View"},
      {"im_item_recycler_chat_content_qa_card", "imChatContentItemQACardList:androidx.recyclerview.widget.RecyclerView imChatContentItemQACardCanUse:android.widget.TextView imChatContentItemQACardNoUse:android.widget.TextView"},
      {"im_item_recycler_chat_content_text_left", "imChatContentItemTime:android.widget.TextView imChatContentItemCheck:android.widget.ImageView im_chat_content_head_left:android.widget.ImageView im_chat_content_head_right:android.widget.ImageView im_chat_content_nickname_left:android.widget.TextView im_chat_content_nickname_right:android.widget.TextView im_chat_content_nickname_tag:android.widget.TextView imChatContentItemLayout:android.view.ViewGroup imChatContentItemRightArrow:android.widget.ImageView imChatContentItemText:android.widget.TextView imChatContentItemTranslateView:com.dorlalio.im.chat.view.IMChatTranslateView"},
      {"im_item_recycler_chat_content_text_right", "imChatContentItemText:android.widget.TextView imChatContentItemTranslateView:com.dorlalio.im.chat.view.IMChatTranslateView"},
      {"im_item_recycler_chat_content_tips_card", "imChatContentItemTipsCardTitle:android.widget.TextView imChatContentItemTipsCardContent:android.widget.TextView imChatContentItemTipsCardCanUse:android.widget.TextView imChatContentItemTipsCardNoUse:android.widget.TextView"},
      {"im_item_recycler_chat_content_unknown", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_video_left", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_video_right", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_voice_left", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_voice_right", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_webview_left", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_content_webview_right", "imChatContentItemUnKnownValue:android.widget.TextView imChatContentItemUnKnownValue2:android.widget.TextView"},
      {"im_item_recycler_chat_menu", "imChatMenuItemImg:android.widget.ImageView imChatMenuItemTitle:android.widget.TextView"},
      {"im_item_recycler_conversation", "imConversationItemHead:android.widget.ImageView imConversationItemTitle:android.widget.TextView imConversationItemContent:android.widget.TextView imConversationItemTime:android.widget.TextView imConversationItemUnread:android.widget.TextView"},
      {"im_item_recycler_pop_long_press", "imChatPopMenuTitle:android.widget.TextView imChatPopMenuLine:android.view.View"},
      {"im_item_recycler_pop_menu", "imChatPopMenuTitle:android.widget.TextView imChatPopMenuLine:android.view.View"},
      {"im_pop_chat_context_long_press", "imChatRvLongPressMenu:androidx.recyclerview.widget.RecyclerView"},
      {"im_view_chat_bottom_menu", "imChatMenuConfirmLayout:android.view.View imChatMenuConfirm:android.widget.TextView imChatMenuCustomerService:android.widget.TextView imChatMenuOrder:android.widget.TextView imChatInputLayout:android.view.View imChatVoiceAndText:android.widget.ImageView imChatInput:com.dorlalio.im.chat.view.IMChatInputView imChatVoiceBtn:com.dorlalio.im.chat.view.IMChatCommonVoiceBtnView imChatMenuAdd:android.widget.ImageView imChatMenuSend:android.widget.ImageView imChatMenuListLayout:android.view.View imChatMenuList:androidx.recyclerview.widget.RecyclerView"},
      {"im_view_chat_content_order_card2_item", "imChatContentItemOrderKey:android.widget.TextView imChatContentItemOrderValue:android.widget.TextView"},
      {"item_cloddevice", "item_ll:android.widget.LinearLayout tv_blu_name:android.widget.TextView tv_blu_jian:android.widget.ImageView tv_blu_num:android.widget.TextView tv_blu_jia:android.widget.ImageView tb_cloud_print:com.dorlalio.stores.widget.CheckTextView"},
      {"item_comment_tag", "tv_category_name:android.widget.TextView"},
      {"item_flow_notes", "tv_label:android.widget.TextView"},
      {"item_gridview_adapter", "text:android.widget.TextView"},
      {"item_multi_header", "tv_header:android.widget.TextView"},
      {"item_new_btdevice", "tv_blu_name:android.widget.TextView tv_blu_jian:android.widget.ImageView tv_blu_num:android.widget.TextView tv_blu_jia:android.widget.ImageView tb_bluetooth_print:com.dorlalio.stores.widget.CheckTextView"},
      {"items_view_layout", "place_autocomplete_prediction_primary_text:android.widget.TextView place_autocomplete_prediction_secondary_text:android.widget.TextView"},
      {"layout_advertising_space_auction_tab", "tvTabText:android.widget.TextView"},
      {"layout_cancel_order", "CancelLayout:android.widget.LinearLayout grid:android.widget.GridView edit_Text:android.widget.EditText btnCancel:android.widget.TextView btn_true:android.widget.TextView"},
      {"layout_custom_tab", "icon:android.widget.ImageView title:android.widget.TextView common_tv_tab_value:android.widget.TextView"},
      {"list_item_price_desc_layout", "tv_name:android.widget.TextView tv_price:android.widget.TextView"},
      {"note_label_view", "tv_note:android.widget.TextView tvTranslate:android.widget.TextView flowLayout:com.zhy.view.flowlayout.TagFlowLayout"},
      {"popup_choose", "lv_view:android.widget.ListView frame_layout:android.widget.FrameLayout"},
      {"popup_choose_classify", "left_list:android.widget.ListView right_list:android.widget.ListView fl_dimess:android.widget.FrameLayout"},
      {"popup_choose_orderby", "orderby_list:android.widget.ListView fl_dimess:android.widget.FrameLayout"},
      {"tip_dialog", "title:android.widget.TextView tv_tip:android.widget.TextView tv_content:android.widget.TextView negativeButton:android.widget.TextView positiveButton:android.widget.TextView"},
      {"translate_dialog", "dialogTranslate:android.widget.TextView tvDialogClose:android.widget.TextView"},
      {"view_order_record", "orderRecordTopLine:android.view.View orderRecordItemLayout:android.widget.LinearLayout"},
      {"view_order_record_item", "orderRecordTitle:android.widget.TextView orderRecordValue:android.widget.TextView"},
  };

  /** Screens of the older classes and their layouts: the screen's ButterKnife binder binds its fields and click methods in it. */
  private static final String[][] BOUND = {
      {"activity.AddOutDeliverProductActivity", "activity_add_out_deliver_product"},
      {"activity.BusinessHoursSettingActivity", "activity_shop_time_management"},
      {"activity.DeliveryTimeActivity", "activity_delivery_time"},
      {"activity.EvalueManagerActivity", "activity_eva_manager"},
      {"activity.SearchMapActivity", "activity_search_map"},
      {"activity.SubProductCtgManagerActivity", "activity_sub_product_ctg_m"},
      {"activity.register.ShopPhotoActivity", "activity_shop_photo"},
      {"fragment.ReceiveOrderFragment", "fragment_receive_order"},
      {"fragment.SendOrderFragment", "fragment_send_order"},
  };

  /**
   * Every test inflates through the application context wrapped in AppTheme, so attributes that
   * layouts and custom views take from the theme resolve against the app's theme.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  /**
   * Built once from the themed context, so each view it inflates carries AppTheme.
   */
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // Failures are gathered rather than thrown at once, so one run lists every broken binding;
    // reflection errors outside the InvocationTargetException catch still stop the test.
    List<String> failures = new ArrayList<>();
    List<String> names = bindingClassNames();
    // Guards against a scan that finds nothing, where the loop would otherwise pass without
    // checking a single layout.
    assertTrue(names.size() > 0);
    for (String name : names) {
      // Loading by name initializes the class; a name that fails to load throws here and fails the
      // whole test rather than joining the list.
      Class<?> binding = Class.forName(name);
      try {
        try {
          // The usual generated form takes (inflater, parent, attachToParent) and is static, so
          // the receiver is null; false leaves the fresh FrameLayout unattached, serving only for
          // layout params.
          binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, new FrameLayout(context), false);
        } catch (NoSuchMethodException merge) {
          // A binding without the three-argument form belongs to a layout with a merge root, which
          // must attach to its parent, so its inflate takes only the inflater and the parent.
          binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, new FrameLayout(context));
        }
      } catch (InvocationTargetException e) {
        // Method.invoke wraps whatever the binding throws; walking to the innermost cause reports
        // the root error, such as the NullPointerException a binding raises for a required view it
        // can't find.
        Throwable cause = e.getCause();
        while (cause.getCause() != null) cause = cause.getCause();
        // Each entry names the binding by its simple class name, followed by that root cause.
        failures.add(binding.getSimpleName() + ": " + cause);
      }
    }
    // Comparing with an empty list, instead of asserting emptiness, puts every collected entry
    // into the assertion message.
    assertEquals(Collections.emptyList(), failures);
  }

  /**
   * For each OTHER row, the layout is found by name in R.layout and inflated, and every listed id
   * must resolve in it to an instance of the listed class.
   */
  @Test
  public void otherLayoutsHoldTheViewsTheCodeLooksUp() throws Exception {
    List<String> failures = new ArrayList<>();
    for (String[] row : OTHER) {
      // Classes are loaded before inflating, so a class name in the table that doesn't load throws
      // ClassNotFoundException and fails the whole test.
      List<Class<?>> classes = new ArrayList<>();
      for (String pair : row[1].split(" ")) {
        // A row with an empty description, such as activity_base, splits into one empty string,
        // which is skipped, so the row is only inflated.
        if (pair.isEmpty()) continue;
        // The class name is everything after the first colon; for
        // "web_view:android.webkit.WebView" that gives android.webkit.WebView.
        classes.add(Class.forName(pair.substring(pair.indexOf(':') + 1)));
      }
      // Reads the layout's static int from the generated R.layout class by field name; a name with
      // no such field throws NoSuchFieldException and ends the test.
      int layout = R.layout.class.getField(row[0]).getInt(null);
      View root;
      try {
        // LinkageError is caught alongside RuntimeException because a view class that can't be
        // loaded or linked during inflation raises an Error such as NoClassDefFoundError; the row
        // is recorded and its id checks are skipped.
        root = inflater.inflate(layout, new FrameLayout(context), false);
      } catch (RuntimeException | LinkageError e) {
        failures.add(row[0] + ": " + e);
        continue;
      }
      // Split the same way as above, with the empty description mapped to no pairs, so for these
      // single-spaced rows pairs[i] lines up with classes.get(i).
      String[] pairs = row[1].isEmpty() ? new String[0] : row[1].split(" ");
      for (int i = 0; i < pairs.length; i++) {
        // The id is the text before the colon, resolved by name through R.id just as the layout
        // was through R.layout.
        String id = pairs[i].substring(0, pairs[i].indexOf(':'));
        // findViewById searches the root and its descendants and gives null when the id isn't
        // there.
        View view = root.findViewById(R.id.class.getField(id).getInt(null));
        // isInstance is false for null, so a missing view is reported as "layout/id: null" and a
        // view of the wrong class by its toString; a plain TextView at title_name in
        // activity_warm_tips would fail, since that row expects AutoScrollTextView.
        if (!classes.get(i).isInstance(view)) failures.add(row[0] + "/" + id + ": " + view);
      }
    }
    assertEquals(Collections.emptyList(), failures);
  }

  /**
   * Builds each BOUND screen and binds its fields and click methods against a separately inflated
   * copy of its layout.
   */
  @Test
  public void olderScreensBindTheirLayouts() throws Exception {
    List<String> failures = new ArrayList<>();
    for (String[] row : BOUND) {
      Class<?> screen = Class.forName("com.dorlalio.stores." + row[0]);
      // Activities are only created by buildActivity(...).get(), with no lifecycle calls, so
      // nothing sets their content; the other classes, the fragments here, come from their
      // no-argument constructor.
      Object target = Activity.class.isAssignableFrom(screen)
          ? Robolectric.buildActivity(screen.asSubclass(Activity.class)).get() : screen.newInstance();
      // Inflation sits outside the try, so a layout that fails to inflate, or a name missing from
      // R.layout, fails the test at once.
      View root = inflater.inflate(R.layout.class.getField(row[1]).getInt(null), new FrameLayout(context), false);
      try {
        // ButterKnife finds the binder generated for the target's class and assigns each bound
        // view from root; a required view absent from the layout or of the wrong type makes it
        // throw, and the message is recorded.
        ButterKnife.bind(target, root);
      } catch (RuntimeException e) {
        failures.add(row[0] + ": " + e);
      }
    }
    assertEquals(Collections.emptyList(), failures);
  }

  /**
   * Unlike the tests above, this one stops at the first screen whose click doesn't finish it, with
   * the row's class name as the message.
   */
  @Test
  public void olderScreensCloseOnTheirTitleBack() throws Exception {
    for (String[] row : BOUND) {
      Class<?> screen = Class.forName("com.dorlalio.stores." + row[0]);
      View root = inflater.inflate(R.layout.class.getField(row[1]).getInt(null), new FrameLayout(context), false);
      // Only activities whose layout holds a titleBack view are tried; fragments and layouts
      // without it are skipped.
      if (!Activity.class.isAssignableFrom(screen) || root.findViewById(R.id.titleBack) == null) continue;
      // Created without setup, so the target never gets content of its own; the binder alone wires
      // titleBack's click to it.
      Activity target = Robolectric.buildActivity(screen.asSubclass(Activity.class)).get();
      ButterKnife.bind(target, root);
      // A separate, fully set-up plain Activity hosts the layout, so the view is attached to a
      // live window before the click.
      Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
      root.findViewById(R.id.titleBack).performClick();
      // Runs the main-looper work queued by the click, so anything posted on the way to finishing
      // has run before isFinishing is read.
      ShadowLooper.idleMainLooper();
      // isFinishing turns true once finish() has been called on the target.
      assertTrue(row[0], target.isFinishing());
    }
  }

  @Test
  public void aFieldTitledInItsLayoutShowsTheTitleAndTakesTyping() {
    // Inflates the authentication item layout through its binding and takes its setName field, a
    // SetInputView whose title the layout sets.
    SetInputView name = ViewAuthenticationItemBinding.inflate(inflater, new FrameLayout(context), false).setName;
    // The left title must show the string resource title_and_name, so the title given in the
    // layout reaches the SetInputView's inner binding.
    assertEquals(context.getString(R.string.title_and_name), name.getBind().leftTitle.getText().toString());
    // The content field must stay enabled so it accepts typing.
    assertTrue(name.getBind().editContent.isEnabled());
  }

  @Test
  public void shopStatusDialogBindsItsLayoutAndRoutesItsOptions() {
    // A set-up activity gives the dialog a window to show in.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<ShopStatusDialog.StatusType> picked = new ArrayList<>();
    // Opened for the STOP_SHOP status with the hours text; setOnClickListener returns the dialog,
    // and picked::add records each option the dialog reports.
    ShopStatusDialog dialog = new ShopStatusDialog(activity, ShopStatusDialog.StatusType.STOP_SHOP, "9:00~21:00")
        .setOnClickListener(picked::add);
    dialog.show();
    // Lets any work posted while showing run before the views are read.
    ShadowLooper.idleMainLooper();
    // The hours text passed to the constructor appears unchanged in tv_business_time.
    assertEquals("9:00~21:00", ((TextView) dialog.findViewById(R.id.tv_business_time)).getText().toString());
    // Clicks the stop option while the status is STOP_SHOP.
    dialog.findViewById(R.id.ll_stop).performClick();
    ShadowLooper.idleMainLooper();
    // In this state the stop option reports CANCEL, not STOP_SHOP, exactly once, and the dialog is
    // then dismissed.
    assertEquals(Collections.singletonList(ShopStatusDialog.StatusType.CANCEL), picked);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void olderScreensWarnBeforeDeletingSubcategories() {
    // The activity is only created, not set up, yet showTipDialog still shows its dialog.
    SubclassCategoryManagerActivity screen = Robolectric.buildActivity(SubclassCategoryManagerActivity.class).get();
    // The warning is read from the string resource of that name, so the check holds whatever that
    // resource's text is.
    String warning = screen.getString(R.string.商品一并删除);
    screen.showTipDialog(warning);
    // getLatestDialog returns the dialog shown most recently, here the one showTipDialog opened,
    // and its tv_tip must carry the exact warning text.
    TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip);
    assertEquals(warning, shown.getText().toString());
  }

  /** The binding classes in the build, read from the class path. */
  private static List<String> bindingClassNames() throws Exception {
    // Names are collected from both the app's databinding package and the library base module's.
    List<String> names = new ArrayList<>();
    for (String dir : new String[] {"com/dorlalio/stores/databinding", "com/dorlalio/library/base/databinding"}) {
      List<File> dirs = new ArrayList<>();
      // getResources lists the directory in every class-path entry that holds it; only file: URLs
      // are kept, so bindings packed inside jars are not listed.
      Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources(dir);
      while (urls.hasMoreElements()) {
        URL url = urls.nextElement();
        if ("file".equals(url.getProtocol())) dirs.add(new File(url.toURI()));
      }
      // Fallback when the class loader yields no directory: the class-path entries are scanned by
      // hand, and the dirs.isEmpty() check keeps only the first entry that holds the package.
      for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
        File candidate = new File(entry, dir);
        if (dirs.isEmpty() && candidate.isDirectory()) dirs.add(candidate);
      }
      for (File found : dirs) {
        // list gives null for a path that isn't a readable directory, which is then skipped.
        String[] files = found.list();
        if (files == null) continue;
        for (String file : files) {
          if (file.endsWith("Binding.class")) {
            // Cutting the six characters of ".class" turns "FooBinding.class" into FooBinding,
            // prefixed with the package in dotted form, e.g.
            // com.dorlalio.stores.databinding.FooBinding.
            names.add(dir.replace('/', '.') + "." + file.substring(0, file.length() - 6));
          }
        }
      }
    }
    // Sorted so the test walks the bindings, and lists their failures, in the same order on every
    // run.
    Collections.sort(names);
    return names;
  }
}
