/*
 * Hilt setup for the feed fragment. It lazily builds one FragmentComponentManager, wraps the host
 * context with a Hilt context wrapper, and injects once on the first attach. getContext and
 * onGetLayoutInflater both expose the wrapped context, and the default ViewModel factory is routed
 * through Hilt. The onAttach overloads share the injected flag, and the Activity overload also
 * rejects reattachment to a different activity.
 */
package app.feed3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.ralnevo.Shortsnews.ui.fragment.FeedFragment;

import app.inject.ComponentHolder;
import app.util.ContextUtils;

public abstract class BaseFeedFragment extends Fragment implements ComponentHolder {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Double-checked creation through volatile and the lock means only one manager is built, even
     * if several threads call at once.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * This flips to true before injection runs, so a repeated attach cannot inject twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the unwrapped host context at the same moment the wrapper is
            // made, and neither value changes afterwards.
            contextFixDisabled = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null here, unless the flag was set at a previous attach, in
        // which case the earlier wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that it can provide ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to set; only the casts and the null check remain.
            FeedFragmentInjector injector = (FeedFragmentInjector) generatedComponent();
            FeedFragment fragment = (FeedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt-wrapped context through this cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Rejects an attach to an activity other than the one the stored wrapper was made for, as
        // a retained fragment would cause.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FeedFragmentInjector injector = (FeedFragmentInjector) generatedComponent();
            FeedFragment fragment = (FeedFragment) this;
            // This is the same once-only injection as in the Context overload.
            injector.getClass();
        }
    }
}
