// Stand-in for DataStore's preferencesDataStore migration parameters (renamed): the name of the
// SharedPreferences file migrated from.
package app.preferences;

public class PreferenceMigrationParams {
    public final String sharedPreferencesName;

    public PreferenceMigrationParams(String sharedPreferencesName) {
        this.sharedPreferencesName = sharedPreferencesName;
    }
}
