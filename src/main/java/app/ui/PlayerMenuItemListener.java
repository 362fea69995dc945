package app.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lormerix.videoplayer.PlayerActivity;

import java.util.Objects;

public final class PlayerMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final PlayerActivity activity;

  public PlayerMenuItemListener(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    Objects.requireNonNull(activity);
    int itemId = menuItem.getItemId();
    // Only item 0 does anything; other ids are still reported as handled.
    if (itemId != 0) {
          return true;
      }
          // This replaces any earlier completion listener; nothing here turns looping back off.
          activity.videoView.setOnCompletionListener(new PlaybackCompletionListener(activity));
          return true;
      }
  }
