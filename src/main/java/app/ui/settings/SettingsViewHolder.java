/*
 * Row holder for a settings row with three drawable buttons, built through the static create
 * factory; SettingsDetachAction later resets the handlers on those buttons.
 */
package app.ui.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AbstractDrawableButtonsBinding;
import app.ui.base.LifecycleViewHolder;

import dev.lordeza.maru.R;

public final class SettingsViewHolder extends LifecycleViewHolder {

    public final AbstractDrawableButtonsBinding binding;

    /**
     * Inflates more_setting_item for the given parent without attaching it, because RecyclerView
     * adds the view itself.
     */
    public static final SettingsViewHolder create(ViewGroup viewGroup) {
        return new SettingsViewHolder((AbstractDrawableButtonsBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.more_setting_item, viewGroup, false, null));
    }

    public SettingsViewHolder(AbstractDrawableButtonsBinding abstractDrawableButtonsBinding) {
        super(abstractDrawableButtonsBinding);
        this.binding = abstractDrawableButtonsBinding;
    }
}
