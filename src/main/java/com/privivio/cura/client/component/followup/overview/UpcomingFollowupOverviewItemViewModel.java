/*
 * Turns one UpcomingFollowupOverviewItemModel into the label and icon view models a list row binds
 * to. Every value is computed once in the constructor from the model, the ResourceManager and the
 * list grouping. The fields are final, so showing a different grouping takes new item view models.
 */
package com.privivio.cura.client.component.followup.overview;

import com.privivio.cura.client.component.followup.UpcomingFollowupViewModelHelper;
import com.privivio.cura.client.component.followup.overview.model.UpcomingFollowupOverviewItemModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

/**
 * View model for the upcoming followup item
 *
 */
public class UpcomingFollowupOverviewItemViewModel {
    // Visibility and enablement
    private final LabelWidgetViewModel followupOwnerViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

    // Content
    private final LabelWidgetViewModel followupDateViewModel;
    private final LabelWidgetViewModel textContentViewModel;

    private final IconViewModel<FollowupItemType> iconViewModel;


    public UpcomingFollowupOverviewItemViewModel(UpcomingFollowupOverviewItemModel model,
                                                 ResourceManager resourceManager,
                                                 DefaultOverviewListGrouping defaultOverviewListGrouping) {
        followupDateViewModel = new LabelWidgetViewModel(UpcomingFollowupViewModelHelper.getFollowupDateString(model.getFollowupDate(), resourceManager));
        // Picks the row text. A non-blank display name wins; otherwise, unless the list is grouped
        // by type, the followup type's resource text is looked up; under BY_TYPE grouping the text
        // is empty. For example, a display name of "  " gives the type's resource text under date
        // grouping but "" under BY_TYPE.
        String strippedDisplayName = StringUtils.isNotBlank(model.getFollowupDisplayName()) ? model.getFollowupDisplayName() : defaultOverviewListGrouping != DefaultOverviewListGrouping.BY_TYPE ? resourceManager.getResource(model.getFollowupType().getResourceKey()) : "";
        textContentViewModel = new LabelWidgetViewModel(strippedDisplayName);
        // Under BY_TYPE grouping the icon gets a null type, so rows carry no per-item type icon;
        // any other grouping passes the model's followup type.
        iconViewModel = new IconViewModel<>(defaultOverviewListGrouping == DefaultOverviewListGrouping.BY_TYPE ? null : model.getFollowupType());
        // The owner label is the only one built around a VisibilityAndEnablementViewModel, and it
        // is filled through setValueAndChangeVisibility rather than a constructor value.
        followupOwnerViewModel.setValueAndChangeVisibility(model.getFollowupOwner());
    }

    public LabelWidgetViewModel getFollowupDateViewModel() {
        return followupDateViewModel;
    }
    public LabelWidgetViewModel getTextContentViewModel() {
        return textContentViewModel;
    }
    public IconViewModel<FollowupItemType> getIconViewModel() {
        return iconViewModel;
    }
    public LabelWidgetViewModel getFollowupOwnerViewModel() {
        return followupOwnerViewModel;
    }

}
