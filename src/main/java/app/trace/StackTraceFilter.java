/*
 * Takes a stack trace and returns a filtered array of its frames.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
