/*
 * Turns one history item model into widget view models for display: the version is wrapped in
 * localized text through the resource manager, the period, status and effectuation strings are
 * copied unchanged, and both timestamps become timestamp widgets. Everything is filled once in the
 * constructor, and the getters return the same widget instances every time.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public class MedicationDosageBagDispensesHistoryItemViewModel {

    /**
     * The four text widgets exist as soon as the object does and are filled in the constructor,
     * while the two timestamp widgets are assigned there because the static factory creates them.
     */
    private final TextValueWidgetViewModel version = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel period = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel status = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel effectuation = new TextValueWidgetViewModel();
    private final TimestampWidgetViewModel createdTimeStamp;
    private final TimestampWidgetViewModel updatedTimeStamp;

    public MedicationDosageBagDispensesHistoryItemViewModel(MedicationDosageBagDispensesHistoryItemModel model, ResourceManager resourceManager) {
        // The raw version id part, such as "3", is passed as an argument to the version resource
        // text instead of being shown bare.
        version.setValue(resourceManager.getResource("dosage_bag_dispense_prescription_version", model.getVersion()));
        effectuation.setValue(model.getEffectuationString());
        period.setValue(model.getPeriod());
        status.setValue(model.getStatus());
        createdTimeStamp = TimestampWidgetViewModel.createFromTimestampModel(model.getCreatedTimeStamp(), resourceManager);
        updatedTimeStamp = TimestampWidgetViewModel.createFromTimestampModel(model.getUpdatedTimeStamp(), resourceManager);
    }

    public TextValueWidgetViewModel getVersion() {
        return version;
    }

    public TextValueWidgetViewModel getPeriod() {
        return period;
    }

    public TextValueWidgetViewModel getStatus() {
        return status;
    }

    public TextValueWidgetViewModel getEffectuation() {
        return effectuation;
    }

    public TimestampWidgetViewModel getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public TimestampWidgetViewModel getUpdatedTimeStamp() {
        return updatedTimeStamp;
    }

}
