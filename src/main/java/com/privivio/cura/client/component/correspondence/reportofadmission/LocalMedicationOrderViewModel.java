/*
 * Prepares display models for one medication order: a name line, start and end dates, and the
 * reason. A MedicationOrderValueSetHelper is created for each instance from the resource manager,
 * and it is used only to render the medication form as text.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

public class LocalMedicationOrderViewModel {

    private final StringViewModel nameModel;
    private final DateViewModel startDateModel;
    private final DateViewModel endDateModel;
    private final StringViewModel reasonModel;

    public LocalMedicationOrderViewModel(MedicationOrder medicationOrder, ResourceManager resourceManager) {
        MedicationOrderValueSetHelper medicationOrderValueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        String strengthText = medicationOrder.getProductStrengthQuantity().getDisplayText();
        String medicationForm = medicationOrderValueSetHelper.getPresentation(medicationOrder.getMedicationModel().getForm(), false);
        // The name takes the shape "drug strength, form". A drug A with strength text "10 mg" and
        // form "tablet" reads "A 10 mg, tablet". If a part is null, string concatenation inserts
        // the text "null" instead of failing.
        nameModel = new StringViewModel(medicationOrder.getMedicationModel().getDrug() + " " + strengthText + ", " + medicationForm);
        startDateModel = new DateViewModel(DateUtil.DATE_ONLY, medicationOrder.getDateWritten());
        endDateModel = new DateViewModel(DateUtil.DATE_ONLY, medicationOrder.getDateEnded());
        // Only the end date model is given showMaxDateAsNull. The start date model keeps its
        // default handling.
        endDateModel.showMaxDateAsNull();
        reasonModel = new StringViewModel(medicationOrder.getReason());
    }

    public StringViewModel getNameModel() {
        return nameModel;
    }

    public DateViewModel getStartDateModel() {
        return startDateModel;
    }

    public DateViewModel getEndDateModel() {
        return endDateModel;
    }

    public StringViewModel getReasonModel() {
        return reasonModel;
    }
}
