// Stand-in for Crashlytics' SettingsProvider (renamed), as a type only.
package J;

public interface s_2 {
}
