/*
 * Holds five one-shot event streams for the settings screen: edit, sort, notification, terms and
 * license. Each is a MutableLiveData paired with a LiveData field that refers to the same object.
 */
package app.view.setting.nav;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ConsumableEvent;

import kotlin.Unit;

public final class SettingViewModel extends ViewModel {
  /**
   * Only code that holds the mutable fields can post events.
   */
  public final MutableLiveData<ConsumableEvent<Unit>> editEvent;
  public final LiveData<ConsumableEvent<Unit>> editEventData;
  public final MutableLiveData<ConsumableEvent<Unit>> sortEvent;
  public final LiveData<ConsumableEvent<Unit>> sortEventData;
  public final MutableLiveData<ConsumableEvent<Unit>> notificationEvent;
  public final LiveData<ConsumableEvent<Unit>> notificationEventData;
  public final MutableLiveData<ConsumableEvent<Unit>> termsEvent;
  public final LiveData<ConsumableEvent<Unit>> termsEventData;
  public final MutableLiveData<ConsumableEvent<Unit>> licenseEvent;
  public final LiveData<ConsumableEvent<Unit>> licenseEventData;

  public SettingViewModel() {
    super();
    this.editEvent = new MutableLiveData<>();
    // The same instance is stored under its read-only type, so observers of editEventData see
    // every value posted to editEvent.
    this.editEventData = this.editEvent;
    this.sortEvent = new MutableLiveData<>();
    this.sortEventData = this.sortEvent;
    this.notificationEvent = new MutableLiveData<>();
    this.notificationEventData = this.notificationEvent;
    this.termsEvent = new MutableLiveData<>();
    this.termsEventData = this.termsEvent;
    this.licenseEvent = new MutableLiveData<>();
    this.licenseEventData = this.licenseEvent;
  }
}
