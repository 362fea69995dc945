/*
 * Static holder for the row layout and title color resource ids that FileListAdapter reads; both
 * are 0 until assigned.
 */
package listitem;

/**
 * The file list's row layout and its title color; FileListActivity sets them.
 */
public final class ItemLayout {
    public static int layoutRes;
    public static int colorRes;
}
