package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.MediaController;

import com.lormerix.videoplayer.PlayerActivity;

public final class PlayerMediaController extends MediaController {

  public final PlayerActivity activity;

    public PlayerMediaController(PlayerActivity playerActivity, Context context) {
        super(context);
        this.activity = playerActivity;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Releasing the back key closes the player.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK 
        && event.getAction() == KeyEvent.ACTION_UP) {
            activity.finish();
            return true;
        }
        
        return super.dispatchKeyEvent(event);
    }

    
}
