/*
 * Feeds a List<FileItem> to a list widget, building each row from the layout and view ids stored
 * in ItemLayout and ItemViewIds, so those must be set before the first getView. Each row gets its
 * title, status text, progress and size, and only a finished item gets a click listener, which
 * passes its path to the callback. The list is read on every getCount and getView call, so changes
 * the owner makes appear after notifyDataSetChanged.
 */
package download;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import listitem.ItemLayout;
import listitem.ItemViewIds;

/**
 * Rows of the file list: title, status, progress and size. Only a finished file opens; the
 * callback gets its path.
 */
public final class FileListAdapter extends BaseAdapter {
    // Indexed by FileItem.status.
    public static final String[] STATUS_TEXT = {"", "Downloading", "Downloaded", "Failed", "Paused"};

    public final Activity activity;
    /**
     * The list is held by reference, and positions index it directly.
     */
    public final List<FileItem> files;
    public final ValueCallback<String> callback;

    public FileListAdapter(Activity activity, List<FileItem> files, ValueCallback<String> callback) {
        this.activity = activity;
        this.files = files;
        this.callback = callback;
    }

    @Override
    public final int getCount() {
        return this.files.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.files.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The stable id comes from FileItem.id rather than from the position.
        return this.files.get(position).id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has every field rebound below, so no value from its previous item
        // survives.
        View row = convertView != null ? convertView
                : this.activity.getLayoutInflater().inflate(ItemLayout.layoutRes, parent, false);
        FileItem item = this.files.get(position);

        // A status outside 0 to 4 would throw ArrayIndexOutOfBoundsException at the STATUS_TEXT
        // lookup.
        TextView title = row.findViewById(ItemViewIds.titleId);
        title.setText(item.title);
        // Context.getColor(int) requires API 23 or later.
        title.setTextColor(this.activity.getColor(ItemLayout.colorRes));
        ((TextView) row.findViewById(ItemViewIds.statusId)).setText(STATUS_TEXT[item.status]);
        ((ProgressBar) row.findViewById(ItemViewIds.progressId)).setProgress(item.progress);
        ((TextView) row.findViewById(ItemViewIds.sizeId)).setText(item.size);

        // Rows are reused, so a row that is not finished drops the listener it may carry.
        row.findViewById(ItemViewIds.rootId).setOnClickListener(item.status == 2
                ? v -> this.callback.onReceiveValue(item.path) : null);
        return row;
    }
}
