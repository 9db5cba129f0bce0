/*
 * Declares, through ValueSetDeclaration, the value set constructed with the identifier
 * "deadline-template".
 */
package com.privivio.cura.kotlin.modules.taskmodule.task.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class DeadlineTemplateValueSet: ValueSetDeclaration("deadline-template")
