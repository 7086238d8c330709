// Stand-in for Picasso's Callback (renamed): hands on to the served com.squareup.picasso.Callback,
// a() being the failure without its exception.
package x2;

public interface f extends com.squareup.picasso.Callback {
    void a();

    @Override
    default void onError(Exception e) {
        a();
    }
}
