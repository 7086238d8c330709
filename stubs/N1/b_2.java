// Stand-in for a renamed player event (the GMA-internal ExoPlayer copy; ad services are not rebuilt):
// a position discontinuity, with its time, reason and the old and new positions.
package N1;

public final class b_2 {
    public final long a;
    public final int b;
    public final Object c;
    public final Object d;

    public b_2(long time, int reason, Object oldPosition, Object newPosition) {
        this.a = time;
        this.b = reason;
        this.c = oldPosition;
        this.d = newPosition;
    }
}
