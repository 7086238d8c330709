// Stand-in for kotlinx-serialization's TripleSerializer (renamed): the serializers of the first,
// second and third values.
package R3;

public class t0_2 {
    public final N3.b_2 a;
    public final N3.b_2 b;
    public final N3.b_2 c;

    public t0_2(N3.b_2 a, N3.b_2 b, N3.b_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
