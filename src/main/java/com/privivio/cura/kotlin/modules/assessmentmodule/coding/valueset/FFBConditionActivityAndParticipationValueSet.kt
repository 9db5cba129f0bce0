/*
 * Declares the value set keyed "ffb-condition-activity-and-participation" through
 * ValueSetDeclaration's constructor.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FFBConditionActivityAndParticipationValueSet: ValueSetDeclaration("ffb-condition-activity-and-participation")
