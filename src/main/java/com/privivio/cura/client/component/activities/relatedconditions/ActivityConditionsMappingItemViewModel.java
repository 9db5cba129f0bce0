/*
 * Represents one condition in the picker that maps conditions to an activity. It takes its initial
 * checked and active state from the condition, builds a two-line label of name and active period,
 * and reports the checked state back with the condition id. Items sort with selected first, then
 * active, then by name.
 */
package com.privivio.cura.client.component.activities.relatedconditions;

import com.privivio.cura.client.component.activityconditionmapping.listitem.MappingListItemViewModel;
import com.privivio.cura.client.core.domain.activity.ConditionDTO;
import com.privivio.cura.client.core.domain.common.ResourceSelectionDTO;
import com.privivio.cura.client.core.domain.common.ResourceSelectionDTOMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

/**
 * Used representing Condition items that are displayed in Activity Conditions Mapping picker
 */
public class ActivityConditionsMappingItemViewModel extends MappingListItemViewModel {

    /**
     * The condition's flags drive both the initial state and sorting; later checkbox changes are
     * read from the checkbox view model, not from these flags.
     */
    private ConditionDTO condition;
    // Hidden button without label or click action
    private final ButtonViewModel openActivityButton = new ButtonViewModel(null, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ResourceManager resourceManager;

    public ActivityConditionsMappingItemViewModel(ResourceManager resourceManager, ConditionDTO condition) {
        this.resourceManager = resourceManager;
        this.condition = condition;
        // Seeds the base item's checked and enabled-related state from the condition.
        initialize(condition.isSelected, condition.isActive);
    }

    @Override
    public ResourceSelectionDTO getResourceSelectionDTO() {
        // Uses the live checkbox value, so a changed check mark is reported even though
        // condition.isSelected is not updated.
        return ResourceSelectionDTOMapper.map(condition.id, getMappingSelectedCheckBoxWVM().getValue());
    }

    @Override
    public String getLabel() {
        StringBuilder sb = new StringBuilder();
        sb.append(condition.name);
        sb.append("\n");

        sb.append(resourceManager.getResource("activity_active_period")).append(" ");
        // The false flag is passed through to DateUtil unchanged; the period runs from onset to
        // abatement.
        sb.append(DateUtil.getPeriodString(condition.onsetDateTime, condition.abatementDateTime, false));

        return sb.toString();
    }

    @Override
    public ButtonViewModel getOpenActivityButtonViewModel() {
        return openActivityButton;
    }

    @Override
    public <T extends MappingListItemViewModel> int compareItems(T o) {
        // The argument is cast, so comparing with any other MappingListItemViewModel subclass
        // throws ClassCastException.
        if (condition.isSelected == ((ActivityConditionsMappingItemViewModel) o).condition.isSelected) {
            if (condition.isActive == ((ActivityConditionsMappingItemViewModel) o).condition.isActive) {
                return condition.name.compareTo(((ActivityConditionsMappingItemViewModel) o).condition.name);
            }
            // Example: two selected items, one active and one not; the active one returns -1 and
            // sorts first.
            return condition.isActive ? -1 : 1;
        }
        // A selected item always sorts before an unselected one, whatever their active state or
        // names.
        return condition.isSelected ? -1 : 1;
    }
}
