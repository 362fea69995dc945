/*
 * Replaces the FLAC library and extractor on the test classpath: isAvailable returns whatever a
 * test stores in available, and FlacExtractor offers the int constructor that extractor lookup
 * finds.
 */
package androidx.media3.decoder.flac;

// Test doubles for the optional FLAC extension: its library and its extractor.
public final class FlacLibrary {
    /**
     * The field is static, so a value set by one test stays for later tests in the same JVM.
     */
    public static boolean available;

    public static boolean isAvailable() {
        return available;
    }
}

/**
 * The constructor ignores flags; only the class and its constructor matter to the lookup.
 */
class FlacExtractor implements app.core.ContainerExtractor {
    public FlacExtractor(int flags) {
    }
}
