// Stand-in for a library's initialization hook.
package app.core;

public interface LifecycleHook {
    void onInit();
}
