// Stand-in for Play in-app review under the names the code gives (the served review 2.0.2 has none of them; the store is not had here): a review flow completes at once, showing nothing.
package app.review.model;

/** The token of one review flow; it carries nothing here. */
public class ReviewFlowInfo {}
