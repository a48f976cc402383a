package unnamed

/**
 * What the app can hand to [AnalyticsUtils.delegate] to take part in its analytics; no first-commit code
 * sets one or calls a member of it.
 */
interface Delegate
