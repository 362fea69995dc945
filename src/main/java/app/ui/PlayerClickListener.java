package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.lormerix.videoplayer.PlayerActivity;

import java.util.Objects;

public final class PlayerClickListener implements View.OnClickListener {
  public final PlayerActivity activity;
  public final int kind;

  public PlayerClickListener(PlayerActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        activity.finish();
        return;
      }
      default: {
        Objects.requireNonNull(activity);
        // The menu is anchored to the clicked view. Item id 0 is "Loop", the only id
        // PlayerMenuItemListener acts on.
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenu().add(0, 0, 0, "Loop");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PlayerMenuItemListener(activity));
        return;
      }
    }
  }
}
