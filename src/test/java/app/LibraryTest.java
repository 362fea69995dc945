/*
 * Robolectric tests for assorted library pieces, mostly reached through ServiceSingletons: AES-GCM
 * key parsing and ciphertext prefixes, Binder and Parcel round trips, protobuf builders, playback
 * event dispatch, string helpers, SIM info and analytics logging. Several tests write static state
 * that is never reset (FlacLibrary.available, the InstantAppCache fields, flag stores), so any
 * test that reads those must set them itself. The key and singleton tests share the single
 * INSTANCE_A held in s.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.telephony.SubscriptionManager;
import android.util.Pair;

import com.google.crypto.tink.Aead;
import com.google.protobuf.ByteString;
import com.yandex.metrica.impl.subscription.*;

import java.io.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import adevents.*;
import androidx.media3.decoder.flac.FlacLibrary;
import app.analytics.AnalyticsBridge;
import app.core.*;
import app.parcel.*;
import app.pkg.*;
import c5.StringsKt;
import dagger.internal.Factory;
import mediation.*;
import tasks.PendingTask;
import wrapper.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The Robolectric application is the Context for the package-name, subscription and
     * instant-app checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * parseKey matches this type URL; with one extra character appended it becomes unknown and
     * parseKey throws IllegalArgumentException.
     */
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";
    private final ServiceSingletons s = ServiceSingletons.INSTANCE_A;

    /**
     * Builds a serialized key record: an AesGcmKey proto with the given version and size
     * zero-filled key bytes, plus the output prefix type code and an optional key id. Only the key
     * length matters to these tests.
     */
    private static KeySerializationData key(int version, int size, int prefix, Integer id) {
        return new KeySerializationData(URL, com.google.crypto.tink.proto.AesGcmKey.newBuilder().setVersion(version)
                .setKeyValue(ByteString.copyFrom(new byte[size])).build().toByteString(), prefix, id);
    }

    // Gives the first 5 bytes (the output prefix, if any) of the ciphertext.
    private byte[] sealed(KeySerializationData key) throws GeneralSecurityException {
        // parseKey turns the record into a key and createPrimitive turns that into an Aead; the
        // decrypt round trip shows the key works before its prefix bytes are returned.
        Aead aead = (Aead) s.createPrimitive(s.parseKey(key));
        byte[] sealed = aead.encrypt("hi".getBytes(), null);
        assertEquals("hi", new String(aead.decrypt(sealed, null)));
        return Arrays.copyOf(sealed, 5);
    }

    /**
     * Returns only the exception message, so assertions compare text.
     */
    private String failure(KeySerializationData key) {
        return assertThrows(GeneralSecurityException.class, () -> s.parseKey(key)).getMessage();
    }

    @Test
    public void aesGcmKeys() throws Exception {
        // 32- and 24-byte keys with prefix type 3 are only required to round-trip, since with that
        // type the first bytes are not checked.
        sealed(key(0, 32, 3, null));
        sealed(key(0, 24, 3, null));
        // With prefix type 1 the ciphertext begins with marker byte 1 and then id 7 as four
        // big-endian bytes; types 2 and 4 use marker 0 followed by the same id bytes.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, sealed(key(0, 16, 1, 7)));
        assertArrayEquals(new byte[] {0, 0, 0, 0, 7}, sealed(key(0, 16, 2, 7)));
        assertArrayEquals(new byte[] {0, 0, 0, 0, 7}, sealed(key(0, 16, 4, 7)));
        KeySerializationData other = new KeySerializationData(URL + "X", key(0, 16, 3, null).value, 3, null);
        assertThrows(IllegalArgumentException.class, () -> s.parseKey(other));
        assertEquals("Only version 0 keys are accepted", failure(key(1, 16, 3, null)));
        // A 20-byte key is rejected by the cipher itself, as InvalidAlgorithmParameterException,
        // rather than with a parse message.
        assertThrows(InvalidAlgorithmParameterException.class, () -> s.parseKey(key(0, 20, 3, null)));
        // Prefix type 0 matches no OutputPrefixType.
        assertEquals("Unable to parse OutputPrefixType: UNKNOWN_PREFIX", failure(key(0, 16, 0, null)));
        // A single byte that does not form a valid AesGcmKey message, so parsing fails.
        ByteString bad = ByteString.copyFrom(new byte[] {-1});
        assertEquals("Parsing AesGcmKey failed", failure(new KeySerializationData(URL, bad, 3, null)));
    }

    @Test
    public void otherSingletonCalls() throws Exception {
        // rank separates the two codec names, putting the OMX.google one above the vendor one.
        assertEquals(1, s.rank(new CodecInfo("OMX.google.h264.decoder")));
        assertEquals(0, s.rank(new CodecInfo("OMX.qcom.video.decoder")));
        JSONObject json = new JSONObject().put("a", 1);
        // logSignals returns the same JSONObject, and toStream serializes it to its compact JSON
        // text.
        assertSame(json, s.logSignals(json));
        assertEquals("{\"a\":1}", new String(((InputStream) s.toStream(json)).readAllBytes()));
        PendingTask task = new PendingTask();
        task.setResult(new Bundle());
        // then returns the task's result while no exception is set. Once one is set, it throws
        // IOException with message SERVICE_NOT_AVAILABLE and the task's exception as its cause,
        // even though a result was set earlier.
        assertSame(task.getResult(), s.then(task));
        task.setException(new IllegalStateException());
        Throwable error = assertThrows(IOException.class, () -> s.then(task));
        assertTrue(error.getMessage().equals("SERVICE_NOT_AVAILABLE") && error.getCause() == task.getException());
        // The extractor array starts with a StreamExtractor, followed by a FrameExtractor.
        Object[] extractors = s.createExtractors(Uri.EMPTY, null);
        assertTrue(extractors[0] instanceof StreamExtractor && extractors[1] instanceof FrameExtractor);
        // getExtractorConstructor follows FlacLibrary.isAvailable: null when it is false,
        // otherwise the int constructor of the FlacExtractor declared alongside it.
        FlacLibrary.available = false;
        assertNull(s.getExtractorConstructor());
        FlacLibrary.available = true;
        assertEquals("FlacExtractor", s.getExtractorConstructor().getDeclaringClass().getSimpleName());
        List<Runnable> ran = new ArrayList<>();
        // The runtime maps the ExecutorQualifier-qualified Executor to one that records tasks, and
        // create returns an executor that passes tasks to it, so one execute adds one entry (null
        // here) to ran.
        ComponentRuntime runtime = new ComponentRuntime();
        runtime.put(new components.QualifiedKey(annotations.ExecutorQualifier.class, Executor.class),
                (Executor) ran::add);
        ((Executor) s.create(runtime)).execute(null);
        assertEquals(1, ran.size());
        // accept invokes the given AdSession, which here clears ran.
        s.accept((AdSession) ran::clear);
        assertTrue(ran.isEmpty());
        // createInstance builds a new DefaultState on every call.
        assertTrue(s.createInstance() instanceof DefaultState && s.createInstance() != s.createInstance());
    }

    @Test
    public void protoMessages() {
        // setEnabled changes only the built message; the shared default instance stays disabled.
        EnabledLimitConfig config = (EnabledLimitConfig) EnabledLimitConfig.newBuilder().build();
        EnabledLimitConfig.setEnabled(config, true);
        assertTrue(config.isEnabled() && !EnabledLimitConfig.getDefaultInstance().isEnabled());
        // The object from dynamicMethod code 6 is the very default instance held in the schema
        // info returned for code 3.
        assertSame(config.dynamicMethod(6, null), ((ProtoSchemaInfo) config.dynamicMethod(3, null)).defaultInstance);
        ProtoBuilder holder = new DefaultSessionHolder();
        // DefaultSessionHolder.build returns a new SessionMessage rather than the default
        // instance.
        assertTrue(holder.build() instanceof SessionMessage && holder.build() != SessionMessage.getDefaultInstance());
    }

    @Test
    public void mediaEvents() {
        PlaybackEventCollector collector = new PlaybackEventCollector();
        MediaPeriodKey period = new MediaPeriodKey();
        LoadInfo info = new LoadInfo();
        CallbackAction data = new CallbackAction(1, new SourceInfo(), 0L, 10L);
        List<Object> seen = new ArrayList<>();
        // Each callback appends one value, so the order in seen shows which callback handled each
        // event.
        collector.listeners.add(new CountListener() {
            public void onEventCount(EventTime t, int count, long ms) { seen.add(count); }
            public void onPlayerError(EventTime t, PlaybackError e) { seen.add(e.errorCode); }
            public void onLoadStarted(EventTime t, LoadInfo i, CallbackAction d) { seen.add(t.periodKey); }
            public void onLoadCanceled(EventTime t, LoadInfo i, CallbackAction d) { seen.add(i); }
            public void onLoadCompleted(EventTime t, LoadInfo i, CallbackAction d) { seen.add(d); }
        });
        // A CallbackAction invoked directly on the listener delivers count 3 to onEventCount.
        new CallbackAction(collector.eventTimeForPeriod(0, null), 3, 40L, 7L).invoke(collector.listeners.get(0));
        // ConsentCheckTask routes one event through the collector, which adds 1003 to seen.
        ConsentCheckTask.INSTANCE.invoke(collector);
        // PairTask kinds 0, 1 and 2 fire load started, canceled and completed in turn, adding the
        // pair's period key, then the LoadInfo, then the CallbackAction.
        for (int kind = 0; kind < 3; kind++) {
            new PairTask(new SourceEventForwarder(new PlayerCore(collector)), Pair.create(5, period), info, data, kind)
                    .run();
        }
        assertEquals(List.of(3, 1003, period, info, data), seen);
        // With the feature flag stored as true, ConsentCheckTask.get reports true; the store is
        // static and keeps this value after the test.
        measurement.FlagStores.DEFAULT.values.put(flags.FeatureFlagValues.ENABLED_FLAG.name, true);
        assertEquals(true, ConsentCheckTask.INSTANCE.get());
        seen.clear();
        // This anonymous AudioTrack records every device passed to setPreferredDevice instead of
        // applying it.
        AudioTrack track = new AudioTrack(new AudioAttributes.Builder().build(), new AudioFormat.Builder().build(),
                4096, 1, 0) {
            @Override
            public boolean setPreferredDevice(AudioDeviceInfo device) {
                return seen.add(device);
            }
        };
        PreferredDevice speaker = new PreferredDevice(AudioDeviceInfoBuilder.newBuilder().build());
        // applyPreferredDevice passes the wrapped AudioDeviceInfo, and for a null wrapper it
        // passes null, which clears the preference.
        AudioDeviceHelper.applyPreferredDevice(track, speaker);
        AudioDeviceHelper.applyPreferredDevice(track, null);
        assertEquals(Arrays.asList(speaker.deviceInfo, null), seen);
    }

    @Test
    public void providersAndSmallParts() throws Exception {
        Object value = new Object();
        assertSame(value, ConstantProvider.of(value).get());
        // of rejects null with NullPointerException, while ofNullable accepts it and returns it
        // from get.
        assertThrows(NullPointerException.class, () -> ConstantProvider.of(null));
        assertNull(ConstantProvider.ofNullable(null).get());
        ContextSource source = new ContextSource(context);
        Factory none = ConstantProvider.EMPTY;
        // Each factory takes its Context from ContextSource, and ServiceFactory uses
        // ExecutorPool.BACKGROUND even when every other provider is EMPTY.
        assertSame(context, new ContextAwareFactory(source, none).get().context);
        assertEquals(context.getPackageName(), new PackageNameProvider(source).get());
        RequestCoordinator built = new ServiceFactory(source, none, none, none, none, none, none, none, none, none)
                .get();
        assertTrue(built.context == context && built.backgroundExecutor == ExecutorPool.BACKGROUND);
        ExecutionException bare = new ExecutionException(null);
        // Whether given bare directly or wrapped in another ExecutionException, the mapped
        // future's get throws an ExecutionException whose cause is bare.
        assertSame(bare, assertThrows(ExecutionException.class, ExecutionFailureMapper.INSTANCE.apply(new ExecutionException(bare))::get).getCause());
        assertSame(bare, assertThrows(ExecutionException.class, ExecutionFailureMapper.INSTANCE.apply(bare)::get).getCause());
        ZeroOrOneChecker checker = ZeroOrOneChecker.INSTANCE;
        // Only 0 and 1 are in range; the neighbours -1 and 2 are not.
        assertTrue(checker.isInRange(0) && checker.isInRange(1) && !checker.isInRange(-1) && !checker.isInRange(2));
    }

    @Test
    public void templateAdBinderAndListener() {
        WrappedObject view = new WrappedObject(null);
        List<Integer> codes = new ArrayList<>();
        // The fake binder checks the interface token and records each transaction code. It answers
        // code 4 with the template id, code 9 with the wrapped view binder, and any other code
        // with 1 when the binder sent is that view, else 0.
        NativeCustomTemplateAdProxy proxy = new NativeCustomTemplateAdProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                codes.add(code);
                reply.writeNoException();
                if (code == 4) reply.writeString("template");
                else if (code == 9) reply.writeStrongBinder(view);
                else reply.writeInt(data.readStrongBinder() == view ? 1 : 0);
                return true;
            }
        });
        assertEquals("template", proxy.getTemplateId());
        assertSame(view, proxy.getWrappedView());
        assertTrue(proxy.bindView(view));
        assertFalse(proxy.bindContainer(null));
        // The four proxy calls map to codes 4, 9, 10 and 17, in the order they were made.
        assertEquals(List.of(4, 9, 10, 17), codes);
        CustomTemplateAdHandle ad = new CustomTemplateAdHandle(proxy);
        SharedHolder holder = new SharedHolder(null);
        // The listener notifies holder.first, and clearing codes makes that call visible.
        holder.first = (AdapterCallback) codes::clear;
        Object adMob = new com.google.ads.mediation.admob.AdMobAdapter();
        // With the AdMob adapter, kind 0 stores a TemplateAdMapper around the ad in holder.second
        // and then calls holder.first.
        new AdEventListener(new AdapterListenerPair(adMob, holder), 0).onAdEvent(ad);
        assertTrue(((TemplateAdMapper) holder.second).wrapper.ad == ad && codes.isEmpty());
        // With a null adapter, a RemoteException thrown by the callback must not escape onAdEvent.
        holder.first = (AdapterCallback) () -> { throw new RemoteException(); };
        new AdEventListener(new AdapterListenerPair(null, holder), 0).onAdEvent(ad);
        TemplateAdHolder[] loaded = new TemplateAdHolder[1];
        // Kind 1 hands the callback a TemplateAdHolder that wraps the same ad.
        new AdEventListener((callbacks.TemplateAdCallback) h -> loaded[0] = h, 1).onAdEvent(ad);
        assertSame(ad, loaded[0].ad);
    }

    @Test
    public void stringHelpers() {
        // The case-sensitive search misses "CA"; with ignoreCase, a negative start of -5 still
        // finds it at index 2.
        assertEquals(-1, StringsKt.indexOf("abcabc", "CA", 0, false));
        assertEquals(2, StringsKt.indexOf("abcabc", "CA", -5, true));
        // Starting at 3 skips the "ab" at index 2, so the case-insensitive match is the "AB" at
        // index 4.
        assertEquals(4, StringsKt.indexOf(new StringBuilder("xxabAB"), "Ab", 3, true));
        assertEquals("b:c", StringsKt.substringAfter("a:b:c", ":"));
        // Without the delimiter, substringAfter returns the whole input, and substringAfterLastDot
        // does the same when there is no dot.
        assertEquals("abc", StringsKt.substringAfter("abc", ":"));
        assertEquals("Foo", StringsKt.substringAfterLastDot("com.x.Foo"));
        assertEquals("abc", StringsKt.substringAfterLastDot("abc"));
        // Every dash is removed, whether leading, doubled or trailing.
        assertEquals("abc", StringsKt.removeDashes("-a--bc-"));
    }

    /**
     * Writes value and then rewinds, so reading starts at the first byte.
     */
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void safeParcels() {
        Binder binder = new Binder();
        Parcel parcel = written(new BinderParcel(true, binder));
        // The first int is the header the writer emits, and the second is the payload length:
        // dataSize minus 8 for these two 4-byte ints.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        // Rewinds again because reading the header moved the position.
        parcel.setDataPosition(0);
        BinderParcel read = BinderParcel.CREATOR.createFromParcel(parcel);
        assertTrue(read.enabled && read.binder == binder);
        AppEventListenerStub stub = new AppEventListenerStub();
        ListenerParcel listener =
                ListenerParcel.CREATOR.createFromParcel(written(new ListenerParcel(true, stub, binder)));
        // A stub listener comes back as the same object after the round trip.
        assertTrue(listener.enabled && listener.listener == stub && listener.remote == binder);
        // A plain Binder that is not a stub gets wrapped in an AppEventListenerProxy.
        assertTrue(new ListenerParcel(false, binder, null).listener instanceof AppEventListenerProxy);
        listener = ListenerParcel.CREATOR.createFromParcel(written(new ListenerParcel(false, null, null)));
        // Nulls and false round-trip unchanged.
        assertFalse(listener.enabled || listener.listener != null || listener.remote != null);
    }

    @Test
    public void seekState() {
        SeekState state = new SeekState();
        // accumulate(1) sets flag with offset 0, and accumulate(2) clears flag.
        state.accumulate(1);
        assertTrue(state.flag && state.offset == 0);
        state.accumulate(2);
        assertFalse(state.flag);
        app.core.StateOwner owner = new app.core.StateOwner();
        SeekState owned = new SeekState(owner);
        // Built from an owner, offset and speed start at 0, and a copy keeps the same source.
        assertTrue(owned.offset == 0 && owned.speed == 0 && new SeekState(owned).source == owner);
        owned.source = "other";
        // The copy casts source to StateOwner, so a String source throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new SeekState(owned));
    }

    @Test
    public void instantAppChecks() throws Exception {
        // With no cached appContext, isInstantApp answers false.
        InstantAppCache.appContext = null;
        assertFalse(InstantAppCache.isInstantApp(context));
        // The cached result true makes the query report an instant-app caller, until the calling
        // uid maps to this app's own package name, when it reports false.
        InstantAppCache.instantAppResult = true;
        PackageQuery query = new PackageQuery(context);
        assertTrue(query.isCallerInstantApp());
        ShadowBinder.setCallingUid(4321);
        shadowOf(context.getPackageManager()).setNameForUid(4321, context.getPackageName());
        assertFalse(query.isCallerInstantApp());
    }

    @Test
    public void activeSubscriptions() {
        ShadowSubscriptionManager manager = shadowOf(context.getSystemService(SubscriptionManager.class));
        // Two SIMs: one with roaming and a carrier name, one with neither.
        manager.setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setMcc("250").setMnc("01")
                .setDataRoaming(1).setCarrierName("Op").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setMcc("310").setMnc("260").buildSubscriptionInfo());
        List<SimInfo> sims = SubscriptionInfoUtils.getActiveSubscriptions(context);
        assertEquals(2, sims.size());
        SimInfo sim = sims.get(0);
        // The MCC and MNC strings become ints, so "01" reads as 1; roaming 1 becomes true, and a
        // missing carrier name stays null.
        assertTrue(sim.mcc == 250 && sim.mnc == 1 && sim.dataRoaming && "Op".equals(sim.carrierName));
        sim = sims.get(1);
        assertTrue(sim.mcc == 310 && sim.mnc == 260 && !sim.dataRoaming && sim.carrierName == null);
        // A null info list and a null SubscriptionManager both give an empty list.
        manager.setActiveSubscriptionInfoList(null);
        assertTrue(SubscriptionInfoUtils.getActiveSubscriptions(context).isEmpty());
        assertTrue(SubscriptionInfoUtils.getActiveSubscriptions(new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }).isEmpty());
    }

    @Test
    public void analyticsBridge() {
        AnalyticsBridge bridge = new AnalyticsBridge(new w3.c_2(0));
        Bundle params = new Bundle();
        // For origin clx and event _ae, logEvent puts _r = 1 into the caller's own Bundle.
        bridge.logEvent("clx", "_ae", params);
        assertEquals(1L, params.getLong("_r"));
        // Of the calls below, only fcm with _cmp logs a line; app click, fcm _s with a null
        // Bundle, fcm click and _cmp from another origin log nothing under Analytics.
        bridge.logEvent("app", "click", new Bundle());
        bridge.logEvent("fcm", "_s", null);
        bridge.logEvent("fcm", "click", params);
        bridge.logEvent("other", "_cmp", new Bundle());
        bridge.logEvent("fcm", "_cmp", new Bundle());
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("Analytics");
        assertEquals(2, logged.size());
        assertTrue(logged.get(0).msg.startsWith("clx: _ae") && logged.get(1).msg.startsWith("fcm: _cmp"));
    }
}
