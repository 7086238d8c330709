package app.feed3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.ralnevo.Shortsnews.ui.fragment.NotificationFragment;

/**
 * Base for the fragment named in the casts below. Every override is final, so subclasses cannot
 * reorder or skip the attach steps.
 */
public abstract class BaseNotificationFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;


    /**
     * Double-checked locking with the volatile field means only one componentManager is ever
     * created, even if generatedComponent() is called from several threads.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Runs its body once. The wrapper and contextReady are both taken from super.getContext() at
     * the first call and never refreshed.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null. Returning null here stops the wrapper from
        // being built around a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs before injectIfNeeded, which reads super.getContext().
        super.onAttach(context);
        this.injectIfNeeded();
        // Both onAttach overloads reach this block. The flag makes the component lookup happen
        // only once.
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this fragment
            NotificationFragmentEntryPoint entryPoint = (NotificationFragmentEntryPoint) this.generatedComponent();
            NotificationFragment fragment = (NotificationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater handed out is a clone built on a new ViewComponentManager.FragmentContextWrapper of this fragment, not the bare
        // parent inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach. Otherwise the activity must be the same
        // instance (==) that FragmentComponentManager.findActivity returns for the existing wrapper.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this fragment
            NotificationFragmentEntryPoint entryPoint = (NotificationFragmentEntryPoint) this.generatedComponent();
            NotificationFragment fragment = (NotificationFragment) this;
        }
    }
}
