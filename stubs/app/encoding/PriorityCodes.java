// Stand-in for datatransport's PriorityMapping (renamed): hands on to the served one.
package app.encoding;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class PriorityCodes {
    public static Priority fromValue(int value) {
        return PriorityMapping.valueOf(value);
    }
}
