/*
 * Holds the view handles for one notice row's data-binding layout. A generated subclass passes the
 * views in by position, and the subject text, content text, expand icon and content container are
 * kept as final fields. The notice field is the only mutable state; the subclass's setNotice
 * stores it and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.data.Notice;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class NoticeItemBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;
    public final LinearLayout contentLayout;
    public final MaruTextView subjectText;
    public final ImageView expandIcon;
    public Notice notice;
    public final MaruTextView contentText;

    public NoticeItemBinding(Object obj, View view, int i, Barrier barrier, MaruTextView maruTextView, LinearLayout linearLayout, ImageView imageView, MaruTextView maruTextView2) {
        super(obj, view, i);
        this.contentText = maruTextView;
        this.contentLayout = linearLayout;
        this.expandIcon = imageView;
        this.subjectText = maruTextView2;
    }

    public abstract void setNotice(Notice notice);
}
