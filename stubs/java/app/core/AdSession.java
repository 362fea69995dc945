// Stand-in for an ad measurement session that can be released.
package app.core;

public interface AdSession {
    void release();
}
