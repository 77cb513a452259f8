/*
 * Robolectric tests of Glide's configured defaults and memory callbacks, and of the native ad rows
 * in the lists of the More, Tasks and home tabs. The ad tests start the app, open a tab through
 * the bottom navigator and scroll the ad row into view. They hand the row a HandedAd through the
 * same listener the SDK calls. Rebinding the row asks for a fresh ad that never arrives, so the
 * row is emptied, and leaving the tab must destroy the ad shown.
 */
package dev.lordeza.maru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ads.AdViewHolder;
import app.ui.ads.NativeAdListener;
import app.ui.ads.holder.NativeAdBinder;
import app.ui.ads.holder.NativeAdViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4 Glide's options and memory, J30 the native ad rows in More, Tasks and home. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /** An ad as the SDK would hand it over. */
    static final class HandedAd extends NativeAd {
        /**
         * Set by destroy, so a test can check that the ad was let go.
         */
        boolean destroyed;

        @Override public String getAdvertiser() { return "Hall Co."; }
        @Override public String getBody() { return "Halls near you"; }
        /**
         * The call to action and the icon are null; the More row's test expects menu_more in the
         * call-to-action view then.
         */
        @Override public String getCallToAction() { return null; }
        @Override public String getHeadline() { return "Wedding halls"; }
        @Override public Image getIcon() { return null; }
        @Override public void destroy() { destroyed = true; }
    }

    private static MaruActivity startHome() throws Exception {
        // The third argument lies 100 days ahead: 100 × 86,400,000 ms.
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * 86_400_000L);
        return TestApp.start();
    }

    private static RecyclerView.ViewHolder openTabAt(MaruActivity activity, int tab, int position) {
        // The navigator child at index tab is tapped: the tests use 1 for Tasks and 2 for More,
        // and leaveTab uses 0.
        TestApp.tap(((ViewGroup) activity.findViewById(R.id.bottom_navigator)).getChildAt(tab));
        TestApp.idle();
        return rowAt(activity, position);
    }

    /** The row at the position of the list shown, scrolled into view. */
    private static RecyclerView.ViewHolder rowAt(MaruActivity activity, int position) {
        RecyclerView list = TestApp.find(activity.getCurrentFragment().requireView(), RecyclerView.class);
        // At the top of the list, so that a row of no height (an empty ad row) is laid out too.
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        TestApp.idle();
        // Returns null if the position has no bound row.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void leaveTab(MaruActivity activity) {
        TestApp.tap(((ViewGroup) activity.findViewById(R.id.bottom_navigator)).getChildAt(0));
        TestApp.idle();
    }

    /**
     * Binds the ad row again, as the list does: it asks for an ad, and as none comes (no ad service
     * here) AdFailureListener empties the ad it showed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void assertRebindAsksAndEmpties(RecyclerView.ViewHolder row, ViewGroup container) {
        // The handed ad is shown as the container's only child before the rebind.
        assertEquals(1, container.getChildCount());
        RecyclerView.Adapter adapter = ((RecyclerView) row.itemView.getParent()).getAdapter();
        // Rebinding at the row's own adapter position repeats what the list does when the row is
        // bound again.
        adapter.bindViewHolder(row, row.getAdapterPosition());
        TestApp.idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void glideLoadsTheModulesDefaultOptions() {
        Application app = RuntimeEnvironment.getApplication();

        // Bitmap and GIF requests both default to RGB_565.
        assertEquals(DecodeFormat.PREFER_RGB_565, Glide.with(app).asBitmap().getOptions().get(Downsampler.DECODE_FORMAT));
        assertEquals(DecodeFormat.PREFER_RGB_565, Glide.with(app).asGif().getOptions().get(GifOptions.DECODE_FORMAT));
    }

    @Test
    public void lowMemoryAndTrimFreeGlidesBitmapPool() {
        Application app = RuntimeEnvironment.getApplication();
        BitmapPool pool = Glide.get(app).getBitmapPool();

        Bitmap kept = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pool.put(kept);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        // A moderate trim leaves the pool alone: the same bitmap comes back.
        assertSame(kept, pool.get(8, 8, Bitmap.Config.ARGB_8888));

        Bitmap trimmed = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pool.put(trimmed);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        // A background trim empties the pool, so get hands back a different bitmap.
        assertNotSame(trimmed, pool.get(8, 8, Bitmap.Config.ARGB_8888));

        Bitmap cleared = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pool.put(cleared);
        app.onLowMemory();
        // onLowMemory empties the pool as well.
        assertNotSame(cleared, pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void moreAdRowBindsAHandedAdAndClearsItWhenDetached() throws Exception {
        MaruActivity activity = startHome();
        // On the More tab the ad row sits at position 3.
        AdViewHolder row = (AdViewHolder) openTabAt(activity, 2, 3);
        // No ad comes: the row is empty and takes no room.
        assertEquals(0, row.adContainer.getChildCount());
        // With no ad loaded, the row has no height.
        assertEquals(0, row.itemView.getHeight());

        new NativeAdListener(activity, row).onNativeAdLoaded(new HandedAd());
        assertRebindAsksAndEmpties(row, row.adContainer);

        HandedAd ad = new HandedAd();
        new NativeAdListener(activity, row).onNativeAdLoaded(ad);
        NativeAdView adView = (NativeAdView) row.adContainer.getChildAt(0);
        assertEquals("Halls near you", ((TextView) adView.getBodyView()).getText().toString());
        // The call to action is null, so the view shows menu_more.
        assertEquals(activity.getString(R.string.menu_more), ((TextView) adView.getCallToActionView()).getText().toString());

        leaveTab(activity);
        // Leaving the tab destroys the ad and removes its view.
        assertTrue(ad.destroyed);
        assertEquals(0, row.adContainer.getChildCount());
    }

    @Test
    public void homeAdCardAsksForAnAdAndEndsEmpty() throws Exception {
        MaruActivity activity = startHome();
        // Home is the starting tab, so no tap is needed; its ad card is at position 4.
        NativeAdViewHolder row = (NativeAdViewHolder) rowAt(activity, 4);
        assertEquals(0, row.itemView.getHeight());

        new NativeAdBinder(activity, row).onNativeAdLoaded(new HandedAd());
        assertRebindAsksAndEmpties(row, row.container);
    }

    @Test
    public void tasksAdRowBindsAHandedAdAndClearsItWhenDetached() throws Exception {
        MaruActivity activity = startHome();
        NativeAdViewHolder row = (NativeAdViewHolder) openTabAt(activity, 1, 0);
        assertEquals(0, row.container.getChildCount());

        HandedAd first = new HandedAd();
        HandedAd second = new HandedAd();
        new NativeAdBinder(activity, row).onNativeAdLoaded(first);
        assertRebindAsksAndEmpties(row, row.container);
        // The second ad goes into the emptied container.
        new NativeAdBinder(activity, row).onNativeAdLoaded(second);
        // The second ad replaces the first, which is let go.
        assertTrue(first.destroyed);
        assertEquals(1, row.container.getChildCount());
        NativeAdView adView = (NativeAdView) row.container.getChildAt(0);
        assertEquals("Wedding halls", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Hall Co.", ((TextView) adView.getAdvertiserView()).getText().toString());

        leaveTab(activity);
        assertTrue(second.destroyed);
        assertEquals(0, row.container.getChildCount());
    }
}
