package app.callbacks;

/**
 * A listener for when data are loaded.
 */
public interface LoadCallback {
    /**
     * Called when data are loaded
     * @param data data
     * @param target data target
     */
    void onLoaded(String data, Target target);

    /**
     * Called when failed to load data
     * @param t reason
     */
    void onFailed(Throwable t);
}
