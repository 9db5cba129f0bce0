/*
 * Turns a prescription string and its created and updated timestamps into three display widgets
 * for one history row. The widgets are built once in the constructor and exposed through getters.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public class MedicationDosageDispensesPrescriptionItemViewModel {

    /**
     * The fields are final, so the widgets are never swapped out; any later change to the
     * displayed values has to go through the widgets' own setters.
     */
    private final LabelWidgetViewModel effectuation;

    private final TimestampWidgetViewModel createdTimeStamp;

    private final TimestampWidgetViewModel updatedTimeStamp;


    /**
     * Takes the two timestamps and the string separately rather than a
     * MedicationDosageDispensesPrescriptionItemModel, so a caller holding that model passes in the
     * values from its getters. Both timestamps are formatted through the same resourceManager.
     */
    public MedicationDosageDispensesPrescriptionItemViewModel(TimestampDTO createdTimestamp, TimestampDTO updatedTimestamp, String prescriptionString, ResourceManager resourceManager) {
        effectuation = new LabelWidgetViewModel();
        effectuation.setValue(prescriptionString);

        createdTimeStamp = TimestampWidgetViewModel.createFromTimestampModel(createdTimestamp, resourceManager);
        updatedTimeStamp = TimestampWidgetViewModel.createFromTimestampModel(updatedTimestamp, resourceManager);
    }

    public LabelWidgetViewModel getEffectuation() {
        return effectuation;
    }

    public TimestampWidgetViewModel getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public TimestampWidgetViewModel getUpdatedTimeStamp() {
        return updatedTimeStamp;
    }
}
