/*
 * Drives the notices, backup and restore, and premium purchase screens through the real activity
 * and navigation graph, with Firebase sign-in and Firestore standing in for the cloud. Each test
 * first seeds the store or signs in, then registers a couple with TestApp, starts MaruActivity,
 * navigates, taps, and lets the main looper settle with TestApp.idle() before asserting.
 * Assertions read back what the screens wrote: Firestore documents, the local users list and the
 * last snackbar text. The static helpers at the bottom are shared, and `current`,
 * `tapAdRemovalTile` and `snackbar` are package-visible for other tests in this package.
 */
package dev.lordeza.maru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import app.notice.animation.NoticeAdapter;
import app.notice.animation.NoticeViewHolder;
import app.purchase.SavePurchaseList;
import app.ui.ConsumableEvent;
import app.ui.binding.PurchaseBinding;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.view.backup.BackupFilterType;
import dev.lordeza.maru.view.backup.BackupFragment;
import dev.lordeza.maru.view.more.MoreFragment;
import dev.lordeza.maru.view.notice.NoticeFragment;
import dev.lordeza.maru.view.purchase.PurchaseFragment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** J25 notices, J26 backup and restore, J27 the premium purchase and the premium check. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {

    /**
     * A wedding 100 days from now: 100 × 86,400,000 ms is 8,640,000,000 ms, which is past the int
     * range, so both factors are long.
     */
    private static final long WEDDING = System.currentTimeMillis() + 100L * 86_400_000L;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a long content wraps
    public void noticeAddedToTheStoreShowsLiveAndRowsExpandAndCollapse() throws Exception {
        // This notice is seeded before the app starts, so it is already in the list when the
        // screen opens and sets the `before` count.
        addNotice("Opening", "The app is open.", 1_700_000_000L);
        TestApp.register("Minji", 30_000_000L, WEDDING);
        MaruActivity activity = TestApp.start();
        TestApp.nav(activity).navigate(R.id.noticeFragment);
        TestApp.idle();
        NoticeFragment fragment = (NoticeFragment) current(activity);
        RecyclerView list = fragment.binding.recyclerView;
        int before = list.getAdapter().getItemCount();

        // Added while the screen is showing, with a later createdAt than the first notice, so it
        // should arrive live and sort to the top.
        addNotice("Update", "Backups are here: the backup tile of the More screen keeps your checklist in your account.", 1_800_000_000L);
        TestApp.idle();

        NoticeAdapter adapter = (NoticeAdapter) list.getAdapter();
        assertEquals(before + 1, adapter.getItemCount());
        // Index 0 holds the newest notice, so the list is ordered by createdAt, latest first.
        assertEquals("Update", adapter.getCurrentList().get(0).notice.getSubject());
        View row = list.getChildAt(0);
        assertEquals("Update", ((TextView) TestApp.findText(row, "Update")).getText().toString());
        View content = row.findViewById(R.id.notice_content_parent);
        // Collapsed rows keep their content at zero height, not just hidden.
        assertEquals(0, content.getHeight());

        TestApp.tap(row);
        TestApp.idle();
        // The adapter keeps the expanded state per position, so the first tap marks position 0 as
        // selected.
        assertTrue(adapter.selectedItems.get(0));
        // Open, the content is as tall as its text wrapped over several lines.
        View text = ((ViewGroup) content).getChildAt(0);
        // More than two line heights proves the long content really wrapped, which only holds
        // because native graphics mode measures the text.
        assertTrue(text.getHeight() > 2 * ((TextView) text).getLineHeight());
        assertEquals(text.getHeight(), content.getHeight());
        View expandIcon = ((NoticeViewHolder) list.getChildViewHolder(row)).binding.expandIcon;
        // The expand arrow turns 180 degrees when open and back to 0 when closed.
        assertEquals(180f, expandIcon.getRotation(), 0f);

        TestApp.tap(row);
        TestApp.idle();
        assertFalse(adapter.selectedItems.get(0));
        assertEquals(0, content.getHeight());
        assertEquals(0f, expandIcon.getRotation(), 0f);
    }

    @Test
    public void backupWritesUnderTheUserAndRestoreReadsItBack() throws Exception {
        // Backup and restore key their document by the signed-in user's uid, so a user must be
        // signed in first.
        signIn("uid-backup", "backup@maru.dev");
        TestApp.register("Minji", 30_000_000L, WEDDING);
        MaruActivity activity = TestApp.start();
        BackupFragment fragment = openBackup(activity);

        TestApp.tap(fragment.binding.backupButton);
        confirmLatestDialog();

        // The backup is one document in the "backup" collection whose id is the user's uid.
        Map<String, Object> stored = document("backup", "uid-backup");
        assertNotNull(stored);
        // The "data" field is Base64 text without line breaks, and it decodes to UTF-8 JSON that
        // contains the registered name.
        String json = new String(Base64.decode((String) stored.get("data"), Base64.NO_WRAP), StandardCharsets.UTF_8);
        assertTrue(json.contains("Minji"));
        assertEquals(activity.getString(R.string.success_backup), snackbar(activity));
        // After a backup the subtitle shows something, whereas before any backup it is empty.
        assertFalse(fragment.binding.subtitleText.getText().toString().isEmpty());

        // A second user is registered after the backup, so a restore must replace the local data
        // rather than merge with it, leaving one user.
        TestApp.register("Jisoo", 10_000_000L, WEDDING);
        assertEquals(2, users().size());
        TestApp.tap(fragment.binding.restoreButton);
        confirmLatestDialog();

        List<User> users = users();
        assertEquals(1, users.size());
        assertEquals("Minji", users.get(0).getName());
        assertEquals(activity.getString(R.string.success_restore), snackbar(activity));
    }

    @Test
    public void restoreWithoutBackupSaysSoAndCancelChangesNothing() throws Exception {
        signIn("uid-nobackup", "none@maru.dev");
        TestApp.register("Minji", 30_000_000L, WEDDING);
        MaruActivity activity = TestApp.start();
        BackupFragment fragment = openBackup(activity);
        // With no backup stored yet, the subtitle starts empty.
        assertEquals("", String.valueOf(fragment.binding.subtitleText.getText()));

        TestApp.tap(fragment.binding.backupButton);
        TestApp.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation dialog asks about backing up the current data, and its negative button
        // cancels without writing anything.
        assertEquals(activity.getString(R.string.backup_current_data), String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertNull(document("backup", "uid-nobackup"));

        TestApp.tap(fragment.binding.restoreButton);
        confirmLatestDialog();
        // Restoring when no document exists for the uid shows this message and leaves the local
        // couple as it was.
        assertEquals(activity.getString(R.string.backup_restore_no_data), snackbar(activity));
        assertEquals("Minji", users().get(0).getName());
    }

    @Test
    public void backupWithNoCoupleOnTheDeviceSaysItFailed() throws Exception {
        // No couple is registered here, so there is nothing on the device to back up.
        signIn("uid-empty", "empty@maru.dev");
        MaruActivity activity = TestApp.start();
        BackupFragment fragment = openBackup(activity);

        TestApp.tap(fragment.binding.backupButton);
        confirmLatestDialog();

        assertEquals(activity.getString(R.string.failure_backup), snackbar(activity));
        // On failure the view model's loading flag is reset to false, so the screen does not stay
        // busy.
        assertEquals(Boolean.FALSE, fragment.getViewModel().loading.getValue());
        assertNull(document("backup", "uid-empty"));
    }

    @Test
    public void purchaseWithoutBillingServiceRetriesAndPremiumStaysOff() throws Exception {
        signIn("uid-nopay", "nopay@maru.dev");
        TestApp.register("Minji", 30_000_000L, WEDDING);
        MaruActivity activity = TestApp.start();
        TestApp.nav(activity).navigate(R.id.purchaseFragment);
        TestApp.idle();
        PurchaseFragment fragment = (PurchaseFragment) current(activity);

        // The purchase binding's secondaryText starts the purchase.
        TestApp.tap(((PurchaseBinding) DataBindingUtil.getBinding(fragment.getView())).secondaryText);
        TestApp.idle();

        // The billing client never becomes ready in this run, so the purchase is refused with a
        // try-again message, premium stays off and the screen does not leave.
        assertFalse(fragment.billingManager.isReady);
        assertEquals(activity.getString(R.string.try_again_later), snackbar(activity));
        assertFalse(users().get(0).isPremium());
        assertEquals(R.id.purchaseFragment, TestApp.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void purchaseHandedToTheListenerIsSavedAndTurnsPremiumOn() throws Exception {
        signIn("uid-paid", "paid@maru.dev");
        TestApp.register("Minji", 30_000_000L, WEDDING);
        MaruActivity activity = TestApp.start();
        TestApp.nav(activity).navigate(R.id.moreFragment);
        TestApp.idle();
        // For a user who is not premium, the ad removal tile on the More screen leads to the
        // purchase screen.
        tapAdRemovalTile(activity);
        assertEquals(R.id.purchaseFragment, TestApp.nav(activity).getCurrentDestination().getId());
        PurchaseFragment fragment = (PurchaseFragment) current(activity);
        // A Purchase built from its JSON and signature, with the order id and token that are
        // checked in the saved record below.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"premium\",\"purchaseTime\":1700000000000,"
                + "\"purchaseToken\":\"token-1\",\"purchaseState\":0}", "signature-1");

        // The listener is called directly with the purchase, which skips the billing flow and
        // tests only what happens with a completed purchase.
        new SavePurchaseList(fragment).invoke(Collections.singletonList(purchase));
        TestApp.idle();

        assertTrue(users().get(0).isPremium());
        Map<String, Object> saved = FirebaseFirestore.getInstance().collection("purchase")
                .whereEqualTo("orderId", "GPA.1").get().getResult().getDocuments().get(0).getData();
        // The purchase token is stored under "orderToken".
        assertEquals("token-1", saved.get("orderToken"));
        // Saved under the key the premium check looks it up by.
        assertEquals("uid-paid", saved.get("email"));
        // Saving the purchase pops back to the More screen.
        assertEquals(R.id.moreFragment, TestApp.nav(activity).getCurrentDestination().getId());
        tapAdRemovalTile(activity);
        // Once premium, the same tile shows a message that ad removal applies instead of opening
        // the purchase screen.
        assertEquals(activity.getString(R.string.apply_ad_removal_function), snackbar(activity));
    }

    @Test
    public void premiumCheckAsksTheStoreWhenTheLocalRecordSaysNo() throws Exception {
        signIn("uid-store", "store@maru.dev");
        TestApp.register("Minji", 30_000_000L, WEDDING);
        MaruActivity activity = TestApp.start();
        TestApp.nav(activity).navigate(R.id.moreFragment);
        TestApp.idle();

        // Not premium anywhere: the More screen's ad tile opens the purchase screen.
        tapAdRemovalTile(activity);
        assertFalse(users().get(0).isPremium());
        assertEquals(R.id.purchaseFragment, TestApp.nav(activity).getCurrentDestination().getId());

        // A purchase recorded in the store under this user is found and mirrored locally.
        Map<String, Object> record = new HashMap<>();
        // The record's "email" field holds the uid, as the saved purchase above does, so the
        // premium check can find it.
        record.put("email", "uid-store");
        record.put("orderId", "GPA.2");
        FirebaseFirestore.getInstance().collection("purchase").add(record);
        // Going back to the More screen lets the next tile tap run the premium check again, now
        // against a store that holds the record.
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        tapAdRemovalTile(activity);
        assertTrue(users().get(0).isPremium());
        assertEquals(activity.getString(R.string.apply_ad_removal_function), snackbar(activity));
    }

    /**
     * The backup screen reads its mode from the "backup_type" argument, and BACKUP opens it for
     * backup and restore.
     */
    private static BackupFragment openBackup(MaruActivity activity) {
        Bundle args = new Bundle();
        args.putSerializable("backup_type", BackupFilterType.BACKUP);
        TestApp.nav(activity).navigate(R.id.backupFragment, args);
        TestApp.idle();
        return (BackupFragment) current(activity);
    }

    /**
     * Idling first lets the dialog appear before its positive button is clicked, and idling after
     * lets the work that the click starts finish before assertions.
     */
    private static void confirmLatestDialog() {
        TestApp.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    /**
     * The credential is a Google credential made from a token built by TestApp.idToken for this
     * uid and email. The uid is checked right away, so the test depends on sign-in having
     * completed by the time the call returns.
     */
    private static void signIn(String uid, String email) throws Exception {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(TestApp.idToken(uid, email), null));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    /**
     * Seconds since the epoch with zero nanoseconds become the notice's createdAt Timestamp.
     */
    private static void addNotice(String subject, String content, long seconds) {
        Map<String, Object> notice = new HashMap<>();
        notice.put("subject", subject);
        notice.put("content", content);
        notice.put("createdAt", new Timestamp(seconds, 0));
        FirebaseFirestore.getInstance().collection("notice").add(notice);
    }

    /**
     * Returns null when no document exists with that id, which the no-backup tests rely on.
     */
    private static Map<String, Object> document(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult().getData();
    }

    /**
     * Reads all local users through the repository's suspending getUsers, handing over the
     * continuation and unwrapping the result with JobsSupport.data.
     */
    private static List<User> users() throws Exception {
        return JobsSupport.data(TestApp.repo((repository, continuation) -> repository.getUsers(continuation)));
    }

    /**
     * The visible screen is the nav host's primary navigation fragment, found through the host's
     * child fragment manager.
     */
    static Fragment current(MaruActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Does what a tap on the More screen's ad removal tile does: its binding posts the tile's event. */
    static void tapAdRemovalTile(MaruActivity activity) {
        ((MoreFragment) current(activity)).getViewModel().mutableRefunded.setValue(new ConsumableEvent<>(Unit.INSTANCE));
        // Idling lets the observer of the event run, whether it navigates or shows a snackbar.
        TestApp.idle();
    }

    /** The text of the snackbar last shown in the activity. */
    static String snackbar(MaruActivity activity) {
        // Looked up by the Material snackbar text id across the whole window.
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar has been shown.
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
