/*
 * Resolves which data-binding class to build for an inflated view, using the layout resource id
 * and the tag string on the view's root. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a
 * dense local constant from 1 to 56. getDataBinder switches on that constant and compares the root
 * tag with the expected "layout/<name>_0" strings; three layouts also accept a "layout-v26/" tag
 * that picks a different binding class. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. The tables are filled in static initializers, no method here writes to
 * them later, and the nested holders initialize on first use of their fields.
 */
package dev.lordeza.maru;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override returns null or 0 for a layout, tag or id it does not know rather than throwing.
 * An exception comes only when a recognized layout arrives with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local ids run from 1 to 56 with no gaps and none is 0, because getDataBinder treats a lookup
     * result of 0 as a layout it does not handle. A new layout needs a fresh positive constant, a
     * put in the static block and a case in the switch, all three kept in step.
     */
    private static final int LAYOUT_ACCOUNTITEM = 1;
    private static final int LAYOUT_BACKUPFRAGMENT = 2;
    private static final int LAYOUT_CATEGORYFRAGMENT = 3;
    private static final int LAYOUT_CATEGORYITEM = 4;
    private static final int LAYOUT_CONTENTSITEM = 5;
    private static final int LAYOUT_DAYITEM = 6;
    private static final int LAYOUT_DAYVIEW = 7;
    private static final int LAYOUT_DAYSADDFRAGMENT = 8;
    private static final int LAYOUT_DAYSFRAGMENT = 9;
    private static final int LAYOUT_DAYSITEM = 10;
    private static final int LAYOUT_DESCRIPTIONFRAGMENT = 11;
    private static final int LAYOUT_DRAWABLETEXTVIEW = 12;
    private static final int LAYOUT_EDITDIALOGFRAGMENT = 13;
    private static final int LAYOUT_EDITFRAGMENT = 14;
    private static final int LAYOUT_EMPTYTRANSACTIONVIEW = 15;
    private static final int LAYOUT_HOMEFRAGMENT = 16;
    private static final int LAYOUT_INPUTFRAGMENT = 17;
    private static final int LAYOUT_INTROFRAGMENT = 18;
    private static final int LAYOUT_LANDMARKBOTTOMSHEET = 19;
    private static final int LAYOUT_LANDMARKFRAGMENT = 20;
    private static final int LAYOUT_LANDMARKPAGERFRAGMENT = 21;
    private static final int LAYOUT_MARUACTIVITY = 22;
    private static final int LAYOUT_MORECONTENTSITEM = 23;
    private static final int LAYOUT_MOREFRAGMENT = 24;
    private static final int LAYOUT_MORESETTINGITEM = 25;
    private static final int LAYOUT_NOTICEFRAGMENT = 26;
    private static final int LAYOUT_NOTICEITEM = 27;
    private static final int LAYOUT_NOTIFICATIONFRAGMENT = 28;
    private static final int LAYOUT_ONBOARDFRAGMENT = 29;
    private static final int LAYOUT_ONBOARDPAGERFRAGMENT = 30;
    private static final int LAYOUT_ORDERFRAGMENT = 31;
    private static final int LAYOUT_ORDERITEM = 32;
    private static final int LAYOUT_PRESENTFRAGMENT = 33;
    private static final int LAYOUT_PURCHASEFRAGMENT = 34;
    private static final int LAYOUT_REGISTERFRAGMENT = 35;
    private static final int LAYOUT_REMAINTRANSACTIONVIEW = 36;
    private static final int LAYOUT_ROTATESELECTIONVIEW = 37;
    private static final int LAYOUT_SETTINGFRAGMENT = 38;
    private static final int LAYOUT_SORTFRAGMENT = 39;
    private static final int LAYOUT_SORTITEM = 40;
    private static final int LAYOUT_STATUSFRAGMENT = 41;
    private static final int LAYOUT_TASKITEM = 42;
    private static final int LAYOUT_TASKSACTIVEITEM = 43;
    private static final int LAYOUT_TASKSCOMPLETEDITEM = 44;
    private static final int LAYOUT_TASKSEMPTYITEM = 45;
    private static final int LAYOUT_TASKSFRAGMENT = 46;
    private static final int LAYOUT_TASKSPREPAREITEM = 47;
    private static final int LAYOUT_TERMSFRAGMENT = 48;
    private static final int LAYOUT_TIMELINEFRAGMENT = 49;
    private static final int LAYOUT_TIMELINEITEM = 50;
    private static final int LAYOUT_TIMELINEVIEW = 51;
    private static final int LAYOUT_TRANSACTIONVIEW = 52;
    private static final int LAYOUT_UNDERLINEVIEW = 53;
    private static final int LAYOUT_WELCOMEITEM = 54;
    private static final int LAYOUT_WOOZOORABANNER = 55;
    /**
     * The highest local id, 56, equals both the number of layouts handled and the capacity passed
     * to INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static final int LAYOUT_WOOZOORAITEM = 56;

    /**
     * Keys are R.layout resource ids and values are the local constants above. SparseIntArray
     * keeps its keys sorted, finds them by binary search, and get answers 0 for a key it lacks.
     * The capacity of 56 matches the 56 puts below, so filling it needs no growth.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

    static {
        // Static initializers run in source order, so the field initializer has already created
        // the array before this block fills it. Two puts with the same resource id would keep only
        // the later value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item, LAYOUT_ACCOUNTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_fragment, LAYOUT_BACKUPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item, LAYOUT_CONTENTSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_item, LAYOUT_DAYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_view, LAYOUT_DAYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.days_add_fragment, LAYOUT_DAYSADDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.days_fragment, LAYOUT_DAYSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.days_item, LAYOUT_DAYSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_fragment, LAYOUT_DESCRIPTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawable_text_view, LAYOUT_DRAWABLETEXTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dialog_fragment, LAYOUT_EDITDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_fragment, LAYOUT_EDITFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_transaction_view, LAYOUT_EMPTYTRANSACTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_fragment, LAYOUT_INPUTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_fragment, LAYOUT_INTROFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landmark_bottom_sheet, LAYOUT_LANDMARKBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landmark_fragment, LAYOUT_LANDMARKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landmark_pager_fragment, LAYOUT_LANDMARKPAGERFRAGMENT);
        // maru_activity is the one entry named as an activity, and the switch maps it to
        // NavigatorBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maru_activity, LAYOUT_MARUACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_contents_item, LAYOUT_MORECONTENTSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_setting_item, LAYOUT_MORESETTINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_fragment, LAYOUT_NOTICEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_item, LAYOUT_NOTICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_fragment, LAYOUT_NOTIFICATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_fragment, LAYOUT_ONBOARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboard_pager_fragment, LAYOUT_ONBOARDPAGERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment, LAYOUT_ORDERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item, LAYOUT_ORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.present_fragment, LAYOUT_PRESENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_fragment, LAYOUT_PURCHASEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remain_transaction_view, LAYOUT_REMAINTRANSACTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rotate_selection_view, LAYOUT_ROTATESELECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_fragment, LAYOUT_SORTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_item, LAYOUT_SORTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_fragment, LAYOUT_STATUSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item, LAYOUT_TASKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tasks_active_item, LAYOUT_TASKSACTIVEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tasks_completed_item, LAYOUT_TASKSCOMPLETEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tasks_empty_item, LAYOUT_TASKSEMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tasks_fragment, LAYOUT_TASKSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tasks_prepare_item, LAYOUT_TASKSPREPAREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_fragment, LAYOUT_TERMSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_fragment, LAYOUT_TIMELINEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_item, LAYOUT_TIMELINEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_view, LAYOUT_TIMELINEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_view, LAYOUT_TRANSACTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.underline_view, LAYOUT_UNDERLINEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_item, LAYOUT_WELCOMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.woozoora_banner, LAYOUT_WOOZOORABANNER);
        // This is the last of 56 puts. The three layouts that also have a layout-v26 tag still get
        // one entry here each, because both tags share the resource id and getDataBinder tells
        // them apart only by the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.woozoora_item, LAYOUT_WOOZOORAITEM);
    }

    /**
     * Builds the binding for a single root view. Example: for R.layout.terms_fragment with a root
     * tagged "layout-v26/terms_fragment_0", the lookup yields 48. Case LAYOUT_TERMSFRAGMENT fails
     * the first string, matches the second and returns a TermsFragmentBindingV26Impl. A layout id
     * missing from the table yields null, while a known layout whose tag is absent or matches none
     * of its strings throws.
     */
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // A result of 0 means the resource id is not in the table; the check below turns that into
        // a null return without reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for a recognized layout, so views of layouts outside the table
            // may be untagged.
            final Object tag = view.getTag();
            // A recognized layout with no tag raises a plain RuntimeException, separate from the
            // IllegalArgumentException raised for a tag with the wrong value.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case ends in a return or a throw, so no case falls through into the next. The
            // switch is left without a result only if no case matches, which cannot happen for any
            // value the static block stores.
            switch(localizedLayoutId) {
                case  LAYOUT_ACCOUNTITEM: {
                    // The literal is the receiver of equals, so a tag that is not a String, or a
                    // String with another value, fails the match and reaches the throw below
                    // instead of causing a cast error.
                    if ("layout/account_item_0".equals(tag)) {
                        return new app.ui.binding.AccountItemBinding(component, view);
                    }
                    // The message names the layout and echoes the received tag, so a mismatch
                    // between the resource id passed in and the view's actual tag shows both
                    // sides.
                    throw new IllegalArgumentException("The tag for account_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BACKUPFRAGMENT: {
                    if ("layout/backup_fragment_0".equals(tag)) {
                        return new app.ui.binding.BackupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for backup_fragment is invalid. Received: " + tag);
                }
                // The binding class for a layout is fixed by this switch and need not echo the
                // layout's name. category_fragment yields PresentBindingImpl here, while
                // present_fragment yields MainPagerBinding further down.
                case  LAYOUT_CATEGORYFRAGMENT: {
                    if ("layout/category_fragment_0".equals(tag)) {
                        return new app.ui.binding.PresentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
                }
                // category_item returns PresentCardBinding. Nothing derives the class from the
                // layout name, so renaming a binding class means editing the constructor call in
                // its case.
                case  LAYOUT_CATEGORYITEM: {
                    if ("layout/category_item_0".equals(tag)) {
                        return new app.ui.binding.PresentCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTSITEM: {
                    if ("layout/contents_item_0".equals(tag)) {
                        return new app.ui.binding.FilterTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contents_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DAYITEM: {
                    if ("layout/day_item_0".equals(tag)) {
                        return new app.ui.binding.DayCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for day_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DAYVIEW: {
                    if ("layout/day_view_0".equals(tag)) {
                        return new app.ui.binding.DayViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for day_view is invalid. Received: " + tag);
                }
                // days_add_fragment, days_fragment and days_item each get a different class:
                // DaysAddBinding, DaysBinding and SummaryCardBinding.
                case  LAYOUT_DAYSADDFRAGMENT: {
                    if ("layout/days_add_fragment_0".equals(tag)) {
                        return new app.ui.binding.DaysAddBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for days_add_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DAYSFRAGMENT: {
                    if ("layout/days_fragment_0".equals(tag)) {
                        return new app.ui.binding.DaysBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for days_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DAYSITEM: {
                    if ("layout/days_item_0".equals(tag)) {
                        return new app.ui.binding.SummaryCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for days_item is invalid. Received: " + tag);
                }
                // description_fragment accepts two tags. The plain layout/ tag is tested first and
                // yields DescriptionPagerBinding; the layout-v26/ tag is tried only if that fails,
                // and yields DescriptionPagerBindingImpl.
                case  LAYOUT_DESCRIPTIONFRAGMENT: {
                    if ("layout/description_fragment_0".equals(tag)) {
                        return new app.ui.binding.DescriptionPagerBinding(component, view);
                    }
                    // v26 is Android's API-level resource qualifier, so this tag marks the copy of
                    // the layout that is picked on API 26 and above. Both copies share one
                    // resource id and therefore arrive at this same case.
                    if ("layout-v26/description_fragment_0".equals(tag)) {
                        return new app.ui.binding.DescriptionPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for description_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWABLETEXTVIEW: {
                    if ("layout/drawable_text_view_0".equals(tag)) {
                        return new app.ui.binding.ImageTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawable_text_view is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITDIALOGFRAGMENT: {
                    if ("layout/edit_dialog_fragment_0".equals(tag)) {
                        return new app.ui.binding.EditDialogFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_dialog_fragment is invalid. Received: " + tag);
                }
                // edit_fragment returns EditPlanBindingImpl. Some classes in this switch carry an
                // Impl suffix and others do not, so the suffix has to be read from each case.
                case  LAYOUT_EDITFRAGMENT: {
                    if ("layout/edit_fragment_0".equals(tag)) {
                        return new app.ui.binding.EditPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_fragment is invalid. Received: " + tag);
                }
                // empty_transaction_view returns EmptyStateBinding, and remain_transaction_view
                // and transaction_view below return RemainTransactionViewBindingImpl and
                // TransactionTaskBinding.
                case  LAYOUT_EMPTYTRANSACTIONVIEW: {
                    if ("layout/empty_transaction_view_0".equals(tag)) {
                        return new app.ui.binding.EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_transaction_view is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFRAGMENT: {
                    if ("layout/home_fragment_0".equals(tag)) {
                        return new app.ui.binding.HomeFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_INPUTFRAGMENT: {
                    if ("layout/input_fragment_0".equals(tag)) {
                        return new app.ui.binding.InputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for input_fragment is invalid. Received: " + tag);
                }
                // intro_fragment returns RegisterWelcomeBinding, while register_fragment further
                // down returns EditTaskBinding.
                case  LAYOUT_INTROFRAGMENT: {
                    if ("layout/intro_fragment_0".equals(tag)) {
                        return new app.ui.binding.RegisterWelcomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for intro_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_LANDMARKBOTTOMSHEET: {
                    if ("layout/landmark_bottom_sheet_0".equals(tag)) {
                        return new app.ui.binding.LandmarkBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for landmark_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_LANDMARKFRAGMENT: {
                    if ("layout/landmark_fragment_0".equals(tag)) {
                        return new app.ui.binding.LandmarkFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for landmark_fragment is invalid. Received: " + tag);
                }
                // landmark_pager_fragment maps to FilterCardBinding, and contents_item above maps
                // to FilterTextBinding.
                case  LAYOUT_LANDMARKPAGERFRAGMENT: {
                    if ("layout/landmark_pager_fragment_0".equals(tag)) {
                        return new app.ui.binding.FilterCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for landmark_pager_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARUACTIVITY: {
                    if ("layout/maru_activity_0".equals(tag)) {
                        return new app.ui.binding.NavigatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for maru_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MORECONTENTSITEM: {
                    if ("layout/more_contents_item_0".equals(tag)) {
                        return new app.ui.binding.GridListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_contents_item is invalid. Received: " + tag);
                }
                // more_fragment returns MoreBindingImpl, while its two item layouts return
                // GridListBinding and DrawableButtonsBinding.
                case  LAYOUT_MOREFRAGMENT: {
                    if ("layout/more_fragment_0".equals(tag)) {
                        return new app.ui.binding.MoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MORESETTINGITEM: {
                    if ("layout/more_setting_item_0".equals(tag)) {
                        return new app.ui.binding.DrawableButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_setting_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICEFRAGMENT: {
                    if ("layout/notice_fragment_0".equals(tag)) {
                        return new app.ui.binding.NoticeFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICEITEM: {
                    if ("layout/notice_item_0".equals(tag)) {
                        return new app.ui.binding.NoticeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONFRAGMENT: {
                    if ("layout/notification_fragment_0".equals(tag)) {
                        return new app.ui.binding.NotificationFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
                }
                // The two onboard layouts map to PagerIndicatorBindingImpl for onboard_fragment
                // and AnimationBindingImpl for onboard_pager_fragment.
                case  LAYOUT_ONBOARDFRAGMENT: {
                    if ("layout/onboard_fragment_0".equals(tag)) {
                        return new app.ui.binding.PagerIndicatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for onboard_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ONBOARDPAGERFRAGMENT: {
                    if ("layout/onboard_pager_fragment_0".equals(tag)) {
                        return new app.ui.binding.AnimationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for onboard_pager_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERFRAGMENT: {
                    if ("layout/order_fragment_0".equals(tag)) {
                        return new app.ui.binding.OfficiateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERITEM: {
                    if ("layout/order_item_0".equals(tag)) {
                        return new app.ui.binding.OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PRESENTFRAGMENT: {
                    if ("layout/present_fragment_0".equals(tag)) {
                        return new app.ui.binding.MainPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for present_fragment is invalid. Received: " + tag);
                }
                // purchase_fragment returns PurchaseBinding and accepts only the plain layout/
                // tag.
                case  LAYOUT_PURCHASEFRAGMENT: {
                    if ("layout/purchase_fragment_0".equals(tag)) {
                        return new app.ui.binding.PurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for purchase_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_REGISTERFRAGMENT: {
                    if ("layout/register_fragment_0".equals(tag)) {
                        return new app.ui.binding.EditTaskBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_REMAINTRANSACTIONVIEW: {
                    if ("layout/remain_transaction_view_0".equals(tag)) {
                        return new app.ui.binding.RemainTransactionViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for remain_transaction_view is invalid. Received: " + tag);
                }
                // rotate_selection_view returns VerticalTextBindingImpl.
                case  LAYOUT_ROTATESELECTIONVIEW: {
                    if ("layout/rotate_selection_view_0".equals(tag)) {
                        return new app.ui.binding.VerticalTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rotate_selection_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGFRAGMENT: {
                    if ("layout/setting_fragment_0".equals(tag)) {
                        return new app.ui.binding.SettingFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SORTFRAGMENT: {
                    if ("layout/sort_fragment_0".equals(tag)) {
                        return new app.ui.binding.SortFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sort_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SORTITEM: {
                    if ("layout/sort_item_0".equals(tag)) {
                        return new app.ui.binding.SortItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sort_item is invalid. Received: " + tag);
                }
                case  LAYOUT_STATUSFRAGMENT: {
                    if ("layout/status_fragment_0".equals(tag)) {
                        return new app.ui.binding.StatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for status_fragment is invalid. Received: " + tag);
                }
                // task_item returns SummaryTasksBinding and tasks_active_item returns
                // TaskSummaryBinding. The names mirror each other, so trace the case rather than
                // the name to see which class a layout gets.
                case  LAYOUT_TASKITEM: {
                    if ("layout/task_item_0".equals(tag)) {
                        return new app.ui.binding.SummaryTasksBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKSACTIVEITEM: {
                    if ("layout/tasks_active_item_0".equals(tag)) {
                        return new app.ui.binding.TaskSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tasks_active_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKSCOMPLETEDITEM: {
                    if ("layout/tasks_completed_item_0".equals(tag)) {
                        return new app.ui.binding.TasksCompletedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tasks_completed_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKSEMPTYITEM: {
                    if ("layout/tasks_empty_item_0".equals(tag)) {
                        return new app.ui.binding.TasksEmptyItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tasks_empty_item is invalid. Received: " + tag);
                }
                // tasks_fragment returns TasksBinding. Its four item layouts (active, completed,
                // empty, prepare) each map to a distinct class.
                case  LAYOUT_TASKSFRAGMENT: {
                    if ("layout/tasks_fragment_0".equals(tag)) {
                        return new app.ui.binding.TasksBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tasks_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKSPREPAREITEM: {
                    if ("layout/tasks_prepare_item_0".equals(tag)) {
                        return new app.ui.binding.TasksPrepareItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tasks_prepare_item is invalid. Received: " + tag);
                }
                // terms_fragment is the second layout with two tags. It returns
                // TermsFragmentBindingImpl for the base tag and TermsFragmentBindingV26Impl for
                // the v26 tag.
                case  LAYOUT_TERMSFRAGMENT: {
                    if ("layout/terms_fragment_0".equals(tag)) {
                        return new app.ui.binding.TermsFragmentBindingImpl(component, view);
                    }
                    if ("layout-v26/terms_fragment_0".equals(tag)) {
                        return new app.ui.binding.TermsFragmentBindingV26Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for terms_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMELINEFRAGMENT: {
                    if ("layout/timeline_fragment_0".equals(tag)) {
                        return new app.ui.binding.TimelineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_fragment is invalid. Received: " + tag);
                }
                // timeline_item returns TimelineWelcomeBinding, and welcome_item below returns
                // WelcomeCardBinding.
                case  LAYOUT_TIMELINEITEM: {
                    if ("layout/timeline_item_0".equals(tag)) {
                        return new app.ui.binding.TimelineWelcomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_item is invalid. Received: " + tag);
                }
                // timeline_view is the third layout with two tags, giving TimelineTaskBinding for
                // layout/ and TimelineViewV26Binding for layout-v26/. Any other folder prefix,
                // such as layout-v28/, matches neither string and throws.
                case  LAYOUT_TIMELINEVIEW: {
                    if ("layout/timeline_view_0".equals(tag)) {
                        return new app.ui.binding.TimelineTaskBinding(component, view);
                    }
                    if ("layout-v26/timeline_view_0".equals(tag)) {
                        return new app.ui.binding.TimelineViewV26Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSACTIONVIEW: {
                    if ("layout/transaction_view_0".equals(tag)) {
                        return new app.ui.binding.TransactionTaskBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transaction_view is invalid. Received: " + tag);
                }
                case  LAYOUT_UNDERLINEVIEW: {
                    if ("layout/underline_view_0".equals(tag)) {
                        return new app.ui.binding.UnderlineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for underline_view is invalid. Received: " + tag);
                }
                // welcome_item accepts only "layout/welcome_item_0"; any other value reaches the
                // throw.
                case  LAYOUT_WELCOMEITEM: {
                    if ("layout/welcome_item_0".equals(tag)) {
                        return new app.ui.binding.WelcomeCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for welcome_item is invalid. Received: " + tag);
                }
                // woozoora_banner returns WoozooraBannerBinding, while woozoora_item below returns
                // BannerContainerBinding.
                case  LAYOUT_WOOZOORABANNER: {
                    if ("layout/woozoora_banner_0".equals(tag)) {
                        return new app.ui.binding.WoozooraBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for woozoora_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_WOOZOORAITEM: {
                    if ("layout/woozoora_item_0".equals(tag)) {
                        return new app.ui.binding.BannerContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for woozoora_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the lookup gave 0, that is, for a layout id the table lacks, because every
        // case above returns or throws.
        return null;
    }

    /**
     * Variant that takes an array of views. After the empty check it reads the tag of views[0] for
     * a recognized layout, but no branch constructs a binding, so every call that does not throw
     * returns null. Example: two views with R.layout.home_fragment and a tagged first view reach
     * the final return null.
     */
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // Null and empty arrays return before the lookup, so views[0] below is never read out of
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same exception as the single-view method, raised for a recognized layout whose
                // first view has no tag.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to its layout resource id. Example:
     * "layout-v26/timeline_view_0" and "layout/timeline_view_0" both return
     * R.layout.timeline_view, because InnerLayoutIdLookup stores both keys with the same value.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder's static block
        // does not run for this call.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
        // The 59-entry map is therefore built on the first non-null lookup, not when
        // DataBinderMapperImpl loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives a null Integer, which this check maps to 0; unboxing null directly
        // would throw NullPointerException. Matching is exact, so "layout/home_fragment_1" returns
        // 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding variable id to its name. SparseArray.get yields null for an id no binding
     * uses.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Ids 4 and 12 have no entry and return null, as does any id below 0 or above 16. Id 16
        // returns "viewModel".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new single-element list on each call, so changes a caller makes to it do not carry
     * over to later calls. Its one element is the data binding library's base adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for binding-variable names. Because it is a nested class, its array is built on the
     * first read of sKeys, which convertBrIdToString triggers.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 15 matches the fifteen puts below. The keys are not contiguous, since 4
         * and 12 are skipped.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(15);
        static {
            // Id 0, "_all", is the id that signals every bound property changed. The others are
            // the ids the bindings' setters notify; one name stands for each.
            sKeys.put(0, "_all");
            sKeys.put(1, "clickAction");
            sKeys.put(2, "summary");
            sKeys.put(3, "day");
            sKeys.put(5, "icon");
            sKeys.put(6, "completed");
            sKeys.put(7, "item");
            sKeys.put(8, "minAmount");
            sKeys.put(9, "maxAmount");
            sKeys.put(10, "notice");
            sKeys.put(11, "index");
            sKeys.put(13, "count");
            sKeys.put(14, "task");
            sKeys.put(15, "title");
            // 16 is the largest key, so a lookup of any higher id finds nothing.
            sKeys.put(16, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout map read by getLayoutId. As a nested class it is initialized
     * only when sKeys is first read.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the capacity of 59 up to a table of 64 with a resize threshold of 48
         * (load factor 0.75). Filling all 59 entries therefore triggers one resize, to 128.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);
        static {
            // Keys are the exact tag strings getDataBinder compares against, and values are
            // R.layout ids. A tag accepted by the switch but missing here would make getLayoutId
            // return 0 for it.
            sKeys.put("layout/account_item_0", R.layout.account_item);
            sKeys.put("layout/backup_fragment_0", R.layout.backup_fragment);
            sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
            sKeys.put("layout/category_item_0", R.layout.category_item);
            sKeys.put("layout/contents_item_0", R.layout.contents_item);
            sKeys.put("layout/day_item_0", R.layout.day_item);
            sKeys.put("layout/day_view_0", R.layout.day_view);
            sKeys.put("layout/days_add_fragment_0", R.layout.days_add_fragment);
            sKeys.put("layout/days_fragment_0", R.layout.days_fragment);
            sKeys.put("layout/days_item_0", R.layout.days_item);
            sKeys.put("layout/description_fragment_0", R.layout.description_fragment);
            // Second key for description_fragment. The v26 tag maps to the same R.layout id, which
            // gives 59 keys for 56 layouts.
            sKeys.put("layout-v26/description_fragment_0", R.layout.description_fragment);
            sKeys.put("layout/drawable_text_view_0", R.layout.drawable_text_view);
            sKeys.put("layout/edit_dialog_fragment_0", R.layout.edit_dialog_fragment);
            sKeys.put("layout/edit_fragment_0", R.layout.edit_fragment);
            sKeys.put("layout/empty_transaction_view_0", R.layout.empty_transaction_view);
            sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
            sKeys.put("layout/input_fragment_0", R.layout.input_fragment);
            sKeys.put("layout/intro_fragment_0", R.layout.intro_fragment);
            sKeys.put("layout/landmark_bottom_sheet_0", R.layout.landmark_bottom_sheet);
            sKeys.put("layout/landmark_fragment_0", R.layout.landmark_fragment);
            sKeys.put("layout/landmark_pager_fragment_0", R.layout.landmark_pager_fragment);
            sKeys.put("layout/maru_activity_0", R.layout.maru_activity);
            sKeys.put("layout/more_contents_item_0", R.layout.more_contents_item);
            sKeys.put("layout/more_fragment_0", R.layout.more_fragment);
            sKeys.put("layout/more_setting_item_0", R.layout.more_setting_item);
            sKeys.put("layout/notice_fragment_0", R.layout.notice_fragment);
            sKeys.put("layout/notice_item_0", R.layout.notice_item);
            sKeys.put("layout/notification_fragment_0", R.layout.notification_fragment);
            sKeys.put("layout/onboard_fragment_0", R.layout.onboard_fragment);
            sKeys.put("layout/onboard_pager_fragment_0", R.layout.onboard_pager_fragment);
            sKeys.put("layout/order_fragment_0", R.layout.order_fragment);
            sKeys.put("layout/order_item_0", R.layout.order_item);
            sKeys.put("layout/present_fragment_0", R.layout.present_fragment);
            sKeys.put("layout/purchase_fragment_0", R.layout.purchase_fragment);
            sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
            sKeys.put("layout/remain_transaction_view_0", R.layout.remain_transaction_view);
            sKeys.put("layout/rotate_selection_view_0", R.layout.rotate_selection_view);
            sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
            sKeys.put("layout/sort_fragment_0", R.layout.sort_fragment);
            sKeys.put("layout/sort_item_0", R.layout.sort_item);
            sKeys.put("layout/status_fragment_0", R.layout.status_fragment);
            sKeys.put("layout/task_item_0", R.layout.task_item);
            sKeys.put("layout/tasks_active_item_0", R.layout.tasks_active_item);
            sKeys.put("layout/tasks_completed_item_0", R.layout.tasks_completed_item);
            sKeys.put("layout/tasks_empty_item_0", R.layout.tasks_empty_item);
            sKeys.put("layout/tasks_fragment_0", R.layout.tasks_fragment);
            sKeys.put("layout/tasks_prepare_item_0", R.layout.tasks_prepare_item);
            sKeys.put("layout/terms_fragment_0", R.layout.terms_fragment);
            // The v26 tag for terms_fragment, like the one for description_fragment, points at the
            // base resource id.
            sKeys.put("layout-v26/terms_fragment_0", R.layout.terms_fragment);
            sKeys.put("layout/timeline_fragment_0", R.layout.timeline_fragment);
            sKeys.put("layout/timeline_item_0", R.layout.timeline_item);
            sKeys.put("layout/timeline_view_0", R.layout.timeline_view);
            // Third and last v26 key. timeline_view is the remaining layout whose switch case
            // accepts two tags.
            sKeys.put("layout-v26/timeline_view_0", R.layout.timeline_view);
            sKeys.put("layout/transaction_view_0", R.layout.transaction_view);
            sKeys.put("layout/underline_view_0", R.layout.underline_view);
            sKeys.put("layout/welcome_item_0", R.layout.welcome_item);
            sKeys.put("layout/woozoora_banner_0", R.layout.woozoora_banner);
            // Last of the 59 puts, the count the map's capacity was sized for.
            sKeys.put("layout/woozoora_item_0", R.layout.woozoora_item);
        }
    }
}
