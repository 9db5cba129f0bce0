/*
 * Converts a nullable follow-up DTO into a FollowUp model, keeping its date and turning its
 * organization into a Reference built from the organization id.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.cura.model.FollowUp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO

class MapperHelper {

    companion object {
        /**
         * A null DTO gives null, and a null organization gives a null reference; the first
         * FollowUp argument is always passed as null.
         */
        internal fun mapFollowUp(followUpDTO: FollowUpDTO?): FollowUp? {
            return followUpDTO?.let {
                FollowUp(
                    null,
                    it.date,
                    it.organization?.let { org -> Reference(org.id) }
                )
            }
        }
    }
}
