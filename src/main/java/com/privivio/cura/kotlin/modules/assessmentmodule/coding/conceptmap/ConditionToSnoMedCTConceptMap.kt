/*
 * Declares the concept map keyed "conditions-snomed-ct" through ConceptMapDeclaration's
 * constructor.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.conceptmap

import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.ConceptMapDeclaration

class ConditionToSnoMedCTConceptMap: ConceptMapDeclaration("conditions-snomed-ct")
