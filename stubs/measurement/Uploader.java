// Stand-in for Google Analytics for Firebase's upload scheduler (renamed): the earliest time of the
// next upload.
package measurement;

public class Uploader {
    public long nextUploadAt;

    public void schedule(long delayMillis) {
        nextUploadAt = System.currentTimeMillis() + delayMillis;
    }
}
