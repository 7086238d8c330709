// Stand-in for Hilt's FragmentGetContextFixEntryPoint (renamed), installed in the singleton component.
package K2;

import dagger.hilt.android.flags.FragmentGetContextFix;

public interface a_2 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
