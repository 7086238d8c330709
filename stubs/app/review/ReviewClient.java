// Stand-in for Play in-app review under the names the code gives (the served review 2.0.2 has none of them; the store is not had here): a review flow completes at once, showing nothing.
package app.review;

import android.content.Context;

/** The connection to the store's review service; here it only keeps the context. */
public class ReviewClient {
  public final Context context;

  public ReviewClient(Context context) {
    this.context = context;
  }
}
