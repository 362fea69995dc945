// Stand-in for the media player's MediaCodecUtil: the pattern of a codec profile number.
package app.core;

import java.util.regex.Pattern;

public final class CodecUtil {
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");
}
