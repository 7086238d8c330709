// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** FLAC frame helpers. */
public final class cd {
    private cd() {}

    /**
     * Whether the header in data starts with the given sync word; if so, holder gets the frame
     * number that follows the two sync bytes and the block-size byte.
     */
    public static boolean x(fs data, h0_2 streamInfo, int syncWord, f0_2 holder) {
        byte[] a = data.a;
        if (data.c < 5 || ((a[0] & 0xff) << 8 | (a[1] & 0xff)) != syncWord) {
            return false;
        }
        holder.a = a[4] & 0xff;
        return holder.a <= streamInfo.j || streamInfo.j == 0;
    }
}
