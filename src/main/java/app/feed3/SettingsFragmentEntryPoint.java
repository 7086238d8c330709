/*
 * An empty interface; the settings base fragment casts its component to it when attaching.
 */
package app.feed3;

public interface SettingsFragmentEntryPoint {
}
