/*
 * Delivers a loaded custom template ad to one of two receivers, chosen by the kind fixed at
 * construction. For kind 0 the owner is an adapter/listener pair: the ad is wrapped in a template
 * mapper, the mapper is stored in the listener's shared holder, and then onAdLoaded is forwarded
 * to the callback held in the same holder. Any other kind passes the ad, wrapped in a holder,
 * straight to a template callback.
 */
package app.core;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

import callbacks.TemplateAdCallback;
import listeners.MediationListener;
import logging.AdLog;
import mediation.AdapterListenerPair;
import mediation.TemplateAdMapper;
import util.Checks;

public final class AdEventListener extends AdLoadedListenerBase {
   /**
    * Selects the branch in onAdEvent: 0 takes the adapter/listener path, and every other value
    * takes the direct callback path.
    */
   public final int kind;
   public final Object owner;

   public AdEventListener(Object owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onAdEvent(CustomTemplateAdHandle ad) {
      Object target = this.owner;
      switch(this.kind) {
      case 0:
         AdapterListenerPair pair = (AdapterListenerPair)target;
         CustomTemplateAdWrapper wrapper = new CustomTemplateAdWrapper(ad);
         SharedHolder holder = (SharedHolder)((MediationListener)pair.listener);
         AbstractAdViewAdapter adapter = (AbstractAdViewAdapter)pair.adapter;
         TemplateAdMapper mapper = new TemplateAdMapper(wrapper);
         Checks.checkMainThread("#008 Must be called on the main UI thread.");
         AdLog.debug("Adapter called onAdLoaded.");
         // The mapper is stored before the callback fires, so a receiver that reads holder.second
         // during onAdLoaded finds it already set.
         holder.second = mapper;
         if (!(adapter instanceof AdMobAdapter)) {
            Object lock = new Object();
            new EmptyAdMapper();
            synchronized(lock){}
         }

         // A RemoteException is logged and swallowed; the break that follows leaves the switch
         // without reaching the default branch.
         try {
            ((AdapterCallback)holder.first).onAdLoaded();
            return;
         } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
         }
         break;
      default:
         TemplateAdCallback callback = (TemplateAdCallback)target;
         callback.onLoaded(new TemplateAdHolder(ad));
      }

   }
}
