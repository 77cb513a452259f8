package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.edit.EditDialogViewModel;

import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Base for a binding holding an edit field and a title view, both fixed at construction.
 * Subclasses implement setState for the EditDialogViewModel held in state.
 */
public abstract class EditTextBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public EditTextBindingBase(Object bindingComponent, View view, int fieldCount, EditText editText, MaruTextView maruTextView) {
        super(bindingComponent, view, fieldCount);
        this.editText = editText;
        this.titleText = maruTextView;
    }

    public final EditText editText;
    public final MaruTextView titleText;

    public EditDialogViewModel state;

    public abstract void setState(EditDialogViewModel data);

}
