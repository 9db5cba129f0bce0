/*
 * Declares the FSIII health-condition value set, a ValueSetDeclaration subclass fixed to one
 * identifier string.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode instances of this class.
 */
@Serializable
internal class FSIIIHealthConditionValueSet : ValueSetDeclaration("fsiii-health-condition-value-set")
