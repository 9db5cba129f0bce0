/*
 * Declares the value set keyed "fsiii-preventive-condition" through ValueSetDeclaration's
 * constructor.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIIPreventiveConditionValueSet: ValueSetDeclaration("fsiii-preventive-condition")
