// Stand-in for Play in-app update under the shortened names the code gives (the served app-update 2.1.0 has none of them; the store is not had here): an update check answers that no update is available.
package i1;

/** A listener for install state updates. */
public interface a_2<StateT> {
  void onStateUpdate(StateT state);
}
