/*
 * Declares the value set keyed "ffb-condition-level1" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FFBConditionValueSetLevel1: ValueSetDeclaration("ffb-condition-level1")
