/*
 * Cleanup callback that ContentsAdapter queues on each bind: it drops the listener stored on the
 * row's filter text view, so after detach the row no longer holds it.
 */
package app.ui.contents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentsDetachAction extends Lambda implements Function0 {

    public final ContentsAdapter.ContentsViewHolder holder;

    public ContentsDetachAction(ContentsAdapter.ContentsViewHolder contentsViewHolder) {
        super(0);
        this.holder = contentsViewHolder;
    }

    @Override
    public Object invoke() {
        this.holder.binding.filterTextView.listener = null;
        return Unit.INSTANCE;
    }
}
