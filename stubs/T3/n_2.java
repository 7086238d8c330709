// Stand-in for kotlinx-serialization-json's DescriptorSchemaCache.Key (renamed): a key compared by
// identity.
package T3;

public final class n_2 {
}
