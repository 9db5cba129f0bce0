package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

/**
 * Declaration of the Sno-Med-CT Value Set
 */
class SnoMedCtValueSet : ValueSetDeclaration(id = "snomed-ct") {
}
