package c5;

public abstract class StringsKt extends StringsJvmKt {
    /** Index of string in sequence starting at startIndex, or -1. */
    public static final int indexOf(CharSequence sequence, String string, int startIndex, boolean ignoreCase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "string");
        // A case-sensitive search in a String goes straight to String.indexOf; every other case is
        // scanned one index at a time.
        if (!ignoreCase && sequence instanceof String) {
            return ((String) sequence).indexOf(string, startIndex);
        }
        int length = sequence.length();
        // A negative startIndex is clamped to 0.
        int index = startIndex < 0 ? 0 : startIndex;
        int sequenceLength = sequence.length();
        kotlin.ranges.IntProgression indices = new kotlin.ranges.IntRange(index, length > sequenceLength ? sequenceLength : length);
        int last = indices.getLast();
        if (!(sequence instanceof String)) {
            if (index <= last) {
                while (true) {
                    int stringLength = string.length();
                    boolean matches = false;
                    // A candidate counts only when all of string fits before the end of sequence.
                    if (index >= 0 && string.length() - stringLength >= 0 && index <= sequence.length() - stringLength) {
                        matches = true;
                        for (int offset = 0; offset < stringLength; offset++) {
                            if (!kotlin.text.CharsKt.equals(string.charAt(offset), sequence.charAt(index + offset), ignoreCase)) {
                                matches = false;
                                break;
                            }
                        }
                    }
                    if (matches) {
                        return index;
                    }
                    // The range is inclusive of last. If index already exceeds last, nothing is
                    // scanned and -1 is returned.
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        } else {
            if (index <= last) {
                while (true) {
                    // regionMatches returns false when the region runs past the end of sequence,
                    // so no bounds check is needed here.
                    if (regionMatches(string, (String) sequence, index, string.length(), ignoreCase)) {
                        return index;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    /** Part of s after the first delimiter, or s itself if there is none. */
    public static String substringAfter(String s, String delimiter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        // For example, substringAfter("a:b:c", ":") finds index 1 and returns "b:c".
        int index = indexOf(s, delimiter, 0, false);
        if (index != -1) {
            s = s.substring(delimiter.length() + index, s.length());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        return s;
    }

    /** Part of s after the last '.', or s itself if there is none. */
    public static String substringAfterLastDot(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "missingDelimiterValue");
        // For example, "com.belroren.Foo" gives "Foo" and "a." gives "". A string without a dot is
        // returned unchanged.
        int lastIndexOf = s.lastIndexOf('.', getLastIndex(s));
        if (lastIndexOf != -1) {
            lastIndexOf++;
            s = s.substring(lastIndexOf, s.length());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        return s;
    }

    /**
     * Returns -1 for an empty sequence.
     */
    public static final int getLastIndex(CharSequence sequence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "<this>");
        return sequence.length() - 1;
    }

    public static final boolean regionMatches(String s, String other, int otherOffset, int length, boolean ignoreCase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<this>");
        return !ignoreCase ? s.regionMatches(0, other, otherOffset, length) : s.regionMatches(ignoreCase, 0, other, otherOffset, length);
    }

    /** s without any '-' characters. */
    public static String removeDashes(String s) {
        int index = indexOf(s, "-", 0, false);
        if (index >= 0) {
            // At least one '-' was found, so the result is at least one char shorter.
            int capacity = s.length() - 1 + 0;
            if (capacity < 0) {
                throw new OutOfMemoryError();
            }
            StringBuilder builder = new StringBuilder(capacity);
            int start = 0;
            do {
                builder = builder.append(s, start, index).append("");
                start = index + 1;
                // For example, "a-b-c" gives "abc".
                if (index >= s.length()) {
                    break;
                }
                index++;
                index = indexOf(s, "-", index, false);
            } while (index > 0);
            s = builder.append(s, start, s.length()).toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "stringBuilder.append(this, i, length).toString()");
            return s;
        }
        return s;
    }
}
