// Stand-in for firebase-installations' InstallationTokenResult (renamed, its AutoValue class): the
// token, when it expires, and the response code.
package c2;

public final class b_2 {
    public final String a;
    public final Long b;
    public final int c;

    public b_2(String token, Long tokenExpirationTimestamp, int responseCode) {
        this.a = token;
        this.b = tokenExpirationTimestamp;
        this.c = responseCode;
    }
}
