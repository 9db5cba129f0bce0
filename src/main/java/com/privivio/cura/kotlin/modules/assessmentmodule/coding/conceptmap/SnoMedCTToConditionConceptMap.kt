/*
 * Declares the concept map keyed "conditions-snomed-ct-reversed" through ConceptMapDeclaration's
 * constructor.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.conceptmap

import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.ConceptMapDeclaration

class SnoMedCTToConditionConceptMap: ConceptMapDeclaration("conditions-snomed-ct-reversed")
