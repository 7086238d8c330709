/*
 * Builds four shared CustomAdBinding instances once, when the class loads. Each pairs a mapper
 * with an integer mode. The value of ReflectionFlags.enabled at that moment picks the modes: 15
 * and 16 when it is true, 17 and 18 otherwise.
 */
package app.serialization;

import app.compose.CustomAdBinding;
import app.room.tracker.IdMapper;
import app.room.tracker.AllNotificationsQuery;
import app.serialization.internal.ReflectionFlags;

public abstract class Serializers {
    public static final CustomAdBinding firstCodec;
    public static final CustomAdBinding secondCodec;
    public static final CustomAdBinding thirdCodec;
    public static final CustomAdBinding fourthCodec;

    static {
        AllNotificationsQuery firstMapper = new AllNotificationsQuery(5);
        // The flag is read once here, so changing it later does not rebuild these fields.
        boolean enabled = ReflectionFlags.enabled;
        firstCodec = enabled ? new CustomAdBinding(firstMapper, 15) : new CustomAdBinding(firstMapper, 17);
        AllNotificationsQuery secondMapper = new AllNotificationsQuery(6);
        secondCodec = enabled ? new CustomAdBinding(secondMapper, 15) : new CustomAdBinding(secondMapper, 17);
        // The third and fourth codecs pair IdMapper with the second mode of each pair, 16 or 18.
        IdMapper thirdMapper = new IdMapper(8);
        thirdCodec = enabled ? new CustomAdBinding(thirdMapper, 16) : new CustomAdBinding(thirdMapper, 18);
        IdMapper fourthMapper = new IdMapper(9);
        fourthCodec = enabled ? new CustomAdBinding(fourthMapper, 16) : new CustomAdBinding(fourthMapper, 18);
    }
}
