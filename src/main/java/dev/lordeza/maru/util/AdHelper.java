package dev.lordeza.maru.util;

import android.content.Context;

/**
 * Ad helper of a screen or an ad row, made from its context. Its callers only construct it.
 */
public final class AdHelper {

    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }
}
