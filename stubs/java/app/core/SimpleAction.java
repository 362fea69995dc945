// Stand-in for a library's no-argument callback.
package app.core;

public interface SimpleAction {
    void onFinish();
}
