/*
 * Backs the dialog that creates, copies, edits the follow-up date of, or views a citizen's risk
 * behaviour profile, working from the subtype of the navigation parameter it receives.
 * `fetchCommonData` loads the method and situation value sets and the method concept map, then
 * derives the selectable `methods` list from them. The fetch overrides supply the profile model
 * the dialog shows. Every update function swaps in a new copy of that model through
 * `updateDialogModel`. `save` and the menu actions hand the result to the profile service or open
 * related routes. `computeMethods` and `updateMethod` read the three lookup fields filled by
 * `fetchCommonData`, so they find nothing until that method has run.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.required
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentMethodDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableGroupDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourContentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourManualSituationDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourMethodSituationDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSetDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.permission.RiskBehaviourSecurityRole
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraConfirmDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.menu.MenuAction
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.FieldValidator
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.CopyAndEndExistingRiskBehaviourProfileNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.CreateNewRiskBehaviourProfileNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.EditFollowUpDateForRiskBehaviourProfileNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentHistoryDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentHistoryDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourProfileDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourProfileDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.ViewRiskBehaviourAssessmentFromProfileNavParam
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.*

import kotlinx.datetime.LocalDate

/**
 * A dialog view model for one citizen's risk behaviour profile. The injected services supply the
 * data, `navParam` picks the dialog mode and the create, copy or follow-up flow, and the model
 * type handled by the base dialog is `RiskBehaviourProfileDTO`.
 */
public class RiskBehaviourProfileDialogViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeAuditLogger: IMultiplatformUIAuditLogger,
    val organizationService: IOrganizationServiceAPI,
    val careProviderService: ICareProviderServiceAPI,
    private val permissionService: IPermissionServiceAPI,
    private val riskBehaviourProfileService: IRiskBehaviourProfileServiceAPI,
    private val riskBehaviourAssessmentService: IRiskBehaviourAssessmentServiceAPI,
    private val userContext: IMultiplatformUserContext,
    private val navParam: RiskBehaviourProfileDialogNavParam,
) :
    CuraDialogViewModel<RiskBehaviourProfileDTO>(
        customLogger,
        navParam.dialogMode,
        nativeDialogService,
        nativeNavigationService,
        nativeAuditLogger = nativeAuditLogger,
    ) {
    /**
     * These three lookups start null and are set only in `fetchCommonData`. While any is null, the
     * code that reads it yields empty results and does not throw.
     */
    private var methodConceptMap: ConceptMapDTO? = null
    private var methodValueSet: ValueSetLookUp<RiskBehaviourMethodValueSet>? = null
    private var situationValueSet: ValueSetLookUp<RiskBehaviourSituationValueSet>? = null
    /**
     * Method codes the user can pick. They are recomputed from the lookups at the end of
     * `fetchCommonData` and stay empty if the concept map is missing.
     */
    var methods by mutableStateOf(emptyList<CodeWithValidityDTO<RiskBehaviourMethodValueSet>>())
        private set
    /**
     * Assessment groups linked to the shown profile. Only `fetchDataForReadOnly` fills this, so it
     * stays empty in the create and edit flows.
     */
    var groupedRelevantRiskBehaviourAssessments by mutableStateOf(emptyList<RiskBehaviourAssessmentTableGroupDTO>())
        private set

    /**
     * Registers version history before the initial load starts. The fetch lambda reads `dialogDTO`
     * only when a version is requested, so it throws if no profile with an id has been loaded by
     * then.
     */
    init {
        // The first lambda turns the profile's version string into an Int. A missing id or a
        // non-numeric version yields null.
        initVersionHistory(
            { it.id?.version?.toIntOrNull() },
            { version ->
                riskBehaviourProfileService.getRiskBehaviourProfileByVersionOnline(
                    profileId = dialogDTO.value?.id ?: throw PlatformServiceException("Cannot fetch version: profile id is null"),
                    version = version
                ).required()
            }
        )
        // Starts the data loading defined by the base view model, which calls the fetch overrides
        // below.
        loadInitialData()
    }

    /**
     * The order matters: `computeMethods` reads all three lookups, so the call assigning `methods`
     * must come after they are set. If it were moved earlier, `methods` would stay empty.
     */
    override suspend fun fetchCommonData() {
        methodValueSet = riskBehaviourProfileService.getMethodValueSet()
        situationValueSet = riskBehaviourProfileService.getSituationValueSet()
        methodConceptMap = riskBehaviourProfileService.getMethodConceptMap()
        methods = computeMethods()
    }

    /**
     * Builds an unsaved profile with no id or dates. Its organization is the login organization,
     * its three colour levels have null signs and actions, and its manual situation list is empty.
     */
    override suspend fun fetchDataForCreate(): RiskBehaviourProfileDTO {
        return RiskBehaviourProfileDTO(
            id = null,
            citizenId = navParam.citizenId,
            organization = organizationService.getOrganizationWithParent(navParam.loginOrganizationId),
            generalBehaviour =
                RiskBehaviourSetDTO(
                    greenBehaviour =
                        RiskBehaviourContentDTO(
                            signs = null,
                            actions = null,
                        ),
                    yellowBehaviour =
                        RiskBehaviourContentDTO(
                            signs = null,
                            actions = null,
                        ),
                    redBehaviour =
                        RiskBehaviourContentDTO(
                            signs = null,
                            actions = null,
                        ),
                ),
            manualSituation = emptyList(),
            validFromDate = null,
            followUpDate = null,
            endDate = null,
            assessmentMethod = null,
            timestamps = null,
        )
    }

    /**
     * Both supported edit flows need the citizen's relevant profile, so a missing one fails the
     * load with an exception and no empty model is shown.
     */
    override suspend fun fetchDataForEdit(): RiskBehaviourProfileDTO? {
        val existingProfile =
            riskBehaviourProfileService.getRelevantRiskBehaviourProfile(navParam.citizenId)
                ?: throw PlatformServiceException("No existing risk behaviour profile found for citizen id: ${navParam.citizenId}")

        // Any navigation parameter other than the two edit flows reaches the else branch and
        // fails.
        return when (navParam) {
            is CopyAndEndExistingRiskBehaviourProfileNavParam -> {
                // The copy-and-end flow does not edit the existing profile directly. It asks the
                // service for a version of that profile, looked up by id, that is prepared for
                // editing.
                riskBehaviourProfileService.getRiskBehaviourProfileAndPrepareForEditing(
                    profileId = existingProfile.id.required("profile id"),
                )
            }

            is EditFollowUpDateForRiskBehaviourProfileNavParam -> {
                // The follow-up date flow edits the fetched profile as it is, so its id and all
                // other fields are kept for the update call.
                existingProfile
            }

            else -> throw PlatformServiceException("Unsupported navigation parameter type for editing: ${navParam::class}")
        }
    }

    /**
     * Fetches the same relevant profile as the edit path and fails the same way when none exists.
     * It also loads that profile's assessment groups into state.
     */
    override suspend fun fetchDataForReadOnly(): RiskBehaviourProfileDTO? {
        val existingProfile =
            riskBehaviourProfileService.getRelevantRiskBehaviourProfile(navParam.citizenId)
                ?: throw PlatformServiceException("No existing risk behaviour profile found for citizen id: ${navParam.citizenId}")

        // This is a side effect of the fetch, and the value comes from the profile id. A profile
        // without an id fails here through `required` before anything is returned.
        groupedRelevantRiskBehaviourAssessments =
            riskBehaviourAssessmentService.getRelevantRiskBehaviourAssessmentsForProfile(
                profileId = existingProfile.id.required("profile.id"),
            )

        return existingProfile
    }

    /**
     * Saving depends on the dialog model being present. The service call is then chosen by the
     * navigation parameter subtype, so the same model is sent to create, copy-and-end or
     * follow-up-date update depending on how the dialog was opened.
     */
    override suspend fun save() {
        val model =
            dialogDTO.value
                ?: throw PlatformServiceException("Edit model is null")
        when (navParam) {
            is CreateNewRiskBehaviourProfileNavParam -> {
                riskBehaviourProfileService.createRiskBehaviourProfile(model)
            }

            is CopyAndEndExistingRiskBehaviourProfileNavParam -> {
                riskBehaviourProfileService.saveRiskBehaviourProfileAndEndCurrent(model)
            }

            is EditFollowUpDateForRiskBehaviourProfileNavParam -> {
                // Sends the current model to the follow-up update call with its follow-up date set
                // from `model`.
                riskBehaviourProfileService.updateRiskBehaviourProfileFollowUpDate(
                    dto = dialogDTO.value.required().copy(
                        followUpDate = model.followUpDate,
                    ),
                )
            }

            else -> throw PlatformServiceException("Unsupported navigation parameter type for saving: ${navParam::class}")
        }
    }

    /**
     * Opens the assessment dialog in view mode for the given assessment, passing on this dialog's
     * citizen.
     */
    fun onRiskBehaviourAssessmentClick(assessmentId: Id) {
        requestNavigationTo(
            RiskBehaviourAssessmentDialogRoute(
                navParam =
                    ViewRiskBehaviourAssessmentFromProfileNavParam(
                        citizenId = navParam.citizenId,
                        assessmentId = assessmentId,
                    ),
            ),
        )
    }

    /**
     * In the follow-up date flow, every field except the follow-up date is locked, even though the
     * dialog itself is editable.
     */
    val isFieldReadOnly: Boolean get() = isReadOnlyMode || navParam is EditFollowUpDateForRiskBehaviourProfileNavParam

    /**
     * The follow-up date itself is locked only in read-only mode, which is what lets the follow-up
     * flow change it.
     */
    val isFollowUpDateFieldReadOnly: Boolean get() = isReadOnlyMode

    /**
     * The date is optional. Because `LocalDate.now()` is inside the lambda, today's date is read
     * on each validation, not once when the view model is built.
     */
    val followUpDateValidator: (LocalDate?) -> ValidationError? = { date ->
        FieldValidator.validateDateField(date = date, required = false, LocalDate.now(), null)
    }

    /**
     * An empty selection gives no error here. A chosen organization is checked first against
     * shielding and then against existing active profiles for this citizen.
     */
    suspend fun organizationValidator(organization: OrganizationDTO?): ValidationError? {
        if (organization == null) {
            return null
        }
        // The shielding error is raised only when shielding is on for the login organization and
        // the chosen organization is outside the logged-in compartment.
        if (organizationService.isShieldingEnabled(navParam.loginOrganizationId) &&
            !organizationService.isOrganizationFromTheLoggedInCompartment(organization.id, navParam.loginOrganizationId)
        ) {
            return ValidationError(
                Res.string.risk_behaviour_profile_organization_shielding,
                listOf(organization.name),
            )
        }
        // When copying or editing, the profile being replaced is itself active for its
        // organization. Keeping that same organization therefore skips the duplicate check, which
        // would otherwise always fail.
        if (navParam is CopyAndEndExistingRiskBehaviourProfileNavParam ||
            navParam is EditFollowUpDateForRiskBehaviourProfileNavParam
        ) {
            // Compares against the organization held in the dialog model now. In the copy flow,
            // this is the organization of the prepared copy.
            val existingModelOrg = dialogDTO.value?.organization
            if (organization.id == existingModelOrg?.id) {
                return null
            }
        }
        // Any active profile for this citizen and organization blocks the choice. For example, if
        // a create dialog picks an organization that already has an active profile for this
        // citizen, an error is returned.
        riskBehaviourProfileService.getActiveRiskBehaviourProfile(
            citizenId = navParam.citizenId,
            organizationId = organization.id,
        )?.let {
            return ValidationError(Res.string.risk_behaviour_profile_already_exists_for_organization)
        }
        return null
    }

    /**
     * Two manual situations count as duplicates when their situation text is equal under string
     * equality, so "Night" and "night" are different. An entry is never compared with itself
     * because entries with the same uuid are skipped.
     */
    fun manualSituationValidator(
        manualSituation: RiskBehaviourManualSituationDTO,
        allManualSituations: List<RiskBehaviourManualSituationDTO>,
    ): ValidationError? {
        // Returns on the first clash found. Two newly added situations that both still have empty
        // text already clash with each other.
        allManualSituations.forEach { existing ->
            if (existing.uuid != manualSituation.uuid && existing.situation == manualSituation.situation) {
                return ValidationError(Res.string.risk_behaviour_profile_manual_situations_duplicate)
            }
        }
        return null
    }

    // region DIALOG
    @Composable
    override fun getDialogTitle(): String = localized(Res.string.risk_behaviour_profile_title)

    /**
     * Builds four menu entries and, while its flag is set, the confirmation dialog for ending the
     * profile.
     */
    @Composable
    override fun getMenuActions(): List<MenuAction> {
        // Edit actions are offered only when viewing a saved profile in read-only mode and the
        // user holds the profile editor role. In every other mode they are disabled.
        val hasEditPermission =
            isReadOnlyMode && permissionService.hasPermissions(userContext, RiskBehaviourSecurityRole.RISK_BEHAVIOUR_PROFILE_EDITOR)
        // `rememberSaveable` keeps the open state of the confirmation dialog across recomposition
        // and saved-state restore.
        var endProfileDialogOpen by rememberSaveable { mutableStateOf(false) }
        // `takeIf { it }` yields null when the flag is false, so the confirmation dialog is
        // composed only while the flag is true.
        endProfileDialogOpen.takeIf { it }?.apply {
            // On confirm, the end call runs as an async task and the flag is cleared right away,
            // without waiting for the task. The dialog is dismissed only in `onSuccess`.
            CuraConfirmDialogComponent(
                title = localized(Res.string.risk_behaviour_profile_end_profile),
                message = localized(Res.string.risk_behaviour_end_profile_message),
                confirmButtonText = localized(Res.string.risk_behaviour_end_profile_button_text),
                onConfirm = {
                    asyncTaskHandler.run(
                        task = {
                            val riskBehaviourProfile =
                                dialogDTO.value.required()
                            riskBehaviourProfileService.endRiskBehaviourProfile(
                                riskBehaviourProfile.id
                                    ?: throw PlatformServiceException("Cannot end risk behaviour profile: id is null"),
                            )
                        },
                        onSuccess = { dismissDialogLaunched() },
                    )
                    endProfileDialogOpen = false
                },
                onCancel = {
                    endProfileDialogOpen = false
                },
            )
        }

        // The first three actions open the same profile route with a new navigation parameter or
        // the end confirmation, and need edit permission. The history action only needs read-only
        // mode.
        return listOf(
            MenuAction(
                label = localized(Res.string.risk_behaviour_profile_edit_followup_date),
                onClick = {
                    requestNavigationTo(
                        RiskBehaviourProfileDialogRoute(
                            navParam =
                                EditFollowUpDateForRiskBehaviourProfileNavParam(
                                    citizenId = navParam.citizenId,
                                    loginOrganizationId = navParam.loginOrganizationId,
                                ),
                        ),
                    )
                },
                enabled = hasEditPermission,
            ),
            MenuAction(
                label = localized(Res.string.risk_behaviour_profile_copy_and_end_current),
                onClick = {
                    requestNavigationTo(
                        RiskBehaviourProfileDialogRoute(
                            navParam =
                                CopyAndEndExistingRiskBehaviourProfileNavParam(
                                    citizenId = navParam.citizenId,
                                    loginOrganizationId = navParam.loginOrganizationId,
                                ),
                        ),
                    )
                },
                enabled = hasEditPermission,
            ),
            MenuAction(
                label = localized(Res.string.risk_behaviour_profile_end_profile),
                onClick = {
                    endProfileDialogOpen = true
                },
                enabled = hasEditPermission,
            ),
            MenuAction(
                label = localized(Res.string.risk_behaviour_assessment_history_title),
                onClick = {
                    dialogDTO.value?.id?.let { profileId ->
                        requestNavigationTo(
                            RiskBehaviourAssessmentHistoryDialogRoute(
                                RiskBehaviourAssessmentHistoryDialogNavParam(
                                    profileId = profileId,
                                    citizenId = navParam.citizenId,
                                ),
                            ),
                        )
                    } ?: run {
                        // A profile without an id cannot have a history route, so the action
                        // reports an error and does not navigate.
                        setError(PlatformServiceException("Cannot view assessment history: profile id is null"))
                    }
                },
                enabled = isReadOnlyMode,
            ),
        )
    }
    // endregion

    // region UPDATE
    fun getCitizenId(): Id = navParam.citizenId

    /**
     * Replaces only the organization on a copy of the model. Validation is handled separately by
     * `organizationValidator`.
     */
    fun updateOrganization(organization: OrganizationDTO?) {
        updateDialogModel { it.copy(organization = organization) }
    }

    /**
     * Replaces only the follow-up date. A null value clears it.
     */
    fun updateFollowUpDate(followUpDate: LocalDate?) {
        updateDialogModel { it.copy(followUpDate = followUpDate) }
    }

    /**
     * Shared by the general, manual and method situations. It picks one colour level, replaces one
     * field in it, and returns a new set while the other two levels stay unchanged.
     */
    private fun RiskBehaviourSetDTO.updateBehaviourSet(
        color: BehaviourColor,
        field: BehaviourField,
        value: String,
    ): RiskBehaviourSetDTO {
        // An exhaustive `when` over the enum, so adding a colour would make this fail to compile
        // until every branch is handled.
        val currentContent =
            when (color) {
                BehaviourColor.GREEN -> this.greenBehaviour
                BehaviourColor.YELLOW -> this.yellowBehaviour
                BehaviourColor.RED -> this.redBehaviour
            }

        val updatedContent =
            when (field) {
                // Blank input is stored as null, so "   " and "" both become null. This matches
                // the null content that new entries start with, and it is what the hide checks
                // treat as empty.
                BehaviourField.SIGNS -> currentContent.copy(signs = value.takeIf { it.isNotBlank() })
                BehaviourField.ACTIONS -> currentContent.copy(actions = value.takeIf { it.isNotBlank() })
            }

        // Writes the updated content back into the same colour slot it was read from.
        return when (color) {
            BehaviourColor.GREEN -> this.copy(greenBehaviour = updatedContent)
            BehaviourColor.YELLOW -> this.copy(yellowBehaviour = updatedContent)
            BehaviourColor.RED -> this.copy(redBehaviour = updatedContent)
        }
    }

    /**
     * Edits one colour and one field of the profile-level behaviour set, for example, the RED
     * level's SIGNS.
     */
    fun updateGeneralBehaviour(
        color: BehaviourColor,
        field: BehaviourField,
        value: String,
    ) {
        updateDialogModel { model ->
            model.copy(
                generalBehaviour = model.generalBehaviour.updateBehaviourSet(color, field, value),
            )
        }
    }

    /**
     * Finds the entry by uuid and applies the updater to the entry currently in the model, not to
     * the passed value. A stale caller copy is therefore fine, and an unknown uuid leaves the list
     * unchanged.
     */
    private fun updateManualSituation(
        manualSituation: RiskBehaviourManualSituationDTO,
        updater: (RiskBehaviourManualSituationDTO) -> RiskBehaviourManualSituationDTO,
    ) {
        updateDialogModel { model ->
            model.copy(
                manualSituation =
                    model.manualSituation.map { existing ->
                        if (existing.uuid == manualSituation.uuid) {
                            updater(existing)
                        } else {
                            existing
                        }
                    },
            )
        }
    }

    /**
     * Sets the free-text situation of one manual entry. The text is stored as given, without the
     * blank-to-null rule used for behaviours.
     */
    fun updateManualSituationSituation(
        manualSituation: RiskBehaviourManualSituationDTO,
        newSituation: String,
    ) = updateManualSituation(manualSituation) { it.copy(situation = newSituation) }

    /**
     * Edits one colour and field of a manual entry's behaviours, using the same blank-to-null
     * handling as the general set.
     */
    fun updateManualSituationBehaviour(
        dto: RiskBehaviourManualSituationDTO,
        color: BehaviourColor,
        field: BehaviourField,
        value: String,
    ) = updateManualSituation(dto) {
        it.copy(behaviours = it.behaviours.updateBehaviourSet(color, field, value))
    }

    /**
     * Appends an entry with empty situation text and null behaviour contents, keeping the order of
     * existing entries.
     */
    fun addManualSituation() {
        updateDialogModel { model ->
            model.copy(
                manualSituation =
                    model.manualSituation +
                        RiskBehaviourManualSituationDTO(
                            behaviours =
                                RiskBehaviourSetDTO(
                                    greenBehaviour =
                                        RiskBehaviourContentDTO(
                                            signs = null,
                                            actions = null,
                                        ),
                                    yellowBehaviour =
                                        RiskBehaviourContentDTO(
                                            signs = null,
                                            actions = null,
                                        ),
                                    redBehaviour =
                                        RiskBehaviourContentDTO(
                                            signs = null,
                                            actions = null,
                                        ),
                                ),
                            situation = "",
                        ),
            )
        }
    }

    /**
     * Removes every entry whose uuid matches the passed one. Other entries keep their order.
     */
    fun removeManualSituation(manualSituation: RiskBehaviourManualSituationDTO) {
        updateDialogModel { model ->
            model.copy(
                manualSituation = model.manualSituation.filterNot { it.uuid == manualSituation.uuid },
            )
        }
    }

    /**
     * Edits one colour and field of one method-derived situation. It matches by equality, unlike
     * manual situations, which match by uuid.
     */
    fun updateMethodSituationBehaviour(
        dto: RiskBehaviourMethodSituationDTO,
        color: BehaviourColor,
        field: BehaviourField,
        value: String,
    ) {
        // If no assessment method is set, the lambda returns the model unchanged, so the edit does
        // nothing.
        updateDialogModel { model ->
            val currentMethod = model.assessmentMethod ?: return@updateDialogModel model
            val newSituations =
                currentMethod.methodSituation
                    .toMutableList()
                    .also {
                        // indexOf relies on equality, so the passed dto must still
                        // equal the entry in the current model. If the model changed since the
                        // caller read it, index is -1 and the edit is silently dropped. The
                        // replacement is built from the passed value, not from the list entry.
                        val index = it.indexOf(dto)
                        if (index != -1) {
                            it[index] =
                                dto.copy(
                                    behaviours = dto.behaviours.updateBehaviourSet(color, field, value),
                                )
                        }
                    }

            // Only the situation list of the method is replaced. The chosen method code stays the
            // same.
            model.copy(
                assessmentMethod =
                    currentMethod.copy(
                        methodSituation = newSituations,
                    ),
            )
        }
    }
    // endregion

    // region SECTION
    fun hideGeneralBehaviourSection(model: RiskBehaviourProfileDTO?): Boolean {
        // In editable modes the section is always shown, even when empty, so the user can fill it.
        if (!isFieldReadOnly) {
            return false
        }
        // When locked, the section is hidden only if all six texts are null or blank. A null model
        // also hides it, because `isNullOrBlank` is true for null.
        return model?.generalBehaviour?.greenBehaviour?.actions.isNullOrBlank() &&
            model?.generalBehaviour?.greenBehaviour?.signs.isNullOrBlank() &&
            model?.generalBehaviour?.yellowBehaviour?.actions.isNullOrBlank() &&
            model?.generalBehaviour?.yellowBehaviour?.signs.isNullOrBlank() &&
            model?.generalBehaviour?.redBehaviour?.actions.isNullOrBlank() &&
            model?.generalBehaviour?.redBehaviour?.signs.isNullOrBlank()
    }

    /**
     * Locked fields with no manual situations, or no model at all, hide the section. Editable
     * modes always show it.
     */
    fun hideManualSituationSection(model: RiskBehaviourProfileDTO?): Boolean {
        if (!isFieldReadOnly) {
            return false
        }
        return model?.manualSituation.isNullOrEmpty()
    }

    /**
     * When locked, the section is hidden if no method is set. In the create and copy flows it is
     * also hidden when no methods are selectable. The follow-up flow with a method set keeps it
     * visible.
     */
    fun hideMethodSection(model: RiskBehaviourProfileDTO?): Boolean {
        if (isFieldReadOnly && model?.assessmentMethod == null) {
            return true
        }
        if (methods.isEmpty() && (navParam is CreateNewRiskBehaviourProfileNavParam || navParam is CopyAndEndExistingRiskBehaviourProfileNavParam)) {
            return true
        }
        return false
    }

    /**
     * Keeps a concept map source only if at least one of its targets is a known situation code. It
     * then resolves the source code in the method value set, drops unknown codes, and wraps each
     * as a valid code.
     */
    private fun computeMethods(): List<CodeWithValidityDTO<RiskBehaviourMethodValueSet>> {
        val conceptMap = methodConceptMap ?: return emptyList()
        // Example: if source A maps to one unknown and one known situation, A is kept. If source B
        // maps only to unknown situations, B is dropped. If A itself is missing from the method
        // value set, it is dropped at the next step.
        return conceptMap.elements
            .filter { elements ->
                elements.value.any { mapElement ->
                    situationValueSet?.getValueSetCodeOrNull(mapElement.code) != null
                }
            }.keys
            .mapNotNull { element -> methodValueSet?.getValueSetCodeOrNull(element.code)?.code }
            .mapNotNull { dto -> CodeWithValidityMapper.map<RiskBehaviourMethodValueSet>(dto.toCoding<RiskBehaviourMethodValueSet>(), true) }
    }

    /**
     * A null method clears the assessment method and its situations. Any other method replaces the
     * previous one completely, so text typed into the old method's situations is discarded.
     */
    fun updateMethod(method: CodeDTO<RiskBehaviourMethodValueSet>?) {
        updateDialogModel { model ->
            if (method == null) {
                model.copy(assessmentMethod = null)
            } else {
                // Situation codes are the concept map targets for the method's code and system,
                // kept only when known to the situation value set. If the concept map is missing,
                // the list is empty and the method gets no situations.
                val situationCodes =
                    methodConceptMap?.run {
                        getTargetElementsBySourceCodeAndSystem(method.code, method.system)
                            .mapNotNull { element -> situationValueSet?.getValueSetCodeOrNull(element.code)?.code }
                    } ?: emptyList()
                val methodPart =
                    CodeWithValidityMapper.map<RiskBehaviourMethodValueSet>(
                        coding = method.toCoding<RiskBehaviourMethodValueSet>(),
                        isValid = true,
                    )
                // Each derived situation starts with null signs and actions for all three colours,
                // in the order the concept map returns the targets.
                val situationParts =
                    situationCodes.map { code ->
                        RiskBehaviourMethodSituationDTO(
                            behaviours =
                                RiskBehaviourSetDTO(
                                    greenBehaviour =
                                        RiskBehaviourContentDTO(
                                            signs = null,
                                            actions = null,
                                        ),
                                    yellowBehaviour =
                                        RiskBehaviourContentDTO(
                                            signs = null,
                                            actions = null,
                                        ),
                                    redBehaviour =
                                        RiskBehaviourContentDTO(
                                            signs = null,
                                            actions = null,
                                        ),
                                ),
                            situation =
                                CodeWithValidityMapper.map<RiskBehaviourSituationValueSet>(
                                    coding = code.toCoding<RiskBehaviourSituationValueSet>(),
                                    isValid = true,
                                ),
                        )
                    }
                // The new assessment method pairs the selected code, marked valid, with the
                // freshly built situations.
                model.copy(
                    assessmentMethod =
                        RiskBehaviourAssessmentMethodDTO(
                            method = methodPart,
                            methodSituation = situationParts,
                        ),
                )
            }
        }
    }

    /**
     * Picks which of the three levels in a behaviour set `updateBehaviourSet` reads and replaces.
     */
    enum class BehaviourColor { GREEN, YELLOW, RED }

    /**
     * Picks whether `updateBehaviourSet` changes the signs text or the actions text of a level.
     */
    enum class BehaviourField { SIGNS, ACTIONS }
    // endregion
}
