// Stand-in for kotlin's Unit (renamed): a is the served Unit.
package c3;

import kotlin.Unit;

public final class A_2 {
    private A_2() {}

    public static final Unit a = Unit.INSTANCE;
}
