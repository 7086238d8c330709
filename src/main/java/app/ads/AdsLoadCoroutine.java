/*
 * A Kotlin suspend-lambda body written in Java. The create method copies the captured app and ads
 * into a fresh instance bound to a new continuation. The invoke method builds that instance and
 * runs invokeSuspend with Unit. The invokeSuspend method rethrows a failed incoming result before
 * handing app and ads to AdManager.
 */
package app.ads;

import com.ralnevo.Shortsnews.data.remote.model.Ads;
import com.ralnevo.Shortsnews.utils.MyApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls AdManager.initializeNetwork once with the captured app and ads; it
 * never suspends.
 */
public final class AdsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MyApp app;
  public final Ads ads;

  public AdsLoadCoroutine(MyApp app, Ads ads, Continuation completion) {
    // Arity 2 matches Function2: the coroutine scope and the completion.
    super(2, completion);
    this.app = app;
    this.ads = ads;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new AdsLoadCoroutine(app, ads, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    AdsLoadCoroutine coroutine =
        (AdsLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows the failure carried by a failed result, so the network is not initialized after an
    // error.
    ResultKt.throwOnFailure(result);
    AdManager.INSTANCE.initializeNetwork(app, ads);
    return Unit.INSTANCE;
  }
}
