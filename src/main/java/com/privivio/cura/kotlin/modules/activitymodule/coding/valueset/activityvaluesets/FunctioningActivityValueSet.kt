/*
 * Declares the functioning activity value set by handing its identifier string to the
 * ValueSetDeclaration constructor.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer, so instances can be encoded and
 * decoded.
 */
@Serializable
class FunctioningActivityValueSet : ValueSetDeclaration("fsiii-functioning-activities")
