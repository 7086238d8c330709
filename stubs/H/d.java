// Stand-in for datatransport's Priority (renamed): hands on to the served Priority.
package H;

import com.google.android.datatransport.Priority;

public enum d {
    DEFAULT(Priority.DEFAULT),
    VERY_LOW(Priority.VERY_LOW),
    HIGHEST(Priority.HIGHEST);

    public final Priority priority;

    d(Priority priority) {
        this.priority = priority;
    }
}
