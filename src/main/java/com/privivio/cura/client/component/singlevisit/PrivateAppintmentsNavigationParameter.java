/*
 * Navigation parameter type that adds no members to CreateNavigationParameter.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class PrivateAppintmentsNavigationParameter extends CreateNavigationParameter {
}
