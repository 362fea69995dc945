/*
 * Event object that, when invoked with a listener, reports its stored event time, index and
 * timestamp through the listener's onEventCount.
 */
package app.core;

public final class CallbackAction implements ListenerEvent {
   public final int index;
   public final Object target;
   public final long timestamp;
   public final long duration;

   public CallbackAction(int index, SourceInfo target, long timestamp, long duration) {
      this.index = index;
      this.target = target;
      this.timestamp = timestamp;
      this.duration = duration;
   }

   public CallbackAction(EventTime target, int index, long timestamp, long duration) {
      this.target = target;
      this.index = index;
      this.timestamp = timestamp;
      this.duration = duration;
   }

   @Override
   public final void invoke(Object listener) {
      // invoke expects target to be an EventTime, as set by the second constructor; an instance
      // made with the SourceInfo constructor throws ClassCastException here.
      EventTime eventTime = (EventTime)this.target;
      ((CountListener)listener).onEventCount(eventTime, index, timestamp);
   }
}
