package app.ui;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Shared instance; a click does nothing beyond the dialog's own dismissal.
   */
  public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
  }
}
