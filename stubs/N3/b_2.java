// Stand-in for kotlinx-serialization's KSerializer (renamed).
package N3;

public interface b_2 {
    /** getDescriptor: given by the serializers that have one. */
    default P3.g getDescriptor() {
        throw new UnsupportedOperationException("descriptor");
    }
}
