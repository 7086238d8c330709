/*
 * A callback whose role is fixed by the branch passed at construction. On branch 0 it takes update
 * info, checks for UPDATE_AVAILABLE, and starts a flow on the host's activity through the host's
 * update manager. It tries FLEXIBLE options first and falls back to IMMEDIATE. Every other branch
 * takes an install-state value and calls the host's onUpdateDownloaded once the status is
 * DOWNLOADED.
 */
package app.ads;

import android.util.Log;

import app.update.InAppUpdateManager;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ralnevo.Shortsnews.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InAppUpdateListener implements Function1 {

  /**
   * Set at construction; 0 selects the update-check path, and every other value selects the
   * install-status path.
   */
  public final int branch;
  public final InAppUpdateManager host;

  public InAppUpdateListener(InAppUpdateManager host, int branch) {
    super();
    this.branch = branch;
    this.host = host;
  }

  // Branch 0 starts an available update; any other branch completes a downloaded one.
  @Override
  public final Object invoke(Object value) {
    switch (branch) {
      case 0: {
        InAppUpdateManager updater = this.host;
        // Assumes the host's activity is a MainActivity; anything else throws ClassCastException.
        MainActivity activity = (MainActivity) updater.activity;
        e1.a_2 info = (e1.a_2) value;
        // Acts only when an update is available; any other value returns Unit without logging.
        if (info.b == UpdateAvailability.UPDATE_AVAILABLE) {
          // FLEXIBLE takes priority. IMMEDIATE is checked only when the FLEXIBLE check returns
          // null, so at most one flow starts per call.
          if (info.a(e1.o_2.a(AppUpdateType.FLEXIBLE).a()) != null) {
            Log.d("InAppUpdate", "Flexible update is available");
            e1.b_2 manager = (e1.b_2) updater.updateManager;
            e1.o_2 options = e1.o_2.a(AppUpdateType.FLEXIBLE).a();
            ((e1.f) manager).b(info, activity, options);
          } else if (info.a(e1.o_2.a(AppUpdateType.IMMEDIATE).a()) != null) {
            Log.d("InAppUpdate", "Immediate update is available");
            e1.b_2 manager = (e1.b_2) updater.updateManager;
            e1.o_2 options = e1.o_2.a(AppUpdateType.IMMEDIATE).a();
            ((e1.f) manager).b(info, activity, options);
          }
          // These two logs run whenever an update is available, whether or not either flow was
          // started.
          Log.d("InAppUpdate", "Update available: " + info.a);
          Log.d("InAppUpdate", "Update allowed (flexible): " + (info.a(e1.o_2.a(AppUpdateType.FLEXIBLE).a()) != null));
        }
        return Unit.INSTANCE;
      }
      default: {
        // Only a downloaded update calls onUpdateDownloaded; other values are ignored.
        if (((e1.a_2) value).c == InstallStatus.DOWNLOADED) {
          this.host.onUpdateDownloaded();
        }

        return Unit.INSTANCE;
      }
    }
  }
}
