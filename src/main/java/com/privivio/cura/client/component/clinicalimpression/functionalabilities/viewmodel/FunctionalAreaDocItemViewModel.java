/*
 * Prepares the display data for one functional ability area. init copies values out of a
 * FunctioningConditionAreaModel into label, evaluation, timestamp and highlight view models, which
 * the view then reads through the getters. Injection supplies only the resource manager and
 * navigation service, so init must run before anything reads the area model. Before init,
 * isShowingItem throws a NullPointerException, and the unfinished documentation model and the
 * show-area action are null. Follow-up data drives both the information highlight and the
 * visibility of the follow-up label. In place of a history button, the item exposes the
 * SimpleAction passed to init.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.ImpactEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SelfEvaluationViewModel;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionAreaModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

public class FunctionalAreaDocItemViewModel implements ConditionCompactViewModel {

    /**
     * Set only by init; isShowingItem and requiresFollowupHighlight read it.
     */
    private FunctioningConditionAreaModel functioningConditionAreaModel;
    private final SelfEvaluationViewModel selfEvaluationViewModel = new SelfEvaluationViewModel();
    private final ImpactEvaluationViewModel impactEvaluationViewModel = new ImpactEvaluationViewModel();
    private final LabelWidgetViewModel citizenWishGoalStringModel = new LabelWidgetViewModel();
    private final ExpandableTextViewModel citizenWishGoalExpandableTextViewModel = new ExpandableTextViewModel();

    private final LabelWidgetViewModel titleStringModel = new LabelWidgetViewModel();

    /**
     * Starts invisible. init makes it visible only when the area has both a follow-up organization
     * reference and a follow-up date.
     */
    private final LabelWidgetViewModel followupLabelViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));

    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
    private final LabelWidgetViewModel assessedDateModel = new LabelWidgetViewModel();
    private final BooleanViewModel followupHighlightViewModel = new BooleanViewModel(false);

    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final ScrollToViewNotifier scrollToViewNotifier = new ScrollToViewNotifier();

    // Unfinished documentation data
    private UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    //TimestampWidget
    private final TimestampWidgetViewModel timestampViewModel;
    private SimpleAction showAreaAction;

    @Inject
    public FunctionalAreaDocItemViewModel(ResourceManager resourceManager, NavigationService navigationService) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        // Created empty here because the documentation timestamp is known only when init is
        // called.
        this.timestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    /**
     * Returns this so creation and configuration can be chained. nearFollowUpDate is dereferenced
     * only when the area is documented and has a follow-up date, so it may be null in every other
     * case.
     */
    public FunctionalAreaDocItemViewModel init(TimestampDTO documentationTimestamp,
                                               Date nearFollowUpDate,
                                               FunctioningConditionAreaModel areaModel,
                                               SimpleAction showAreaAction) {
        // areaModel, its resource and the resource's follow-up object must all be non-null,
        // because init dereferences each of them without checks.
        this.functioningConditionAreaModel = areaModel;
        this.showAreaAction = showAreaAction;
        selfEvaluationViewModel.setState(CodeDTO.mapDTO(areaModel.getResource().getSelfRelianceLevel()));
        impactEvaluationViewModel.setState(CodeDTO.mapDTO(areaModel.getResource().getFunctioningImpact()));

        citizenWishGoalStringModel
            .setValue(areaModel.getResource().getCitizenWish());
        citizenWishGoalExpandableTextViewModel
            .setValue(areaModel.getResource().getCitizenWish());

        // The title is a fixed resource string, the same for every area.
        titleStringModel.setValue(resourceManager.getResource("condition_citizen_evaluation"));

        timestampViewModel.initialize(documentationTimestamp);
        // Shows only the date part of the recorded date, using DateUtil.DATE_ONLY.
        assessedDateModel.setValue(DateUtil.DATE_ONLY.format(areaModel.getResource().getDateRecorded()));

        // Computed once and used twice, so the boolean flag and the highlight type always agree:
        // true maps to INFORMATION and false to NO_HIGHLIGHT.
        boolean requiresFollowupHighlight = requiresFollowupHighlight(nearFollowUpDate);
        followupHighlightViewModel.setValue(requiresFollowupHighlight);
        highlightViewModel.setValue(requiresFollowupHighlight ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);

        citizenWishGoalExpandableTextViewModel
                .setValue(citizenWishGoalStringModel.getValue());

        // Followup date and followup organization
        Reference<CuraOrganization> followUpOrganization = areaModel.getResource().getFollowUp().getResponsibleFollowupOrganization();
        Date followUpDate = areaModel.getResource().getFollowUp().getFollowupDate();

        // Both values are required. If either is missing, the label keeps its current visibility
        // and text.
        if (followUpOrganization != null && followUpDate != null) {
            // Falls back to an empty name when the reference does not resolve to a
            // CuraOrganization, so the label still shows the date. The formatted date is the first
            // format argument and the name is the second.
            String organizationName = followUpOrganization.getResource(CuraOrganization.class) != null ? followUpOrganization.getResource(CuraOrganization.class).getName() : "";
            String textString = resourceManager.getResource("simple_by_string_format", DateUtil.DATE_ONLY.format(followUpDate), organizationName);

            followupLabelViewModel.setValueAndChangeVisibility(textString);
        }
        // Rebuilt on every init from the area resource's unfinished-documentation data.
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndUserModel(UnfinishedDocumentationDTO
                .fromUnfinishedResource(areaModel.getResource()), resourceManager);


        return this;
    }

    public SelfEvaluationViewModel getSelfEvaluationViewModel() {
        return selfEvaluationViewModel;
    }

    public ImpactEvaluationViewModel getImpactEvaluationViewModel() {
        return impactEvaluationViewModel;
    }

    public LabelWidgetViewModel getCitizenWishGoalStringModel() {
        return citizenWishGoalStringModel;
    }

    public ExpandableTextViewModel getCitizenWishGoalExpandableTextViewModel() {
        return citizenWishGoalExpandableTextViewModel;
    }

    @Override
    public LabelWidgetViewModel getConditionTitleLabelModel() {
        return titleStringModel;
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    public LabelWidgetViewModel getAssessedDateModel() {
        return assessedDateModel;
    }

    public BooleanViewModel getFollowupHighlightViewModel() {
        return followupHighlightViewModel;
    }

    public LabelWidgetViewModel getFollowupLabelViewModel() {
        return followupLabelViewModel;
    }

    @Override
    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    @Override
    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    /**
     * Always throws. Code that handles items as ConditionCompactViewModel must use
     * getShowAreaAction for this type instead.
     */
    @Override
    public ButtonViewModel getViewConditionHistoryButtonModel() {
        //No history button is provided here
        //The area is shown through a custom action instead
        throw new IllegalStateException("Not supported. Use getShowAreaAction instead");
    }

    @Override
    public boolean isDocumented() {
        return true;
    }

    @Override
    public ObservableItems<PopupAction> getPopupActions() {
        return actions.getObservableItems();
    }

    /**
     * Compares only the id parts, so an IdDt carrying a resource type or version still matches.
     * For example, "Condition/42/_history/3" matches an area whose id part is "42". Objects.equals
     * treats two null id parts as equal, while a null idDt throws.
     */
    @Override
    public boolean isShowingItem(IdDt idDt) {
        return Objects.equals(idDt.getIdPart(), functioningConditionAreaModel.getResource().getId().getIdPart());
    }

    @Override
    public ScrollToViewNotifier getScrollToViewNotifier() {
        return scrollToViewNotifier;
    }

    public SimpleAction getShowAreaAction() {
        return showAreaAction;
    }

    /**
     * True only for a documented area whose follow-up date is missing or lies strictly before
     * nearFollowUpDate. For example, a follow-up on day 10 with a near date on day 15 gives true.
     * A follow-up on day 20 gives false, equal days give false because after() is strict, and an
     * undocumented area gives false whatever the dates.
     */
    private boolean requiresFollowupHighlight(Date nearFollowUpDate) {
        Date followUp = functioningConditionAreaModel.getResource().getFollowUp().getFollowupDate();
        return functioningConditionAreaModel.isAreaDocumented() && (followUp == null || nearFollowUpDate.after(followUp));
    }

    private class ViewAreaHistoryButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            FunctioningAreaEditNavigationParameter functioningAreaEditNavigationParameter = new FunctioningAreaEditNavigationParameter(
                    functioningConditionAreaModel.getResource().getId(),
                    new ArrayList<>(),
                    new NavigationTarget(NavigationNameValue.FUNCTIONING_CONDITION_LIST));
            navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONAL_AREA, functioningAreaEditNavigationParameter);
        }
    }

}
