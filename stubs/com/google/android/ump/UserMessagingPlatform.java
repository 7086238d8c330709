// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): consent is not rebuilt.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** No consent form is ever required here, so none is loaded or shown. */
public final class UserMessagingPlatform {
  private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
    @Override
    public void requestConsentInfoUpdate(
        Activity activity,
        ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onSuccess,
        OnConsentInfoUpdateFailureListener onFailure) {
      onSuccess.onConsentInfoUpdateSuccess();
    }

    @Override
    public boolean isConsentFormAvailable() {
      return false;
    }

    @Override
    public boolean canRequestAds() {
      return true;
    }
  };

  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return CONSENT_INFORMATION;
  }

  /** The form is not required, so the listener is told at once that it closed without error. */
  public static void loadAndShowConsentFormIfRequired(
      Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }
}
