// Stand-in for Crashlytics' breadcrumb handler (renamed), holding the core it logs to.
package F1;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    /** The Crashlytics core: d is its start time, o its workers, log its breadcrumb log. */
    public static class Core {
        public final long d = System.currentTimeMillis();
        public final m.Workers o = new m.Workers();
        public final List<String> log = new ArrayList<>();
    }

    public final Core a;

    public p_2(Core core) {
        this.a = core;
    }
}
