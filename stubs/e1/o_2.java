// Stand-in for Play in-app update under the shortened names the code gives (the served app-update 2.1.0 has none of them; the store is not had here): an update check answers that no update is available.
package e1;

/** Update options: the update type, 0 flexible or 1 immediate. */
public class o_2 {
  final int type;

  o_2(int type) {
    this.type = type;
  }

  public static Builder a(int type) {
    return new Builder(type);
  }

  public static final class Builder {
    private final int type;

    Builder(int type) {
      this.type = type;
    }

    public o_2 a() {
      return new o_2(type);
    }
  }
}
