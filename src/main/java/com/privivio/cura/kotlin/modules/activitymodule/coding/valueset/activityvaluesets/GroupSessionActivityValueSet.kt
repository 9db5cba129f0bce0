/*
 * Serializable value-set type that adds nothing to ValueSetDeclaration beyond the fixed identifier
 * it passes up.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class GroupSessionActivityValueSet : ValueSetDeclaration("group-session-activities")
