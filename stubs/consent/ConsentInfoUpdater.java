// Stand-in for a User Messaging Platform internal, under the renamed package the code gives (the UMP SDK is not served here): consent is not rebuilt.
package consent;

/** Refreshes the consent information; with no consent server there is nothing to fetch. */
public class ConsentInfoUpdater {
  public void update() {}
}
