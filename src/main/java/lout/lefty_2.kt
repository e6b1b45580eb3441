/*
 * Declares a lookup that maps an abatement_2 to a laverne_2.
 */
package lout

import kotlin.reflect.jvm.internal.impl.load.java.structure.abatement_2

interface lefty_2 {
    fun laverne(type: abatement_2): laverne_2
}
