/*
 * Drives a two-page presents pager. A card click sets _selectedPresent, and an observer then turns
 * pageIndex to 1. title and description follow the selected present, and onActionClick turns back
 * to page 0. WhenMappings gives each present type a case number for a switch.
 */
package app.present;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import app.ui.ConsumableEvent;
import app.ui.base.BaseViewModel;

import dev.lordeza.maru.data.Present;
import dev.lordeza.maru.view.present.PresentFilterType;

import kotlin.Unit;

/**
 * The presents gallery: page 0 lists the presents of the "present_type" argument, page 1
 * describes the one picked there.
 */
public final class PageDescriptionViewModel extends BaseViewModel {

    /** Holds the screen's arguments, "present_type" among them. */
    public final SavedStateHandle savedState;

    /** The pager's page, two-way bound. */
    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>(0);

    /** Set by a present card's click. */
    public final MutableLiveData<Present> _selectedPresent = new MutableLiveData<>();

    /**
     * The string resource of the selected present's title. It stays empty until a present is first
     * set, because _selectedPresent starts with no value.
     */
    public final LiveData<Integer> title;

    public final LiveData<Integer> description;

    /** Set by ScrollToTopCoroutine to scroll the gallery back to its top. */
    public final MutableLiveData<ConsumableEvent<Unit>> scrollToTop = new MutableLiveData<>();

    /** A picked present opens its description page. */
    private final Observer<Present> openDescription = present -> pageIndex.setValue(1);

    public PageDescriptionViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
        this.title = Transformations.map(_selectedPresent, Present::getTitleRes);
        this.description = Transformations.map(_selectedPresent, Present::getContentRes);
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it. Every set notifies it, even of the same present, so picking that present
        // again after going back shows page 1 again.
        _selectedPresent.observeForever(openDescription);
    }

    @Override
    protected void onCleared() {
        _selectedPresent.removeObserver(openDescription);
    }

    /** The description page's action goes back to the list. */
    public final void onActionClick() {
        // _selectedPresent is left as it is, so title and description keep showing the last
        // present until another is picked.
        pageIndex.setValue(0);
    }

    /** Ordinal to case number for the switch over the present type, case 1 to 4. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$dev$lordeza$maru$view$present$PresentFilterType;

        static {
            // The array is sized to every PresentFilterType, and a type not listed keeps 0, which
            // matches no case. For example, RING's slot holds 1 whatever RING's ordinal is.
            int[] cases = new int[PresentFilterType.values().length];
            cases[PresentFilterType.RING.ordinal()] = 1;
            cases[PresentFilterType.DRESS.ordinal()] = 2;
            cases[PresentFilterType.TUXEDO.ordinal()] = 3;
            cases[PresentFilterType.HANBOK.ordinal()] = 4;
            $SwitchMap$dev$lordeza$maru$view$present$PresentFilterType = cases;
        }
    }
}
