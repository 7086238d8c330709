package app.ads;

/**
 * The application's injector. MyApp has no injected members, so it declares none.
 */
public interface MyAppInjector {
}
