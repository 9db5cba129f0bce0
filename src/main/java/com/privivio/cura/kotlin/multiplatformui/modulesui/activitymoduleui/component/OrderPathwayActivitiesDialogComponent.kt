/*
 * Renders the dialog for ordering pathway activities as two cards: a common section of fields,
 * then a list of activities that can each be added. Six view-model flows are collected as Compose
 * state, so each emission recomposes the dialog; edits go back through the view model's update
 * callbacks, and the new state flows back down. Optional fields appear only when the matching flag
 * in the dialog DTO's metadata is exactly true, so a DTO or metadata that has not loaded yet hides
 * them. The target-group pickers do not use callbacks; they return their selections through result
 * keys that the view model holds.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDatePickerComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraValueSetDropDownComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraValueSetPickerComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.CuraValueSetPickerNavigationDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidateAfterInitialDataLoad
import com.privivio.cura.kotlin.multiplatformui.curaui.component.CuraOrganizationTypeaheadSearchComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_debtor
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_executive_municipality
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_followup_date
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_followup_organization
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_other_target_groups
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_payment_municipality
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_primary_target_group
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_start_date
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_supplier_organization
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.activity_supplier_type
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.order_pathway_activities_common_section
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.order_pathway_activities_no_value
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.order_pathway_activities_section_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.order_pathway_activities_supplier_type_no_method
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.OrderPathwayActivitiesDialogViewModel
import com.privivio.cura.kotlin.valuesets.OrganizationPropertyValueSet

/**
 * The opt-in covers the experimental Material 3 APIs that the composables called here may need;
 * the view model is the single source of state and the target of all callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderPathwayActivitiesDialogComponent(viewModel: OrderPathwayActivitiesDialogViewModel) {
    // Every collected value may be null, for example before the DTO loads, which is why each use
    // below goes through safe calls.
    val commonSectionViewModel by viewModel.commonSectionViewModel.collectAsState()
    val dialogDTO by viewModel.dialogDTO.collectAsState()
    val availableSupplierTypes by viewModel.availableSupplierTypes.collectAsState()
    val availableMunicipalities by viewModel.availableMunicipalities.collectAsState()
    val availableDebtors by viewModel.availableDebtors.collectAsState()
    val availableTargetGroups by viewModel.availableTargetGroups.collectAsState()

    CuraDialogComponent(
        viewModel = viewModel,
    ) {
        CuraCardComponent(
            title = localized(Res.string.order_pathway_activities_common_section),
            initialExpanded = true
        ) {
            // Each date bound is read through a chain of safe calls; if any link is null, that
            // bound is passed as null. The view model's validator checks the chosen date, and the
            // field is marked required.
            CuraDatePickerComponent(
                date = commonSectionViewModel?.startDate,
                onDateChanged = viewModel::updateStartDate,
                label = localized(Res.string.activity_start_date),
                minDate = dialogDTO?.commonSection?.metadata?.startDate?.min?.date,
                maxDate = dialogDTO?.commonSection?.metadata?.startDate?.max?.date,
                required = true,
                validate = { date -> viewModel.startDateValidator(date) },
            )


            // The metadata flags are nullable Booleans, so "== true" treats both null and false as
            // not allowed.
            if (dialogDTO?.commonSection?.metadata?.supplierAllowed == true) {
                // The supplier search is scoped to the citizen and limited to organizations with
                // the ACTIVITY property. It is also required, unlike the follow-up organization
                // search below.
                CuraOrganizationTypeaheadSearchComponent(
                    label = localized(Res.string.activity_supplier_organization),
                    selectedValue = commonSectionViewModel?.supplier,
                    onValueSelected = { supplier -> viewModel.updateSupplier(supplier) },
                    citizenId = viewModel.getCitizenId(),
                    organizationService = viewModel.organizationService,
                    careProviderService = viewModel.careProviderService,
                    readOnly = false,
                    required = true,
                    organizationProperties = listOf(OrganizationPropertyValueSet.ACTIVITY),
                )
            }

            // This flag is checked separately from supplierAllowed, so the supplier type can show
            // with or without the supplier search.
            if (dialogDTO?.commonSection?.metadata?.supplierTypesAllowed == true) {
                // "!= true" keeps the dropdown enabled when the read-only flag is null or false
                // and disables it only when it is true. The clear label lets the user choose no
                // supplier type.
                CuraValueSetDropDownComponent(
                    label = localized(Res.string.activity_supplier_type),
                    availableCodes = availableSupplierTypes,
                    selectedValue = commonSectionViewModel?.supplierType,
                    onValueSelected = viewModel::updateSupplierType,
                    enabled = commonSectionViewModel?.isSupplierTypeReadOnly != true,
                    clearLabel = localized(Res.string.order_pathway_activities_supplier_type_no_method)
                )
            }

            // The follow-up date is optional and has no bounds or validator, unlike the start
            // date.
            CuraDatePickerComponent(
                date = commonSectionViewModel?.followupDate,
                onDateChanged = viewModel::updateFollowupDate,
                label = localized(Res.string.activity_followup_date),
                required = false,
            )

            // The follow-up organization passes no organization-property filter and no required
            // flag, so any organization the search returns can be chosen, or none.
            CuraOrganizationTypeaheadSearchComponent(
                label = localized(Res.string.activity_followup_organization),
                selectedValue = commonSectionViewModel?.followupOrganization,
                onValueSelected = { organization -> viewModel.updateFollowupOrganization(organization) },
                citizenId = viewModel.getCitizenId(),
                organizationService = viewModel.organizationService,
                careProviderService = viewModel.careProviderService,
                readOnly = false
            )

            // Both labels are resolved once here and shared by the two pickers below.
            if (dialogDTO?.commonSection?.metadata?.targetGroupsAllowed == true) {
                val primaryTargetGroupsLabel = localized(Res.string.activity_primary_target_group)
                val otherTargetGroupsLabel = localized(Res.string.activity_other_target_groups)

                // If the target-group options are still null, neither picker is shown, even when
                // the metadata allows them.
                availableTargetGroups?.let {availableTargetGroups ->
                    val primaryTargetGroupNavigation = remember(availableTargetGroups) {
                        // The remember call keeps the same navigation object across recompositions
                        // and rebuilds it only when the options list changes. The picked value
                        // returns through the primary result key, not through a callback.
                        CuraValueSetPickerNavigationDTO(
                            options = availableTargetGroups,
                            resultKey = viewModel.primaryTargetGroupResultKey,
                            multiSelect = false
                        )
                    }

                    // listOfNotNull wraps the single primary group, so a null selection gives an
                    // empty list. The shared validator gets both current selections with false to
                    // mark the primary check. The trigger is built from the codes of the other
                    // groups, so that check is tied to the other picker's value.
                    CuraValueSetPickerComponent(
                        label = primaryTargetGroupsLabel,
                        selectedValues = listOfNotNull(commonSectionViewModel?.primaryTargetGroup),
                        valueSetPickerNavigationDTO = primaryTargetGroupNavigation,
                        validate = { viewModel.selectedTargetGroupsValidator(commonSectionViewModel?.primaryTargetGroup, commonSectionViewModel?.otherTargetGroups ?: listOf(), false) },
                        validationTrigger = ValidateAfterInitialDataLoad(commonSectionViewModel?.otherTargetGroups?.map { it.code })
                    )

                    // This uses the same options as the primary picker but allows several
                    // selections and a separate result key, so the two results stay apart.
                    val otherTargetGroupsNavigation = remember(availableTargetGroups) {
                        CuraValueSetPickerNavigationDTO(
                            options = availableTargetGroups,
                            resultKey = viewModel.otherTargetGroupsResultKey,
                            multiSelect = true
                        )
                    }

                    // This mirrors the primary picker. It calls the same validator with true for
                    // the other-groups check, and its trigger is keyed on the primary group's
                    // code, so each picker's validation follows the other picker's selection.
                    CuraValueSetPickerComponent(
                        label = otherTargetGroupsLabel,
                        selectedValues = commonSectionViewModel?.otherTargetGroups ?: emptyList(),
                        valueSetPickerNavigationDTO = otherTargetGroupsNavigation,
                        validate = { viewModel.selectedTargetGroupsValidator(commonSectionViewModel?.primaryTargetGroup,  commonSectionViewModel?.otherTargetGroups ?: listOf(), true) },
                        validationTrigger = ValidateAfterInitialDataLoad(commonSectionViewModel?.primaryTargetGroup?.code)
                    )
                }
            }

            // The payment and executive municipality dropdowns share one options list and one
            // metadata flag, but they are placed on either side of the debtor field.
            if (dialogDTO?.commonSection?.metadata?.municipalityBlockAllowed == true) {
                CuraValueSetDropDownComponent(
                    label = localized(Res.string.activity_payment_municipality),
                    availableCodes = availableMunicipalities,
                    selectedValue = commonSectionViewModel?.paymentMunicipality,
                    onValueSelected = { newSelectedValue -> viewModel.updatePaymentMunicipality(newSelectedValue) },
                    enabled = true,
                    clearLabel = localized(Res.string.order_pathway_activities_no_value),
                )
            }

            // The debtor field has its own flag, so it can appear even when the municipality
            // dropdowns are hidden. In that case the key below stays on whatever
            // paymentMunicipality holds.
            if (dialogDTO?.commonSection?.metadata?.debtorAllowed == true) {
                // Recreate the debtor dropdown whenever the payment municipality changes
                key(commonSectionViewModel?.paymentMunicipality) {
                    // Because of the key, state that the dropdown remembers internally is dropped
                    // whenever the payment municipality changes, for example from one municipality
                    // code to another. The options still come from availableDebtors.
                    CuraValueSetDropDownComponent(
                        label = localized(Res.string.activity_debtor),
                        availableCodes = availableDebtors,
                        selectedValue = commonSectionViewModel?.debtor,
                        onValueSelected = { newSelectedValue -> viewModel.updateDebtor(newSelectedValue) },
                        enabled = true,
                        clearLabel = localized(Res.string.order_pathway_activities_no_value),
                    )
                }
            }

            // This uses the same list as the payment dropdown, but the selection is stored
            // separately through updateExecutiveMunicipality.
            if (dialogDTO?.commonSection?.metadata?.municipalityBlockAllowed == true) {
                CuraValueSetDropDownComponent(
                    label = localized(Res.string.activity_executive_municipality),
                    availableCodes = availableMunicipalities,
                    selectedValue = commonSectionViewModel?.executiveMunicipality,
                    onValueSelected = { newSelectedValue -> viewModel.updateExecutiveMunicipality(newSelectedValue) },
                    enabled = true,
                    clearLabel = localized(Res.string.order_pathway_activities_no_value),
                )
            }
        }

        // No initialExpanded value is passed here, so this card uses the component's default
        // rather than opening expanded like the common section.
        CuraCardComponent(
            title = localized(Res.string.order_pathway_activities_section_title),
        ) {
            // The map keys are ignored and items appear in the map's iteration order. Each add
            // click passes that entry's DTO to the view model, and a null DTO or section map
            // leaves the card empty.
            dialogDTO?.activitySections?.entries?.forEach { (_, dto) ->
                OrderPathwayActivityListItemComponent(
                    activityName = dto.activityName,
                    onAddClick = { viewModel.onAddActivityClick(dto) }
                )
            }
        }
    }
}
