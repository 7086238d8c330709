// Stand-in for OkHttp's OkHttpClient.Builder (renamed): timeouts in milliseconds and the
// interceptors, handed on to okhttp3.OkHttpClient.Builder.
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public int connectTimeoutMillis = 10_000;
    public int readTimeoutMillis = 10_000;
    public int writeTimeoutMillis = 10_000;
    public final List<Interceptor> interceptors = new ArrayList<>();

    OkHttpClient.Builder toOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
        return builder;
    }
}
