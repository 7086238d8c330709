package app.feed3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralnevo.Shortsnews.ui.fragment.SettingsFragment;

/**
 * Base for the fragment named in the casts below. Every override is final, so subclasses cannot
 * reorder or skip the attach steps.
 */
public abstract class BaseSettingsFragment extends Fragment implements Z2.b_2 {
    public X2.l contextWrapper;
    public boolean contextReady;
    public boolean injected;
    public final Object componentLock = new Object();
    public volatile X2.h_2 componentManager;


    /**
     * Double-checked locking with the volatile field means only one componentManager is ever
     * created, even if c() is called from several threads.
     */
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new X2.h_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    /**
     * Runs its body once. The wrapper and contextReady are both taken from super.getContext() at
     * the first call and never refreshed.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new X2.l(super.getContext(), this);
            this.contextReady = d3.M_2.k(super.getContext());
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
        return W2.d.a(this, super.getDefaultViewModelProviderFactory());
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
            SettingsFragmentEntryPoint entryPoint = (SettingsFragmentEntryPoint) this.c();
            SettingsFragment fragment = (SettingsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater handed out is a clone built on a new X2.l of this fragment, not the bare
        // parent inflater.
        return inflater.cloneInContext(new X2.l(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        X2.l contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach. Otherwise the activity must be the same
        // instance (==) that X2.h_2.b returns for the existing wrapper.
        boolean sameContext = contextWrapper == null || X2.h_2.b(contextWrapper) == activity;
        h0.f.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this fragment
            SettingsFragmentEntryPoint entryPoint = (SettingsFragmentEntryPoint) this.c();
            SettingsFragment fragment = (SettingsFragment) this;
        }
    }
}
