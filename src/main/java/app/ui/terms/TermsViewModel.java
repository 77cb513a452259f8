/*
 * Holds the terms screen's type and title, each read once from the saved state under the keys
 * terms_type and terms_title. Each is exposed as LiveData next to the MutableLiveData that backs
 * it.
 */
package app.ui.terms;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TermsViewModel extends BaseViewModel {
    public final LiveData<Integer> termsTitle;
    public final LiveData<Integer> termsType;
    public final MutableLiveData<Integer> mutableTermsTitle;
    public final MutableLiveData<Integer> mutableTermsType;

    public TermsViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.mutableTermsType = new MutableLiveData<>();
        this.termsType = this.mutableTermsType;
        this.mutableTermsTitle = new MutableLiveData<>();
        this.termsTitle = this.mutableTermsTitle;
        // SavedStateHandle.get returns null for a missing key, so an absent argument becomes a
        // null LiveData value.
        this.mutableTermsType.setValue(savedStateHandle.get("terms_type"));
        this.mutableTermsTitle.setValue(savedStateHandle.get("terms_title"));
    }

}
