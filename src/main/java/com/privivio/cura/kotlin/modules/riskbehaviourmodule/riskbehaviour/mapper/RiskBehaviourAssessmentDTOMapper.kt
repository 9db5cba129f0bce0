/*
 * Converts between stored risk behaviour assessments and the DTOs used to create, read and list
 * them. Create and read both go through mapFromProfile, which walks the profile's general, manual
 * and method situations and attaches any matching stored entry, so the DTO holds one entry per
 * profile situation. map goes the other way and turns a blank comment into null. The
 * relevant-assessment, table, history and overview mappers reduce an assessment to one primary
 * situation through primarySituation, and mapToAssessmentHistoryDTO builds on
 * mapToAssessmentTableGroups.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.cura.model.RiskBehaviourAssessment
import com.privivio.cura.kotlin.cura.model.RiskBehaviourManualSituationAssessment
import com.privivio.cura.kotlin.cura.model.RiskBehaviourMethodSituationAssessment
import com.privivio.cura.kotlin.cura.model.RiskBehaviourProfile
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.extensions.asMinuteAligned
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toDateTimeDisplayString
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourResourceManager
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentHistoryDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentOverviewRowDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentPrimarySituationDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableGroupDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourManualSituationAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourMethodSituationAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSituationAssessmentDTO
import kotlinx.datetime.LocalDateTime

/**
 * Maps risk behaviour assessments. An assessment stores only a color and a primary flag per
 * situation; the behaviours shown beside them come from the profile it was made against.
 */
