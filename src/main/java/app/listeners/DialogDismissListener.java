package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.charginganimator.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
}
