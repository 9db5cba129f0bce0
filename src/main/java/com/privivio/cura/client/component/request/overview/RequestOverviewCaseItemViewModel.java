/*
 * Turns one case item model into the label view models for a single case row. These labels are a
 * header from the level-one case type, an optional level-two type line, owner and secondary owner
 * names, a status label and a decision label, plus an unfinished-documentation model. Every value
 * is computed once in the constructor from the given model and resource manager. The getters
 * return the same final instances, so later changes to the source model do not reach these labels.
 */
package com.privivio.cura.client.component.request.overview;

import androidx.annotation.NonNull;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.component.request.overview.model.RequestOverviewCaseItemModel;
import com.privivio.cura.client.core.domain.request.CaseStatusDisplayString;
import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.RequestOverviewService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class RequestOverviewCaseItemViewModel {
    /**
     * Unlike the other labels here, the header is created without a visibility model, and the
     * constructor always sets its value rather than hiding it.
     */
    private final LabelWidgetViewModel caseTypeHeaderStringModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel caseTypeStringModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel owner = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel secondaryOwner = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel caseStatusLabelViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel decisionTypeLabelViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    public RequestOverviewCaseItemViewModel(@NonNull final RequestOverviewCaseItemModel requestOverviewCaseItemModel,
                                            @NonNull final ResourceManager rm) {
        CaseTypeModel caseTypeModel = requestOverviewCaseItemModel.getCaseTypeModel();
        Coding<CuraCaseTypes> level1case = caseTypeModel.caseTypeLevel1;
        Coding<CuraCaseTypes> level2case = caseTypeModel.caseTypeLevel2;
        // A missing level-one case type is replaced by a placeholder coding whose display text
        // comes from the "case_expired_level1_display" resource, so the header line below always
        // has a coding to read.
        if (level1case == null) {
            level1case = ValueSet.createExpiredParentCoding(rm.getResource("case_expired_level1_display"));
        }
        caseTypeHeaderStringModel.setValue(level1case.getDisplay());

        // Without a level-two type the second line is set gone instead of being shown with an
        // empty value.
        if (level2case != null) {
            caseTypeStringModel.setValue(level2case.getDisplay());
        } else {
            caseTypeStringModel.setGone();
        }

        // The owner labels use setValueAndChangeVisibility, so their visibility follows the
        // supplied name instead of being set separately as for the case type lines.
        owner.setValueAndChangeVisibility(requestOverviewCaseItemModel.getOwnerName());
        secondaryOwner.setValueAndChangeVisibility(requestOverviewCaseItemModel.getSecondaryOwnerName());

        // An ACTIVE case shows no status label at all; any other status is turned into display
        // text through CaseStatusDisplayString with the resource manager.
        if (requestOverviewCaseItemModel.getStatus() != EpisodeOfCareStatusEnum.ACTIVE) {
            caseStatusLabelViewModel.setValue(CaseStatusDisplayString.getDisplayString(rm, requestOverviewCaseItemModel.getStatus()));
        } else {
            caseStatusLabelViewModel.setGone();
        }

        // RequestOverviewService.getDecisionStatus maps the decision type to display text using
        // the resource manager, and the label's visibility follows that text.
        decisionTypeLabelViewModel.setValueAndChangeVisibility(RequestOverviewService.getDecisionStatus(requestOverviewCaseItemModel.getDecisionType(), rm));

        // Built from the whole item model rather than a single field, and assigned here because
        // the field is final.
        this.unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndUserModel(requestOverviewCaseItemModel, rm);
    }


    public LabelWidgetViewModel getCaseTypeHeaderStringModel() {
        return caseTypeHeaderStringModel;
    }

    public LabelWidgetViewModel getCaseTypeStringModel() {
        return caseTypeStringModel;
    }

    public LabelWidgetViewModel getOwner() {
        return owner;
    }

    public LabelWidgetViewModel getSecondaryOwner() {
        return secondaryOwner;
    }

    public LabelWidgetViewModel getCaseStatusLabelViewModel() {
        return caseStatusLabelViewModel;
    }

    public LabelWidgetViewModel getDecisionTypeLabelViewModel() {
        return decisionTypeLabelViewModel;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }
}
