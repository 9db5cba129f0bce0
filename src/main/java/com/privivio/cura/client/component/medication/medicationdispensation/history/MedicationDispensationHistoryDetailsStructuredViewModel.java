/*
 * Builds the read-only display of one dispensed medication order in the dispensation history. It
 * covers the medication name fields, form, route and creation time and, for orders with a
 * structured dosage instruction, a per-day pill table. Everything is computed once in the
 * constructor from the details model, and the getters hand out the prepared widget models. The
 * dosage times list is exposed through StructuredPillTableCountViewModel and is also given to
 * every day row, so the header and the rows use the same columns.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import com.privivio.cura.client.component.medication.DispensationUtil;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredDispenseDayItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredDispenseDayModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredPillTableCountViewModel;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryStructuredOrderDetailsModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedicationDispensationHistoryDetailsStructuredViewModel
  implements StructuredPillTableCountViewModel {
    private final TextValueWidgetViewModel ingredientViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel formViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel drugViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel strengthViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel routeViewModel = new TextValueWidgetViewModel();
    /**
     * Final but assigned in the constructor, because it depends on the client timestamps passed
     * in.
     */
    private final TimestampWidgetViewModel created;
    private final LabelWidgetViewModel pillcountHeaderViewModel = new LabelWidgetViewModel();
    private final ObservableArrayList<StructuredDispenseDayItemViewModel> dayItemViewModels = new ObservableArrayList<>();
    /**
     * Column labels of the pill table; the list is empty when the order has no structured dosage
     * instruction.
     */
    private final List<String> times;

    /**
     * Built from the resource manager and used to turn coded form, route and dosage unit values
     * into display text.
     */
    private final MedicationOrderValueSetHelper valueSetHelper;

    public MedicationDispensationHistoryDetailsStructuredViewModel(
      DispensationHistoryEntryStructuredOrderDetailsModel details,
      ResourceManager resourceManager,
      ClientTimestampsDTO clientDispenseTimestamps
    ) {
        valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);

        ingredientViewModel.setValue(details.getMedication().getIngredient());
        formViewModel.setValue(valueSetHelper.getPresentation(details.getMedication().getForm(), false));

        drugViewModel.setValue(details.getMedication().getDrug());
        strengthViewModel.setValue(details.getMedication().getStrengthQuantity().getDisplayText());
        routeViewModel.setValue(valueSetHelper.getPresentation(details.getDispense().getDosageInstruction().getRoute(), true));
        // clientDispenseTimestamps must be non-null here; the caller looks it up by dispense id,
        // and a missing entry throws a NullPointerException at this line.
        created = TimestampWidgetViewModel.createFromTimestampModel(clientDispenseTimestamps.clientCreatedTimestamp, resourceManager);
        // The header is the resource for this key filled in with the plural presentation of the
        // dosage unit, so the column header names the unit being counted.
        pillcountHeaderViewModel.setValue(resourceManager.getResource("medicationdispense_sturctured_dialog_count_header", valueSetHelper.getPresentationPlural(details.getDispense().getDosageInstruction().getDosageUnit(), true)));
        // Without a structured dosage instruction no day rows are created, and dayItemViewModels
        // stays empty.
        if(details.getStructuredDI() != null){
            // Times are computed once and the same list is handed to every day row, so all rows
            // are built against identical columns.
            times = DispensationUtil.calculateDosageTimes(details.getStructuredDI());
            List<StructuredDispenseDayModel> days = DispensationUtil.createDayModels(details.getStructuredDI(), times);
            List<StructuredDispenseDayItemViewModel> dayItemViewModelsList = new ArrayList<>();
            for (StructuredDispenseDayModel day : days) {
                StructuredDispenseDayItemViewModel viewModelItem = new StructuredDispenseDayItemViewModel(times);
                viewModelItem.setModel(day);
                dayItemViewModelsList.add(viewModelItem);
            }
            dayItemViewModels.replaceAll(dayItemViewModelsList);
        }else{
            times = Collections.emptyList();
        }
    }

    public TextValueWidgetViewModel getDrugViewModel() {
        return drugViewModel;
    }

    public TextValueWidgetViewModel getIngredientViewModel() {
        return ingredientViewModel;
    }

    public TextValueWidgetViewModel getStrengthViewModel() {
        return strengthViewModel;
    }

    public TextValueWidgetViewModel getFormViewModel() {
        return formViewModel;
    }

    public TextValueWidgetViewModel getRouteViewModel() {
        return routeViewModel;
    }

    public TimestampWidgetViewModel getCreated() {
        return created;
    }

    public ObservableItems<StructuredDispenseDayItemViewModel> getDayItemViewModels() {
        return dayItemViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getPillcountHeaderViewModel() {
        return pillcountHeaderViewModel;
    }

    /**
     * Returns the same list instance given to the day rows; for orders without a structured
     * instruction it is the immutable Collections.emptyList().
     */
    @Override
    public List<String> getDosageTimes() {
        return times;
    }
}
