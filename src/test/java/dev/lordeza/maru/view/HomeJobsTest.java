/*
 * Robolectric tests start the app with a registered couple and check the home list's card types
 * and texts. They also check saving that list as a PNG through MediaStore, the partner banner's
 * store and launch intents, and the bottom bar's tabs and hiding. Helpers scroll a row into view,
 * then read its shown texts in order while asserting that none overlap. MediaProvider is
 * registered under MediaStore's authority, keeping inserted rows in memory with one cache file
 * each, so a test can query what the app wrote; FullMediaProvider refuses every insert to drive
 * the failure path. saveOnAndroid9 lowers SDK_INT only around a tap, so the storage-permission
 * request is made as on Android 9.
 */
package dev.lordeza.maru.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.home.HomeAdapter;
import app.ui.binding.HomeFragmentBinding;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.view.home.HomeFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** J8, J9, J10, J2: the home dashboard, its image, the partner banner and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    private static final long DAY = 86_400_000L;
    // The permission dialog's request and answer (PackageManager's extras for it).
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Carries the user's answers, one int per requested permission and in the same order.
     */
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private MaruActivity startHome() throws Exception {
        // The couple is saved before the start, so home is the first destination; the wedding
        // lands 100 days ahead.
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * DAY);
        MaruActivity activity = TestApp.start();
        assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
        return activity;
    }

    private static RecyclerView list(MaruActivity activity) {
        return ((HomeFragment) activity.getCurrentFragment()).getBinding().recyclerView;
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the row is
        // scrolled to and laid out first.
        list.scrollToPosition(position);
        TestApp.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown texts under the view, in order, each followed by '|'; fails on two drawn over one another. */
    private static String texts(View view) {
        // The match below always returns false after adding, so find visits the whole tree and
        // collects every shown, non-empty text.
        List<TextView> shown = new ArrayList<>();
        // The match collects and never holds, so find visits every view.
        TestApp.find(view, v -> v instanceof TextView && v.isShown() && ((TextView) v).length() > 0
                && !shown.add((TextView) v));
        StringBuilder out = new StringBuilder();
        // Each text is checked against every earlier one, so n texts make n(n-1)/2 overlap checks.
        for (int i = 0; i < shown.size(); i++) {
            for (int j = 0; j < i; j++) {
                assertFalse(shown.get(i).getText() + " over " + shown.get(j).getText(),
                        Rect.intersects(TestApp.bounds(shown.get(i)), TestApp.bounds(shown.get(j))));
            }
            out.append(shown.get(i).getText()).append('|');
        }
        return out.toString();
    }

    /** The welcome card's save word. */
    private static View saveWord(MaruActivity activity) {
        // Row 0 is the welcome card, and its save word starts the image save.
        return TestApp.findText(row(list(activity), 0), activity.getString(R.string.home_welcome_card_save));
    }

    /** Waits, in short steps, for the message to show (a snackbar shows for 1.5 s): whether it did. */
    private static boolean shows(MaruActivity activity, int message) throws InterruptedException {
        View window = activity.getWindow().getDecorView();
        // Up to 200 steps of 50 ms looper time plus 20 ms of real sleep, about 10 s of looper
        // time, stopping as soon as the text appears.
        for (int i = 0; i < 200 && TestApp.findText(window, activity.getString(message)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout returns false instead of throwing.
        return TestApp.findText(window, activity.getString(message)) != null;
    }

    private static View tab(MaruActivity activity, int index) {
        // Tabs are the bottom navigator's children by position: 0 home, 1 tasks, 2 more.
        return ((ViewGroup) activity.findViewById(R.id.bottom_navigator)).getChildAt(index);
    }

    @Test
    public void homeShowsTheCardsOfTheRegisteredCouple() throws Exception {
        MaruActivity activity = startHome();
        RecyclerView list = list(activity);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();

        // The view type of every position, in list order.
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        // Not premium: the ad card (4) stands before the partner banner (5).
        assertEquals(List.of(0, 1, 2, 3, 4, 5), types);
        String welcome = texts(row(list, 0));
        // The welcome card shows the name and the days left until the wedding registered 100 days
        // ahead.
        assertTrue(welcome, welcome.contains("안녕하세요, Minji님|") && welcome.contains("결혼식|100일 남음|"));
        assertTrue(texts(row(list, 1)).startsWith(activity.getString(R.string.home_day_card_title) + "|"));
        // The budget of 30000000 shows with grouping commas.
        assertTrue(texts(row(list, 2)).contains("30,000,000"));
        int tasks = activity.getResources().getStringArray(R.array.task_list).length;
        // Each count under its word: all tasks, the tasks still open, and the done ones (none yet).
        String counts = texts(row(list, 3));
        assertTrue(counts, counts.contains("전체|" + tasks + "|남은 일|" + tasks + "|완료|0|"));
        assertTrue(texts(row(list, 5)).contains(activity.getString(R.string.banner_partner_name)));
        // Home asked for the notification permission, which the app declares (else it is refused unasked).
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The manifest check: the permission asked for is one the app declares.
        assertTrue(Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void premiumCoupleGetsNoAdCard() throws Exception {
        User user = TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * DAY);
        // Premium is saved before the start, so home builds its list from the premium user.
        user.setPremium(true);
        TestApp.repo((repository, continuation) -> repository.saveUser(user, continuation));
        HomeAdapter adapter = (HomeAdapter) list(TestApp.start()).getAdapter();

        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        // The same list without type 4, the ad card.
        assertEquals(List.of(0, 1, 2, 3, 5), types);
    }

    @Test
    public void welcomeCardSavesTheHomeListAsAnImage() throws Exception {
        // Registered before the start, so the app's insert and file write reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MaruActivity activity = startHome();

        // From Android 10 on, saving needs no permission.
        TestApp.tap(saveWord(activity));
        assertTrue(shows(activity, R.string.save_to_gallery));
        // The window takes touches again.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // The provider ignores the uri's volume and returns every row it holds.
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        try (Cursor cursor = activity.getContentResolver().query(images, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)).endsWith("_share.png"));
            assertEquals("image/png", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
            // The pending flag was cleared once the PNG was written.
            assertEquals(0, cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.IS_PENDING)));
            // SIZE is the length of the file written through openFile; a PNG's signature alone is
            // 8 bytes, so more means image data followed it.
            assertTrue(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) > 8);
        }
    }

    @Test
    public void imageStoreThatTakesNoImageSaysTryAgainAndTakesTouchesAgain() throws Exception {
        // Every insert returns null here, so the save fails before any file is written.
        Robolectric.setupContentProvider(FullMediaProvider.class, MediaStore.AUTHORITY);
        MaruActivity activity = startHome();

        TestApp.tap(saveWord(activity));
        assertTrue(shows(activity, R.string.try_again_later));
        TestApp.idle();
        // The touch-blocking flag is cleared on failure too.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The frame shown while saving is gone again.
        assertEquals(View.GONE, ((HomeFragmentBinding) ((HomeFragment) activity.getCurrentFragment()).getBinding()).getContentContainer().getVisibility());
    }

    @Test
    public void belowAndroid10SavingAsksForTheStoragePermission() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // As on Android 9, home asks for no notification permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MaruActivity activity = startHome();

        // The first tap is denied and the second granted; each call taps the save word again.
        saveOnAndroid9(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(shows(activity, R.string.requires_permission));
        saveOnAndroid9(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(shows(activity, R.string.save_to_gallery));
    }

    /** Taps the save word as on Android 9, where it asks for the storage permission; answers as the user does. */
    private static void saveOnAndroid9(MaruActivity activity, int answer) {
        // The real SDK level, restored in finally even when the tap throws.
        int sdk = Build.VERSION.SDK_INT;
        // Android 9 is API level 28, Build.VERSION_CODES.P.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            TestApp.tap(saveWord(activity));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The permission request arrives as an activity started for a result, naming the
        // permissions in its extras.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra(PERMISSION_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, names);
        // Answers as the permission dialog would, with the names sent back beside one result per
        // name.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, new int[]{answer}));
    }

    @Test
    public void partnerBannerOpensTheStorePageThenTheInstalledApp() throws Exception {
        MaruActivity activity = startHome();
        String partner = activity.getString(R.string.woozoora_package_name);
        // The banner's clickable view is the parent of its background view.
        View banner = (View) row(list(activity), 5).findViewById(R.id.woozoora_background).getParent();

        TestApp.tap(banner);
        TestApp.idle();
        // The partner app is not installed yet, so the tap opens its store page, formatted with
        // the package name.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.play_store_app, partner), store.getDataString());

        // Registering a launcher activity makes the package manager report the partner app as
        // installed.
        ComponentName main = new ComponentName(partner, partner + ".MainActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        TestApp.tap(banner);
        TestApp.idle();
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(main, launch.getComponent());
        // Launched from the application context, so it needs the new-task flag.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void bottomBarOpensTabsAndReselectScrollsHomeToTop() throws Exception {
        MaruActivity activity = startHome();

        TestApp.tap(tab(activity, 1));
        TestApp.idle();
        assertEquals(R.id.tasksFragment, TestApp.nav(activity).getCurrentDestination().getId());
        TestApp.tap(tab(activity, 2));
        TestApp.idle();
        assertEquals(R.id.moreFragment, TestApp.nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigator_layout).getVisibility());
        TestApp.tap(tab(activity, 0));
        TestApp.idle();
        assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());

        RecyclerView list = list(activity);
        // Scrolls down to the last row, the banner, so home is away from its top.
        row(list, 5);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        // Tapping the tab already selected scrolls the list back to row 0 instead of navigating.
        TestApp.tap(tab(activity, 0));
        TestApp.idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void barHidesOnScrollDownAndFullScreenScreens() throws Exception {
        MaruActivity activity = startHome();
        View bar = activity.findViewById(R.id.navigator_layout);
        RecyclerView list = list(activity);

        // Scrolling down 200 pixels hides the bar; scrolling back up 100 shows it again.
        list.scrollBy(0, 200);
        assertEquals(View.GONE, bar.getVisibility());
        list.scrollBy(0, -100);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The days screen is full-screen, so the bar hides there and shows again back on home.
        TestApp.nav(activity).navigate(R.id.daysFragment);
        TestApp.idle();
        assertEquals(View.GONE, bar.getVisibility());
        activity.onBackPressed();
        TestApp.idle();
        assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** An image store that takes no new image, as a full one. */
    public static class FullMediaProvider extends MediaProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null uri tells the caller the image was not added.
            return null;
        }
    }

    /** The shared image collection: rows in memory, each with its file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * A row's index in this list is its id in the uris handed out, so rows are never removed.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            // The first insert gets id 0, the next 1, and so on.
            return ContentUris.withAppendedId(uri, rows.size() - 1);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Merges the new values into the row found by the uri's id, so a later IS_PENDING
            // change lands on the inserted row.
            rows.get((int) ContentUris.parseId(uri)).putAll(values);
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the row's cache file in the requested mode; a write mode creates it.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        private File file(Uri uri) {
            // One file per row id, such as media_0 for the first row.
            return new File(getContext().getCacheDir(), "media_" + ContentUris.parseId(uri));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only these four columns exist; any projection passed in is ignored.
            String[] columns = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.IS_PENDING, MediaStore.Images.Media.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < rows.size(); i++) {
                ContentValues row = rows.get(i);
                // SIZE comes from the file's current length, not from any value the app stored.
                cursor.addRow(new Object[]{row.get(columns[0]), row.get(columns[1]), row.get(columns[2]),
                        file(ContentUris.withAppendedId(uri, i)).length()});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever deleted, so row ids stay equal to list indexes.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }
    }
}
