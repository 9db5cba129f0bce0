package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * Value set of transportation arrangement directions
 */
@Serializable
class TransportationArrangementDirections : ValueSetDeclaration("transportation-arrangement-directions")
