/*
 * Static view ids that FileListAdapter looks up inside each row; each is 0 until assigned.
 */
package listitem;

/**
 * View ids inside a file list row; FileListActivity sets them.
 */
public final class ItemViewIds {
    public static int titleId;
    public static int statusId;
    public static int progressId;
    public static int rootId;
    public static int sizeId;
}
