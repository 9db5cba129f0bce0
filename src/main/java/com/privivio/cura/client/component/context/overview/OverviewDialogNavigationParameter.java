/*
 * Carries two values through navigation into the overview dialog: a list grouping, and an enum
 * value of the caller's chosen type that is used for scrolling. Both values are fixed at
 * construction and are only read afterwards.
 */
package com.privivio.cura.client.component.context.overview;

import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class OverviewDialogNavigationParameter<GFS extends Enum> implements NavigationParameter {

    private final DefaultOverviewListGrouping listGroup;

    private final GFS groupingForScroll;

    public OverviewDialogNavigationParameter(final DefaultOverviewListGrouping listGroup, final GFS groupingForScroll) {
        this.listGroup = listGroup;
        this.groupingForScroll = groupingForScroll;
    }

    public DefaultOverviewListGrouping getListGroup() {
        return listGroup;
    }

    public GFS getGroupingForScroll() {
        return groupingForScroll;
    }
}
