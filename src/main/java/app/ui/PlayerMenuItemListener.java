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
    PlayerActivity playerActivity = this.activity;
    PlayerActivity playerActivity2 = playerActivity;
    int i = PlayerActivity.DEFAULT_FLAGS;
    Objects.requireNonNull(playerActivity2);
    int itemId = menuItem.getItemId();
    // Only item 0 does anything; other ids are still reported as handled.
    if (itemId != 0) {
          return true;
      }
          // This replaces any earlier completion listener; nothing here turns looping back off.
          playerActivity2.videoView.setOnCompletionListener(new PlaybackCompletionListener(playerActivity2));
          return true;
      }
  }
