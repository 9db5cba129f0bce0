/*
 * Base state for every referenced-condition row, filled once in the constructor from a
 * ReferencedConditionDTO. It holds a title label, an unfinished-documentation model, a
 * last-assessed date label, a collapse/expand model and an updated timestamp. Subclasses add
 * type-specific fields. The row action and the list view read these shared fields through the
 * getters when binding views.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition;

import com.privivio.cura.client.core.domain.assessmentconditions.mappers.KMPJavaMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensionsKt;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO;

public abstract class ReferencedConditionsConditionViewModel {
    /**
     * Hidden with empty text until the constructor sets the DTO's title and updates visibility.
     */
    private final LabelWidgetViewModel conditionNameViewModel = LabelWidgetViewModel.createGone("");

    /**
     * Not final because it is assigned in a helper method, and Java allows final fields to be
     * assigned only in a constructor or initializer.
     */
    private UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    private final LabelWidgetViewModel lastAssessedDateViewModel = new LabelWidgetViewModel();

    private final CollapseExpandViewModel collapseExpandViewModel;

    private final TimestampWidgetViewModel timestampViewModel;

    public ReferencedConditionsConditionViewModel(ReferencedConditionDTO model, ResourceManager resourceManager, boolean isExpanded) {
        conditionNameViewModel.setValueAndChangeVisibility(model.getTitle());

        createUnfinishedDocumentationViewModel(resourceManager, model.getUnfinished());

        // A missing date passes null to setValueOrNotDocumented. A present one is first formatted
        // by toFullDateDisplayString.
        ValueViewModelUtil.setValueOrNotDocumented(lastAssessedDateViewModel, model.getLastAssessedDate() != null ? DateTimeExtensionsKt.toFullDateDisplayString(model.getLastAssessedDate()) : null, resourceManager);

        collapseExpandViewModel = CollapseExpandViewModel.createVisibleExpanded(isExpanded);
        // Converts only the DTO's client-updated timestamp to the Java type before building the
        // widget model.
        timestampViewModel = TimestampWidgetViewModel.createFromTimestampModel(KMPJavaMapper.mapToJava(model.getTimestamps().getClientUpdatedTimestamp()), resourceManager);
    }

    /**
     * A null unfinished record yields an empty model. Otherwise the DTO is mapped to Java and used
     * for the icon-and-text model. Either way the field is assigned.
     */
    private void createUnfinishedDocumentationViewModel(ResourceManager resourceManager, UnfinishedDocumentationDTO unfinished) {
        if(unfinished == null) {
            unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
            return;
        }

        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndExpandedTextModel(KMPJavaMapper.mapToJava(unfinished), resourceManager);
    }

    public LabelWidgetViewModel getConditionNameViewModel() {
        return conditionNameViewModel;
    }

    public CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    public LabelWidgetViewModel getLastAssessedDateViewModel() {
        return lastAssessedDateViewModel;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }
}
