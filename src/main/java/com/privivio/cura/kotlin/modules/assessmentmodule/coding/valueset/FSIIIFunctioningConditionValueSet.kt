/*
 * Declares the value set keyed "fsiii-functioning-condition-value-set" through
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIIFunctioningConditionValueSet: ValueSetDeclaration("fsiii-functioning-condition-value-set")
