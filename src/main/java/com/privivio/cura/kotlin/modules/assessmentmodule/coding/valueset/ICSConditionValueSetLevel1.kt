/*
 * Declares the value set keyed "ics-condition-value-set-level1" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class ICSConditionValueSetLevel1: ValueSetDeclaration("ics-condition-value-set-level1")
