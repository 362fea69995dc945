/*
 * Binder client proxy for a remote native custom template ad interface, identified by the
 * descriptor passed to the base class. Each method obtains a data parcel from the base, writes any
 * argument, issues a transaction by numeric code and reads the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

import components.SharedHelpers;
import wrapper.WrappedObject;

public final class NativeCustomTemplateAdProxy extends BinderProxyBase implements CustomTemplateAdRemote {
   public NativeCustomTemplateAdProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
   }

   @Override
   public final WrappedObject getWrappedView() {
      // The reply parcel goes straight to SharedHelpers.readWrappedObject rather than being read
      // and recycled here.
      return SharedHelpers.readWrappedObject(this.transactAndRead(9, this.obtainData()));
   }

   @Override
   public final String getTemplateId() {
      Parcel reply = this.transactAndRead(4, this.obtainData());
      String result = reply.readString();
      // The string is read before the reply is recycled, because a recycled parcel can be reused.
      reply.recycle();
      return result;
   }

   @Override
   public final boolean bindContainer(WrappedObject wrapped) {
      Parcel data = this.obtainData();
      ParcelHelper.writeBinder(data, wrapped);
      Parcel reply = this.transactAndRead(17, data);
      boolean result;
      // The remote side answers with an int, and any nonzero value counts as true.
      if (reply.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      reply.recycle();
      return result;
   }

   @Override
   public final boolean bindView(WrappedObject wrapped) {
      Parcel data = this.obtainData();
      ParcelHelper.writeBinder(data, wrapped);
      Parcel reply = this.transactAndRead(10, data);
      boolean result;
      // Same reply convention as bindContainer: a nonzero int means true.
      if (reply.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      reply.recycle();
      return result;
   }
}
