/*
 * Holds the state of one area section. This is the area it shows, an observable list of its item
 * view models, a collapse/expand model created visible with the given initial expanded flag, and a
 * header label. The view action and list view read these getters to build and bind the row.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentArea;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;

public class GeneralInformationAreaViewModel {

    private final GeneralAssessmentArea generalAssessmentArea;
    private final ObservableArrayList<GeneralInformationItemViewModel> itemViewModels;
    private final CollapseExpandViewModel collapseExpandViewModel;
    /**
     * Starts gone with an empty value; the constructor then sets the section header through
     * setValueAndChangeVisibility, which also decides whether the label shows.
     */
    private final LabelWidgetViewModel headerStringViewModel = LabelWidgetViewModel.createGone("");

    public GeneralInformationAreaViewModel(String sectionHeader, GeneralAssessmentArea generalAssessmentArea, List<GeneralInformationItemViewModel> generalInformationItems, boolean expanded) {
        this.generalAssessmentArea = generalAssessmentArea;
        // Wraps the given items in an ObservableArrayList; its observable view is what the
        // expanded list is bound to.
        this.itemViewModels = new ObservableArrayList<>(generalInformationItems);
        this.collapseExpandViewModel = CollapseExpandViewModel.createVisibleExpanded(expanded);
        this.headerStringViewModel.setValueAndChangeVisibility(sectionHeader);

    }

    public CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    public GeneralAssessmentArea getGeneralAssessmentArea() {
        return generalAssessmentArea;
    }

    /**
     * Hands out the observable items rather than the list, which is the form
     * LinearLayoutListAdapter.installAdapter takes for the expanded list.
     */
    public ObservableItems<GeneralInformationItemViewModel> getGeneralInformationModels() {
        return itemViewModels.getObservableItems();
    }
    public LabelWidgetViewModel getHeaderStringViewModel() {
        return headerStringViewModel;
    }

}
