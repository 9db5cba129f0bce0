/*
 * Navigation parameter with no data of its own; its constructors only optionally set the inherited
 * navigate-to-after target, as a name (with or without a follow-up parameter) or a
 * NavigationTarget.
 */
package com.privivio.cura.client.core.navigation;

public class CreateNavigationParameter extends AbstractNavigationParameter {

    public CreateNavigationParameter() {
    }

    public CreateNavigationParameter(NavigationNameValue navigateToAfter){
        this.setNavigateToAfter(navigateToAfter);
    }

    public CreateNavigationParameter(NavigationNameValue navigateToAfter, NavigationParameter navigateToAfterParameter){
        this.setNavigateToAfter(navigateToAfter, navigateToAfterParameter);
    }

    public CreateNavigationParameter(NavigationTarget navigateToAfter){
        this.setNavigateToAfter(navigateToAfter);
    }

}
