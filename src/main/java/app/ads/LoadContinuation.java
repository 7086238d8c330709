/*
 * Continuation for PagedResponseSource.load. When resumed, it stores the resume value, sets the
 * sign bit of flags, and calls load again with itself as the continuation.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

  public int label;
  public Object result;
  public int flags;
  public final PagedResponseSource owner;

  public LoadContinuation(PagedResponseSource owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering load.
    flags |= Integer.MIN_VALUE;
    return owner.load(null, this);
  }
}
