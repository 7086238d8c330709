// Stand-in for firebase-common's LibraryVersion (renamed): a library's name and version.
package app.platform;

public class VersionInfo {
    public final String libraryName;
    public final String version;

    public VersionInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
