/*
 * Declares the value set identified by "cura-case-types" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class CaseTypeValueSet: ValueSetDeclaration("cura-case-types")
