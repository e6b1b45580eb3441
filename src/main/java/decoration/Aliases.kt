package decoration

/** The names the screens import the spacings of the telmelia package under. */
typealias SpaceItemDecoration = telmelia.lefty_2

typealias SpacingItemDecoration = telmelia.lefty_2

/** Grid spacing: (spanCount, topSpacing, spacing). */
typealias GridSpacingItemDecoration = telmelia.laverne_2
