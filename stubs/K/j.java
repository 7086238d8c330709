// Stand-in for datatransport's TransportContext (renamed): hands on to the served TransportContext.
package K;

import com.google.android.datatransport.runtime.TransportContext;

public class j {
    public final TransportContext context;

    public j(TransportContext context) {
        this.context = context;
    }

    /** withPriority. */
    public TransportContext a(H.d priority) {
        return context.withPriority(priority.priority);
    }
}
