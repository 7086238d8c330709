// Stand-in for OkHttp's HttpLoggingInterceptor (renamed): level counts from 1 (NONE) to 4 (BODY),
// handed on to okhttp3.logging.
package http.interceptor;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetryInterceptor implements Interceptor {
    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    private int level = 1;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        logging.setLevel(HttpLoggingInterceptor.Level.values()[level - 1]);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logging.intercept(chain);
    }
}
