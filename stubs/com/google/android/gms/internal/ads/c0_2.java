// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** The stream read by the seekers: a read position and a peek position ahead of it. */
public interface c0_2 {
    /** The read position. */
    long zze();

    /** The length of the stream. */
    long zzd();

    /** The peek position. */
    long zzf();

    /** Peeks exactly length bytes into target at offset. */
    void k(int offset, int length, byte[] target);

    /** Peeks up to length bytes into target at offset; -1 at the end of the stream. */
    int j(int offset, int length, byte[] target);

    /** Puts the peek position back at the read position. */
    void zzj();

    /** Skips the given number of bytes. */
    void c(int length);
}
