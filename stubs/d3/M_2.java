// Stand-in for Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled, under the name the
// renamed runtime moved it to: hands on to it.
package d3;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class M_2 {
    private M_2() {}

    public static boolean k(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
