// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

public class AdError {
  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
