package ads.signals;

public final class ScheduledTemplateListener implements EventObserver {
  public ScheduledTemplateListener(EventDispatcher dispatcher, MediaInfo info) {}

  @Override
  public final void onEvent(Object event) {
    // The event is only type-checked; nothing else happens.
    EventTarget target = (EventTarget) event;
  }
}
