/*
 * Declares the FSIII training-condition value set as a ValueSetDeclaration subclass with a
 * constant identifier.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * Serializable through kotlinx.serialization; the class takes no constructor arguments.
 */
@Serializable
internal class FSIIITrainingConditionValueSet : ValueSetDeclaration("fsiii-training-condition")
