// Stand-in for Hilt's GeneratedComponent marker under its renamed name.
package Z2;

import dagger.hilt.internal.GeneratedComponent;

public interface a_2 extends GeneratedComponent {
}