class RiskBehaviourAssessmentDTOMapper {
    companion object {
        /**
         * Resource key for the display name of the general behaviour. It is read only in
         * primarySituation, and only when a resource manager is passed.
         */
        private const val GENERAL_BEHAVIOUR_KEY = "risk_behaviour_profile_general_behaviour"

        /**
         * A new, unassessed assessment of every situation of the profile, dated now; method and
         * situation names come from the value sets when they hold the code.
         */
        fun mapForCreate(
            profile: RiskBehaviourProfile,
            methodValueSet: ValueSetLookUp<RiskBehaviourMethodValueSet>,
            situationValueSet: ValueSetLookUp<RiskBehaviourSituationValueSet>,
        ): RiskBehaviourAssessmentDTO {
            // The method title prefers the value set's display for the method code and falls back
            // to the display stored on the profile. For example, a code the value set lacks gives
            // the stored display, and a profile with no method gives null.
            val method = profile.assessmentMethod?.method
            // With no assessment, every color is null, every primary flag is false, and the id and
            // comment are null. The date is the current time aligned to the minute, and the
            // timestamps stay null because nothing is stored yet.
            return mapFromProfile(
                profile = profile,
                assessment = null,
                methodTitle = method?.code?.let { methodValueSet.getCodeOrNull(it)?.display } ?: method?.display,
                situationValueSet = situationValueSet,
                timestamps = null
            )
        }

        /**
         * The stored assessment against its profile. Situations of the profile that the assessment
         * did not assess keep a null color.
         */
        @Throws(PlatformServiceException::class)
        fun mapForRead(
            assessment: RiskBehaviourAssessment,
            profile: RiskBehaviourProfile?,
            timestamps: ClientTimestampsDTO?,
        ): RiskBehaviourAssessmentDTO = mapFromProfile(
            profile = profile ?: throw PlatformServiceException(
                "Required value for field: riskBehaviourProfile of type: ${RiskBehaviourProfile::class.simpleName} not found for resource: ${assessment.id}"
            ),
            assessment = assessment,
            methodTitle = profile.assessmentMethod?.method?.display,
            situationValueSet = null,
            timestamps = timestamps
        )

        /**
         * Shared by create and read; on read the method title is only the profile's stored
         * display, with no value set lookup. The profile drives the situations, not the
         * assessment. A stored entry for a situation the profile no longer has is dropped, a
         * profile situation without a stored entry gets a null color, and a null situation list on
         * the profile becomes an empty list. When the assessment holds several entries for one
         * situation, firstOrNull keeps only the first.
         */
        private fun mapFromProfile(
            profile: RiskBehaviourProfile,
            assessment: RiskBehaviourAssessment?,
            methodTitle: String?,
            situationValueSet: ValueSetLookUp<RiskBehaviourSituationValueSet>?,
            timestamps: ClientTimestampsDTO?,
        ) = RiskBehaviourAssessmentDTO(
            id = assessment?.id,
            citizenId = profile.subject.id,
            profileId = profile.id,
            assessmentDateTime = assessment?.assessmentDate ?: LocalDateTime.now().asMinuteAligned(),
            profileValidFromDate = profile.validFrom,
            generalAssessment = RiskBehaviourSituationAssessmentDTO(
                behaviours = RiskBehaviourSetDTOMapper.map(profile.generalBehaviour),
                isPrimary = assessment?.generalBehaviourAssessmentPrimary ?: false,
                assessedColor = assessment?.generalBehaviourAssessment
            ),
            manualSituationAssessments = profile.manualSituation?.map { situation ->
                val assessed = assessment?.manualSituationAssessment?.firstOrNull { it.situation == situation.situation }
                // A manual situation is matched to its stored entry by plain equality of the
                // situation value.
                RiskBehaviourManualSituationAssessmentDTO(
                    situation = situation.situation,
                    situationAssessment = RiskBehaviourSituationAssessmentDTO(
                        behaviours = RiskBehaviourSetDTOMapper.map(situation.behaviours),
                        isPrimary = assessed?.primary ?: false,
                        assessedColor = assessed?.assessment
                    )
                )
            } ?: listOf(),
            methodTitle = methodTitle,
            methodSituationAssessments = profile.assessmentMethod?.methodSituation?.map { situation ->
                val assessed = assessment?.methodSituationAssessment?.firstOrNull { it.situation.code == situation.situation.code }
                // Method situations match on code alone, so two entries whose codes are both null
                // also match each other. The displayed situation comes from the value set only on
                // the create path, where situationValueSet is set and holds the code. On read it
                // is mapped from the code stored on the profile.
                RiskBehaviourMethodSituationAssessmentDTO(
                    situation = situation.situation.code?.let { situationValueSet?.getCodeOrNull(it) }
                        ?: CodeMapper.map(situation.situation),
                    situationAssessment = RiskBehaviourSituationAssessmentDTO(
                        behaviours = RiskBehaviourSetDTOMapper.map(situation.behaviours),
                        isPrimary = assessed?.primary ?: false,
                        assessedColor = assessed?.assessment
                    )
                )
            } ?: listOf(),
            comment = assessment?.comment,
            timestamps = timestamps
        )

        /**
         * Only assessed situations are stored: a situation without a color is left out.
         */
        fun map(dto: RiskBehaviourAssessmentDTO): RiskBehaviourAssessment = RiskBehaviourAssessment(
            assessmentDate = dto.assessmentDateTime,
            generalBehaviourAssessmentPrimary = dto.generalAssessment.isPrimary,
            generalBehaviourAssessment = dto.generalAssessment.assessedColor,
            riskBehaviourProfile = Reference(dto.profileId),
            subject = Reference(dto.citizenId),
            comment = dto.comment?.ifBlank { null },
            manualSituationAssessment = dto.manualSituationAssessments.mapNotNull { manual ->
                manual.situationAssessment.assessedColor?.let { color ->
                    RiskBehaviourManualSituationAssessment(
                        assessment = color,
                        primary = manual.situationAssessment.isPrimary,
                        situation = manual.situation
                    )
                }
            },
            methodSituationAssessment = dto.methodSituationAssessments.mapNotNull { method ->
                method.situationAssessment.assessedColor?.let { color ->
                    RiskBehaviourMethodSituationAssessment(
                        assessment = color,
                        primary = method.situationAssessment.isPrimary,
                        situation = CodeMapper.map(method.situation)
                    )
                }
            }
        )

        /**
         * The color of the primary situation; an assessment without one cannot be stored, so its
         * absence is an error.
         */
        @Throws(PlatformServiceException::class)
        fun mapToRelevantAssessmentDTO(assessment: RiskBehaviourAssessment) = RiskBehaviourRelevantAssessmentDTO(
            id = assessment.id,
            primaryAssessedColor = primarySituation(assessment, null)?.assessedColor
                ?: throw PlatformServiceException("Required value for field: primary situation assessment not found for resource: ${assessment.id}"),
            assessmentDateTimeDisplay = assessment.assessmentDate.toDateTimeDisplayString()
        )

        /**
         * One group per assessment date, newest first; within a day the latest assessment comes
         * first, and of two at the same time the one created last.
         */
        fun mapToAssessmentTableGroups(
            assessments: List<RiskBehaviourAssessment>,
            timestamps: Map<String, ClientTimestampsDTO>,
            resourceManager: RiskBehaviourResourceManager,
        ): List<RiskBehaviourAssessmentTableGroupDTO> = assessments
            .sortedWith(
                compareByDescending<RiskBehaviourAssessment> { it.assessmentDate }
                    .thenByDescending { timestamps[it.id.idPart]?.clientCreatedTimestamp?.time }
            )
            .groupBy { it.assessmentDate.date }
            .map { (date, assessmentsOfDay) ->
                RiskBehaviourAssessmentTableGroupDTO(
                    assessmentDateDisplay = date.toDateDisplayString(),
                    assessments = assessmentsOfDay.mapNotNull { assessment ->
                        primarySituation(assessment, resourceManager)?.let { primary ->
                            RiskBehaviourAssessmentTableAssessmentDTO(
                                id = assessment.id,
                                citizenId = assessment.subject.id,
                                assessmentTimeDisplay = "${assessment.assessmentDate.hour.toString().padStart(2, '0')}:" +
                                    assessment.assessmentDate.minute.toString().padStart(2, '0'),
                                primarySituation = primary
                            )
                        }
                    }
                )
            }

        /**
         * Wraps the table groups and passes the searchable period through unchanged. The list is
         * sorted before groupBy, which keeps the order in which it first sees each key, so the
         * newest date comes first and each day keeps the sorted order. A day whose assessments all
         * lack a primary situation still yields a group, with an empty list.
         */
        fun mapToAssessmentHistoryDTO(
            maxSearchablePeriod: DateRange,
            assessments: List<RiskBehaviourAssessment>,
            timestamps: Map<String, ClientTimestampsDTO>,
            resourceManager: RiskBehaviourResourceManager,
        ) = RiskBehaviourAssessmentHistoryDTO(
            maxSearchablePeriod = maxSearchablePeriod,
            assessmentGroups = mapToAssessmentTableGroups(assessments, timestamps, resourceManager)
        )

        /**
         * A citizen without an assessment still gets a row, with the profile's organization and
         * follow-up date and no color.
         */
        fun mapToOverviewRowDTO(
            citizenDTO: KMPCitizenDTO,
            profile: RiskBehaviourProfile,
            organization: OrganizationDTO,
            assessment: RiskBehaviourAssessment?,
            timestamps: ClientTimestampsDTO?,
            resourceManager: RiskBehaviourResourceManager,
        ): RiskBehaviourAssessmentOverviewRowDTO {
            // Null both when there is no assessment and when the assessment has no primary
            // situation; either way the row shows no color and no situation.
            val primary = assessment?.let { primarySituation(it, resourceManager) }
            // The name joins only the non-null parts, so a citizen with only a last name gets it
            // without a leading space, and a citizen with neither part gets an empty string.
            // userName is the user on the client created timestamp, and it is null when there are
            // no timestamps.
            return RiskBehaviourAssessmentOverviewRowDTO(
                id = assessment?.id,
                citizenId = citizenDTO.id,
                citizenName = listOfNotNull(citizenDTO.firstName, citizenDTO.lastName).joinToString(" "),
                citizenCpr = citizenDTO.identification,
                citizenAddress = citizenDTO.address,
                primaryColor = primary?.assessedColor,
                primarySituation = primary?.situation,
                assessmentDateTime = assessment?.assessmentDate,
                organizationName = organization.name,
                userName = timestamps?.clientCreatedTimestamp?.userName,
                followupDate = profile.followUpDate
            )
        }

        /**
         * The general behaviour wins over manual situations, and those over method situations, as
         * in the assessment dialog. Without a resource manager the general name is left blank.
         */
        private fun primarySituation(
            assessment: RiskBehaviourAssessment,
            resourceManager: RiskBehaviourResourceManager?,
        ): RiskBehaviourAssessmentPrimarySituationDTO? {
            // The general flag is checked first and ends the search. If it is primary but has no
            // color, the result is null even when a manual or method situation is also flagged
            // primary.
            if (assessment.generalBehaviourAssessmentPrimary) {
                return assessment.generalBehaviourAssessment?.let {
                    // mapToRelevantAssessmentDTO passes no resource manager, so on that path the
                    // general name is an empty string; only the color is used there.
                    RiskBehaviourAssessmentPrimarySituationDTO(resourceManager?.getString(GENERAL_BEHAVIOUR_KEY) ?: "", it)
                }
            }
            // Otherwise the first primary manual entry wins, and then the first primary method
            // entry, whose name falls back from display to code to an empty string. If there is
            // neither, the null result makes the table mapping skip the assessment and makes
            // mapToRelevantAssessmentDTO throw.
            return assessment.manualSituationAssessment?.firstOrNull { it.primary }
                ?.let { RiskBehaviourAssessmentPrimarySituationDTO(it.situation, it.assessment) }
                ?: assessment.methodSituationAssessment?.firstOrNull { it.primary }
                    ?.let { RiskBehaviourAssessmentPrimarySituationDTO(it.situation.display ?: it.situation.code ?: "", it.assessment) }
        }
    }
}
