/*
 * Declares a serializable ValueSetDeclaration subtype whose only content is the fixed string
 * "fsiii-result-of-followup".
 */
package com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class FSIIIResultOfFollowUpValueSet() : ValueSetDeclaration(
    "fsiii-result-of-followup"
)
