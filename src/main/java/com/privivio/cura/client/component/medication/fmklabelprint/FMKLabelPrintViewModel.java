/*
 * Drives the label print screen. It loads a drug from a navigation DTO, shows and validates dates
 * and dosage, and then builds the label text and sends it to the label printer. loadDataForCreate
 * resolves a drug that has an id against the medication catalogue, modelToViewModel fills the
 * widgets, and viewModelToModel copies the widget values back into the DTO. saveModel runs a
 * background task that reads the citizen and the login organization before composing the text. The
 * callback handed to the printer service calls doFinishNavigation.
 */
package com.privivio.cura.client.component.medication.fmklabelprint;

import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationBaseDialogViewModel;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationDrugWithIdDTO;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationFreeTextDrugDTO;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AddressUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDoubleInRange;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalContactPoint;

import java.util.Date;

import javax.inject.Inject;

public class FMKLabelPrintViewModel  extends CreateFMKEffectuationBaseDialogViewModel<FMKLabelPrintViewModelDTO> {


    /**
     * Both pickers start visible and enabled; they are validated in the constructor and bound to
     * views by the fragment.
     */
    private final DatePickerWidgetViewModel startDate = DatePickerWidgetViewModel.createVisibleAndEnabled();
    private final DatePickerWidgetViewModel endDate = DatePickerWidgetViewModel.createVisibleAndEnabled();
    private final FhirServiceWrapper fhirServiceWrapper;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final LabelPrinterService labelPrinterService;

