/*
 * Declares a citizen-bound goal entity with optional unfinished state, plus reference search
 * conditions on its subject and on its unfinished practitioner.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition

interface ILegacyConditionGoal: CuraEntity {
    var subject: Reference<CuraCitizen>
    var unfinished: Unfinished?

    companion object {
        val SP_SUBJECT = ReferenceCondition("subject")
        // The dotted path reaches the practitioner held inside the unfinished value.
        val SP_UNFINISHED = ReferenceCondition("unfinished.practitioner")
    }

}
