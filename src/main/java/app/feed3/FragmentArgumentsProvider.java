/*
 * Supplies the feed fragment's arguments Bundle on demand, and throws IllegalStateException when
 * the fragment has no arguments.
 */
package app.feed3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralnevo.Shortsnews.ui.fragment.FeedFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider implements Function0 {
    public final FeedFragment fragment;

    public FragmentArgumentsProvider(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        // The check runs on every invoke rather than at construction, so the provider can exist
        // before arguments are set.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
