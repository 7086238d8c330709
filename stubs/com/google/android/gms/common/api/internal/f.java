// Stand-in for the renamed GMS LifecycleCallback: hands on to the served LifecycleCallback.
package com.google.android.gms.common.api.internal;

public abstract class f extends LifecycleCallback {
    protected f(LifecycleFragment fragment) {
        super(fragment);
    }
}
