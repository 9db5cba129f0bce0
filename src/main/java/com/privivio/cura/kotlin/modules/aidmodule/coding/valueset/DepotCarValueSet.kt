/*
 * Declares the "depot-car" value set; its behaviour comes from ValueSetDeclaration, and both
 * kotlinx and Java serialization apply.
 */
package com.privivio.cura.kotlin.modules.aidmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class DepotCarValueSet : ValueSetDeclaration("depot-car"), java.io.Serializable
