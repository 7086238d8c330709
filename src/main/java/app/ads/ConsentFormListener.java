/*
 * Callback for a dismissed consent form that logs the form's error under the UMP tag and does
 * nothing when the dismissal carries no error.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

  public ConsentFormListener() {
    super();
  }

  @Override
  public final void onConsentFormDismissed(FormError error) {
    if (error != null) {
      String message = "Error loading form: " + error.getMessage();
      Log.e("UMP", message);
    }
  }
}
