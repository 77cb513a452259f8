/*
 * Abstract binding base for a detail layout bound to a LandmarkViewModel. Its constructor receives
 * every view of the layout but keeps only the title, value, email and label texts, the two
 * dividers and the root layout. The concrete binding supplies setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.landmark.LandmarkViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class ItemDetailBinding extends ViewDataBinding {

    public final MaruTextView titleText;
    public final MaruTextView valueText;
    public final MaruTextView emailText;
    public final MaruTextView labelText;
    public final ConstraintLayout rootLayout;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * Starts null until a view model is assigned.
     */
    public LandmarkViewModel viewModel;

    public ItemDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaruTextView titleText,
            MaruTextView valueText,
            View topDivider,
            ImageView detailImage,
            MaruTextView detailTitle,
            View bottomDivider,
            ConstraintLayout rootLayout,
            MaruTextView githubText,
            ImageView githubImage,
            MaruTextView emailText,
            MaruTextView licenseDesc,
            MaruTextView labelText,
            MaruTextView remainDays,
            ImageView dayImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        // The time text is the sheet's tagged view (binding_3, given here as emailText): the view
        // given as valueText is the distance's label, which carries no binding.
        this.valueText = emailText;
        // valueText and emailText therefore hold the same view, so text written through either one
        // changes a single widget.
        this.emailText = emailText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    public abstract void setViewModel(LandmarkViewModel ViewModel);
}
