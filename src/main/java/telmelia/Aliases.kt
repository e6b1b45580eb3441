package telmelia

/** Same spacing as [SpaceItemDecoration]: first item gets left and top, every item right and bottom. */
typealias SpacingItemDecoration = SpaceItemDecoration
