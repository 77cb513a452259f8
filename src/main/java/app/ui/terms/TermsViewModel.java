package app.ui.terms;

import androidx.lifecycle.LiveData;

import d.s.MutableLiveData;
import d.s.SavedStateHandle;

import app.ui.base.BaseViewModel;

import k.r.b.Intrinsics;

/**
 * Read-only LiveData views backed by the mutable holders. Values come from saved state under keys
 * terms_type and terms_title.
 */
public final class TermsViewModel extends BaseViewModel {
    public final LiveData<Integer> termsTitle;
    public final LiveData<Integer> termsType;
    public final MutableLiveData<Integer> mutableTermsTitle;
    public final MutableLiveData<Integer> mutableTermsType;

    public TermsViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.f(savedStateHandle, "savedStateHandle");
        this.mutableTermsType = new MutableLiveData<>();
        this.termsType = this.mutableTermsType;
        this.mutableTermsTitle = new MutableLiveData<>();
        this.termsTitle = this.mutableTermsTitle;
        // Seeded once at construction. Nothing else in this class writes these values afterwards.
        this.mutableTermsType.l(savedStateHandle.a("terms_type"));
        this.mutableTermsTitle.l(savedStateHandle.a("terms_title"));
    }

}
