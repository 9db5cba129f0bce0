package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.text.WordUtils;

/**
 * View model for a medication administration shown in the report of admission.
 */
public class ReportOfAdmissionMedicationAdministrationViewModel {

    /**
     * This validator field is set but never read within this class.
     */
    private final ValidationViewModelValidator validator = new ValidationViewModelValidator();


    private final LabelWidgetViewModel nameModel;
    private final LabelWidgetViewModel dosageUnitModel;
    private final LabelWidgetViewModel drugStrengthModel;
    private final LabelWidgetViewModel quantityModel;                               // The same as administeredDosage
    private final LabelWidgetViewModel latestPnMedicationDateTimeModel;
    private final LabelWidgetViewModel routeOfAdministrationModel;                  // Oral, subcutaneous etc


    /**
     * Reads the administration once and turns each field into a display string. These are fixed
     * labels and do not change if the administration changes later.
     */
    public ReportOfAdmissionMedicationAdministrationViewModel(MedicationAdministration medicationAdministration, ResourceManager valueSetResourceManager) {

        // The helper turns dose-unit and route value-set codes into display text using the given
        // resource manager.
        MedicationOrderValueSetHelper helper = new MedicationOrderValueSetHelper(valueSetResourceManager);
        MedicationModel medicationModel = medicationAdministration.getMedication();

        this.nameModel = new LabelWidgetViewModel(medicationModel.getDrug());
        // The dose unit is shown in its plural form, with each word capitalised by
        // WordUtils.capitalize.
        this.dosageUnitModel = new LabelWidgetViewModel(WordUtils.capitalize(helper.getPresentationPlural(medicationAdministration.getMedicationOrder().getDoseUnit(), true)));
        this.drugStrengthModel = new LabelWidgetViewModel(medicationModel.getStrengthQuantity().getDisplayText());
        // The administered dose is formatted with the app's shared view decimal format, so it
        // matches other number displays.
        this.quantityModel = new LabelWidgetViewModel(NumberUtil.getViewDecimalFormat().format(medicationAdministration.getAdministeredDosage()));
        this.latestPnMedicationDateTimeModel = new LabelWidgetViewModel(DateUtil.DATE_AND_TIME.format(medicationAdministration.getEffectiveTime()));
        // The route uses the non-plural presentation (false), unlike the dose unit, which uses the
        // plural (true).
        this.routeOfAdministrationModel = new LabelWidgetViewModel(helper.getPresentation(medicationAdministration.getMedicationOrder().getRoute(), false));
    }


    /**
     * @return the model for the PN quantity widget (the same as administeredDosage)
     */
    public LabelWidgetViewModel getQuantityModel() {
        return quantityModel;
    }

    /**
     * @return the model for the PN name widget
     */
    public LabelWidgetViewModel getNameModel() {
        return nameModel;
    }

    /**
     * @return the model for the PN dose unit widget
     */
    public LabelWidgetViewModel getDosageUnitModel() {
        return dosageUnitModel;
    }

    /**
     * @return the model for the PN drug strength widget
     */
    public LabelWidgetViewModel getDrugStrengthModel() {
        return drugStrengthModel;
    }

    /**
     * @return the model for the PN route of administration widget
     */
    public LabelWidgetViewModel getRouteOfAdministrationModel() {
        return routeOfAdministrationModel;
    }

    /**
     * @return the model for the PN date time widget
     */
    public LabelWidgetViewModel getLatestPnMedicationDateTimeModel() {
        return latestPnMedicationDateTimeModel;
    }

}