    @Inject
    public FMKLabelPrintViewModel(CitizenContext citizenContext, UserContext userContext, NavigationService navigationService, ResourceManager resourceManager, MedicationCatalogueService medicationCatalogueService, MedicationOrderValueSetHelper medicationOrderValueSetHelper,
                                  FhirServiceWrapper fhirServiceWrapper, AsyncExecutor asyncExecutor, DialogService dialogService, LabelPrinterService labelPrinterService) {
        super(navigationService, medicationOrderValueSetHelper, medicationCatalogueService, citizenContext, userContext, resourceManager);
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.labelPrinterService = labelPrinterService;

        // The dosage fields are explicitly made visible because the label needs a dosage and a
        // unit.
        dosageModel.setGone(false);
        dosageUnitModel.setGone(false);

        // Only the models registered here are validated for the action button, and the drug text
        // is not among them.
        actionButtonModel.addModelsToValidate(startDate, endDate, dosageModel, dosageUnitModel);

        // Dosage is mandatory and must lie in the range 1e-09 to 1E09. For example, 0 fails the
        // range check and 0.5 passes.
        dosageModel.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager),
                ValueViewModelDoubleInRange.createMinMaxValueModel(resourceManager, "fmk_create_effectuation_dosage_min_max_range", 1e-09, 1E09));
        // The unit only has to be chosen; it has no range or format check.
        dosageUnitModel.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager));

        startDate.addViewModelValidators(new ValueViewModelMandatoryDate(resourceManager));
        // The end date is mandatory and is compared with the start date's date model, which
        // rejects an end date before the start date.
        endDate.addViewModelValidators(new ValueViewModelMandatoryDate(resourceManager), new EndDateNotBeforeStartDateValidation(resourceManager, startDate.getDateViewModel()));
    }

    @Override
    protected NavigationTarget getChangeDrugActiontarget() {
        // Returns the label print screen as the target for the inherited change-drug action.
        return new NavigationTarget(NavigationNameValue.FMK_LABEL_PRINT);
    }
    @Override
    protected FMKLabelPrintViewModelDTO loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        FMKLabelPrintNavigationParameter createEffectuationNavigationParameter = (FMKLabelPrintNavigationParameter) parameter;

        FMKLabelPrintViewModelDTO effectiation = createEffectuationNavigationParameter.getViewModelDTO();
        // Only drugs with an identifier are looked up; free-text drugs pass through unchanged.
        if (((FMKLabelPrintNavigationParameter) parameter).getViewModelDTO().drug instanceof CreateFMKEffectuationDrugWithIdDTO) {
            CreateFMKEffectuationDrugWithIdDTO drugIDomModelDTO = (CreateFMKEffectuationDrugWithIdDTO) (((FMKLabelPrintNavigationParameter) parameter).getViewModelDTO().drug);
            // The catalogue is searched by drugIdentifier, and a hit is applied to the drug DTO
            // with medicationCatalogueToDrug.
            MedicationCatalogueDTO catalogueViewModelDTO = medicationCatalogueService.searchMedicationByDrugID(drugIDomModelDTO.drugIdentifier);
            if (catalogueViewModelDTO != null) {
                medicationCatalogueToDrug(drugIDomModelDTO, catalogueViewModelDTO);
            } else {
                // If the catalogue has no entry, loading stops with a MissingDataServiceException
                // whose message includes the drug identifier.
                throw new MissingDataServiceException(resourceManager.getResource("fmk_medication_effectuation_drug_not_found", drugIDomModelDTO.drugIdentifier));
            }
        }
        // Returns the same DTO object that the navigation parameter holds.
        return effectiation;
    }


    @Override
    protected void modelToViewModel(FMKLabelPrintViewModelDTO model) {
        // The exchange button is hidden for free-text drugs and shown otherwise.
        boolean isFreeTextDrug = model.drug instanceof CreateFMKEffectuationFreeTextDrugDTO;
        exchangeDrugButton.setGone(isFreeTextDrug);
        if(model.drug instanceof CreateFMKEffectuationDrugWithIdDTO) {
            // A drug that is not a with-id drug is treated as free text, so the drug must be one
            // of these two types.
            drugViewModel.setValue(drugToText((CreateFMKEffectuationDrugWithIdDTO) model.drug));
        } else {
            drugViewModel.setValue(((CreateFMKEffectuationFreeTextDrugDTO)model.drug).drugText);
        }

        startDate.setValue(model.startDate);
        endDate.setValue(model.endDate);
        dosageModel.setValue(model.dosage);
        dosageUnitModel.setInitialValue(model.dosageUnit);

    }

    @Override
    protected FMKLabelPrintViewModelDTO viewModelToModel(FMKLabelPrintViewModelDTO model) {
        // When a selectedDrug is present, its catalogue data is applied to the model's drug, which
        // must then be a with-id drug.
        if (selectedDrug != null) {
            medicationCatalogueToDrug((CreateFMKEffectuationDrugWithIdDTO) model.drug, selectedDrug);
        }

        model.startDate = startDate.getDate();
        model.endDate = endDate.getDate();
        model.dosage = dosageModel.getValue();
        model.dosageUnit = dosageUnitModel.getSelectedValue();

        return this.model;
    }

    @Override
    protected boolean hasUnsavedChanges(FMKLabelPrintViewModelDTO model) {
        // Always reports no unsaved changes, whatever the field values are.
        return false;
    }

    @Override
    protected void saveModel(FMKLabelPrintViewModelDTO modelToSave) throws ServiceException {
        // The task is given the dialog service's busy lock. Label text is built in runBackground,
        // and printing starts in onSuccess.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {

            @Override
            public String runBackground() throws ServiceException {
                // The label is built from top to bottom in this order: citizen name and id, a
                // blank line, the drug, a blank line, indication, dosage line, a blank line, the
                // packing text, a blank line, and finally the organization name, address and, if
                // present, phone.
                StringBuilder labelContentBuilder = new StringBuilder();
                String organizationName;

                {
                    //Citizen
                    CuraCitizen curaCitizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenContext.getCurrentCitizenReference().getId());
                    // The citizen is read from the FHIR service by the current citizen's id and
                    // then formatted by the citizen context.
                    String citizenNameAndId = citizenContext.getNameAndIdString(Citizen.wrap(curaCitizen));
                    labelContentBuilder.append(citizenNameAndId);
                }

                {
                //Organisation, placed at the end of the label
                    CuraOrganization curaOrganization = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());
                    // The organization text is built here but appended last, with the name and
                    // address on separate lines.
                    organizationName = OrganizationUtil.getName(curaOrganization) + "\n" + AddressUtil.getAddressString(curaOrganization.getAddress());
                    CuraExternalContactPoint externalContactPoint = curaOrganization.getExternalContactPoint();
                    // The phone line is added only when the external contact point is not empty.
                    if (!externalContactPoint.isEmpty()) {
                        organizationName +="\n" + resourceManager.getResource("fmk_label_print_external_phone_number", externalContactPoint.getTelephoneNumber().getValue());
                    }
                }

                // Two newlines leave a blank line between the citizen line and the drug.
                labelContentBuilder.append("\n\n");
                //Drug and indication
                labelContentBuilder.append(drugViewModel.getValue()).append("\n\n");
                labelContentBuilder.append(resourceManager.getResource("fmk_label_print_indication", modelToSave.indication)).append("\n");

                // The dosage line combines the order type with the dosage instruction text from
                // the DTO.
                labelContentBuilder.append(resourceManager.getResource("fmk_label_print_dosage", modelToSave.orderType, modelToSave.dosageInstructionText)).append("\n\n");


                //Timeframe
                String dosageUnit = medicationOrderValueSetHelper.getPresentationPlural(modelToSave.dosageUnit, modelToSave.dosage > 1);
                // The unit is fetched in plural form when dosage exceeds 1: a dosage of 1 passes
                // false, and 1.5 or 2 passes true. The packing text then combines the formatted
                // dosage, that unit, the current date and time, and the start and end dates.
                String description = resourceManager.getResource("fmk_label_print_packed_description", NumberUtil.getViewDecimalFormat().format(modelToSave.dosage),dosageUnit,
                        DateUtil.getDisplayDateString(new Date(), DateUtil.DATE_AND_TIME),
                        DateUtil.getDisplayDateString(modelToSave.startDate, DateUtil.DATE_AND_TIME),
                        DateUtil.getDisplayDateString(modelToSave.endDate, DateUtil.DATE_AND_TIME));
                labelContentBuilder.append(description).append("\n\n");

                labelContentBuilder.append(organizationName);

                return labelContentBuilder.toString();
            }

            @Override
            public void onSuccess(final String labelConetnt) {
                // The finished text goes to the label printer service for preview and printing,
                // and its callback finishes navigation.
                labelPrinterService.previewAndPrintLabel(labelConetnt, () -> doFinishNavigation());
            }
        });
    }

    @Override
    protected Boolean doNavigateOnSucces(Boolean modelToSave) {
        // Always returns false; leaving the screen is triggered by the print callback in saveModel
        // instead.
        return false;
    }

    public DatePickerWidgetViewModel getStartDate() {
        return startDate;
    }

    public DatePickerWidgetViewModel getEndDate() {
        return endDate;
    }
}
