/*
 * Declares the value set keyed "ics-functioning-level" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class ICSFunctioningLevelValueSet: ValueSetDeclaration("ics-functioning-level")
