/*
 * Serializable subclass that only supplies a constant identifier to the ValueSetDeclaration
 * constructor and declares no members.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class PreventiveActivityValueSet: ValueSetDeclaration("fsiii-preventive-activities")
