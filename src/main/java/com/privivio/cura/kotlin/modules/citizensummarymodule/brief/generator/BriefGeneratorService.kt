/*
 * Builds an HTML brief about a citizen for the current practitioner, with an optional AI summary.
 * gatherBriefData reads the focus configuration, fetches appointments, the last hospital
 * encounter, observations, early identifications and delivery instructions for each enabled
 * feature, and turns each result into a nullable BriefSectionDTO. generateBySections then renders
 * the non-null sections into one HTML document with an inline stylesheet, through the
 * appendSection, appendEntity, appendGroup and appendField extensions. When the AI summary flag is
 * on, a marked placeholder section comes first. generateAiSummary sends the same gathered sections
 * to the summary service.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.generator

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.isBefore
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.ResourceReader
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems.FocusConfiguration
import com.privivio.cura.kotlin.libraries.extensions.addDays
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentStatus
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryResourceManager
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI
import com.privivio.cura.kotlin.modules.citizensummarymodule.ISummaryServiceAPI
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.BriefEntityDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.BriefFieldDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.BriefFieldGroupDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.BriefSectionDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.converters.toAiSummary
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.modules.medcommoduleapi.hospitalencounterservice.dto.LastHospitalEncounterDTO
import com.privivio.cura.kotlin.modules.observationmodule.IEarlyIdentificationServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.IObservationServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice.dto.EarlyIdentificationDTO
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationReadDTO
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.number
import kotlinx.html.*
import kotlinx.html.stream.appendHTML
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class BriefGeneratorService(
    private val iCuraEntityService: ICuraEntityService,
    private val iCuraAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    private val featureConfigurationService: IFeatureConfigurationService,
    private val resourceManager: CitizenSummaryResourceManager,
    private val admissionServiceAPI: IAdmissionServiceAPI,
    private val observationAPI: IObservationServiceAPI,
    private val earlyIdentificationAPI: IEarlyIdentificationServiceAPI,
    private val activityServiceAPI: IActivityServiceAPI,
    private val appointmentServiceAPI: IAppointmentServiceAPI,
    private val multiplatformUserContext: IMultiplatformUserContext,
    private val summaryService: ISummaryServiceAPI

) : IBriefGeneratorServiceAPI {

    /**
     * Picks the variant from the feature flag. With the flag on, the AI placeholder section comes
     * before the data sections. Either way the data comes from gatherBriefData.
     */
    @Throws(PlatformServiceException::class)
    override fun generateBrief(citizenId: Id, appointmentId: Id, startDate: LocalDateTime): String {
        // The configuration is read here and read again inside gatherBriefData, so the flag and
        // the section settings come from two separate reads.
        if (isAiSummaryEnabled) {
            return getBriefWithSummaryPlaceholder(citizenId, appointmentId, startDate)
        }
        return getBriefWithoutSummary(citizenId, appointmentId, startDate)
    }

    /**
     * Reads the feature configuration on every access. Nothing is cached in this class.
     */
    @get:Throws(PlatformServiceException::class)
    override val isAiSummaryEnabled: Boolean
        get() = featureConfigurationService.getFeatureConfiguration().focusConfiguration.isAISummaryEnabled

    @Throws(PlatformServiceException::class)
    override fun generateAiSummary(
        citizenId: Id,
        appointmentId: Id,
        startDate: LocalDateTime
    ): String {
        // Uses the same sections as the HTML brief. Null sections, which stand for disabled or
        // empty features, are dropped before the conversion.
        val briefData = gatherBriefData(citizenId, appointmentId, startDate)
        val aiSummary = briefData.filterNotNull().toAiSummary()
        return summaryService.getAiResponse(aiSummary)
    }

    @Throws(PlatformServiceException::class)
    private fun getBriefWithoutSummary(
        citizenId: Id,
        appointmentId: Id,
        startDate: LocalDateTime
    ): String {
        val briefData = gatherBriefData(citizenId, appointmentId, startDate)
        // The spread keeps the fixed section order from gatherBriefData. Null entries are passed
        // through and skipped during rendering.
        return generateBySections(*briefData.toTypedArray())
    }

    @Throws(PlatformServiceException::class)
    private fun getBriefWithSummaryPlaceholder(
        citizenId: Id,
        appointmentId: Id,
        startDate: LocalDateTime
    ): String {
        val briefData = gatherBriefData(citizenId, appointmentId, startDate)
        val placeholderSection = aiSummaryPlaceholderSection()
        // The placeholder is the first vararg, so it renders above every data section.
        return generateBySections(placeholderSection, *briefData.toTypedArray())
    }

    /**
     * Returns exactly four entries, always in the order general, observations, early
     * identification and delivery instructions. An entry is null when its feature is disabled or
     * has nothing to show.
     */
    @Throws(PlatformServiceException::class)
    private fun gatherBriefData(
        citizenId: Id,
        appointmentId: Id,
        startDate: LocalDateTime,
    ): List<BriefSectionDTO?> {
        val focusConfiguration = featureConfigurationService.getFeatureConfiguration().focusConfiguration
        val nowMinuteAligned = DateHelper.getLocalNowMinuteAligned()
        // Length in days of the look-back window for delivered appointments. The window ends at
        // the current minute, not at startDate.
        val getPrePostAppointmentTime = 14
        // The point thirty days before now. It is compared with startDate to set the flag passed
        // to the observation and early identification queries.
        val filterOldestCancelledObs = nowMinuteAligned.addDays(-30)
        // Both context values are required before any data is fetched. If either is missing, the
        // method throws and makes no service calls.
        val practitionerId = (multiplatformUserContext.kotlinCurrentPractitionerIdReference
            ?: throw PlatformServiceException("Required value of type: " + IdReference::class.simpleName)).asVersionlessId()
        val userRole = multiplatformUserContext.kotlinUserRole
            ?: throw PlatformServiceException("Required value of type: " + CuraUserRole::class.simpleName)

        // Defaults to an empty list, so a disabled feature reaches its section builder as an empty
        // list and that builder returns null.
        var dynamicObservations: List<DynamicObservationReadDTO> = emptyList()
        var earlyIdentifications: List<EarlyIdentificationDTO> = emptyList()
        var deliveryInstructions: List<ActivityDeliveryInstructionsDTO> = emptyList()
        // True when the start date lies 30 days or more in the past
        val outsideFutureAppointment = startDate <= filterOldestCancelledObs
        // Gather relevant appointment type
        val oneRelevantAppointment = if (focusConfiguration.isAppointmentsEnabled) {
            // Asks for DELIVERED appointments between this citizen and this practitioner in the
            // last 14 days and keeps the one with the latest start. Kotlin's sortedBy puts null
            // starts first, so lastOrNull returns a dated appointment whenever one exists.
            appointmentServiceAPI.findAppointments(
                    citizenId,
                    practitionerId,
                    nowMinuteAligned.addDays(-getPrePostAppointmentTime),
                    nowMinuteAligned,
                    listOf(AppointmentStatus.DELIVERED),
                    false
                )
                .sortedBy { it.start }.lastOrNull()
        } else null
        // Admission value should be assigned as null. This will be filled below if admission is enabled.
        var lastHospitalEncounterDTO: LastHospitalEncounterDTO? = null
        if (focusConfiguration.isAdmissionEnabled) {
            // The admission lookup is keyed by startDate rather than by the current time.
            lastHospitalEncounterDTO = admissionServiceAPI.getLastHospitalEncounter(citizenId, startDate)
        }
        val observationTypes = getObservationTypesFromConfiguration(focusConfiguration)
        // With no observation type enabled, the observation service is never called and the
        // section stays empty.
        if (observationTypes.isNotEmpty()) {
            dynamicObservations = observationAPI.getDynamicObservationsForCitizenWithTypes(
                    citizenId,
                    startDate,
                    userRole,
                    outsideFutureAppointment,
                    observationTypes
                )
        }
        if (focusConfiguration.isEarlyIdentificationEnabled) {
            earlyIdentifications = earlyIdentificationAPI.getEarlyIdentificationsForCitizen(citizenId, startDate, outsideFutureAppointment)
        }
        if (focusConfiguration.isDeliveryInstructionsEnabled) {
            // Activity ids come from the procedure requests granted on the given appointment. Null
            // ids and null instruction entries are removed before use.
            val activityIds = appointmentServiceAPI.getGrantedProcedureRequestIds(appointmentId).filterNotNull()
            deliveryInstructions = activityServiceAPI
                .getDeliveryInstructionsForActivities(activityIds).values.filterNotNull()
        }

        val generalSection = generalSection(oneRelevantAppointment, lastHospitalEncounterDTO, focusConfiguration.isAppointmentsEnabled)
        val observationSection = observationSection(dynamicObservations)
        val earlyIdentificationSection = earlyIdentificationSection(earlyIdentifications)
        // startDate is the cutoff: instructions last updated before it are left out of the
        // section.
        val deliveryInstructionsSection = deliveryInstructionsSection(deliveryInstructions, startDate)

        return listOf(generalSection, observationSection, earlyIdentificationSection, deliveryInstructionsSection)
    }

    /**
     * Builds a section holding one entity with one field. Its value is the marker string that
     * appendField looks for, so the two literals must stay identical.
     */
    private fun aiSummaryPlaceholderSection(): BriefSectionDTO {
        val base64IconString = getImageAsBase64String("ai.png")
        val title = resourceManager.getString("ai_summary_section")

        // Create a placeholder entity that will be replaced when AI generates the summary
        val placeholderForAiContentEntity = BriefEntityDTO(
            title = null,
            groups = listOf(
                BriefFieldGroupDTO(
                    label = null,
                    fields = listOf(
                        BriefFieldDTO(label = null, value = "AI_LOADING_PLACEHOLDER")
                    )
                )
            ),
            contextInfo = null,
            unfinishedInfo = null,
            moreOfTheSameType = null,
            important = false
        )

        return BriefSectionDTO(
            base64Image = base64IconString,
            title = title,
            briefEntities = listOf(placeholderForAiContentEntity)
        )
    }

    /**
     * When appointments are enabled, one appointment line is always added, either the dated one or
     * the default text. So this returns null only when appointments are disabled and no complete
     * encounter is available.
     */
    private fun generalSection(
        appointment: AppointmentDTO?,
        encounter: LastHospitalEncounterDTO?,
        isAppointmentsEnabled: Boolean
    ): BriefSectionDTO? {
        val fields = mutableListOf<BriefFieldDTO>()
        if (isAppointmentsEnabled) {
            // The appointment date is shown only when the appointment has a start. Otherwise the
            // default text stands in for it.
            if (appointment != null && appointment.start != null) {
                fields.add(
                    BriefFieldDTO(
                        null,
                        resourceManager.getString("appointment", getDateValue(appointment.start!!))
                    )
                )
            } else {
                fields.add(
                    BriefFieldDTO(
                        null,
                        resourceManager.getString("appointment_default")
                    )
                )
            }
        }
        // The encounter is shown only when both the admission date and the discharge date are
        // present.
        if (encounter != null && encounter.admissionDate != null && encounter.dischargeDate != null) {
            fields.add(BriefFieldDTO(null, resourceManager.getString("encounter_admission", getDateValue(encounter.admissionDate!!), getDateValue(encounter.dischargeDate!!))))
        }
        if (fields.isEmpty()) {
            return null
        }

        val base64IconString = getImageAsBase64String("citizen.png")
        val title = resourceManager.getString("general_section")

        val entity = BriefEntityDTO(
            title = null,
            groups = listOf(
                BriefFieldGroupDTO(
                    label = null,
                    fields = fields
                )
            ),
            contextInfo = null,
            unfinishedInfo = null,
            moreOfTheSameType = null,
            important = false
        )

        return BriefSectionDTO(base64IconString, title, listOf(entity))
    }

    /**
     * Shows only the newest observation of each title, newest title first, and counts how many
     * older ones each title has. The section title counts all observations, not just the ones
     * shown.
     */
    private fun observationSection(observations: List<DynamicObservationReadDTO>): BriefSectionDTO? {
        if (observations.isEmpty()) {
            return null
        }
        val entities = mutableListOf<BriefEntityDTO>()
        // Orders newest first by the period start, or by effectiveDateTime when there is no
        // period. Kotlin treats null as the smallest value, so undated observations sort last.
        val sortDesc: Comparator<DynamicObservationReadDTO> =
            compareByDescending { it.effectivePeriod?.start ?: it.effectiveDateTime }
        // Example: A on day 3, A on day 5 and B on day 4 give A (day 5) followed by B (day 4).
        val observationsPerType = observations
            .groupBy { it.title }
            .values
            .map { it.sortedWith(sortDesc) }
            .map { it.first() }
            .sortedWith(sortDesc)

        for (it in observationsPerType) {
            val groups = mutableListOf<BriefFieldGroupDTO>()
            // Keeps only fields with a non-empty value and drops groups left with no fields.
            // Because empty values are filtered out first, the non-null assertion below always
            // holds.
            it.groups?.forEach { group ->
                val fields = group.fields?.filter { field -> !field.fieldValue.isNullOrEmpty() }
                    ?.map { field -> BriefFieldDTO(field.fieldLabel, field.fieldValue!!) }
                    ?: emptyList()
                if (fields.isNotEmpty()) {
                    groups.add(BriefFieldGroupDTO(group.title, fields))
                }
            }

            // This trailing unlabeled group carries the comment and the dates. It is added even
            // when empty, and appendGroup then renders nothing for it.
            val fields = mutableListOf<BriefFieldDTO>()
            val comment = it.comment
            if (comment != null) {
                fields.add(BriefFieldDTO(resourceManager.getString("observation_comment"), comment))
            }
            val effectivePeriod = it.effectivePeriod
            if (effectivePeriod != null) {
                val start = effectivePeriod.start
                val end = effectivePeriod.end
                // A period with both ends is shown as a range. A period with only a start is shown
                // as a single date. A period with no start adds nothing.
                if (start != null) {
                    if (end != null) {
                        fields.add(BriefFieldDTO(resourceManager.getString("observation_period"), getPeriodValue(start, end)))
                    } else {
                        fields.add(BriefFieldDTO(resourceManager.getString("observation_date"), getDateValue(start)))
                    }
                }
            }
            val effectiveDateTime = it.effectiveDateTime
            // This is checked on its own, so an observation with both a period and
            // effectiveDateTime shows both values.
            if (effectiveDateTime != null) {
                fields.add(BriefFieldDTO(resourceManager.getString("observation_date"), getDateValue(effectiveDateTime)))
            }
            groups.add(BriefFieldGroupDTO(null, fields))

            // Counts all observations sharing this title and subtracts the one shown. Example:
            // three with title A gives 2, which uses the plural key with "2". A single one gives
            // 0, and the helper turns that into null, so no extra line is rendered.
            val moreOfTheSameType = observations.groupBy { underlying -> underlying.title }
                .mapValues { underlying -> underlying.value.size }[it.title]?.minus(1)
                ?.let { underlying ->
                getSingularOrPluralString(underlying, "observation_more_of_the_same_type_singular", "observation_more_of_the_same_type_plural")
            }
            entities.add(BriefEntityDTO(it.title, groups, null, null, moreOfTheSameType, it.important))
        }

        val base64IconString = getImageAsBase64String("observation.png")
        val title = getSingularOrPluralString(observations.size, "observation_section_singular", "observation_section_plural")

        return BriefSectionDTO(base64IconString, title, entities)
    }

    /**
     * Combines the words of all early identifications into a single entity with one line per
     * distinct display text, along with how often it occurs.
     */
    private fun earlyIdentificationSection(earlyIdentificationDTOs: List<EarlyIdentificationDTO>): BriefSectionDTO? {
        if (earlyIdentificationDTOs.isEmpty()) {
            return null
        }
        val entities = mutableListOf<BriefEntityDTO>()

        // Sorted by count descending, then alphabetically. Example: words A, B, A become (A, 2)
        // then (B, 1).
        val sortedCountedEarlyIdentificationRedFlags = earlyIdentificationDTOs
            .flatMap { earlyIdentificationDTO: EarlyIdentificationDTO -> earlyIdentificationDTO.words }
            .groupBy { wordDTO -> wordDTO.word.display }
            .map { map -> Pair(map.key, map.value.size) }
            .sortedWith(compareByDescending<Pair<String, Int>> { it.second }.thenBy { it.first })

        val fields = mutableListOf<BriefFieldDTO>()

        sortedCountedEarlyIdentificationRedFlags.forEach {
            // A count above one uses the plural resource. Both resources get the word and the
            // count as arguments.
            if (it.second > 1) {
                fields.add(BriefFieldDTO(null, resourceManager.getString("early_identification_word_and_count_plural", it.first, it.second.toString())))
            } else {
                fields.add(BriefFieldDTO(null, resourceManager.getString("early_identification_word_and_count_singular", it.first, it.second.toString())))
            }
        }

        entities.add(BriefEntityDTO(null, listOf(BriefFieldGroupDTO(null, fields)), null, null, null, false))

        val base64IconString = getImageAsBase64String("earlyidentification.png")
        val title = resourceManager.getString("early_identification_section")

        return BriefSectionDTO(base64IconString, title, entities)
    }

    /**
     * Shows instructions sorted by name, leaving out those updated before minDate. It returns null
     * when none are left.
     */
    private fun deliveryInstructionsSection(
        deliveryInstructions: List<ActivityDeliveryInstructionsDTO>,
        minDate: LocalDateTime
    ): BriefSectionDTO? {
        if (deliveryInstructions.isEmpty()) {
            return null
        }
        val entities = mutableListOf<BriefEntityDTO>()
        // Counts only the kept instructions. The section title and the null result depend on this
        // count, not on the size of the input list.
        var count = 0

        deliveryInstructions.sortedBy { it.name }.forEach { delivery ->

            val fields = mutableListOf<BriefFieldDTO>()

            // Check if the latest update is before the "minDate", skip if it does so
            if (delivery.lastUpdated != null && delivery.lastUpdated!!.isBefore(minDate)) {
                // This only skips the current element of forEach. The remaining instructions are
                // still processed.
                return@forEach
            }

            count += 1

            // A blank goal or description is treated as absent, so no empty field is added.
            delivery.goal
                ?.ifBlank { null }
                ?.let { fields.add(BriefFieldDTO(resourceManager.getString("delivery_instruction_goal"), it)) }

            delivery.description
                ?.ifBlank { null }
                ?.let { fields.add(BriefFieldDTO(resourceManager.getString("delivery_instruction_description"), it)) }

            // Each link is escaped and written as anchor markup, one per line. appendFieldValue
            // later matches each line against LINK_PATTERN and renders it as a real link. Escaping
            // removes quotes and angle brackets, so the result always fits the pattern's groups.
            delivery.webLinks
                ?.ifEmpty { null }
                ?.let { webLinks ->
                    fields.add(
                        BriefFieldDTO(
                            resourceManager.getString("delivery_instruction_links"),
                            webLinks.joinToString(LINE_SEPARATOR) { webLink ->
                                val url = escapeHtml("${webLink.url}")
                                val title = escapeHtml("${webLink.title}")
                                "<a href=\"$url\" target=\"_blank\">$title ($url)</a>"
                            }
                        )
                    )
                }

            // An instruction with no lastUpdated passes the date filter and just gets no date
            // field.
            delivery.lastUpdated
                ?.let { lastUpdated -> fields.add(BriefFieldDTO(resourceManager.getString("delivery_instruction_last_updated"), getDateValue(lastUpdated))) }

            entities.add(BriefEntityDTO(delivery.name, listOf(BriefFieldGroupDTO(null, fields)), null, null, null, false))
        }

        if (count == 0) {
            return null
        }

        val base64IconString = getImageAsBase64String("deliveryinstructions.png")
        val title = getSingularOrPluralString(count, "delivery_instruction_section_singular", "delivery_instruction_section_plural")

        return BriefSectionDTO(base64IconString, title, entities)
    }

    // Escapes characters that have a special meaning in HTML markup
    private fun escapeHtml(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    // Reverses escapeHtml
    private fun unescapeHtml(text: String) =
        text.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&")

    private fun isAllowedLinkTarget(url: String): Boolean {
        val normalized = url.filterNot { it == '\t' || it == '\n' || it == '\r' }.trim { it <= ' ' }
        val scheme = URL_SCHEME_PATTERN.find(normalized)?.groupValues?.get(1)?.lowercase()
        return scheme == null || scheme in LINK_SCHEMES
    }

    /**
     * A null end is shown as "..." in place of the second date.
     */
    private fun getPeriodValue(startDateTime: LocalDateTime, endDateTime: LocalDateTime?) =
        getDateValue(startDateTime) + " - " + if (endDateTime != null) getDateValue(endDateTime) else "..."

    private fun getPeriodValue(startDate: LocalDate, endDate: LocalDate?) =
        getFormattedDate(startDate) + " - " + if (endDate != null) getFormattedDate(endDate) else "..."

    /**
     * Fills the date_time_value resource with day.month.year and hour:minute parts.
     */
    private fun getDateValue(dateTime: LocalDateTime) =
        resourceManager.getString("date_time_value", getFormattedDate(dateTime.date), getFormattedTime(dateTime.time))

    /**
     * Example: day 5 of month 3 gives "05.03." followed by the full year.
     */
    private fun getFormattedDate(date: LocalDate) =
        prefixWithZero(date.day) + "." + prefixWithZero(date.month.number) + "." + date.year

    private fun getFormattedTime(time: LocalTime) =
        prefixWithZero(time.hour) + ":" + prefixWithZero(time.minute)

    /**
     * Pads only single-digit values: 7 becomes "07" and 12 stays "12".
     */
    private fun prefixWithZero(value: Int) =
        if (value.toString().length == 1) "0$value" else value.toString()

    /**
     * Reads the named resource relative to this class and Base64-encodes it. appendSection embeds
     * the result in a data URI.
     */
    @OptIn(ExperimentalEncodingApi::class)
    private fun getImageAsBase64String(name: String) =
        Base64.encode(ResourceReader().readSmallResource(name, this::class))

    /**
     * 1 uses the singular key with no argument, more than 1 uses the plural key with the count,
     * and 0 or less returns null. A null title means no title span is rendered.
     */
    private fun getSingularOrPluralString(value: Int, singularKey: String, pluralKey: String) =
        when {
            value == 1 -> resourceManager.getString(singularKey)
            value > 1 -> resourceManager.getString(pluralKey, value.toString())
            else -> null
        }

    /**
     * Public entry point for rendering. It writes a full HTML document into a string, with a
     * stylesheet whose class names match those used by the append functions, and then appends each
     * non-null section in the order given.
     */
    fun generateBySections(vararg briefSections: BriefSectionDTO?): String =
        buildString {
            appendHTML().html {
                head {
                    style {
                        unsafe {
                            raw(
                                """
                            .title {
                                color: #376472;
                                font-weight: 600;
                            }
                            .section-title {
								background-color: #dbe8e8;
                                padding: 0.625rem 1.25rem 0.625rem 1.25rem;
                                font-size: 1.25rem;
                                line-height: 1.5rem;
                            }
                            .table {
                                display: table;
                                width: 100%;
                                border-top: 2px solid #e6e6d9;
                            }
                            .row { display: table-row; }
                            .cell { display: table-cell; }
                            .important-container { width: 0.5rem; }
                            .important { background-color: #f16255; }
                            .entity-container {}
                            .field-container {}
                            .more-of-the-same-type { color: #44C8F5; }
                            div.section-title img {
                                margin-right: 0.5rem;
                                vertical-align: bottom;
                                height: 24px;
                            }
							div.entity-container div { padding: 0.625rem 1.25rem 0.625rem 0.75rem; }
                            div.field-container small { opacity: 0.6; }

                            .ai-loading-container {
                                display: flex;
                                align-items: center;
                            }
                            .ai-spinner {
                                width: 20px;
                                height: 20px;
                                border: 2px solid #f3f3f3;
                                border-top: 2px solid #376472;
                                border-radius: 50%;
                                animation: spin 1s linear infinite;
                                margin-right: 8px;
                                padding: 0 !important;
                            }
                            @keyframes spin {
                                0% { transform: rotate(0deg); }
                                100% { transform: rotate(360deg); }
                            }
                            """
                            )
                        }
                    }
                }
                body {
                    briefSections.forEach { if (it != null) { appendSection(it) } }
                }
            }
        }

    /**
     * The header div holds the optional icon and title. The section's entities follow as siblings
     * in the body.
     */
    private fun BODY.appendSection(dto: BriefSectionDTO) {
        div(classes = "title section-title") {
            dto.base64Image?.let {
                img(alt = "", src = "data:image/png;base64,$it")
            }
            dto.title?.let {
                span { +it }
            }
        }
        dto.briefEntities.forEach { appendEntity(it) }
    }

    /**
     * Each entity is a one-row table. The first cell is a narrow marker that gets the important
     * color when the entity is flagged, and the second cell holds the title, the groups, the info
     * lines and the more-of-the-same-type line.
     */
    private fun BODY.appendEntity(dto: BriefEntityDTO) {
        div(classes = "table") {
            div(classes = "row") {
                div(classes = if (dto.important) "cell important-container important" else "cell important-container") {}
                div(classes = "cell entity-container") {
                    dto.title?.let {
                        div(classes = "title") {
                            +it
                        }
                    }
                    dto.groups?.forEach { group -> appendGroup(group) }
                    dto.contextInfo?.let { appendSmallParagraph(it) }
                    dto.unfinishedInfo?.let { appendSmallParagraph(it) }
                    dto.moreOfTheSameType?.let {
                        div(classes = "more-of-the-same-type") {
                            +it
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups with no fields, such as the empty trailing observation group, produce no output, not
     * even their label.
     */
    private fun DIV.appendGroup(dto: BriefFieldGroupDTO) {
        val fields = dto.fields
        if (fields.isNullOrEmpty()) {
            // There is nothing to present here.
            return
        }
        dto.label?.let {
            div {
                +it
            }
        }
        fields.forEach {
            appendField(it)
        }
    }

    /**
     * The placeholder check compares against the value set in aiSummaryPlaceholderSection.
     */
    private fun DIV.appendField(dto: BriefFieldDTO) {
        div(classes = "field-container") {
            // Handle AI loading placeholder
            if (dto.value == "AI_LOADING_PLACEHOLDER") {
                // The id goes on the field container. The raw HTML comments around the spinner
                // mark where the loading block starts and ends.
                id = "ai-summary-content"
                unsafe { raw("<!-- AI_SUMMARY_PLACEHOLDER_START -->") }
                div(classes = "ai-loading-container") {
                    div(classes = "ai-spinner") {}
                    span {
                        +resourceManager.getString("ai_summary_loading")
                    }
                }
                unsafe { raw("<!-- AI_SUMMARY_PLACEHOLDER_END -->") }
            } else {
                // The label is shown small above the value, with a line break after it.
                dto.label?.let {
                    small {
                        +it
                    }
                    br
                }
                appendFieldValue(dto.value)
            }
        }
    }

    /**
     * Splits a value into lines, renders lines that match the link pattern as anchors, and puts
     * line breaks between lines.
     */
    private fun DIV.appendFieldValue(value: String) {
        // Split by line separator and add HTML line breaks and html links.
        val lines = value.split(LINE_SEPARATOR)
        // The value has already been escaped before it got here, and kotlinx.html escapes text
        // again when it writes it, so the captured groups are unescaped first. That way a link
        // reads as typed instead of showing "&amp;". A line only becomes a link when it matches
        // LINK_PATTERN from start to end.
        lines.forEachIndexed { index, line ->
            val link = LINK_PATTERN.matchEntire(line)
            // The href is unescaped before the scheme check, so the check runs on the same text
            // that becomes the href attribute.
            val href = link?.let { unescapeHtml(it.groupValues[1]) }
            // A line that fails the pattern or the scheme check is written as text. kotlinx.html
            // escapes it, so any markup in it is shown literally.
            if (link != null && href != null && isAllowedLinkTarget(href)) {
                // If line contains an HTML link, render it as a link element
                a(href = href, target = "_blank") {
                    +unescapeHtml(link.groupValues[2])
                }
            } else {
                +line
            }
            // A break goes only between lines, never after the last one.
            if (index < lines.size - 1) {
                br
            }
        }
    }

    private fun DIV.appendSmallParagraph(str: String) {
        div {
            small {
                +str
            }
        }
    }

    /**
     * Each enabled flag adds one information type, always in this fixed order. Clinical maps to
     * NORMAL and clinical follow-up maps to FOLLOW_UP. An empty result makes gatherBriefData skip
     * the observation query.
     */
    private fun getObservationTypesFromConfiguration(focusConfiguration: FocusConfiguration): List<InformationTypeValueSet> {
        val observationTypes = mutableListOf<InformationTypeValueSet>()
        if (focusConfiguration.isImportantEnabled) {
            observationTypes.add(InformationTypeValueSet.IMPORTANT)
        }
        if (focusConfiguration.isImportantOnCitizenEnabled) {
            observationTypes.add(InformationTypeValueSet.IMPORTANT_ON_CITIZEN)
        }
        if (focusConfiguration.isBasicCitizenInfoEnabled) {
            observationTypes.add(InformationTypeValueSet.BASIC_CITIZEN_INFO)
        }
        if (focusConfiguration.isCaseWorkEnabled) {
            observationTypes.add(InformationTypeValueSet.CASE_WORK)
        }
        if (focusConfiguration.isCaseWorkFollowUpEnabled) {
            observationTypes.add(InformationTypeValueSet.CASE_WORK_FOLLOW_UP)
        }
        if (focusConfiguration.isClinicalEnabled) {
            observationTypes.add(InformationTypeValueSet.NORMAL)
        }
        if (focusConfiguration.isClinicalFollowUpEnabled) {
            observationTypes.add(InformationTypeValueSet.FOLLOW_UP)
        }
        if (focusConfiguration.isPathwayEnabled) {
            observationTypes.add(InformationTypeValueSet.PATHWAY)
        }
        if (focusConfiguration.isAdministrationNoteEnabled) {
            observationTypes.add(InformationTypeValueSet.ADMINISTRATION_NOTE)
        }
        if (focusConfiguration.isAdministrationNoteFollowUpEnabled) {
            observationTypes.add(InformationTypeValueSet.ADMINISTRATION_NOTE_FOLLOW_UP)
        }
        if (focusConfiguration.isSubGoalEnabled) {
            observationTypes.add(InformationTypeValueSet.SUB_GOAL)
        }
        if (focusConfiguration.isCitizenReportedEnabled) {
            observationTypes.add(InformationTypeValueSet.CITIZEN_REPORTED)
        }
        return observationTypes
    }

    companion object {
        /**
         * The same separator is used to join link lines and to split field values. Changing it
         * affects both sides.
         */
        const val LINE_SEPARATOR = "\n"
        /**
         * Matches exactly the anchor markup built in deliveryInstructionsSection. The groups
         * exclude quotes and angle brackets, which escapeHtml has already turned into entities.
         */
        private val LINK_PATTERN = Regex("""<a href="([^"<>]*)" target="_blank">([^<>]*)</a>""")
        /**
         * Scheme syntax as in RFC 3986: a letter followed by letters, digits, plus, dot or hyphen,
         * ending at the first colon.
         */
        private val URL_SCHEME_PATTERN = Regex("^([A-Za-z][A-Za-z0-9+.-]*):")
        /**
         * Schemes compared in lowercase. A link with no scheme at all is also accepted by
         * isAllowedLinkTarget.
         */
        private val LINK_SCHEMES = setOf("http", "https", "mailto")
    }
}
