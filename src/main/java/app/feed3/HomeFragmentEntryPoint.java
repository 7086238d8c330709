package app.feed3;

/**
 * Has no members. The fragment component implements it; the base fragment only casts its
 * component to this type.
 */
public interface HomeFragmentEntryPoint {
}
