package app.ads;

/**
 * Holds six provider fields; all stay null until assigned from outside.
 */
public final class ProviderHolder implements W2.h_2, Z2.a_2 {

  public ServiceProvider rewardedProvider;
  public ServiceProvider bannerProvider;
  public ServiceProvider nativeProvider;
  public ServiceProvider adsProvider;
  public ServiceProvider appOpenProvider;
  public ServiceProvider interstitialProvider;

  public ProviderHolder() {}
}
