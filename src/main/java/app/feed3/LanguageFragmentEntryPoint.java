/*
 * An empty marker interface that declares no methods for implementers.
 */
package app.feed3;

public interface LanguageFragmentEntryPoint {
}
