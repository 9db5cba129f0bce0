/*
 * Declares the value set keyed "fsiii-training-condition" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIITrainingConditionValueSet: ValueSetDeclaration("fsiii-training-condition")
