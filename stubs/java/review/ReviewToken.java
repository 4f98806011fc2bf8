package review;

/** Stand-in for Play Core's ReviewInfo: what a review-info request gives (see ReviewTokenImpl). */
public abstract class ReviewToken {
}
