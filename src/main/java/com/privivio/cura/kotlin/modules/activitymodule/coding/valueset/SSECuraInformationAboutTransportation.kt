/*
 * Declares a value set type that is fixed to the string
 * "sse-cura-information-about-transportation".
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * The class has no constructor parameters, so every instance passes that same string.
 */
@Serializable
public class SSECuraInformationAboutTransportation :
    ValueSetDeclaration("sse-cura-information-about-transportation")
