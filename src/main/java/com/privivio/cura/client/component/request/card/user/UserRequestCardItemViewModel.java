/*
 * One row of the user request overview card. T is a RequestGroupType when the card groups by
 * request type, or an OverviewItemDateIntervalType when it groups by date interval. The header
 * shows the resource text for that enum constant's resource key, and the type icon is always
 * hidden.
 */
package com.privivio.cura.client.component.request.card.user;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardItemViewModel;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.domain.request.RequestGroupType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class UserRequestCardItemViewModel<T extends Enum> extends AbstractOverviewCardItemViewModel<T, RequestGroupType>
{
    public UserRequestCardItemViewModel(T type, CardOverviewItemModel itemModel, ResourceManager resourceManager)
    {
        super(type, itemModel, resourceManager);
    }

    @Override
    protected LabelWidgetViewModel createHeaderViewModel(T type)
    {
        // getDeclaringClass, unlike getClass, still returns the enum type for constants that have
        // their own class bodies, so the equality checks below still match.
        final Class typeClass = type.getDeclaringClass();
        if(typeClass.equals(RequestGroupType.class)){
            RequestGroupType requestGroupType = (RequestGroupType) type;
            return new LabelWidgetViewModel(resourceManager.getResource(requestGroupType.getResourceKey()));
        } else if(typeClass.equals(OverviewItemDateIntervalType.class)) {
            final OverviewItemDateIntervalType intervalType = (OverviewItemDateIntervalType) type;
            return new LabelWidgetViewModel(resourceManager.getResource(intervalType.getResourceKey()));
        } else{
            // Any other enum type fails here. A new grouping enum needs its own branch before it
            // can key a row.
            throw new IllegalArgumentException("Invalid type class " + typeClass);
        }
    }

    @Override
    protected IconViewModel<RequestGroupType> createTypeViewModel(T type)
    {
        // No icon is shown for these items
        return IconViewModel.createGone();
    }
}
