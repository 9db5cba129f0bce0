/*
 * Declares the FSIII preventive-condition value set by passing its identifier to
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * Serializable through kotlinx.serialization; the identifier is passed exactly as written below.
 */
@Serializable
internal class FSIIIPreventiveConditionValueSet : ValueSetDeclaration("fsiii-preventive-condition")
