/*
 * Declares the value set keyed "ffb-condition-level2-and-level3" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FFBConditionValueSetLevel2AndLevel3: ValueSetDeclaration("ffb-condition-level2-and-level3")
