/*
 * Listener for install-state changes that calls the host's onUpdateDownloaded once the download
 * has finished and ignores every other install status.
 */
package app.ads;

import app.update.InAppUpdateManager;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

public final class UpdateStateListener implements i1.a_2 {

  public final InAppUpdateManager host;

  public UpdateStateListener(InAppUpdateManager host) {
    super();
    this.host = host;
  }

  @Override
  public final void onStateUpdate(Object value) {
    // A value that is not an InstallState throws ClassCastException here.
    InstallState state = (InstallState) value;
    // Same check as InAppUpdateListener's default branch: only a downloaded update calls
    // onUpdateDownloaded.
    if (state.installStatus() == InstallStatus.DOWNLOADED) {
      host.onUpdateDownloaded();
    }
  }
}
