// Stand-in for Play in-app update under the shortened names the code gives (the served app-update 2.1.0 has none of them; the store is not had here): an update check answers that no update is available.
package e1;

/** The update manager, as the app holds it. */
public interface b_2 {}
