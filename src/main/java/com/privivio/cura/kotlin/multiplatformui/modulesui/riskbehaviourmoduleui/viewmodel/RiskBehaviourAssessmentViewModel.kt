/*
 * Drives a dialog for creating one risk behaviour assessment for a citizen, or for showing an
 * existing one read-only. The navigation parameter decides how data is loaded, where dismissing
 * goes and whether deletion works online. The loaded assessment is held in the inherited
 * dialogDTO, and every edit replaces it through updateDialogModel with a copied value. Saving
 * creates the assessment, stores the returned id in the model, and then navigates to a read-only
 * view of that id. Only one assessment (the general one or a situation) is meant to be primary,
 * and its colour feeds the currentPrimaryAssessmentColor flow.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSituationAssessmentDTO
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
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.CreateNewRiskBehaviourAssessmentNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.ViewRiskBehaviourAssessmentFromHistoryNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.ViewRiskBehaviourAssessmentFromProfileNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.ViewRiskBehaviourAssessmentNavParam
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_confirm_delete_message
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_create
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_create_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_delete
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_primary_assessment_required
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_read_title
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res as CoreRes
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.delete
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

/**
 * The dialog mode comes from navParam.dialogMode, so one navigation parameter fixes both the
 * starting mode and which fetch path applies.
 */
class RiskBehaviourAssessmentViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeAuditLogger: IMultiplatformUIAuditLogger,
    private val permissionService: IPermissionServiceAPI,
    private val riskBehaviourAssessmentService: IRiskBehaviourAssessmentServiceAPI,
    private val riskBehaviourProfileService: IRiskBehaviourProfileServiceAPI,
    private val userContext: IMultiplatformUserContext,
    private val navParam: RiskBehaviourAssessmentDialogNavParam
) : CuraDialogViewModel<RiskBehaviourAssessmentDTO>(
    customLogger = customLogger,
    initialMode = navParam.dialogMode,
    nativeDialogService = nativeDialogService,
    nativeNavigationService = nativeNavigationService,
    nativeAuditLogger = nativeAuditLogger
) {

    /**
     * Loading starts as soon as the view model is constructed, so navParam and the services must
     * be usable from the constructor on.
     */
    init {
        loadInitialData()
    }

    /**
     * The lambda reads dialogDTO and LocalDateTime.now() each time it runs, not when the view
     * model is built. The profile's valid-from date is null while no model is loaded.
     */
    val assessmentDateTimeValidator: (LocalDateTime) -> ValidationError? = { dateTime ->
        FieldValidator.validateDateTimeField(
            dateTime,
            true,
            dialogDTO.value?.profileValidFromDate,
            LocalDateTime.now()
        )
    }

    /**
     * Finds the citizen's relevant profile and asks the service for a blank create DTO bound to
     * its id. If there is no profile, or it has no id, the elvis operator throws instead of
     * building an assessment without a profile.
     */
    override suspend fun fetchDataForCreate(): RiskBehaviourAssessmentDTO {
        val riskBehaviourProfileId = riskBehaviourProfileService.getRelevantRiskBehaviourProfile(
            citizenId = navParam.citizenId
        )?.id ?: throw PlatformServiceException("No existing risk behaviour profile found for citizen id: ${navParam.citizenId}")

        return riskBehaviourAssessmentService.getRiskBehaviourAssessmentCreateDTO(riskBehaviourProfileId)
    }

    /**
     * Editing is refused outright, so this dialog only ever creates or reads assessments.
     */
    override suspend fun fetchDataForEdit(): RiskBehaviourAssessmentDTO {
        throw PlatformServiceException("Editing existing risk behaviour assessments is not supported.")
    }

    /**
     * The local val shadows the property so that the when branches can smart-cast it. All three
     * view parameters load by assessmentId. Only the history variant sets onlineSearch to true.
     * Any other parameter type, such as the create parameter, throws.
     */
    override suspend fun fetchDataForReadOnly(): RiskBehaviourAssessmentDTO {
        return when (val navParam = navParam) {
            is ViewRiskBehaviourAssessmentNavParam -> {
                riskBehaviourAssessmentService.getRiskBehaviourAssessmentById(
                    assessmentId = navParam.assessmentId,
                    onlineSearch = false
                )
            }
            is ViewRiskBehaviourAssessmentFromProfileNavParam -> {
                riskBehaviourAssessmentService.getRiskBehaviourAssessmentById(
                    assessmentId = navParam.assessmentId,
                    onlineSearch = false
                )
            }
            is ViewRiskBehaviourAssessmentFromHistoryNavParam -> {
                riskBehaviourAssessmentService.getRiskBehaviourAssessmentById(
                    assessmentId = navParam.assessmentId,
                    onlineSearch = true
                )
            }
            else -> throw PlatformServiceException("Unsupported navigation parameter type for read only: ${navParam::class}")
        }
    }

    /**
     * Views opened from a profile or from history pop the back stack. Every other entry point,
     * including create, uses goBack.
     */
    override suspend fun dismissDialog() {
        when (navParam) {
            is ViewRiskBehaviourAssessmentFromProfileNavParam,
            is ViewRiskBehaviourAssessmentFromHistoryNavParam -> {
                requestPopBackStack()
            }
            else -> {
                goBack()
            }
        }
    }

    /**
     * Fails if no model is loaded yet. The id returned by the service is copied into the model
     * because onSaveChangesSuccess reads it from dialogDTO to build the next route.
     */
    override suspend fun save() {
        val dialogModel = dialogDTO.value
            ?: throw PlatformServiceException("Required value for field: dialogDTO of type: ${RiskBehaviourAssessmentDTO::class.simpleName} not found for resource: null")
        val assessmentId = riskBehaviourAssessmentService.createRiskBehaviourAssessment(dialogModel)

        assessmentId.let { id ->
            updateDialogModel {
                it.copy(id = id)
            }
        }
    }

    /**
     * Replaces the create flow with a plain read-only view of the new assessment for the same
     * citizen. It throws if save did not leave an id in the model.
     */
    override suspend fun onSaveChangesSuccess() {
        requestNavigationTo(
            route = RiskBehaviourAssessmentDialogRoute(
                navParam = ViewRiskBehaviourAssessmentNavParam(
                    citizenId = navParam.citizenId,
                    assessmentId = dialogDTO.value?.id
                        ?: throw PlatformServiceException("Required value for field: assessmentId of type: ${Id::class.simpleName} not found for resource: null")
                )
            )
        )
    }

    /**
     * Only a primary assessment is required to have a colour. Non-primary entries pass even with
     * no colour, so clearing the primary flag also clears this error.
     */
    fun primaryAssessmentValidator(assessment: RiskBehaviourSituationAssessmentDTO): ValidationError? {
        return if (assessment.isPrimary && assessment.assessedColor == null) {
            ValidationError(Res.string.risk_behaviour_assessment_primary_assessment_required)
        } else {
            null
        }
    }

    /**
     * Any mode other than read-only gets the create title, since editing is not supported.
     */
    @Composable
    override fun getDialogTitle(): String {
        return when {
            isReadOnlyMode -> Res.string.risk_behaviour_assessment_read_title.localized()
            else -> Res.string.risk_behaviour_assessment_create_title.localized()
        }
    }

    /**
     * The permission checks run on every composition of the menu. Outside read-only mode the early
     * return also means the delete confirmation can never be shown.
     */
    @Composable
    override fun getMenuActions(): List<MenuAction> {
        if (!isReadOnlyMode){
            return emptyList()
        }

        val createPermission: Boolean = permissionService.hasPermissions(
            userContext,
            RiskBehaviourSecurityRole.RISK_BEHAVIOUR_ASSESSMENT_EDITOR
        )

        val deletePermission: Boolean = permissionService.hasPermissions(
            userContext,
            RiskBehaviourSecurityRole.DELETE_RISK_BEHAVIOUR_ASSESSMENT
        )

        // rememberSaveable keeps the confirmation open across recreation. The Delete menu action
        // sets this flag, and both confirm and cancel clear it.
        var canDelete by rememberSaveable { mutableStateOf(false) }

        if (canDelete) {
            // The deletion uses the id in the current model. It deletes online only when the
            // dialog was opened from history, matching the onlineSearch choice in
            // fetchDataForReadOnly. canDelete is cleared straight after the task is handed to
            // asyncTaskHandler, so the dialog closes without waiting for the result. The view
            // leaves through goBackLaunched only on success.
            CuraConfirmDialogComponent(
                title = Res.string.risk_behaviour_assessment_delete.localized(),
                message = Res.string.risk_behaviour_assessment_confirm_delete_message.localized(),
                confirmButtonText = CoreRes.string.delete.localized(),
                onConfirm = {
                    asyncTaskHandler.run(
                        task = {
                            val assessmentId = dialogDTO
                                .value
                                ?.id
                                ?: throw PlatformServiceException("Required value for field: assessmentId of type: ${Id::class.simpleName} not found for resource: null")

                            riskBehaviourAssessmentService.deleteRiskBehaviourAssessment(
                                assessmentId = assessmentId,
                                onlineDeletion = navParam is ViewRiskBehaviourAssessmentFromHistoryNavParam
                            )
                        },
                        onSuccess = {
                            goBackLaunched()
                        }
                    )

                    @Suppress("AssignedValueIsNeverRead")
                    canDelete = false
                },
                onCancel = {
                    @Suppress("AssignedValueIsNeverRead")
                    canDelete = false
                },
            )
        }

        // Create needs only the editor role. Delete needs both the editor and the delete role, so
        // a user holding only the delete role sees no Delete action.
        return listOf(
            MenuAction(
                label = Res.string.risk_behaviour_assessment_create.localized(),
                isVisible = createPermission,
                onClick = {
                    requestNavigationTo(
                        RiskBehaviourAssessmentDialogRoute(
                            CreateNewRiskBehaviourAssessmentNavParam(
                                citizenId = navParam.citizenId
                            )
                        )
                    )
                }
            ),
            MenuAction(
                label = Res.string.risk_behaviour_assessment_delete.localized(),
                isVisible = createPermission && deletePermission,
                onClick = {
                    canDelete = true
                }
            )
        )
    }

    /**
     * The getter builds a new mapped flow on each access. It emits null when no model is loaded,
     * when nothing is primary, or when the primary entry has no colour. The general assessment
     * wins over manual situations, and manual situations win over method situations.
     */
    val currentPrimaryAssessmentColor: Flow<RiskBehaviourColorValueSet?>
        get() = dialogDTO
            .map { dialog ->
                dialog?.run {
                    when {
                        generalAssessment.isPrimary -> {
                            generalAssessment.assessedColor
                        }
                        // firstOrNull cannot miss after any has matched, but the matched entry's
                        // assessedColor may still be null.
                        manualSituationAssessments.any { it.situationAssessment.isPrimary } -> {
                            manualSituationAssessments
                                .firstOrNull { it.situationAssessment.isPrimary }
                                ?.situationAssessment
                                ?.assessedColor
                        }
                        methodSituationAssessments.any { it.situationAssessment.isPrimary } -> {
                            methodSituationAssessments
                                .firstOrNull { it.situationAssessment.isPrimary }
                                ?.situationAssessment
                                ?.assessedColor
                        }
                        else -> null
                    }
                }
            }

    /**
     * Replaces only the date and time. Validation happens separately through
     * assessmentDateTimeValidator.
     */
    fun updateAssessmentDateTime(dateTime: LocalDateTime) {
        updateDialogModel { model ->
            model.copy(
                assessmentDateTime = dateTime
            )
        }
    }

    /**
     * A null colour clears the general assessment's colour, and its primary flag is left as it
     * was.
     */
    fun updateGeneralAssessmentColor(color: RiskBehaviourColorValueSet?) {
        updateDialogModel { model ->
            model.copy(
                generalAssessment = model.generalAssessment.copy(
                    assessedColor = color
                )
            )
        }
    }

    /**
     * Manual situations are matched by their exact text, so every entry with equal text gets the
     * colour. A text that matches nothing leaves the list unchanged.
     */
    fun updateManualSituationColor(
        manualSituation: String,
        color: RiskBehaviourColorValueSet?
    ) {
        updateDialogModel { model ->
            model.copy(
                manualSituationAssessments = model.manualSituationAssessments.map { situation ->
                    when (situation.situation) {
                        manualSituation -> {
                            situation.copy(
                                situationAssessment = situation.situationAssessment.copy(
                                    assessedColor = color
                                )
                            )
                        }
                        else -> situation
                    }
                })
        }
    }

    /**
     * Method situations are matched by CodeDTO equality, not by identity. The same rules apply as
     * for manual situations: all equal entries change, and no match means no change.
     */
    fun updateMethodSituationColor(
        situation: CodeDTO<RiskBehaviourSituationValueSet>,
        color: RiskBehaviourColorValueSet?
    ) {
        updateDialogModel { model ->
            model.copy(
                methodSituationAssessments = model.methodSituationAssessments.map { situationAssessment ->
                    when (situationAssessment.situation) {
                        situation -> {
                            situationAssessment.copy(
                                situationAssessment = situationAssessment.situationAssessment.copy(
                                    assessedColor = color
                                )
                            )
                        }
                        else -> situationAssessment
                    }
                }
            )
        }
    }

    /**
     * Calling the helper with no arguments is what makes the general assessment the primary one.
     */
    fun setGeneralAssessmentAsPrimary() {
        updatePrimaryAssessment()
    }

    fun setManualSituationAsPrimary(manualSituation: String) {
        updatePrimaryAssessment(manualSituation = manualSituation)
    }

    fun setMethodSituationAsPrimary(methodSituation: CodeDTO<RiskBehaviourSituationValueSet>) {
        updatePrimaryAssessment(methodSituation = methodSituation)
    }

    /**
     * Every flag is rewritten in one model update, so the old primary is cleared together with the
     * new one being set. For example, passing manualSituation "A" sets the general flag to false
     * and sets each manual entry's flag to whether its text equals "A". Each method entry's flag
     * becomes whether its situation equals null.
     */
    private fun updatePrimaryAssessment(
        manualSituation: String? = null,
        methodSituation: CodeDTO<RiskBehaviourSituationValueSet>? = null
    ) {
        updateDialogModel { model ->
            model.copy(
                generalAssessment = model.generalAssessment.copy(
                    isPrimary = manualSituation == null && methodSituation == null
                ),
                manualSituationAssessments = model.manualSituationAssessments.map { situation ->
                    situation.copy(
                        situationAssessment = situation.situationAssessment.copy(
                            isPrimary = situation.situation == manualSituation
                        ),
                    )
                },
                methodSituationAssessments = model.methodSituationAssessments.map { situation ->
                    situation.copy(
                        situationAssessment = situation.situationAssessment.copy(
                            isPrimary = situation.situation == methodSituation
                        )
                    )
                }
            )
        }
    }

    /**
     * Stores the text exactly as given, without trimming; an empty string replaces any earlier
     * comment.
     */
    fun updateComment(comment: String){
        updateDialogModel { model ->
            model.copy(
                comment = comment
            )
        }
    }
}
