// Stand-in for AndroidX's ProcessLifecycleOwner: i.f.g1(observer) adds an observer, whose @OnLifecycleEvent(ON_START)
// methods run when the app comes to the foreground (its first started activity).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class b0_2 implements Application.ActivityLifecycleCallbacks {
    public static final b0_2 i = new b0_2();
    public final Registry f = new Registry();
    private Application application;
    private int started;

    public final class Registry {
        private final ArrayList<LifecycleObserver> observers = new ArrayList<>();

        public void g1(LifecycleObserver observer) {
            // No application is handed in: the activity callbacks go to the running one, after any registered
            // before this call.
            Application app = currentApplication();
            if (app != application) {
                application = app;
                observers.clear();
                started = 0;
                app.registerActivityLifecycleCallbacks(b0_2.this);
            }
            // An observer added while an activity is already started gets no ON_START until the
            // next return to the foreground, unlike AndroidX, which brings a new observer up to
            // the current state at once.
            observers.add(observer);
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ > 0) return;
        for (LifecycleObserver observer : new ArrayList<>(f.observers)) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent event = method.getAnnotation(OnLifecycleEvent.class);
                // Only ON_START methods run. AndroidX also dispatches ON_CREATE, ON_RESUME,
                // ON_PAUSE and ON_STOP.
                if (event == null || event.value() != Lifecycle.Event.ON_START) continue;
                try {
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
