/*
 * Stateless object that implements many unrelated small callback interfaces and is exposed as
 * thirteen shared instances, one per consumer. Its methods wrap a qualified executor from a
 * dependency container, parse a serialized AES-GCM key and create its cipher, and look up an
 * optional FLAC extractor by reflection. They also rank codecs, log and serialize JSON, release
 * sessions, unwrap a task's Bundle result and list default extractors. No method reads or writes
 * instance fields, so all the instances behave the same.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import annotations.ExecutorQualifier;
import components.ComponentCreator;
import components.DependencyContainer;
import components.QualifiedKey;
import components.SharedHelpers;
import enums.EnumSupport;
import executors.ExecutorWrapper;
import logging.AdLog;
import markers.BuilderMarker;
import media.ExtractorSource;
import tasks.PendingTask;
import tasks.TaskContinuation;
import util.Checks;

public final class ServiceSingletons implements ValueSupplier, SimpleAction, ConstructorSource, ItemConsumer, ExtractorSource, JsonTransform, KeyParser, PrimitiveCreator, StreamConverter, CodecRanker, LifecycleHook, TaskContinuation, ComponentCreator {
   public static final ServiceSingletons INSTANCE_A = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_B = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_C = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_D = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_E = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_F = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_G = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_H = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_I = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_J = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_K = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_L = new ServiceSingletons();
   public static final ServiceSingletons INSTANCE_M = new ServiceSingletons();

   @Override
   public final Object create(DependencyContainer container) {
      // Looks up the Executor registered under the ExecutorQualifier annotation, then wraps it.
      Object executor = ((ComponentRuntime)container).get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
      return new ExecutorWrapper((Executor)executor);
   }

   @Override
   public final Key parseKey(SerializedKey serialized) throws GeneralSecurityException {
      // The type URL must match exactly; any other serialized key is rejected with
      // IllegalArgumentException before parsing starts.
      if (!((KeySerializationData)serialized).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
         throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
      }

      try {
         // A malformed payload raises InvalidProtocolBufferException, which the catch below turns
         // into a GeneralSecurityException.
         AesGcmKey keyProto = AesGcmKey.parseFrom(((KeySerializationData)serialized).value, ExtensionRegistryLite.getEmptyRegistry());
         if (keyProto.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
         }

         AesGcmParametersBuilder builder = new AesGcmParametersBuilder((Checks)null, (BuilderMarker)null);
         int keySize = keyProto.getKeyValue().size();
         // Only 16, 24 and 32 byte keys pass. For example, a 20-byte key raises
         // InvalidAlgorithmParameterException with 20 in the message.
         if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
         }

         builder.keySizeBytes = keySize;
         // The IV size is fixed at 12 bytes and the tag size at 16 bytes for every parsed key,
         // whatever the serialized data holds.
         builder.ivSizeBytes = 12;
         builder.tagSizeBytes = 16;
         int outputPrefixType = ((KeySerializationData)serialized).outputPrefixType;
         // The prefix ordinal maps 1 to TINK, 2 and 4 to CRUNCHY, and 3 to NO_PREFIX; any other
         // ordinal throws GeneralSecurityException naming the prefix type.
         int prefixOrdinal = EnumSupport.ordinalOf(outputPrefixType);
         AesGcmParameters.Variant variant;
         if (prefixOrdinal != 1) {
            if (prefixOrdinal != 2) {
               if (prefixOrdinal == 3) {
                  variant = AesGcmParameters.Variant.NO_PREFIX;
               } else {
                  if (prefixOrdinal != 4) {
                     throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + SharedHelpers.prefixTypeName(outputPrefixType));
                  }

                  variant = AesGcmParameters.Variant.CRUNCHY;
               }
            } else {
               variant = AesGcmParameters.Variant.CRUNCHY;
            }
         } else {
            variant = AesGcmParameters.Variant.TINK;
         }

         builder.variant = variant;
         AesGcmParameters parameters = builder.build();
         // The holder collects the parameters, the raw key bytes and the ID requirement before
         // buildKey assembles the key.
         SharedHolder keyBuilder = new SharedHolder((Checks)null);
         keyBuilder.first = parameters;
         keyBuilder.second = KeyBytes.copyFrom(keyProto.getKeyValue().toByteArray());
         keyBuilder.third = ((KeySerializationData)serialized).idRequirement;
         return keyBuilder.buildKey();
      } catch (InvalidProtocolBufferException e) {
         throw new GeneralSecurityException("Parsing AesGcmKey failed");
      }
   }

   @Override
   public final Object createInstance() {
      return new DefaultState();
   }

   // Loads the FLAC extractor reflectively, only when the native library is available.
   @Override
   public final Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Class libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
      Method isAvailable = libraryClass.getMethod("isAvailable");
      // isAvailable is static, so it is invoked with a null receiver. Anything other than
      // Boolean.TRUE, including null, yields a null constructor, and a missing class throws
      // ClassNotFoundException to the caller.
      if (Boolean.TRUE.equals(isAvailable.invoke((Object)null))) {
         // Returns the extractor constructor that takes a single int.
         return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(Integer.TYPE);
      } else {
         return null;
      }
   }

   @Override
   public final void onInit() {
   }

   @Override
   public final int rank(Object codec) {
      CodecInfo info = (CodecInfo)codec;
      // Codecs whose name starts with OMX.google rank 1 and all others rank 0, so a name beginning
      // OMX.google.aac ranks above any other prefix.
      if (info.name.startsWith("OMX.google")) {
         return 1;
      }

      return 0;
   }

   @Override
   public final Object logSignals(Object signals) throws JSONException {
      JSONObject json = (JSONObject)signals;
      AdLog.trace("Ad request signals:");
      // Pretty-prints with an indent of two spaces and returns the same object, so the signals
      // pass through unchanged.
      AdLog.trace(json.toString(2));
      return json;
   }

   @Override
   public final void accept(Object session) {
      ((AdSession)session).release();
   }

   @Override
   public final Object createPrimitive(Key key) throws GeneralSecurityException {
      return new AesGcmCipher((com.google.crypto.tink.aead.AesGcmKey)key);
   }

   @Override
   public final void onFinish() {
   }

   @Override
   public final Object then(PendingTask task) {
      try {
         // A successful task yields its result cast to Bundle. A failed one is logged at debug
         // level when the Rpc tag allows it, then becomes an IOException with message
         // SERVICE_NOT_AVAILABLE and the task's exception as its cause.
         if (task.isSuccessful()) {
            return (Bundle)task.getResult();
         }

         if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
         }

         throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
      } catch (Throwable thrown) {
         // Every throwable, including that IOException, is rethrown unchecked through sneakyThrow,
         // since then declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object toStream(JSONObject json) {
      // Encodes the JSON's compact text, with no indentation, using TextEncoding.DEFAULT_CHARSET.
      return new ByteArrayInputStream(json.toString().getBytes(TextEncoding.DEFAULT_CHARSET));
   }

   @Override
   public final ContainerExtractor[] createExtractors(Uri uri, Map headers) {
      // Ignores the URI and headers and returns a new two-element array on each call.
      return new ContainerExtractor[]{new StreamExtractor(), new FrameExtractor()};
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
