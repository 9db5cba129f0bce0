/*
 * Turns a stored case into the short DTO shown with tasks. It picks a title from the case's
 * codings and a start date with a fallback.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice

import com.privivio.cura.kotlin.cura.model.CuraCase
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil.Companion.getCodingFirstRep
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice.dto.CaseForTaskDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil

internal class CaseMapper {

    companion object {

        @Throws(PlatformServiceException::class)
        fun mapToTaskDTO(case: CuraCase, expiredCaseTitle: String): CaseForTaskDTO {
            // Default title, kept when no coding gives a non-blank display.
            var caseTitle = expiredCaseTitle

            val supertype = case.supertype
            val type = case.type

            // Type wins over supertype: when type is set, supertype is never read, even if type's
            // first coding has no display. In that case the expired title is used.
            val title: String? =
                if (type != null) CodingUtil.getCodingFirstRep(type).display else supertype?.let { CodingUtil.getCodingFirstRep(it) }?.display
            if (!title.isNullOrBlank()) {
                caseTitle = title
            }

            // Map start date from case.period.start, falling back to the server creation time
            val startDate = case.period?.start ?: run {
                // This is null when the period start, meta, timestamps or server creation time is
                // missing, so the DTO start is then null.
                case.meta?.timestamps?.serverCreated?.instant?.toLocalDateTime()
            }

            return CaseForTaskDTO(
                id = case.id,
                caseTitle = caseTitle,
                start = startDate,
            )
        }
    }
}
