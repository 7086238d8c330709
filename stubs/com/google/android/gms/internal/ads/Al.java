// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** Transport-stream helpers. */
public final class Al {
    private Al() {}

    /**
     * The program clock reference of the 188-byte packet at start, in 90 kHz units, when the packet
     * belongs to pid and carries one; else no time (-9223372036854775807).
     */
    public static long p(fs packet, int start, int pid) {
        byte[] data = packet.a;
        if (start + 12 > packet.c || ((data[start + 1] & 0x1f) << 8 | (data[start + 2] & 0xff)) != pid
                || (data[start + 3] & 0x20) == 0 || (data[start + 4] & 0xff) < 7 || (data[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        long pcr = 0;
        for (int i = 6; i < 10; i++) {
            pcr = pcr << 8 | (data[start + i] & 0xff);
        }
        return pcr << 1 | (data[start + 10] & 0xff) >> 7;
    }
}
