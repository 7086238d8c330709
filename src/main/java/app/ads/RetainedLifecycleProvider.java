package app.ads;

/**
 * Returns a new W2.j on each get and keeps no state of its own.
 */
public final class RetainedLifecycleProvider implements a3.c {
  @Override
  public final Object get() {
    return new W2.j();
  }
}
