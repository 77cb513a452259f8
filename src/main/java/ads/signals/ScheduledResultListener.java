package ads.signals;

public final class ScheduledResultListener implements EventObserver {
  public ScheduledResultListener(EventDispatcher dispatcher, LoadInfo info) {}

  @Override
  public final void onEvent(Object event) {
    // The event is only type-checked; nothing else happens.
    EventTarget target = (EventTarget) event;
  }
}
