package app.ads;

import app.update.NativeAdBinding;

import com.google.android.play.core.install.InstallState;

public final class UpdateStateListener implements i1.a_2 {

  public final NativeAdBinding host;

  public UpdateStateListener(NativeAdBinding host) {
    super();
    this.host = host;
  }

  @Override
  public final void onStateUpdate(Object value) {
    InstallState state = (InstallState) value;
    // Same check as InAppUpdateListener's default branch: only a value of 11 calls
    // onUpdateDownloaded.
    if (state.installStatus() == 11) {
      host.onUpdateDownloaded();
    }
  }
}
