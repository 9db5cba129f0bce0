/*
 * Declares the value set keyed "snomed-ct-conditions" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class SnoMedCtConditionsValueSet: ValueSetDeclaration("snomed-ct-conditions")
