/*
 * Serializable ValueSetDeclaration subclass with an empty body; every instance carries the same
 * hard-coded identifier.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class HealthActivityValueSet: ValueSetDeclaration("fsiii-health-activities")
