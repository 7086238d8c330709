/*
 * A coroutine body that takes a ResultState and, on success, stores the list it carries as the
 * fragment's items. create makes a copy holding the incoming state, invoke runs that copy straight
 * through, and invokeSuspend does the work without ever suspending.
 */
package app.feed3;

import app.state.ResultState;
import app.state.SuccessState;

import com.ralnevo.Shortsnews.ui.fragment.FeedFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class LoadFeedCoroutine extends i3.i_2 implements Function2 {
    public Object state;
    public final FeedFragment fragment;

    public LoadFeedCoroutine(FeedFragment fragment, Continuation<Object> completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Object> create(Object state, Continuation<Object> completion) {
        LoadFeedCoroutine coroutine = new LoadFeedCoroutine(fragment, completion);
        coroutine.state = state;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A fresh instance on each call means separate emissions never share the state field.
        LoadFeedCoroutine coroutine = (LoadFeedCoroutine) create((ResultState) o, (Continuation<Object>) o1);
        Object unit = Unit.INSTANCE;
        // The body never suspends, so its result is ignored and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        e1.c.A(o);
        ResultState it = (ResultState) this.state;
        // Only a successful result replaces the fragment's items.
        if (it instanceof SuccessState) {
            List data = (List) ((SuccessState) it).value;
            // The same List object is stored, so later changes to that list show through items.
            this.fragment.items = data;
        }
        return Unit.INSTANCE;
    }
}
