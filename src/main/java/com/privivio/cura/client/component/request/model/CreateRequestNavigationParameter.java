package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

/**
 * Navigation parameter that indicates that a request is being created.
 */
public class CreateRequestNavigationParameter extends CreateNavigationParameter {

  /**
   * Creates the parameter with no navigation target.
   */
  public CreateRequestNavigationParameter() {
  }

  /**
   * The target is handed to the parent class.
   */
  public CreateRequestNavigationParameter(NavigationTarget target) {
    super(target);
  }
}
