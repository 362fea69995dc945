/*
 * Runnable that forwards one media load event to the player's event collector, chosen by kind. The
 * pair carries a window index and a media period key, and every branch unpacks it the same way
 * before calling the collector. Kind 0 reports a load start. Kind 1 builds an event time for the
 * period and sends a dispatched event with code 1002. Any other kind reports a load finish.
 */
package app.core;

import android.util.Pair;

public final class PairTask implements Runnable {
   public final int kind;
   public final CallbackAction callback;
   public final SourceEventForwarder owner;
   public final Pair pair;
   public final LoadInfo loadInfo;

   public PairTask(SourceEventForwarder owner, Pair pair, LoadInfo loadInfo, CallbackAction callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.pair = pair;
      this.loadInfo = loadInfo;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Object collector;
      int windowIndex;
      Object periodKey;
      switch(kind) {
      case 0:
         EventCollector eventCollector = ((PlayerCore)owner.player).eventCollector;
         // pair.first must be an Integer, and a null throws NullPointerException when it is
         // unboxed; pair.second must be a MediaPeriodKey.
         windowIndex = (Integer)pair.first;
         periodKey = (MediaPeriodKey)pair.second;
         ((PlaybackEventCollector)eventCollector).onLoadStarted(windowIndex, (MediaPeriodKey)periodKey, loadInfo, callback);
         break;
      case 1:
         collector = ((PlayerCore)owner.player).eventCollector;
         windowIndex = (Integer)pair.first;
         periodKey = (MediaPeriodKey)pair.second;
         PlaybackEventCollector playbackCollector = (PlaybackEventCollector)collector;
         EventTime eventTime = playbackCollector.eventTimeForPeriod(windowIndex, (MediaPeriodKey)periodKey);
         // The event time is computed once and passed both to sendEvent and inside the
         // DispatchedEvent, so both carry the same time.
         playbackCollector.sendEvent(eventTime, 1002, new DispatchedEvent(eventTime, loadInfo, callback, 17));
         break;
      default:
         collector = ((PlayerCore)owner.player).eventCollector;
         windowIndex = (Integer)pair.first;
         periodKey = (MediaPeriodKey)pair.second;
         ((PlaybackEventCollector)collector).onLoadFinished(windowIndex, (MediaPeriodKey)periodKey, loadInfo, callback);
      }

   }
}
