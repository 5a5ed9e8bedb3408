/*
 * Closes the dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * "No" in the exit dialog: dismisses the dialog and stays on the main screen.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Only the dialog closes, and the activity behind it stays as it is.
        dialog.dismiss();
    }
}
