package review

/** The review preferences holder under the name MyApp sets it by. */
typealias Checks = app.review.InAppReviewManager
