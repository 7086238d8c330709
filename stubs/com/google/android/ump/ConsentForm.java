// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): consent is not rebuilt.
package com.google.android.ump;

/** A consent form; only its dismissal listener is used. */
public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
