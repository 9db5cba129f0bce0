/*
 * Supplies the header label and type icon for one row of the user's follow-up card. A row stands
 * for either a follow-up type or a date interval, depending on the enum it is given. The header
 * text is looked up through that enum's resource key. A type icon is only set for type rows.
 */
package com.privivio.cura.client.component.followup.cards.user;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardItemViewModel;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.UpcomingFollowupOverviewItemDateIntervalType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Viewmodel for items in UserFollowupCardView.
 */
public class UserFollowupCardItemViewModel<T extends Enum> extends AbstractOverviewCardItemViewModel<T, FollowupItemType> {

    public UserFollowupCardItemViewModel(T intervalOrSortOrder, CardOverviewItemModel itemModel, ResourceManager resourceManager) {
        super(intervalOrSortOrder, itemModel, resourceManager);
    }

    @Override
    protected LabelWidgetViewModel createHeaderViewModel(T intervalOrSortOrder) {
        // Uses getDeclaringClass rather than getClass, so enum constants that have their own
        // bodies still compare equal to their enum class.
        Class<?> intervalOrSortOrderClass = intervalOrSortOrder.getDeclaringClass();
        if (intervalOrSortOrderClass.equals(FollowupItemType.class)) {
            FollowupItemType followupItemType = (FollowupItemType) intervalOrSortOrder;
            return new LabelWidgetViewModel(resourceManager.getResource(followupItemType.getResourceKey()));
        } else if (intervalOrSortOrderClass.equals(UpcomingFollowupOverviewItemDateIntervalType.class)) {
            UpcomingFollowupOverviewItemDateIntervalType followupItemDateIntervalType = (UpcomingFollowupOverviewItemDateIntervalType) intervalOrSortOrder;
            return new LabelWidgetViewModel(resourceManager.getResource(followupItemDateIntervalType.getResourceKey()));
        } else {
            // Rejects any enum type other than the two accepted above.
            throw new IllegalArgumentException("Invalid type class " + intervalOrSortOrderClass);
        }
    }

    @Override
    protected IconViewModel<FollowupItemType> createTypeViewModel(T intervalOrSortOrder) {
        // Date-interval rows get a null icon type, but the icon view model is still created as
        // visible and enabled.
        FollowupItemType followupItemType = intervalOrSortOrder.getDeclaringClass().equals(FollowupItemType.class) ?
                (FollowupItemType) intervalOrSortOrder : null;
        return IconViewModel.createVisibleAndEnabled(followupItemType);
    }
}
