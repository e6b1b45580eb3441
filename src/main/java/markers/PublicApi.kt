package markers

/** Marks a member meant to be called from outside its module. */
annotation class PublicApi
