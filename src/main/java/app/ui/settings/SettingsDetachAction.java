/*
 * Cleanup callback for a settings row: it removes the click listeners and the custom listener
 * field from all three of the row's buttons, so none of them keeps a handler after detach.
 */
package app.ui.settings;

import app.ui.binding.AbstractDrawableButtonsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsDetachAction extends Lambda implements Function0 {

    public final SettingsViewHolder holder;

    public SettingsDetachAction(SettingsViewHolder settingsViewHolder) {
        super(0);
        this.holder = settingsViewHolder;
    }

    @Override
    public Object invoke() {
        AbstractDrawableButtonsBinding binding = this.holder.binding;
        binding.thirdButton.setOnClickListener(null);
        binding.firstButton.setOnClickListener(null);
        binding.secondButton.setOnClickListener(null);

        // These listener fields are separate from the click listeners and need their own reset.
        binding.thirdButton.listener = null;

        binding.firstButton.listener = null;

        binding.secondButton.listener = null;

        return Unit.INSTANCE;
    }
}
