// Stand-in for Google Analytics for Firebase's app info parcel (renamed).
package measurement;

public class AppInfo {
    public final String packageName;
    public final boolean background;

    public AppInfo(String packageName, boolean background) {
        this.packageName = packageName;
        this.background = background;
    }
}
