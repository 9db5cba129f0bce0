/*
 * Floating-action-button action that, when shown, opens the single-visit type selector with a
 * citizen-context navigation target. Its label is looked up once from the resource manager at
 * construction, and the selector view model is supplied by injection.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.FABCustomAction;

import javax.inject.Inject;

public class SingleVisitCreateNewFABAction extends FABCustomAction {
    private final SingleVisitSelectTypeViewModel singleVisitSelectTypeViewModel;

    @Inject
    public SingleVisitCreateNewFABAction(ResourceManager resourceManager, SingleVisitSelectTypeViewModel singleVisitSelectTypeViewModel) {
        super(resourceManager.getResource("single_visit_create"));
        this.singleVisitSelectTypeViewModel = singleVisitSelectTypeViewModel;
    }

    @Override
    public void show() {
        // Loading and showing the type list happens inside the selector view model.
        singleVisitSelectTypeViewModel.showSelector(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
    }
}
