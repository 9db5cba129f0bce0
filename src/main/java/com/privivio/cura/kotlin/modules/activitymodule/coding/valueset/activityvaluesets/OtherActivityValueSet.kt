/*
 * Hard-codes the ValueSetDeclaration identifier, so all instances of this serializable type share
 * one value-set name.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class OtherActivityValueSet: ValueSetDeclaration("other-activities")
