/*
 * Narrows a directory listing to regular files whose names end in .mp4 or .avi, using one shared,
 * stateless INSTANCE.
 */
package download;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the video files the app can play: plain files ending in .mp4 or .avi.
 */
public final class DownloadedFileFilter implements FileFilter {
    public static final DownloadedFileFilter INSTANCE = new DownloadedFileFilter();

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        // isFile() rules out directories that carry a video suffix, and the suffix test is
        // case-sensitive, so "clip.MP4" is rejected.
        return file.isFile() && (name.endsWith(".mp4") || name.endsWith(".avi"));
    }
}
