/*
 * Holds the inflated placeholder row that NoticeAdapter shows for items of view type 0.
 */
package app.notice.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyNoticeViewHolder extends RecyclerView.ViewHolder {

    public EmptyNoticeViewHolder(View itemView) {
        super(itemView);
    }
}
