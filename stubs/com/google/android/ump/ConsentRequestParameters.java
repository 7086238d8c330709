// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): consent is not rebuilt.
package com.google.android.ump;

/** Parameters of a consent request; the stand-in reads none of them. */
public class ConsentRequestParameters {
  ConsentRequestParameters() {}

  public static class Builder {
    public Builder setTagForUnderAgeOfConsent(boolean underAge) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
