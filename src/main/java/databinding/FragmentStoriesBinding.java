// View binding of res/layout/fragment_stories.xml, written by hand in the form View Binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the stories screen's RelativeLayout root with its frame, list and floating button.
 */
public final class FragmentStoriesBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final FrameLayout frameLayout;
  public final RecyclerView recyclerView;
  public final FloatingActionButton fab;

  public FragmentStoriesBinding(RelativeLayout rootView, FrameLayout frameLayout, RecyclerView recyclerView, FloatingActionButton fab) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.fab = fab;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_stories and binds it. When parent is given, it supplies the root's layout
   * params even if the view is not attached.
   */
  public static FragmentStoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    // Attaching is done here after inflating, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) parent.addView(root);
    // Binding runs on the new root itself, so it works whether or not the root was added to
    // parent.
    return bind(root);
  }

  /**
   * The arguments resolve by id in constructor order: frameLayout, recyclerView, then fab.
   */
  public static FragmentStoriesBinding bind(View rootView) {
    return new FragmentStoriesBinding((RelativeLayout) rootView,
        req(rootView, R.id.frameLayout),
        req(rootView, R.id.recyclerView),
        req(rootView, R.id.fab));
  }
}
