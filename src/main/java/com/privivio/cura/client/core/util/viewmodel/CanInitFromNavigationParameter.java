/*
 * Lets a view model take its initial state from a typed navigation parameter.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public interface CanInitFromNavigationParameter<P extends NavigationParameter> {
    public void initialize(P parameter);

}
