/*
 * Declares the typed view handles for the edit-plan data-binding layout. A generated subclass
 * passes in the views by position, and the constructor keeps the icon, the title, two layouts, two
 * description texts and the included banner's binding as final fields. The view model is the only
 * mutable state. setViewModel is left abstract; the subclass implements it by storing the model
 * and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.edit.EditViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class EditPlanBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;
    public final WoozooraBannerBinding bannerBinding;
    public final MaruTextView budgetDescText;
    public final ConstraintLayout budgetLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Not final because setViewModel replaces it. The implementation reads it again on each
     * binding pass and on each click.
     */
    public EditViewModel viewModel;
    public final MaruTextView nameDescText;

    public final ImageView iconView;
    public final MaruTextView titleText;

    public EditPlanBinding(Object obj, View view, int i, ImageView imageView, MaruTextView maruTextView, MaruTextView maruTextView2, ConstraintLayout constraintLayout, MaruTextView maruTextView3, MaruTextView maruTextView4, ConstraintLayout constraintLayout2, MaruTextView maruTextView5, MaruTextView maruTextView6, MaruTextView maruTextView7, WoozooraBannerBinding woozooraBannerBinding) {
        super(obj, view, i);
        this.iconView = imageView;
        this.titleText = maruTextView;
        this.contentLayout = constraintLayout;
        this.nameDescText = maruTextView3;
        this.budgetLayout = constraintLayout2;
        this.budgetDescText = maruTextView6;
        this.bannerBinding = woozooraBannerBinding;
    }

    public abstract void setViewModel(EditViewModel editViewModel);
}
