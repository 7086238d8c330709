/*
 * Receives the four phases of a back gesture, with start and progress events delivered as
 * BackEventCompat.
 */
package app.backanim;

import androidx.activity.BackEventCompat;

public interface BackProgressCallback {
    void onBackCancelled();

    void onBackInvoked();

    void onBackProgressed(BackEventCompat backEventCompat);

    void onBackStarted(BackEventCompat backEventCompat);
}
