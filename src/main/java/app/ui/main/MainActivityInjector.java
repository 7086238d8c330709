package app.ui.main;

/**
 * MainActivity's injector. MainActivity has no injected members, so it declares none.
 */
public interface MainActivityInjector {
}
