/*
 * A click listener tied to the home fragment that picks a navigation action from its destination
 * code and navigates with that fragment's NavController.
 */
package app.feed3;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.ralnevo.Shortsnews.R;
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int destination;

    public NavigationClickListener(HomeFragment fragment, int destination) {
        this.destination = destination;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 3 go to notification, category, feed and settings; any other code also goes
        // to the feed, the same as code 2.
        switch (destination) {
            default: {
                FragmentKt.findNavController(fragment).navigate(R.id.action_home_to_feed);
                break;
            }
            case 0: {
                FragmentKt.findNavController(fragment).navigate(R.id.action_home_to_notification);
                break;
            }
            case 1: {
                FragmentKt.findNavController(fragment).navigate(R.id.action_home_to_category);
                break;
            }
            case 2: {
                FragmentKt.findNavController(fragment).navigate(R.id.action_home_to_feed);
                break;
            }
            case 3: {
                // This is the last case, so no break is needed to prevent falling through.
                FragmentKt.findNavController(fragment).navigate(R.id.action_home_to_settings);
            }
        }
    }
}
