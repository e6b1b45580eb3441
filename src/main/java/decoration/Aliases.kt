package decoration

/** The names the screens import the spacings of the telmelia package under. */
typealias SpaceItemDecoration = telmelia.SpaceItemDecoration

typealias SpacingItemDecoration = telmelia.SpaceItemDecoration

/** Grid spacing: (spanCount, topSpacing, spacing). */
typealias GridSpacingItemDecoration = telmelia.GridSpacingItemDecoration
