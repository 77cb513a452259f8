/*
 * Abstract data-binding holder for a settings menu layout made of an icon and five linear layouts.
 * It exposes a SettingViewModel as state and a Kotlin no-argument function as the click action;
 * both are set through abstract setters that a concrete binding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.view.setting.nav.SettingViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class AbstractMenuBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * A Kotlin Function0 that Java calls through invoke(); because it is raw-typed, its return
     * value reaches callers as Object.
     */
    public kotlin.jvm.functions.Function0 clickAction;

    public SettingViewModel state;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final LinearLayout fifthLayout;

    static {
        NONE = 0;
    }

    /**
     * The six stored view references are final, so a binding stays tied to the views it was built
     * with.
     */
    public AbstractMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
                               LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
                               LinearLayout fourthLayout, LinearLayout fifthLayout, MaruTextView iconTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
    }

    public abstract void setState(@Nullable SettingViewModel state);

    public abstract void setClickAction(@Nullable kotlin.jvm.functions.Function0 clickAction);

}
