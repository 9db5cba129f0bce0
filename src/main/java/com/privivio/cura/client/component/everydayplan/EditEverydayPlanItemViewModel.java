/*
 * Holds the editable state for one everyday-plan band. modelToViewModel copies a band's timestamp,
 * note and display-formatted shift name into widget view models, and viewModelToModel writes the
 * edited note back onto a band. hasUnsavedChanges compares a band's note with the edited text.
 * Only the note goes both ways; the band name and timestamp are display-only. getEveryDayPlanBand
 * returns null until modelToViewModel has run once.
 */
package com.privivio.cura.client.component.everydayplan;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public class EditEverydayPlanItemViewModel {

    private final LabelWidgetViewModel bandNameVM = new LabelWidgetViewModel();

    /*
     * Model
     */
    private CitizenEverydayPlan.EverydayPlanBand everyDayPlanBand;

    /*
     * View model
     */
    private final TextValueWidgetViewModel everydayPlanDescriptionVM = new TextValueWidgetViewModel();
    private final TimestampWidgetViewModel timestampWidgetViewModel;
    private final ResourceManager resourceManager;


    public EditEverydayPlanItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        // Starts empty and is filled from the band's timestamp in modelToViewModel.
        timestampWidgetViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);

    }

    /**
     * Replaces the stored band on each call, so the getter reflects the most recent band passed
     * in.
     */
    public void modelToViewModel(CitizenEverydayPlan.EverydayPlanBand everyDayPlanBand) {
        this.everyDayPlanBand = everyDayPlanBand;
        timestampWidgetViewModel.initialize(everyDayPlanBand.getTimestampDTO());
        everydayPlanDescriptionVM.setValue(everyDayPlanBand.getNote());

        // The shift's display text is resolved through the resource manager once, here, and is not
        // refreshed later.
        String bandName = everyDayPlanBand.getShift().formatForDisplay(resourceManager);
        bandNameVM.setValue(bandName);
    }

    /**
     * Only the note is copied. The passed band is changed in place and returned, and it need not
     * be the stored band.
     */
    public CitizenEverydayPlan.EverydayPlanBand viewModelToModel(CitizenEverydayPlan.EverydayPlanBand band) {
        band.setNote(everydayPlanDescriptionVM.getValue());
        return band;
    }

    public boolean hasUnsavedChanges(CitizenEverydayPlan.EverydayPlanBand band) {
        // Only the note is compared, so timestamp or shift differences never count as unsaved
        // changes.
        return  UnsavedChangesFinder.hasModelChanged(band.getNote(), everydayPlanDescriptionVM); }


    public TextValueWidgetViewModel getEverydayPlanDescriptionVM() {
        return everydayPlanDescriptionVM;
    }

    public LabelWidgetViewModel getBandNameVM() {
        return bandNameVM;
    }

    /**
     * The timestamp model is returned through its LabelWidgetViewModel supertype, so it is bound
     * like any other label.
     */
    public LabelWidgetViewModel getTimestampViewModel() {
        return timestampWidgetViewModel;
    }

    public CitizenEverydayPlan.EverydayPlanBand getEveryDayPlanBand() {
        return everyDayPlanBand;
    }
}
