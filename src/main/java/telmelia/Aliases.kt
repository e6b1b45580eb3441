package telmelia

/** The names the screens import the list spacings under. */
typealias SpaceItemDecoration = lefty_2

/** Same spacing as [SpaceItemDecoration]: first item gets left and top, every item right and bottom. */
typealias SpacingItemDecoration = lefty_2
