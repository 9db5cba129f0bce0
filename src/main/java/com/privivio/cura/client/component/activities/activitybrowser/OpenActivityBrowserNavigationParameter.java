/*
 * Navigation parameter that opens the activities browser. It carries the origin screen, an
 * optional resource to map new items to and the order-only flag, all of which
 * ActivitiesBrowserViewModel.initialize reads.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.core.domain.activity.ResourceForActivityBrowserDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class OpenActivityBrowserNavigationParameter extends AbstractNavigationParameter {

  private final NavigationNameValue originNavigation;
  private final boolean allowSaveAndOrderOnly;
  private final ResourceForActivityBrowserDTO mappedResourceForActivityBrowserDTO;

  /**
   * Used when the browser is opened for a specific resource; all three values are kept as given.
   */
  public static OpenActivityBrowserNavigationParameter openFromResourceToMap(NavigationNameValue originNavigation, ResourceForActivityBrowserDTO mappedResourceForActivityBrowserDTO, boolean allowSaveAndOrderOnly) {
    return new OpenActivityBrowserNavigationParameter(originNavigation, mappedResourceForActivityBrowserDTO, allowSaveAndOrderOnly);
  }

  /**
   * Used from the activities screens: no mapped resource, and order-only mode is off.
   */
  public static OpenActivityBrowserNavigationParameter openFromActivities(NavigationNameValue originNavigation) {
    return new OpenActivityBrowserNavigationParameter(originNavigation, null, false);
  }

  /**
   * Private, so instances come only from the two factory methods; the origin is also handed to the
   * base class as the navigate-to-after target.
   */
  private OpenActivityBrowserNavigationParameter(NavigationNameValue originNavigation, ResourceForActivityBrowserDTO mappedResourceForActivityBrowserDTO, boolean allowSaveAndOrderOnly) {
    setNavigateToAfter(originNavigation);
    this.originNavigation = originNavigation;
    this.allowSaveAndOrderOnly = allowSaveAndOrderOnly;
    this.mappedResourceForActivityBrowserDTO = mappedResourceForActivityBrowserDTO;
  }
  public NavigationNameValue getOriginNavigation() {
    return originNavigation;
  }

  public ResourceForActivityBrowserDTO getMappedResourceForActivityBrowserDTO() {
    return mappedResourceForActivityBrowserDTO;
  }

  public boolean isAllowSaveAndOrderOnly() {
    return allowSaveAndOrderOnly;
  }
}
