/*
 * Declares the value set keyed "fsiii-training-condition-value-set-level1" through
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIITrainingConditionValueSetLevel1: ValueSetDeclaration("fsiii-training-condition-value-set-level1")
