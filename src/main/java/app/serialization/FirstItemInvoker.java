/*
 * Returns the raw type of the list's first element, which must be a ParameterizedType. The value
 * of mode does not change the result.
 */
package app.serialization;

import java.lang.reflect.ParameterizedType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FirstItemInvoker implements Function0 {
    public final int mode;
    public final List items;

    public FirstItemInvoker(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // An empty list throws IndexOutOfBoundsException, and a first element that is not
                // parameterized throws ClassCastException.
                return ((ParameterizedType) this.items.get(0)).getRawType();
            default:
                return ((ParameterizedType) this.items.get(0)).getRawType();
        }
    }
}
