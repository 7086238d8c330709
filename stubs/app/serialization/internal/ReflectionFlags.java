// Stand-in for a renamed library switch that Serializers reads once; off unless set.
package app.serialization.internal;

public final class ReflectionFlags {
    public static boolean enabled;
}
