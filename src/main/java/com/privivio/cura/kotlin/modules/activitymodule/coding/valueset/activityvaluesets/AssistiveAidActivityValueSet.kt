/*
 * Declares the assistive aids activity value set by passing its identifier string to the
 * ValueSetDeclaration constructor.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer for this class, which adds no properties of its
 * own.
 */
@Serializable
class AssistiveAidActivityValueSet : ValueSetDeclaration("assistive-aids-activities")
