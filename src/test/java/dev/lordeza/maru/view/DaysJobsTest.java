/*
 * Tests the D-days list, the presents gallery and the ceremony order screens on a couple
 * registered before each test. Each test navigates to a screen, acts on it through its data
 * binding or through views found by their text, and idles the looper after every step. Days are
 * added through the add screen by filling a name, choosing count-up or countdown, and picking a
 * date relative to today in the date picker dialog. The private helpers read the current fragment,
 * its binding and the navigation destination fresh each time, because every navigation replaces
 * the screen.
 */
package dev.lordeza.maru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.DaysAddBaseBinding;
import app.ui.binding.DaysBinding;
import app.ui.binding.UnderlineListBaseBinding;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.view.present.PresentFilterType;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J22 to J24: the D-days list, the presents gallery and the ceremony order. */
@RunWith(RobolectricTestRunner.class)
public class DaysJobsTest {

    private MaruActivity activity;

    @Before
    public void startHome() throws Exception {
        // The wedding is 100 days ahead, computed in long milliseconds.
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * 86_400_000L);
        activity = TestApp.start();
    }

    @Test
    public void addsTwoDaysCountsThemAndDeletesOne() {
        TestApp.nav(activity).navigate(R.id.daysFragment);
        TestApp.idle();

        // Nine days in the past as a count-up day, and 30 days ahead as a countdown day.
        addDay("First date", -9, false);
        addDay("Wedding", 30, true);
        assertEquals(R.id.daysFragment, destination());
        RecyclerView list = daysBinding().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        View screen = currentFragment().requireView();
        // The format arguments are longs (9L, 30L), so the expected texts are built with the same
        // argument type the screen uses.
        assertNotNull(TestApp.findText(screen, activity.getString(R.string.day_count, 9L)));
        assertNotNull(TestApp.findText(screen, activity.getString(R.string.day_remain, 30L)));

        // A long press on a row deletes it, with no confirmation step, and shows a success
        // message.
        list.getChildAt(0).performLongClick();
        TestApp.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(TestApp.findText(activity.getWindow().getDecorView(), activity.getString(R.string.days_deletion_succeeded)));
    }

    @Test
    public void aDayWithNoNameOrNoDateIsNotAdded() {
        TestApp.nav(activity).navigate(R.id.daysFragment);
        TestApp.idle();
        TestApp.tap(daysBinding().headerIcon);
        TestApp.idle();
        DaysAddBaseBinding add = DataBindingUtil.getBinding(currentFragment().requireView());

        // A date but no name: save is refused, the add screen stays, and the hint about what to
        // enter is shown.
        pickDate(add, 5);
        save();
        assertEquals(R.id.daysAddFragment, destination());
        assertNotNull(TestApp.findText(activity.getWindow().getDecorView(), activity.getString(R.string.days_add_hint)));

        // Returning and reopening the add screen gives a fresh, empty form for the second case.
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        TestApp.tap(daysBinding().headerIcon);
        TestApp.idle();
        add = DataBindingUtil.getBinding(currentFragment().requireView());
        // A name but no date is refused as well.
        add.editText.setText("Trip");
        save();
        assertEquals(R.id.daysAddFragment, destination());
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        // Neither attempt added anything.
        assertEquals(0, daysBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void presentsGalleryListsTheTypeAndOpensADescription() {
        Bundle arguments = new Bundle();
        // The gallery shows the present type passed in the "present_type" argument.
        arguments.putSerializable("present_type", PresentFilterType.DRESS);
        TestApp.nav(activity).navigate(R.id.presentFragment, arguments);
        TestApp.idle();

        View screen = currentFragment().requireView();
        ViewPager pager = TestApp.find(screen, ViewPager.class);
        // Two pages: the list of presents and the description of one.
        assertEquals(2, pager.getAdapter().getCount());
        String title = activity.getString(R.string.present_dress_a_title);
        View card = TestApp.findText(screen, title);
        assertNotNull(title, card);
        // The text view holding the title is not the click target, so parents are walked up until
        // a view with a click listener is found.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        TestApp.tap(card);
        TestApp.idle();
        // Tapping a card moves the pager to the description page.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(TestApp.findText(screen, activity.getString(R.string.present_dress_a_content)));

        // The pager scrolls as it draws, and no frame is drawn here: its scroll is ended by hand.
        pager.computeScroll();
        TestApp.tap(TestApp.findText(screen, activity.getString(R.string.present_back_to_list)));
        TestApp.idle();
        // Back to the list page.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void ceremonyOrderListsTheStepsOfTheChosenCeremony() {
        TestApp.nav(activity).navigate(R.id.orderFragment);
        TestApp.idle();
        UnderlineListBaseBinding order = DataBindingUtil.getBinding(currentFragment().requireView());
        // The default ceremony lists 11 steps, and choosing the cathedral ceremony lists 8.
        assertEquals(11, order.recyclerList.getAdapter().getItemCount());

        TestApp.tap(TestApp.findText(order.getRoot(), activity.getString(R.string.order_type_cathedral)));
        TestApp.idle();
        assertEquals(8, order.recyclerList.getAdapter().getItemCount());
        // The steps' vertical texts make tall rows, so each is bound through the list's own adapter.
        RecyclerView.Adapter adapter = order.recyclerList.getAdapter();
        boolean entrance = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(order.recyclerList, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Each row is checked, and the result is true if any row shows the entrance step.
            entrance |= TestApp.findText(holder.itemView, activity.getString(R.string.order_entrance)) != null;
        }
        assertTrue(entrance);
    }

    /**
     * Opens the add screen, fills the name, taps the countdown layout when remain is true or the
     * count-up layout otherwise, picks the date and saves. Returning to the days list shows that
     * the day was accepted.
     */
    private void addDay(String name, int daysFromToday, boolean remain) {
        TestApp.tap(daysBinding().headerIcon);
        TestApp.idle();
        assertEquals(R.id.daysAddFragment, destination());
        DaysAddBaseBinding add = DataBindingUtil.getBinding(currentFragment().requireView());
        add.editText.setText(name);
        TestApp.tap(remain ? add.remainLayout : add.countLayout);
        pickDate(add, daysFromToday);
        save();
        // The name is the assertion message, so a failure shows which day was not saved.
        assertEquals(name, R.id.daysFragment, destination());
    }

    /**
     * The date field lives on the DaysAddBinding subclass, hence the cast. Calendar.add handles
     * negative offsets and month or year changes, and its zero-based MONTH is the form updateDate
     * expects, so the values go through unchanged.
     */
    private void pickDate(DaysAddBaseBinding add, int daysFromToday) {
        TestApp.tap(((app.ui.binding.DaysAddBinding) add).filterLayout);
        TestApp.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    /** Taps the add screen's save, found by its word. */
    private void save() {
        // Looked up inside the current screen, so it finds the save word on the add screen.
        TestApp.tap(TestApp.findText(currentFragment().requireView(), activity.getString(R.string.days_add_save)));
        TestApp.idle();
    }

    /**
     * Always the binding of the screen showing now, which has to be the days list for the cast to
     * hold.
     */
    private DaysBinding daysBinding() {
        return DataBindingUtil.getBinding(currentFragment().requireView());
    }

    private Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The id of the navigation destination currently shown.
     */
    private int destination() {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }
}
