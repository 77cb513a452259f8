/*
 * Supplies the timeline screen's fixed content: ten sections built once in the constructor,
 * ordered from 180 days down to 0. Each section lists its tasks as pairs of name and content
 * string resources. Nothing is loaded or recomputed later. onIconClick passes the header-icon tap
 * to the base class's close notification.
 */
package app.ui.timeline;

import app.ui.base.BaseViewModel;

import dev.lordeza.maru.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TimelineViewModel extends BaseViewModel {
    /**
     * Each section's day value is distinct, which TimelineDiffCallback relies on because it
     * identifies sections by days alone.
     */
    public final List<TimelineItem> items;


    public TimelineViewModel() {
        // Sections run in descending day order: 180, 150, 120, 70, 50, 30, 10, 7, 3, 0. Nothing
        // here sorts them, so that order is the order given. Task counts per section are 2, 2, 4,
        // 4, 3, 3, 4, 2, 1 and 1, for 26 tasks in all. The last two sections use the
        // single-element listOf overload instead of an array.
        TimelineItem[] timelineItems = {new TimelineItem(180, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_greeting_name, R.string.timeline_item_greeting_content), new TimelineTask(R.string.timeline_item_hall_research_name, R.string.timeline_item_hall_research_content)})), new TimelineItem(150, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_marriage_budget_name, R.string.timeline_item_marriage_budget_content), new TimelineTask(R.string.timeline_item_marriage_house_name, R.string.timeline_item_marriage_house_content)})), new TimelineItem(120, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_honeymoon_name, R.string.timeline_item_honeymoon_content), new TimelineTask(R.string.timeline_item_dress_name, R.string.timeline_item_dress_content), new TimelineTask(R.string.timeline_item_studio_name, R.string.timeline_item_studio_content), new TimelineTask(R.string.timeline_item_makeup_name, R.string.timeline_item_makeup_content)})), new TimelineItem(70, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_skin_care_name, R.string.timeline_item_skin_care_content), new TimelineTask(R.string.timeline_item_contract_house_name, R.string.timeline_item_contract_house_content), new TimelineTask(R.string.timeline_item_gift_name, R.string.timeline_item_gift_content), new TimelineTask(R.string.timeline_item_hanbok_name, R.string.timeline_item_hanbok_content)})), new TimelineItem(50, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_prepare_passport_name, R.string.timeline_item_prepare_passport_content), new TimelineTask(R.string.timeline_item_photo_name, R.string.timeline_item_photo_content), new TimelineTask(R.string.timeline_item_present_name, R.string.timeline_item_present_content)})), new TimelineItem(30, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_invitation_name, R.string.timeline_item_invitation_content), new TimelineTask(R.string.timeline_item_furniture_name, R.string.timeline_item_furniture_content), new TimelineTask(R.string.timeline_item_helper_name, R.string.timeline_item_helper_content)})), new TimelineItem(10, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_delivery_name, R.string.timeline_item_delivery_content), new TimelineTask(R.string.timeline_item_purchase_honeymoon_name, R.string.timeline_item_purchase_honeymoon_content), new TimelineTask(R.string.timeline_item_contribution_name, R.string.timeline_item_contribution_content), new TimelineTask(R.string.timeline_item_interior_name, R.string.timeline_item_interior_content)})), new TimelineItem(7, CollectionsKt.listOf(new TimelineTask[]{new TimelineTask(R.string.timeline_item_repair_name, R.string.timeline_item_repair_content), new TimelineTask(R.string.timeline_item_rehearsal_name, R.string.timeline_item_rehearsal_content)})), new TimelineItem(3, CollectionsKt.listOf(new TimelineTask(R.string.timeline_item_prepare_honeymoon_name, R.string.timeline_item_prepare_honeymoon_content))), new TimelineItem(0, CollectionsKt.listOf(new TimelineTask(R.string.timeline_item_day_name, R.string.timeline_item_day_content)))};

        // listOf over an array wraps it as a fixed-size list, so adding or removing a section
        // means editing the array above.
        this.items = CollectionsKt.listOf(timelineItems);
    }

    /**
     * The header icon leaves the screen.
     */
    public final void onIconClick() {
        // All close handling lives in BaseViewModel.notifyClosed; this method only forwards to it.
        notifyClosed();
    }

}
