/*
 * Holds the landmark screen's observable state: loading flag, marker count, duration, message,
 * page, progress, route result and selected index. Each piece is one MutableLiveData held in two
 * fields. The Source field is for writing, and the LiveData field points at the same object for
 * observers, so both always show the same value. The repository is only stored; the constructor
 * makes no calls on it.
 */
package app.landmark;

import androidx.lifecycle.LiveData;

import app.ui.ConsumableEvent;
import app.data.repository.DataRepository;
import app.data.repository.naver.model.DirectionResponse;

import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class LandmarkViewModel extends BaseViewModel {
    public final LiveData<Boolean> loading;
    public final MutableLiveData<Boolean> loadingSource;
    public final LiveData<Integer> markerCount;
    public final MutableLiveData<Integer> markerCountSource;
    public final LiveData<Long> duration;
    public final MutableLiveData<Long> durationSource;
    public final LiveData<String> message;
    public final MutableLiveData<String> messageSource;
    public final LiveData<Integer> page;
    public final MutableLiveData<Integer> pageSource;
    public final LiveData<Integer> progress;
    public final MutableLiveData<Integer> progressSource;
    public final DataRepository repository;
    public final LiveData<ConsumableEvent<DirectionResponse>> routeResult;
    /**
     * This one is created at declaration, before the constructor body runs, so routeResult can
     * point at it as the constructor's first step.
     */
    public final MutableLiveData<ConsumableEvent<DirectionResponse>> routeResultSource = new MutableLiveData<>();
    public final LiveData<Integer> selectedIndex;
    public final MutableLiveData<Integer> selectedIndexSource;

    public LandmarkViewModel(DataRepository dataRepository) {
        // A null repository throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(dataRepository, "repository");
        this.repository = dataRepository;
        this.routeResult = this.routeResultSource;
        // No source gets a starting value, so getValue returns null and observers receive nothing
        // until the first set or post.
        MutableLiveData<String> messageLiveData = new MutableLiveData<>();
        this.messageSource = messageLiveData;
        this.message = messageLiveData;
        MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
        this.progressSource = progressLiveData;
        this.progress = progressLiveData;
        MutableLiveData<Long> durationLiveData = new MutableLiveData<>();
        this.durationSource = durationLiveData;
        this.duration = durationLiveData;
        MutableLiveData<Integer> selectedIndexLiveData = new MutableLiveData<>();
        this.selectedIndexSource = selectedIndexLiveData;
        this.selectedIndex = selectedIndexLiveData;
        MutableLiveData<Integer> markerCountLiveData = new MutableLiveData<>();
        this.markerCountSource = markerCountLiveData;
        this.markerCount = markerCountLiveData;
        MutableLiveData<Integer> pageLiveData = new MutableLiveData<>();
        this.pageSource = pageLiveData;
        this.page = pageLiveData;
        MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
        this.loadingSource = loadingLiveData;
        this.loading = loadingLiveData;
    }
}
