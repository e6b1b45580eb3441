package annotations

/** Marks a function that calls the analytics SDK. */
annotation class AnalyticsCall
