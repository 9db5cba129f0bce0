/*
 * Declares the children and youth activity value set, identified only by the string given to its
 * base class.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates this class's serializer at compile time.
 */
@Serializable
class ChildrenAndYouthActivityValueSet : ValueSetDeclaration("children-and-youth-activities")
