/*
 * Adapts one Pathway into the display values and click behavior of a single entry on the pathways
 * card. The constructor fills the name, supplier name and start date label models once. The click
 * action later uses the stored pathway and navigation service to open that pathway's details.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class PathwaysCardItemViewModel {
    private final LabelWidgetViewModel pathwayNameViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel pathwaySupplierViewModel = new LabelWidgetViewModel();
     private final DateLabelWidgetViewModel starDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
     private final Pathway pathway;
     private final NavigationService navigationService;

    public PathwaysCardItemViewModel(Pathway pathway, NavigationService navigationService) {
         this.pathway = pathway;
         this.navigationService = navigationService;

         pathwayNameViewModel.setValue(pathway.getName());
         // A missing supplier stores null explicitly; PathwaysCardView tests this model with
         // hasValue to decide whether to show its placeholder text instead.
         if(pathway.getSupplier() != null) {
             pathwaySupplierViewModel.setValue(pathway.getSupplier().getName());
         }else{
             pathwaySupplierViewModel.setValue(null);
         }
         starDateViewModel.setValue(pathway.getStart());
    }


    public LabelWidgetViewModel getPathwayNameViewModel() {
        return pathwayNameViewModel;
    }

    public LabelWidgetViewModel getPathwaySupplierViewModel() {
        return pathwaySupplierViewModel;
    }

    public DateLabelWidgetViewModel getStarDateViewModel() {
        return starDateViewModel;
    }

    /**
     * Returns a new action object on every call, but each one reads the same pathway and
     * navigation service, so they all behave identically.
     */
    public SimpleAction getItemClickAction() {
        return new PathwayCardItemClickAction();
    }

    private final class PathwayCardItemClickAction implements SimpleAction {
        @Override
        public void execute() {
            // Opens PATHWAY_DETAILS for this pathway's id and passes CITIZEN_CONTEXT as the
            // navigation target inside the read-only parameter.
            NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT);
            navigationService.navigateTo(NavigationNameValue.PATHWAY_DETAILS, new ReadOnlyNavigationParameter(pathway.getId(), navigationTarget));
        }
    }
}
