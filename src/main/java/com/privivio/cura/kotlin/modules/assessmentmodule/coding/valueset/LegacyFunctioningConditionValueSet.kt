/*
 * Declares the value set keyed "fsiii-functioning-condition", which is not this class's own name,
 * through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class LegacyFunctioningConditionValueSet: ValueSetDeclaration("fsiii-functioning-condition")
