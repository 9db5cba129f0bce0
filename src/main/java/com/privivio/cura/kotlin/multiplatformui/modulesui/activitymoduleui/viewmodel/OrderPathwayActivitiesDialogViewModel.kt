/*
 * Backs a dialog for ordering activities from a pathway. It loads the page DTO and the option
 * lists, and keeps the user's shared choices (supplier, dates, municipalities, debtor, target
 * groups) in one immutable common-section view model held in a state flow. When an activity is
 * added, it passes those choices to a native page. Every update method copies the current common
 * section, and a null section stays null, so edits only take effect after fetchDataForReadOnly has
 * built it. Changing the supplier or the payment municipality also reloads the option list that
 * depends on it through asyncTaskHandler, and target group picks come back as saved-state results.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.required
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityEditDialogDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.MunicipalityBlockDTO
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityTargetGroup
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.DebtorDefinition
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.Municipalities
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.OrderPathwayActivitiesPageDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset.VUMSocialActivitiesOfferType
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res as CoreUiRes
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.empty_placeholder
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.FieldValidator
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogBaseViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.CreateActivityFromPathwayNativeNavigationParameter
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivitiesDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivityInputDTO
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivityInputMetaDataDTO
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.order_pathway_activities_page_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.target_groups_not_enough_selected_validation_error
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.target_groups_not_reportable_selected_validation_error
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate

/**
 * OrderPathwayActivitiesPageDTO is the type fetchDataForReadOnly returns; the class reads the page
 * back through dialogDTO when checking start dates and when building the navigation parameter.
 */
class OrderPathwayActivitiesDialogViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeAuditLogger: IMultiplatformUIAuditLogger,
    val organizationService: IOrganizationServiceAPI,
    val careProviderService: ICareProviderServiceAPI,
    private val pathwayService: IPathwayServiceAPI,
    private val activityService: IActivityServiceAPI,
    private val navParam: OrderPathwayActivitiesDialogNavParam
) :
    CuraDialogBaseViewModel<OrderPathwayActivitiesPageDTO>(
        customLogger,
        true,
        nativeDialogService = nativeDialogService,
        nativeNavigationService = nativeNavigationService,
        nativeAuditLogger = nativeAuditLogger
    ) {

    /**
     * Stays null until fetchDataForReadOnly loads it, and updateFollowupDate later uses it as the
     * default follow-up organization.
     */
    private var loginOrganization: OrganizationDTO? = null

    /**
     * Null until fetchDataForReadOnly assigns it; each update method uses vm?.copy, so calls made
     * before that are dropped rather than queued.
     */
    private val _commonSectionViewModel = MutableStateFlow(null as OrderPathwayActivitiesDialogCommonSectionViewModel?)
    /**
     * Offer types for the currently chosen supplier; updateSupplier empties it whenever the
     * supplier changes and refills it only for a non-null supplier.
     */
    private val _availableSupplierTypes = MutableStateFlow(emptyList<CodeWithValidityDTO<VUMSocialActivitiesOfferType>>())
    /**
     * Filled only when the page metadata allows the municipality block; otherwise it stays an
     * empty list.
     */
    private val _availableMunicipalities = MutableStateFlow(emptyList<CodeWithValidityDTO<Municipalities>>())
    /**
     * Debtors depend on the payment municipality, so updatePaymentMunicipality empties and
     * refetches this list for each new municipality.
     */
    private val _availableDebtors = MutableStateFlow(emptyList<CodeWithValidityDTO<ValueSetDeclaration>>())
    /**
     * Stays null unless the page metadata allows target groups.
     */
    private val _availableTargetGroups =
        MutableStateFlow(null as ValueSetSelectableGroupsDTO<CodeDTO<ActivityTargetGroup>, ActivityTargetGroup>?)

    /**
     * Compose state read by the UI; it starts true and only changes when onAddActivityClick runs
     * the field validation.
     */
    var isValid: Boolean by mutableStateOf(true)
        private set

    val commonSectionViewModel: StateFlow<OrderPathwayActivitiesDialogCommonSectionViewModel?> =
        _commonSectionViewModel.asStateFlow()
    val availableSupplierTypes = _availableSupplierTypes.asStateFlow()
    val availableMunicipalities = _availableMunicipalities.asStateFlow()
    val availableDebtors = _availableDebtors.asStateFlow()
    val availableTargetGroups =
        _availableTargetGroups.asStateFlow()

    /**
     * onSavedStateHandleInitialized observes results under these two keys, so a result stored
     * under any other key is never applied to the common section.
     */
    val primaryTargetGroupResultKey = "primaryTargetGroup"
    val otherTargetGroupsResultKey = "otherTargetGroups"

    // A selection made up only of these codes is not enough
    private val TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH = mutableListOf(
        "f1c7ee41_21b4_4dba_9424_c874bf72b5e7",
        "1f23325e_c9c9_455b_bfe7_b4dcd1bb63e5"
    )

    // Selecting any of these codes is not reportable
    private val TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE = mutableListOf(
        "f3ec0ccd_2b0c_4a60_85fc_3cdd0ca73cef",
        "112cc0ba_9953_476c_a971_2671697d7639",
        "9ed67228_b934_4677_9f7e_ebb0d80de44b"
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the flows and
     * code lists declared above already exist when the base class's loadInitialData starts.
     */
    init {
        loadInitialData()
    }

    /**
     * Both results arrive as ArrayList. For the primary group only the first element is used, and
     * the safe cast turns an empty list or a non-CodeDTO element into null, which clears the
     * selection. The other-groups list replaces the previous selection as a whole.
     */
    override fun onSavedStateHandleInitialized() {
        observeResult<ArrayList<*>>(primaryTargetGroupResultKey) { result ->
            updatePrimaryTargetGroup(result.firstOrNull() as? CodeDTO<ActivityTargetGroup>)
        }
        observeResult<ArrayList<*>>(otherTargetGroupsResultKey) { result ->
            updateOtherTargetGroups(result as List<CodeDTO<ActivityTargetGroup>>)
        }
    }

    /**
     * Loads the page, then fills the option lists the metadata allows, then builds the common
     * section from the page's saved values. The debtor list is fetched for the page's own payment
     * municipality, so it matches the debtor shown at start. Supplier offer types are loaded last,
     * only when the page names a supplier.
     */
    override suspend fun fetchDataForReadOnly(): OrderPathwayActivitiesPageDTO {
        val activitiesPageDto = pathwayService.getOrderPathwayActivitiesPage(
            navParam.pathwayId,
            navParam.practitionerId,
            navParam.loginOrganizationId
        ).required()
        // Fetched for every load and kept for updateFollowupDate, which falls back to it when a
        // follow-up date gets no organization.
        loginOrganization = organizationService.getOrganizationWithParent(navParam.loginOrganizationId)

        // The page carries only a supplier reference, so the full organization with its parent is
        // fetched by id; a page without a supplier leaves this null.
        val supplier = activitiesPageDto.commonSection.supplier?.let {
            organizationService.getOrganizationWithParent(it.id)
        }

        val municipalityBlockDto = activitiesPageDto.commonSection.municipalityBlock

        // Each of these option lists is gated by its own metadata flag; when a flag is false the
        // list keeps its previous value, which is empty on first load.
        if (activitiesPageDto.commonSection.metadata.municipalityBlockAllowed) {
            _availableMunicipalities.value =
                activityService.getMunicipalities().map { CodeWithValidityMapper.map(it.toCoding<Municipalities>(), true) }
        }

        val selectedPaymentMunicipality = municipalityBlockDto?.paymentMunicipality

        // A missing payment municipality passes a null code to the service, so the debtor list is
        // still requested in that case.
        if (activitiesPageDto.commonSection.metadata.debtorAllowed) {
            _availableDebtors.value =
                activityService.getDebtorsByPaymentMunicipalityCode(
                    selectedPaymentMunicipality?.code
                ).map { CodeWithValidityMapper.map(it.toCoding<DebtorDefinition>(), true) }
        }

        if (activitiesPageDto.commonSection.metadata.targetGroupsAllowed) {
            val targetGroups =
                activityService.getTargetGroups()
            _availableTargetGroups.value = targetGroups
        }

        // primaryTargetGroup, otherTargetGroups and isSupplierTypeReadOnly are not passed here, so
        // they take the constructor's default values. Every code field is wrapped with
        // CodeWithValidityMapper, passing true, just as the option lists are.
        _commonSectionViewModel.value = OrderPathwayActivitiesDialogCommonSectionViewModel(
            supplier = supplier,
            startDate = activitiesPageDto.commonSection.startDate.date,
            followupOrganization = activitiesPageDto.commonSection.followupOrganization?.let {
                // Like the supplier, the follow-up organization is re-fetched by id to get the
                // full organization with its parent.
                organizationService.getOrganizationWithParent(it.id)
            },
            followupDate = activitiesPageDto.commonSection.followupDate?.date,
            supplierType = activitiesPageDto.commonSection.supplierType?.let { CodeWithValidityMapper.map(it.toCoding<VUMSocialActivitiesOfferType>(), true) },
            paymentMunicipality = selectedPaymentMunicipality?.let { CodeWithValidityMapper.map(it.toCoding<Municipalities>(), true) },
            executiveMunicipality = municipalityBlockDto?.executiveMunicipality?.let {
                CodeWithValidityMapper.map(
                    it.toCoding<Municipalities>(),
                    true
                )
            },
            debtor = municipalityBlockDto?.debtor?.let { CodeWithValidityMapper.map(it.toCoding<DebtorDefinition>(), true) }
        )

        // Runs after the common section exists, so the supplier shown and its offer types come
        // from the same fetched organization.
        if (supplier != null) {
            _availableSupplierTypes.value =
                organizationService.getOfferTypesForOrganization(supplier.id)
                    .map { CodeWithValidityMapper.map(it.toCoding<VUMSocialActivitiesOfferType>(), true) }
        }

        // Only the page DTO is returned; the option lists and the common section are filled as
        // side effects of the steps above.
        return activitiesPageDto
    }

    @Composable
    override fun getDialogTitle(): String {
        // Produces the localized title followed by " - " and the pathway name, for example
        // "<title> - <pathwayName>".
        return localized(Res.string.order_pathway_activities_page_title) + " - " + navParam.pathwayName
    }

    /**
     * Any supplier change clears the chosen offer type and unlocks the field. For a non-null
     * supplier its offer types are fetched asynchronously: none found locks the field as
     * read-only, exactly one is selected automatically, and two or more are left for the user to
     * choose. For example, a supplier with the single offer type A ends up with supplierType A. A
     * null supplier locks the field straight away.
     */
    fun updateSupplier(supplierOrganization: OrganizationDTO?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(
                supplier = supplierOrganization,
                supplierType = null,
                isSupplierTypeReadOnly = false
            )
        }

        // Emptied before the fetch so offer types of the previous supplier are not offered while
        // the new ones load.
        _availableSupplierTypes.value = emptyList()
        if (supplierOrganization != null) {

            asyncTaskHandler.run(
                task = {
                    organizationService.getOfferTypesForOrganization(supplierOrganization.id)
                },
                onSuccess = {
                    _availableSupplierTypes.value =
                        it.map { x -> CodeWithValidityMapper.map(x.toCoding<VUMSocialActivitiesOfferType>(), true) }

                    if (it.isEmpty()) {
                        // With no offer types there is nothing to pick, so the field becomes
                        // read-only and supplierType stays null.
                        _commonSectionViewModel.update { vm ->
                            vm?.copy(isSupplierTypeReadOnly = true)
                        }
                    } else if (it.size == 1) {
                        _commonSectionViewModel.update { vm ->
                            vm?.copy(supplierType = CodeWithValidityMapper.map(it.first().toCoding<VUMSocialActivitiesOfferType>(), true))
                        }
                    }
                }
            )
        } else {
            _commonSectionViewModel.update { vm ->
                vm?.copy(isSupplierTypeReadOnly = true)
            }
        }
    }

    /**
     * Sets only the offer type; unlike updateSupplier it neither reloads options nor changes the
     * read-only flag.
     */
    fun updateSupplierType(vumSocialActivitiesOfferType: CodeWithValidityDTO<VUMSocialActivitiesOfferType>?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(supplierType = vumSocialActivitiesOfferType)
        }
    }

    /**
     * A cleared date is replaced by today's date, so the start date in the common section is never
     * set to null by this method.
     */
    fun updateStartDate(startDate: LocalDate?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(startDate = startDate ?: LocalDate.now())
        }
    }

    fun updateFollowupOrganization(followupOrganization: OrganizationDTO?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(followupOrganization = followupOrganization)
        }
    }

    /**
     * Setting a date while no follow-up organization is chosen fills in the login organization. If
     * an organization is already set, it is kept. Clearing the date also keeps the organization as
     * it was.
     */
    fun updateFollowupDate(followupDate: LocalDate?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(
                followupDate = followupDate,
                followupOrganization = if (followupDate != null && vm.followupOrganization == null)
                    loginOrganization else vm.followupOrganization
            )
        }
    }

    fun getCitizenId(): Id {
        return navParam.citizenId
    }

    /**
     * Municipalities are compared by their inner code string only. Two DTOs with the same code
     * count as unchanged, and so do two nulls, so the debtor and the debtor list are left alone in
     * those cases.
     */
    fun updatePaymentMunicipality(paymentMunicipality: CodeWithValidityDTO<Municipalities>?) {
        if (paymentMunicipality?.code?.code == commonSectionViewModel.value.required().paymentMunicipality?.code?.code) {
            return
        }

        // The debtor is cleared because debtors are loaded per payment municipality, and the old
        // choice may not exist for the new one.
        _commonSectionViewModel.update { vm ->
            vm?.copy(paymentMunicipality = paymentMunicipality, debtor = null)
        }

        _availableDebtors.value = emptyList()
        // The debtor list is refetched even when the municipality was cleared, passing a null code
        // as fetchDataForReadOnly does.
        asyncTaskHandler.run(
            task = {
                activityService.getDebtorsByPaymentMunicipalityCode(paymentMunicipality?.code?.code)
            },
            onSuccess = {
                _availableDebtors.value =
                    it.map { dto -> CodeWithValidityMapper.map(dto.toCoding<DebtorDefinition>(), true) }
            }
        )
    }

    fun updateExecutiveMunicipality(executiveMunicipality: CodeWithValidityDTO<Municipalities>?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(executiveMunicipality = executiveMunicipality)
        }
    }

    fun updateDebtor(debtor: CodeWithValidityDTO<ValueSetDeclaration>?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(debtor = debtor)
        }
    }

    fun updatePrimaryTargetGroup(primaryTargetGroup: CodeDTO<ActivityTargetGroup>?) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(primaryTargetGroup = primaryTargetGroup)
        }
    }

    fun updateOtherTargetGroups(otherTargetGroups: List<CodeDTO<ActivityTargetGroup>>) {
        _commonSectionViewModel.update { vm ->
            vm?.copy(otherTargetGroups = otherTargetGroups)
        }
    }

    /**
     * Combines the primary and the other group codes into one list. An empty selection passes. Any
     * code from the not-reportable list fails first. If none is present, the selection fails when
     * every selected code belongs to the not-enough list. For example, selecting only the first
     * not-enough code fails, while adding any code outside that list passes. With includeMessage
     * false, the same failure returns the empty placeholder instead of the message text.
     */
    fun selectedTargetGroupsValidator(
        primaryTargetGroup: CodeDTO<ActivityTargetGroup>?,
        otherTargetGroups: List<CodeDTO<ActivityTargetGroup>>,
        includeMessage: Boolean
    ): ValidationError? {
        val selectedTargetGroups = otherTargetGroups.map { it.code }.toMutableList()
        primaryTargetGroup?.let { selectedTargetGroups.add(it.code) }

        if (selectedTargetGroups.isEmpty()) {
            return null
        }

        val notReportableSelected = TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE.any {
            selectedTargetGroups.contains(it)
        }
        val notEnoughSelected =
            TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH.containsAll(selectedTargetGroups)

        val message = if (notReportableSelected) {
            Res.string.target_groups_not_reportable_selected_validation_error
        } else if (notEnoughSelected) {
            Res.string.target_groups_not_enough_selected_validation_error
        } else {
            return null
        }

        return if (includeMessage) {
            ValidationError(message)
        } else {
            // Marks the field as invalid without showing a message
            ValidationError(CoreUiRes.string.empty_placeholder)
        }
    }

    /**
     * The bounds come from the page metadata; before the page is loaded both are null, and the
     * only rule left is that a date is required.
     */
    val startDateValidator: (LocalDate?) -> ValidationError? = { startDate ->
        FieldValidator.validateDateField(
            date = startDate,
            required = true,
            minDate = dialogDTO.value?.commonSection?.metadata?.startDate?.min?.date,
            maxDate = dialogDTO.value?.commonSection?.metadata?.startDate?.max?.date
        )
    }

    /**
     * Runs in viewModelScope so validateFields can run inside a coroutine. isValid is updated on
     * every click, and navigation happens only when validation passes.
     */
    fun onAddActivityClick(activityDTO: ActivityEditDialogDTO) {
        viewModelScope.launch {
            isValid = validateFields()
            if (!isValid) {
                return@launch
            }
            navigateToAddActivity(activityDTO)
        }
    }

    /**
     * Merges two sources: the activity DTO supplies the activity's own metadata and
     * transportation, and the common section supplies the user's shared choices. If the common
     * section was never built, it returns without navigating.
     */
    fun navigateToAddActivity(activityDTO: ActivityEditDialogDTO) {
        val orderPathwayActivitiesPage = dialogDTO.value.required()
        val commonSectionViewModelValue = commonSectionViewModel.value ?: return

        // The page-level flag decides whether a municipality block is sent; the activity's own
        // municipalityBlockAllowed only goes into the metadata.
        val municipalityBlock = if(orderPathwayActivitiesPage.commonSection.metadata.municipalityBlockAllowed) {
            MunicipalityBlockDTO(
                 paymentMunicipality = commonSectionViewModelValue.paymentMunicipality?.code,
                 debtor = commonSectionViewModelValue.debtor?.code,
                 executiveMunicipality = commonSectionViewModelValue.executiveMunicipality?.code
            )
        } else null

        // otherTargetGroups is copied into a new ArrayList because the input DTO takes an
        // ArrayList, while the common section holds a List.
        navigateToNativePage(
            CreateActivityFromPathwayNativeNavigationParameter(
                activityName = activityDTO.codeAndVariant.code.display,
                activityCode = activityDTO.codeAndVariant.code.code,
                activitySystem = activityDTO.codeAndVariant.code.system,
                variant = activityDTO.codeAndVariant.variant,
                orderPathwayActivityInput = OrderPathwayActivityInputDTO(
                    metadata = OrderPathwayActivityInputMetaDataDTO(
                        debtorAllowed = activityDTO.metadata.debtorAllowed,
                        maxDate = activityDTO.metadata.startDate.max?.date,
                        minDate = activityDTO.metadata.startDate.min?.date,
                        municipalityBlockAllowed = activityDTO.metadata.municipalityBlockAllowed,
                        pathwayId = orderPathwayActivitiesPage.pathway.id,
                        providerAllowed = activityDTO.metadata.providerAllowed,
                        supplierTypeAllowed = activityDTO.metadata.supplierTypes.allowedSupplierTypes,
                        targetGroupsAllowed = activityDTO.metadata.targetGroupsAllowed,
                        transportationAllowed = activityDTO.metadata.transportationAllowed,
                    ),
                    startDate = commonSectionViewModelValue.startDate,
                    supplierId = commonSectionViewModelValue.supplier?.id,
                    transportation = activityDTO.transportation,
                    followupDate = commonSectionViewModelValue.followupDate,
                    followupOrganizationId = commonSectionViewModelValue.followupOrganization?.id,
                    supplierType = commonSectionViewModelValue.supplierType?.code,
                    municipalityBlock = municipalityBlock,
                    primaryTargetGroup = commonSectionViewModelValue.primaryTargetGroup,
                    otherTargetGroups = ArrayList(commonSectionViewModelValue.otherTargetGroups)
                )
            )
        )
    }
}
