/*
 * Binds ValueSetDeclaration to the fixed string "sse-cura-pickup" in a serializable subclass with
 * no fields.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
public class SSECuraPickup :
    ValueSetDeclaration("sse-cura-pickup")
