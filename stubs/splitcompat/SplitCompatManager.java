// Stand-in for Play Feature Delivery's SplitCompat internals (renamed): the storage of installed
// splits, whose cleanup removes the folders of splits no longer installed.
package splitcompat;

import java.io.File;
import java.util.Set;

public class SplitCompatManager {
    /** The split storage: a folder per split. */
    public static class Storage {
        private final File root;
        private final Set<String> installed;

        public Storage(File root, Set<String> installed) {
            this.root = root;
            this.installed = installed;
        }

        public void cleanup() {
            File[] splits = root.listFiles();
            if (splits == null) return;
            for (File split : splits) {
                if (!installed.contains(split.getName())) delete(split);
            }
        }

        private static void delete(File file) {
            File[] children = file.listFiles();
            if (children != null) for (File child : children) delete(child);
            file.delete();
        }
    }

    public final Storage storage;

    public SplitCompatManager(Storage storage) {
        this.storage = storage;
    }
}
