/*
 * Defines the entries of the contents list, each pairing an icon drawable with a title string;
 * ContentsAdapter binds one entry per row as the filter type. There are twelve concrete kinds, and
 * each exposes a shared INSTANCE.
 */
package app.ui.contents;

import dev.lordeza.maru.R;

/**
 * Equality is not overridden, so two entries match only when they are the same object; code that
 * compares items should use the INSTANCE fields or instanceof.
 */
public abstract class MoreItem {

    /**
     * Both fields hold Android resource ids, not text or images, and the caller resolves them
     * against the current resources.
     */
    public final int iconRes;
    public final int titleRes;

    public MoreItem(int icon, int title) {
        iconRes = icon;
        titleRes = title;
    }

    /**
     * Each subclass has a public constructor next to its INSTANCE, so fresh copies can be made;
     * they carry the same resource ids but are distinct objects.
     */
    public static final class Ad extends MoreItem {

        /**
         * Created when Ad is first loaded, like every INSTANCE below.
         */
        public static final Ad INSTANCE = new Ad();

        public Ad() {
            super(R.drawable.ic_contents_ad, R.string.more_contents_ad);
        }
    }

    public static final class NightMode extends MoreItem {

        public static final NightMode INSTANCE = new NightMode();

        public NightMode() {
            super(R.drawable.ic_contents_night, R.string.more_contents_night);
        }
    }

    public static final class Backup extends MoreItem {

        public static final Backup INSTANCE = new Backup();

        public Backup() {
            super(R.drawable.ic_contents_backup, R.string.more_contents_backup);
        }
    }

    public static final class Review extends MoreItem {

        public static final Review INSTANCE = new Review();

        public Review() {
            super(R.drawable.ic_contents_review, R.string.more_contents_review);
        }
    }

    public static final class Event extends MoreItem {

        public static final Event INSTANCE = new Event();

        public Event() {
            super(R.drawable.ic_contents_event, R.string.more_contents_event);
        }
    }

    public static final class Timeline extends MoreItem {

        public static final Timeline INSTANCE = new Timeline();

        public Timeline() {
            super(R.drawable.ic_contents_timeline, R.string.more_contents_timeline);
        }
    }

    public static final class Order extends MoreItem {

        public static final Order INSTANCE = new Order();

        public Order() {
            super(R.drawable.ic_contents_order, R.string.more_contents_order);
        }
    }

    public static final class Ring extends MoreItem {

        public static final Ring INSTANCE = new Ring();

        public Ring() {
            super(R.drawable.ic_contents_ring, R.string.more_contents_ring);
        }
    }

    public static final class Dress extends MoreItem {

        public static final Dress INSTANCE = new Dress();

        public Dress() {
            super(R.drawable.ic_contents_dress, R.string.more_contents_dress);
        }
    }

    public static final class Tuxedo extends MoreItem {

        public static final Tuxedo INSTANCE = new Tuxedo();

        public Tuxedo() {
            super(R.drawable.ic_contents_tuxedo, R.string.more_contents_tuxedo);
        }
    }

    public static final class Hanbok extends MoreItem {

        public static final Hanbok INSTANCE = new Hanbok();

        public Hanbok() {
            super(R.drawable.ic_contents_hanbok, R.string.more_contents_hanbok);
        }
    }

    public static final class Landmark extends MoreItem {

        public static final Landmark INSTANCE = new Landmark();

        public Landmark() {
            // This is the last entry here, but the displayed order comes from whoever builds the
            // items list, not from the order in this file.
            super(R.drawable.ic_contents_landmark, R.string.more_contents_landmark);
        }
    }

}
