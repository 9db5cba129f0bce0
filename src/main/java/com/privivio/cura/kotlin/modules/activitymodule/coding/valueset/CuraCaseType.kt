/*
 * Declares a serializable value set with the identifier "cura-case-types"; it adds no members to
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class CuraCaseType : ValueSetDeclaration("cura-case-types")
