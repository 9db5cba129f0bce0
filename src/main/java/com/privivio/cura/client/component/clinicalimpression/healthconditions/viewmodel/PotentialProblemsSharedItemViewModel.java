/*
 * Backs one potential-problems entry in a shared list of health areas and conditions. It is built
 * with a ResourceManager and then filled by init from a PotentialProblemsDTO and an action for
 * showing the problems. Only the description, the timestamp, the highlight and that action carry
 * data. Every other interface getter returns null or false, so callers of the shared interface
 * must handle those values.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.potentialproblems.PotentialProblemsDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

import javax.inject.Inject;

public class PotentialProblemsSharedItemViewModel implements HealthAreaAndConditionSharedItemViewModel {

    /**
     * This widget is created once and never replaced, so each call to init rewrites its value in
     * place rather than swapping the object.
     */
    private final TextValueWidgetViewModel description = new TextValueWidgetViewModel();
    /**
     * The highlight starts as NO_HIGHLIGHT, and nothing in this class changes it.
     */
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel(
            ItemHighlightType.NO_HIGHLIGHT);
    private final ResourceManager resourceManager;
    /**
     * This field and timestamp stay null until init runs, so their getters return null on an
     * uninitialised instance.
     */
    private SimpleAction showPotentialProblemsSimpleAction;
    private TimestampWidgetViewModel timestamp;

    @Inject
    public PotentialProblemsSharedItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
    
    /**
     * Returns this so it can be chained right after the factory creates the instance. A null dto,
     * or a dto with null clientTimestampsDTO, throws NullPointerException.
     */
    public PotentialProblemsSharedItemViewModel init(PotentialProblemsDTO dto, SimpleAction showPotentialProblemsSimpleAction) {
        this.showPotentialProblemsSimpleAction = showPotentialProblemsSimpleAction;
        
        this.description.setValue(dto.description);
        // Only the client-side updated timestamp is shown. The ResourceManager is passed along so
        // the timestamp widget can use it.
        this.timestamp = TimestampWidgetViewModel.createFromTimestampModel(dto.clientTimestampsDTO.clientUpdatedTimestamp, resourceManager);
        
        return this;
    }

    public TextValueWidgetViewModel getDescription() {
        return this.description;
    }

    public SimpleAction showPotentialProblemsSimpleAction() {
        return this.showPotentialProblemsSimpleAction;
    }

    @Override
    public ItemHighlightViewModel getHighlightViewModel()  {
        return highlightViewModel;
    }

    @Override
    public TimestampWidgetViewModel getTimestampViewModel() {
        return this.timestamp;
    }

    /**
     * The condition-related getters below carry no data for this item and return null.
     */
    @Override
    public LabelWidgetViewModel getConditionTitleLabelModel() {
        return null;
    }

    @Override
    public DateViewModel getCreationDateModel() {
        return null;
    }

    @Override
    public LabelWidgetViewModel getFollowupLabelWidgetViewModel() {
        return null;
    }

    @Override
    public BooleanViewModel getFollowupHighlightViewModel() {
        return null;
    }

    @Override
    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return null;
    }

    @Override
    public ButtonViewModel getViewConditionHistoryButtonModel() {
        return null;
    }

    @Override
    public ScrollToViewNotifier getScrollToViewNotifier() {
        return null;
    }

    @Override
    public ObservableItems<PopupAction> getPopupActions() {
        return null;
    }

    /**
     * Always reports the item as not documented.
     */
    @Override
    public boolean isDocumented() {
        return false;
    }

    /**
     * Returns false for every id, so no lookup by id ever matches this item.
     */
    @Override
    public boolean isShowingItem(IdDt id) {
        return false;
    }
}
