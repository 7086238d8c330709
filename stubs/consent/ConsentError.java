// Stand-in for a User Messaging Platform internal, under the renamed package the code gives (the UMP SDK is not served here): consent is not rebuilt.
package consent;

import com.google.android.ump.FormError;

/** An internal consent error; toFormError gives the public form of it. */
public class ConsentError {
  private final int code;
  private final String message;

  public ConsentError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public FormError toFormError() {
    return new FormError(code, message);
  }
}
