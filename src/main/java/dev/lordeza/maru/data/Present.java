/*
 * Bundles two int ids named titleRes and contentRes plus a list of int ids for images, all fixed
 * at construction. The list must be non-null and is stored as the very object passed in, so later
 * changes to that list show through getImagesRes and alter equals and hashCode.
 */
package dev.lordeza.maru.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Present {

    private final int titleRes;

    private final int contentRes;

    private final List<Integer> imagesRes;

    public Present(int titleRes, int contentRes, List<Integer> imagesRes) {
        // Only the list is checked for null; the two int ids accept any value, including zero.
        Intrinsics.checkNotNullParameter(imagesRes, "imagesRes");
        this.titleRes = titleRes;
        this.contentRes = contentRes;
        this.imagesRes = imagesRes;
    }

    public int getContentRes() {
        return contentRes;
    }

    public List<Integer> getImagesRes() {
        return imagesRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Present)) return false;

        Present present = (Present) other;
        if (titleRes != present.titleRes) return false;
        if (contentRes != present.contentRes) return false;
        if (!Intrinsics.areEqual(imagesRes, present.imagesRes)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = titleRes;
        result = 31 * result + contentRes;
        result = 31 * result + imagesRes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Present(titleRes=" + titleRes + ", contentRes=" + contentRes + ", imagesRes=" +
                imagesRes + ')';
    }

}
