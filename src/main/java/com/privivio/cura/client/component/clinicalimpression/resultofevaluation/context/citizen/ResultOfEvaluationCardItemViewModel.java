/*
 * Builds the display state for one result-of-evaluation row. The constructor fills three objects
 * once: a pathway label, a visibility flag for that label, and a summary text. After that they are
 * only exposed through getters, and ResultOfEvaluationCardView binds each of them to a widget.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen;

import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.PathwayTextFormatter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ResultOfEvaluation;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

class ResultOfEvaluationCardItemViewModel {
    private final LabelWidgetViewModel pathwayTypeTextViewModel = new LabelWidgetViewModel();
    private final ExpandableTextViewModel expandableSummaryTextViewModel = new ExpandableTextViewModel();
    private final VisibilityAndEnablementViewModel pathwayVisibility = new VisibilityAndEnablementViewModel();
    
    public ResultOfEvaluationCardItemViewModel(ResultOfEvaluation result, ResourceManager resourceManager, boolean showPathway) {
        PathwayTextFormatter pathwayTextFormatter = new PathwayTextFormatter(resourceManager);
        pathwayTypeTextViewModel.setValue(pathwayTextFormatter.format(result.getPathWayType()));
        // The pathway row is hidden if the feature flag is off or the formatter returns null. For
        // example, showPathway true with a null formatted value still hides it.
        pathwayVisibility.setGone(!showPathway || pathwayTypeTextViewModel.getValue() == null);
        
        String summary = result.getSummary();
        // StringUtils.isEmpty treats null and "" alike, so both show the not-evaluated resource
        // text. A whitespace-only summary is kept unchanged.
        if(StringUtils.isEmpty(summary)){
            summary = resourceManager.getResource("result_of_evaluation_pathway_type_not_evaluated");
        }
        expandableSummaryTextViewModel.setValue(summary);
    }
    
    public LabelWidgetViewModel getPathwayTypeTextViewModel() {
        return pathwayTypeTextViewModel;
    }
    
    public ExpandableTextViewModel getExpandableSummaryTextViewModel() {
        return expandableSummaryTextViewModel;
    }

    public VisibilityAndEnablementViewModel getPathwayVisibility() {
        return pathwayVisibility;
    }    
}
