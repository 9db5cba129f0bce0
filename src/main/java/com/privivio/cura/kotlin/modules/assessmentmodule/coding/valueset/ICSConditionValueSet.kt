/*
 * Declares the value set keyed "ics-condition-value-set" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class ICSConditionValueSet: ValueSetDeclaration("ics-condition-value-set")
