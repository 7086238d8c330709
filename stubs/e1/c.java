// Stand-in for kotlinx-serialization's builtins (renamed): r is KSerializer.nullable, only named by
// HostAddressUtils.resolveSerializer, which no job reaches; A is kotlin's Result.throwOnFailure.
package e1;

public final class c {
    private c() {}

    public static N3.b_2 r(N3.b_2 serializer) {
        throw new UnsupportedOperationException("nullable serializer");
    }

    public static void A(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
