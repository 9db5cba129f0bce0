/*
 * Declares, through ConceptMapDeclaration, the concept map constructed with the identifier
 * "case-type_deadline-template".
 */
package com.privivio.cura.kotlin.modules.taskmodule.task.coding.conceptmap

import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.ConceptMapDeclaration

class CaseTypeToDeadlineTemplateMap: ConceptMapDeclaration("case-type_deadline-template")
