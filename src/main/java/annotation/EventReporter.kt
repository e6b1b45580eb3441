package annotation

/** Marks a function that sends an analytics event. */
annotation class EventReporter
