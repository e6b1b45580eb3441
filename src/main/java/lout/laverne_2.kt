/*
 * Declares an hoots_2 subtype whose falkner() yields an abatement_2.
 */
package lout

import kotlin.reflect.jvm.internal.impl.descriptors.hoots_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.abatement_2

interface laverne_2: hoots_2 {
    fun falkner(): abatement_2
}
