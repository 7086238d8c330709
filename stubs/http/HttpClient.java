// Stand-in for OkHttp's OkHttpClient (renamed): the client built from an HttpClientBuilder, handed
// on to okhttp3.
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttpBuilder());
    }
}
