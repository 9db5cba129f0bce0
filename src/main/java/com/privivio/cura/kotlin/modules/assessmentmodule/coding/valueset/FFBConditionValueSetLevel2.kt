/*
 * Declares the value set keyed "ffb-condition-level2" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FFBConditionValueSetLevel2: ValueSetDeclaration("ffb-condition-level2")
