/*
 * Sorts files by last-modified time in descending order, using one shared, stateless INSTANCE.
 */
package download;

import java.io.File;
import java.util.Comparator;

/**
 * Orders finished files newest first.
 */
public final class FileComparator implements Comparator<File> {
    public static final FileComparator INSTANCE = new FileComparator();

    @Override
    public final int compare(File a, File b) {
        // The arguments are swapped so the larger timestamp sorts first, and Long.compare avoids
        // the overflow that subtracting the two longs could cause.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
