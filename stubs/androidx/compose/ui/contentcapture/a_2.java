// Stand-in for a renamed string helper that R8 outlined into this package: prefix plus number.
package androidx.compose.ui.contentcapture;

public final class a_2 {
    private a_2() {}

    public static String h(int number, String prefix) {
        return prefix + number;
    }
}
