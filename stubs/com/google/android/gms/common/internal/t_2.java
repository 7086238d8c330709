// Stand-in for Play in-app review under the names the code gives (the served review 2.0.2 has none of them; the store is not had here): a review flow completes at once, showing nothing.
package com.google.android.gms.common.internal;

import android.app.Activity;

import app.review.ReviewClient;
import app.review.model.ReviewFlowInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The review manager: g() requests a review flow, c() launches it. */
public class t_2 {
  public t_2(ReviewClient client) {}

  public Task<ReviewFlowInfo> g() {
    return Tasks.forResult(new ReviewFlowInfo());
  }

  public Task<Void> c(Activity activity, ReviewFlowInfo info) {
    return Tasks.forResult(null);
  }
}
