/*
 * Mutable data for one row of the list, read by FileListAdapter: status indexes its STATUS_TEXT,
 * and id serves as the row's item id.
 */
package download;

/**
 * One row of the file list. Status: 1 running or pending, 2 finished, 3 failed, 4 paused.
 */
public final class FileItem {
    public String title;
    public int status;
    public long id;
    public String path;
    public int progress;
    public String size;
}
