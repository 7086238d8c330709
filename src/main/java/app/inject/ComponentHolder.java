package app.inject;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class that holds a component: generatedComponent() returns it.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
