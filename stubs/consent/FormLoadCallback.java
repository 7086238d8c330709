// Stand-in for a User Messaging Platform internal, under the renamed package the code gives (the UMP SDK is not served here): consent is not rebuilt.
package consent;

import com.google.android.ump.FormError;

/** Told when a consent form fails to load. */
public interface FormLoadCallback {
  void onConsentFormLoadFailure(FormError error);
}
