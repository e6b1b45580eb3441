/*
 * Holds one mutable `common` field, which defaults to a new laverne_2.
 */
package jalrarex

data class NotGpInstall(
    var common: laverne_2 = laverne_2()
)
