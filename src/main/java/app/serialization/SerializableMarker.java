/*
 * An annotation with no elements, retained at runtime so that reflection can detect it.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableMarker {
}
