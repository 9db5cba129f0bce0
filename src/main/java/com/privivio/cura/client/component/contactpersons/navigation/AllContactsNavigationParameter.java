package com.privivio.cura.client.component.contactpersons.navigation;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

/**
 * Navigation parameter for navigating to an all contacts window.
 */
public class AllContactsNavigationParameter extends CreateNavigationParameter {
    // There is nothing to pass to the target view model, so this class is empty.
}
