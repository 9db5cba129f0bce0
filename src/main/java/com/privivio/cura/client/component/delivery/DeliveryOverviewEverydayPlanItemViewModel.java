/*
 * Holds the display state for one everyday-plan entry: a shift title, the plan note, a timestamp
 * widget and one assessment row per general assessment item. Both constructors fill the same
 * fields. One reads a CitizenEverydayPlan band together with its own timestamp, and the other
 * takes a bare CuraBand plus a timestamp given separately. This class sets the values only in its
 * constructors, and the getters hand them to the row builder for binding.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.everydayplan.GeneralAssessmentItemViewModel;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryOverviewEverydayPlanItemViewModel {

    private final StringViewModel title = new StringViewModel();
    private final StringViewModel everydayPlanViewModel = new StringViewModel();
    private final ObservableArrayList<GeneralAssessmentItemViewModel> generalAssessmentItemViewModels = new ObservableArrayList<>();
    private final TimestampWidgetViewModel timestampViewModel;

    /**
     * The first identifier's value must be the exact name of a Shift constant, because
     * Shift.valueOf throws IllegalArgumentException for any other string. The band must also have
     * at least one identifier.
     */
    public DeliveryOverviewEverydayPlanItemViewModel(final CitizenEverydayPlan.EverydayPlanBand everydayPlan,
            GeneralAssessmentSingleResourceDTO generalAssessmentSingleResourceDTO,
            final ResourceManager resourceManager) {
        ActivityPlanningBandModel.Shift shift = ActivityPlanningBandModel.Shift.valueOf(
                ((Identifier) everydayPlan.getFhirResource().getIdentifiers().get(0)).getValue());
        title.setValue(shift.formatForDisplay(resourceManager));
        everydayPlanViewModel.setValue(everydayPlan.getNote());
        this.timestampViewModel = TimestampWidgetViewModel.createFromTimestampModel(everydayPlan.getTimestampDTO(), resourceManager);
        // replaceAll fills the list once with the rows built from the assessment DTO.
        this.generalAssessmentItemViewModels.replaceAll(getAssessmentItemViewModels(resourceManager, generalAssessmentSingleResourceDTO));
    }

    /**
     * Same steps as the other constructor, except that the band is passed in directly and the
     * timestamp comes from the caller instead of the band.
     */
    public DeliveryOverviewEverydayPlanItemViewModel(final CuraBand everydayPlan, final GeneralAssessmentSingleResourceDTO createdGeneralAssessmentDTO,
            final ResourceManager resourceManager, TimestampDTO timestampDTO) {
        ActivityPlanningBandModel.Shift shift = ActivityPlanningBandModel.Shift.valueOf(((Identifier) everydayPlan.getIdentifiers().get(0)).getValue());
        title.setValue(shift.formatForDisplay(resourceManager));
        everydayPlanViewModel.setValue(everydayPlan.getNote());
        this.timestampViewModel = TimestampWidgetViewModel.createFromTimestampModel(timestampDTO, resourceManager);
        this.generalAssessmentItemViewModels.replaceAll(getAssessmentItemViewModels(resourceManager, createdGeneralAssessmentDTO));
    }

    public StringViewModel getTitle() {
        return title;
    }

    public StringViewModel getEverydayPlan() {
        return everydayPlanViewModel;
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    /**
     * Returns the observable view of the list rather than the list itself, which is what
     * LinearLayoutListAdapter binds in the row builder.
     */
    public ObservableItems<GeneralAssessmentItemViewModel> getGeneralAssessmentItemViewModels() {
        return generalAssessmentItemViewModels.getObservableItems();
    }

    /**
     * Builds one GeneralAssessmentItemViewModel per simple item extracted by CitizenEverydayPlan
     * and keeps their order. For example, three items give three rows and no items give an empty
     * list.
     */
    private List<GeneralAssessmentItemViewModel> getAssessmentItemViewModels(final ResourceManager resourceManager,
            final GeneralAssessmentSingleResourceDTO generalAssessmentSingleResourceDTO) {
        List<GeneralAssessmentSimpleItemDTO> items = CitizenEverydayPlan.getGeneralAssessmentSimpleItems(generalAssessmentSingleResourceDTO);

        List<GeneralAssessmentItemViewModel> viewModels = new ArrayList<>();
        items.forEach(i -> viewModels.add(new GeneralAssessmentItemViewModel(resourceManager, i)));

        return viewModels;
    }
}
