package review

/** The review preferences holder under the name MyApp sets it by. */
typealias InAppReviewManager = app.review.InAppReviewManager
