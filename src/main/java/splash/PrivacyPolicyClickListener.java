/*
 * Opens the privacy policy page in whatever app handles a VIEW intent, or shows a toast when no
 * app can.
 */
package splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("https://privacy-policy.example/app");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // When resolveActivity returns null, no app handles the intent, and startActivity would
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "No app found to open the link.", Toast.LENGTH_SHORT).show();
        }
    }
}
