package app.ads;

import app.update.NativeAdBinding;

import com.google.android.play.core.install.zza;

public final class UpdateStateListener implements i1.a_2 {

  public final NativeAdBinding host;

  public UpdateStateListener(NativeAdBinding host) {
    super();
    this.host = host;
  }

  @Override
  public final void onStateUpdate(Object value) {
    zza state = (zza) value;
    // Same check as InAppUpdateListener's default branch: only a value of 11 calls
    // onUpdateDownloaded.
    if (state.a == 11) {
      host.onUpdateDownloaded();
    }
  }
}
