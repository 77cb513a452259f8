/*
 * Groups the present image sets into four categories, each constant carrying a list of Present
 * entries built once when the enum class initializes. Every Present receives a title string
 * resource, a content string resource and a list of drawable resources, all kept in declaration
 * order, so RING.presets.get(0) holds the short thick ring strings and img_ring_short_thick_1
 * through img_ring_short_thick_10. RING, TUXEDO and HANBOK each declare four entries and DRESS
 * declares five. Every entry lists ten drawables, giving 17 entries and 170 image references in
 * all.
 */
package dev.lordeza.maru.view.present;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Present;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** 禮物圖片展示的類型：{@link #RING}、{@link #DRESS}、{@link #TUXEDO}、{@link #HANBOK}。 */
public enum PresentFilterType {
    /**
     * 戒指圖片。
     */
    RING(
            CollectionsKt.listOf(
                    new Present(R.string.present_ring_short_thick_title, R.string.present_ring_short_thick_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_ring_short_thick_1, R.drawable.img_ring_short_thick_2, R.drawable.img_ring_short_thick_3, R.drawable.img_ring_short_thick_4, R.drawable.img_ring_short_thick_5,
                                    R.drawable.img_ring_short_thick_6, R.drawable.img_ring_short_thick_7, R.drawable.img_ring_short_thick_8, R.drawable.img_ring_short_thick_9, R.drawable.img_ring_short_thick_10})
                    ),
                    new Present(R.string.present_ring_short_thin_title, R.string.present_ring_short_thin_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_ring_short_thin_1, R.drawable.img_ring_short_thin_2, R.drawable.img_ring_short_thin_3, R.drawable.img_ring_short_thin_4, R.drawable.img_ring_short_thin_5,
                                    R.drawable.img_ring_short_thin_6, R.drawable.img_ring_short_thin_7, R.drawable.img_ring_short_thin_8, R.drawable.img_ring_short_thin_9, R.drawable.img_ring_short_thin_10})
                    ),
                    new Present(R.string.present_ring_long_thick_title, R.string.present_ring_long_thick_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_ring_long_thick_1, R.drawable.img_ring_long_thick_2, R.drawable.img_ring_long_thick_3, R.drawable.img_ring_long_thick_4, R.drawable.img_ring_long_thick_5,
                                    R.drawable.img_ring_long_thick_6, R.drawable.img_ring_long_thick_7, R.drawable.img_ring_long_thick_8, R.drawable.img_ring_long_thick_9, R.drawable.img_ring_long_thick_10})
                    ),
                    new Present(R.string.present_ring_long_thin_title, R.string.present_ring_long_thin_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_ring_long_thin_1, R.drawable.img_ring_long_thin_2, R.drawable.img_ring_long_thin_3, R.drawable.img_ring_long_thin_4, R.drawable.img_ring_long_thin_5,
                                    R.drawable.img_ring_long_thin_6, R.drawable.img_ring_long_thin_7, R.drawable.img_ring_long_thin_8, R.drawable.img_ring_long_thin_9, R.drawable.img_ring_long_thin_10})
                    ))),
    /**
     * 婚紗圖片。
     */
    DRESS(
            CollectionsKt.listOf(
                    new Present(R.string.present_dress_a_title, R.string.present_dress_a_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_a_dress_1, R.drawable.img_a_dress_2, R.drawable.img_a_dress_3, R.drawable.img_a_dress_4, R.drawable.img_a_dress_5,
                                    R.drawable.img_a_dress_6, R.drawable.img_a_dress_7, R.drawable.img_a_dress_8, R.drawable.img_a_dress_9, R.drawable.img_a_dress_10})
                    ),
                    new Present(R.string.present_dress_bell_title, R.string.present_dress_bell_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_bell_dress_1, R.drawable.img_bell_dress_2, R.drawable.img_bell_dress_3, R.drawable.img_bell_dress_4, R.drawable.img_bell_dress_5,
                                    R.drawable.img_bell_dress_6, R.drawable.img_bell_dress_7, R.drawable.img_bell_dress_8, R.drawable.img_bell_dress_9, R.drawable.img_bell_dress_10})
                    ),
                    new Present(R.string.present_dress_mermaid_title, R.string.present_dress_mermaid_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_mermaid_dress_1, R.drawable.img_mermaid_dress_2, R.drawable.img_mermaid_dress_3, R.drawable.img_mermaid_dress_4, R.drawable.img_mermaid_dress_5,
                                    R.drawable.img_mermaid_dress_6, R.drawable.img_mermaid_dress_7, R.drawable.img_mermaid_dress_8, R.drawable.img_mermaid_dress_9, R.drawable.img_mermaid_dress_10})
                    ),
                    new Present(R.string.present_dress_empire_title, R.string.present_dress_empire_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_empire_dress_1, R.drawable.img_empire_dress_2, R.drawable.img_empire_dress_3, R.drawable.img_empire_dress_4, R.drawable.img_empire_dress_5,
                                    R.drawable.img_empire_dress_6, R.drawable.img_empire_dress_7, R.drawable.img_empire_dress_8, R.drawable.img_empire_dress_9, R.drawable.img_empire_dress_10})
                    ),
                    new Present(R.string.present_dress_princess_title, R.string.present_dress_princess_content,
                            CollectionsKt.listOf(new Integer[] {R.drawable.img_princess_dress_1, R.drawable.img_princess_dress_2, R.drawable.img_princess_dress_3, R.drawable.img_princess_dress_4, R.drawable.img_princess_dress_5,
                                    R.drawable.img_princess_dress_6, R.drawable.img_princess_dress_7, R.drawable.img_princess_dress_8, R.drawable.img_princess_dress_9, R.drawable.img_princess_dress_10})
                    ))),
    /**
     * 燕尾服圖片。
     */
    TUXEDO(
            CollectionsKt.listOf(
            new Present(R.string.present_tuxedo_short_thick_title, R.string.present_tuxedo_short_thick_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_tuxedo_short_thick_1, R.drawable.img_tuxedo_short_thick_2, R.drawable.img_tuxedo_short_thick_3, R.drawable.img_tuxedo_short_thick_4, R.drawable.img_tuxedo_short_thick_5,
                            R.drawable.img_tuxedo_short_thick_6, R.drawable.img_tuxedo_short_thick_7, R.drawable.img_tuxedo_short_thick_8, R.drawable.img_tuxedo_short_thick_9, R.drawable.img_tuxedo_short_thick_10})
            ),
            new Present(R.string.present_tuxedo_short_thin_title, R.string.present_tuxedo_short_thin_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_tuxedo_short_thin_1, R.drawable.img_tuxedo_short_thin_2, R.drawable.img_tuxedo_short_thin_3, R.drawable.img_tuxedo_short_thin_4, R.drawable.img_tuxedo_short_thin_5,
                            R.drawable.img_tuxedo_short_thin_6, R.drawable.img_tuxedo_short_thin_7, R.drawable.img_tuxedo_short_thin_8, R.drawable.img_tuxedo_short_thin_9, R.drawable.img_tuxedo_short_thin_10})
            ),
            new Present(R.string.present_tuxedo_long_thick_title, R.string.present_tuxedo_long_thick_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_tuxedo_long_thick_1, R.drawable.img_tuxedo_long_thick_2, R.drawable.img_tuxedo_long_thick_3, R.drawable.img_tuxedo_long_thick_4, R.drawable.img_tuxedo_long_thick_5,
                            R.drawable.img_tuxedo_long_thick_6, R.drawable.img_tuxedo_long_thick_7, R.drawable.img_tuxedo_long_thick_8, R.drawable.img_tuxedo_long_thick_9, R.drawable.img_tuxedo_long_thick_10})
            ),
            new Present(R.string.present_tuxedo_long_thin_title, R.string.present_tuxedo_long_thin_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_tuxedo_long_thin_1, R.drawable.img_tuxedo_long_thin_2, R.drawable.img_tuxedo_long_thin_3, R.drawable.img_tuxedo_long_thin_4, R.drawable.img_tuxedo_long_thin_5,
                            R.drawable.img_tuxedo_long_thin_6, R.drawable.img_tuxedo_long_thin_7, R.drawable.img_tuxedo_long_thin_8, R.drawable.img_tuxedo_long_thin_9, R.drawable.img_tuxedo_long_thin_10})
            ))),
    /**
     * 韓服圖片。
     */
    HANBOK(
            CollectionsKt.listOf(
            new Present(R.string.present_hanbok_short_thick_title, R.string.present_hanbok_short_thick_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_hanbok_short_thick_1, R.drawable.img_hanbok_short_thick_2, R.drawable.img_hanbok_short_thick_3, R.drawable.img_hanbok_short_thick_4, R.drawable.img_hanbok_short_thick_5,
                            R.drawable.img_hanbok_short_thick_6, R.drawable.img_hanbok_short_thick_7, R.drawable.img_hanbok_short_thick_8, R.drawable.img_hanbok_short_thick_9, R.drawable.img_hanbok_short_thick_10})
            ),
            new Present(R.string.present_hanbok_short_thin_title, R.string.present_hanbok_short_thin_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_hanbok_short_thin_1, R.drawable.img_hanbok_short_thin_2, R.drawable.img_hanbok_short_thin_3, R.drawable.img_hanbok_short_thin_4, R.drawable.img_hanbok_short_thin_5,
                            R.drawable.img_hanbok_short_thin_6, R.drawable.img_hanbok_short_thin_7, R.drawable.img_hanbok_short_thin_8, R.drawable.img_hanbok_short_thin_9, R.drawable.img_hanbok_short_thin_10})
            ),
            new Present(R.string.present_hanbok_long_thick_title, R.string.present_hanbok_long_thick_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_hanbok_long_thick_1, R.drawable.img_hanbok_long_thick_2, R.drawable.img_hanbok_long_thick_3, R.drawable.img_hanbok_long_thick_4, R.drawable.img_hanbok_long_thick_5,
                            R.drawable.img_hanbok_long_thick_6, R.drawable.img_hanbok_long_thick_7, R.drawable.img_hanbok_long_thick_8, R.drawable.img_hanbok_long_thick_9, R.drawable.img_hanbok_long_thick_10})
            ),
            new Present(R.string.present_hanbok_long_thin_title, R.string.present_hanbok_long_thin_content,
                    CollectionsKt.listOf(new Integer[] {R.drawable.img_hanbok_long_thin_1, R.drawable.img_hanbok_long_thin_2, R.drawable.img_hanbok_long_thin_3, R.drawable.img_hanbok_long_thin_4, R.drawable.img_hanbok_long_thin_5,
                            R.drawable.img_hanbok_long_thin_6, R.drawable.img_hanbok_long_thin_7, R.drawable.img_hanbok_long_thin_8, R.drawable.img_hanbok_long_thin_9, R.drawable.img_hanbok_long_thin_10})
            )));

    /**
     * Holds the list passed in the constant's declaration, stored without a copy, so every user of
     * a constant sees the same instance. Its size differs by constant: 4 for RING, TUXEDO and
     * HANBOK and 5 for DRESS. For example, DRESS.presets.get(4) is the princess entry, while
     * RING.presets.get(4) throws IndexOutOfBoundsException, so callers must bound indexes by
     * size().
     */
    public final List<Present> presets;

    /**
     * Enum constructors are implicitly private, so the four declarations above are the only
     * instances. Each runs once during class initialization, which also evaluates every Present
     * and drawable list. The order is RING, DRESS, TUXEDO, HANBOK, matching ordinals 0 to 3.
     */
    PresentFilterType(List<Present> presets) {
        // No null or emptiness check is made; each constant above passes a non-empty list.
        this.presets = presets;
    }

}
