/*
 * Zero-argument callback that TimelineAdapter queues for a bound card. When invoked, it clears the
 * nativeAd field of each ReleasableView child in the card's container, then removes all children.
 */
package app.ui.timeline;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;

import app.ui.common.ReleasableView;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimelineReleaseAction extends Lambda implements Function0 {
    public final TimelineItemHolder holder;

    public TimelineReleaseAction(TimelineItemHolder timelineItemHolder) {
        super(0);
        this.holder = timelineItemHolder;
    }
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {

        LinearLayout linearLayout = this.holder.binding.container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "release$lambda$1");
        // Detach every releasable child before clearing the container
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (it.hasNext()) {
            View next = it.next();
            // Children of other types are skipped; only ReleasableView instances have their ad
            // reference dropped.
            ReleasableView releasableView = (ReleasableView) (next instanceof ReleasableView ? next : null);
            if (releasableView != null) {
                releasableView.nativeAd = null;
            }
        }
        // Removal comes after the loop because the children sequence reads the layout live;
        // removing first would leave nothing to visit.
        linearLayout.removeAllViews();
        return Unit.INSTANCE;
    }

}
