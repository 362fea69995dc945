/*
 * Plays two roles through shared singletons. As a listener event it reports a fixed playback error
 * to a collector. As a flag supplier it returns the current value of one boolean feature flag.
 */
package app.core;

import java.util.Objects;

import flags.FeatureFlagValues;
import flags.FeatureFlags;
import measurement.FlagSupplier;
import support.ErrorCause;

public final class ConsentCheckTask implements ListenerEvent, FlagSupplier {
   public static final ConsentCheckTask INSTANCE = new ConsentCheckTask();
   public static final ConsentCheckTask SECOND_INSTANCE = new ConsentCheckTask();

   @Override
   public final void invoke(Object listener) {
      PlaybackEventCollector collector = (PlaybackEventCollector)((EventCollector)listener);
      // Builds an error with code 1003 from a cause of 1, asks the collector for that error's
      // event time, then sends it as event 10 wrapped in an ErrorEvent.
      PlaybackError error = PlaybackError.create(new ErrorCause(1), 1003);
      EventTime eventTime = collector.eventTimeForError(error);
      collector.sendEvent(eventTime, 10, new ErrorEvent(eventTime, error, 3));
   }

   @Override
   public final Object get() {
      // The supplier's result is only null-checked; the returned value comes from the static
      // ENABLED_FLAG.
      Objects.requireNonNull((FeatureFlagValues)FeatureFlags.SUPPLIER.get());
      return ((Boolean)FeatureFlagValues.ENABLED_FLAG.getValue()).booleanValue();
   }
}
