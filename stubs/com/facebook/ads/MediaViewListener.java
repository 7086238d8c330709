// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

/** Playback events of a MediaView. */
public interface MediaViewListener {
  void onComplete(MediaView mediaView);

  void onPause(MediaView mediaView);

  void onPlay(MediaView mediaView);

  void onVolumeChange(MediaView mediaView, float volume);

  void onFullscreenBackground(MediaView mediaView);

  void onFullscreenForeground(MediaView mediaView);

  void onExitFullscreen(MediaView mediaView);

  void onEnterFullscreen(MediaView mediaView);
}
