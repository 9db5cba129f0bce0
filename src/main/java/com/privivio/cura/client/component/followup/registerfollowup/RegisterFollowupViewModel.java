/*
 * Drives the dialog that records the outcome of one or more follow-ups for the current citizen.
 * loadDataForCreate builds a RegisterFollowupModel from the navigation parameter, loading the
 * topics, the revisitation configuration and the result value set. modelToViewModel then copies
 * that model into the widgets and builds one radio per result. viewModelToModel reads the widgets
 * back. askForSaveConfirmation may put a confirmation dialog in front of the save action, and
 * saveModel groups the topic ids by follow-up type into a SaveFollowupOutputDTO. resultRadios is
 * shared state: the chosen result is read from whichever radio is selected.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.KnownFollowupResult;
import com.privivio.cura.client.core.domain.followup.SaveFollowupOutputDTO;
import com.privivio.cura.client.core.domain.followup.TopicDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.util.ArrayListHashMultiMap;
import com.privivio.cura.client.core.util.CollectionMultiMap;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.functional.Filter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.NeedsSaveConfirmation;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NonDisablingNotInThePastValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.followup.FollowupMessageConfiguration;
import com.privivio.cura.services.api.configuration.followup.FollowupRevisitationConfiguration;
import com.privivio.cura.services.api.realvaluesets.FSIIIResultOfFollowup;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class RegisterFollowupViewModel extends DialogViewModel2<RegisterFollowupModel> implements NeedsSaveConfirmation {

    /**
     * Free-text reason; it is copied into the model and also passed straight into the saved DTO.
     */
    private final TextValueWidgetViewModel reasonVWVM = new TextValueWidgetViewModel("");
    private final TextValueWidgetViewModel groupName = new TextValueWidgetViewModel("");
    /**
     * Starts visible and is set gone in modelToViewModel when the model's group name is empty.
     */
    private final VisibilityAndEnablementViewModel groupNameVisibilityViewModel = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final TextValueWidgetViewModel groupLabel = new TextValueWidgetViewModel("");
    /**
     * One radio per result coding, in the model's sorted order. They are grouped as mutually
     * exclusive, and getResultFromViewModel relies on exactly one being selected.
     */
    private final ObservableArrayList<RegisterFollowupResultRadioViewModel> resultRadios = new ObservableArrayList<>();
    /**
     * Holds only a date part; the constructor makes it mandatory and not in the future.
     */
    private final DatePickerWidgetViewModel performedDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Constructed with true and gone; it becomes visible only for an area follow-up with more than
     * one topic. saveModel reads its value whether or not it is shown, so a hidden box keeps the
     * propagate-to-every-topic path.
     */
    private CheckBoxValueWidgetViewModel propagateFollowupCheckBoxModel = new CheckBoxValueWidgetViewModel(true,
            VisibilityAndEnablementViewModel.createGone());
    private final VisibilityAndEnablementViewModel nextFollowupVisibilityViewModel = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    private final DialogService dialogService;
    private final FollowupOutputTopicService followupOutputTopicService;
    private final ValueSetService valueSetService;
    private final FollowupOutputService followupOutputService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;

    /**
     * Filled with addAll in modelToViewModel and exposed read-only through getTopicNameViewModels.
     */
    private ObservableArrayList<TopicNameViewModel> topicNameViewModels;


    /**
     * The upcoming-follow-up view model is created here rather than injected, and it receives
     * organizationService and citizenService. The validators are attached here so the action
     * button sees both the next-follow-up fields and the performed date.
     */
    @Inject
    public RegisterFollowupViewModel(CitizenContext citizenContext, CitizenService citizenService, DialogService dialogService,
                                     FollowupOutputService followupOutputService, FollowupOutputTopicService followupOutputTopicService,
                                     OrganizationService organizationService, ResourceManager resourceManager, ValueSetService valueSetService) {

        this.dialogService = dialogService;
        this.followupOutputTopicService = followupOutputTopicService;
        this.valueSetService = valueSetService;
        this.followupOutputService = followupOutputService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.upcomingFollowupViewModel = new UpcomingFollowupViewModel(resourceManager, organizationService, citizenContext, citizenService);

        // Replaces that picker's validators with a not-in-the-past check that does not disable the
        // action button.
        upcomingFollowupViewModel.getFollowupDatePickerViewModel().
                setViewModelValidators(new NonDisablingNotInThePastValueViewModelDateValidation(resourceManager, "followup_date_mandatory"));

        // Lets the action button's validation include the upcoming follow-up's date and
        // organization models.
        upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);

        // The performed date must be set and must not lie in the future; either failure reports
        // its own resource key.
        performedDate.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "register_followup_no_performed_date"),
                new NotFutureValueViewModelDateValidation(resourceManager, "create_activity_end_date_before_start_date"));

        actionButtonModel.addModelsToValidate(performedDate);

        this.topicNameViewModels = new ObservableArrayList<>();
    }

    /**
     * Must run after the model's result codings were set and sorted; otherwise it fails fast with
     * IllegalStateException. Each coding gets a radio labelled with its known description. The
     * list is swapped in with replaceAll, so a second call replaces the radios instead of
     * appending.
     */
    private void populateResultRadios(RegisterFollowupModel model) {
        ArrayList<Coding<FSIIIResultOfFollowup>> sortedResultCodings = model.getSortedResultCodings();
        if (sortedResultCodings == null) {
            throw new IllegalStateException("results value set should have been populated on background thread prior to this (in load... or viewModelToModel)");
        }
        Collection<RadioButtonValueWidgetViewModel> collection = new ArrayList<>();
        List<RegisterFollowupResultRadioViewModel> list = new ArrayList<>();
        for (Coding<FSIIIResultOfFollowup> pair : sortedResultCodings) {
            RegisterFollowupResultRadioViewModel result = new RegisterFollowupResultRadioViewModel(KnownFollowupResult.getDescriptionOrNull(pair, resourceManager), pair);
            list.add(result);
            collection.add(result.getRadio());
        }
        resultRadios.replaceAll(list);
        MutuallyExclusiveBooleanViewModels.groupWidgetViewModels(collection);
    }

    /**
     * Chooses the model builder by the parameter's runtime type; any parameter that is not an area
     * parameter is cast to RegisterFollowupNavigationParameter. It then loads the result value
     * set, defaults the chosen result to the first sorted coding and sets the performed date.
     */
    @Override
    protected RegisterFollowupModel loadDataForCreate(CreateNavigationParameter navpar) throws ServiceException {
        RegisterFollowupModel model;
        if (navpar instanceof RegisterAreaFollowupNavigationParameter) {
            model = createNewAreaModel(((RegisterAreaFollowupNavigationParameter) navpar));
        } else {
            model = createNewModel(((RegisterFollowupNavigationParameter) navpar));
        }
        model.setAndSortResultCodings(valueSetService.getValueSetByDefinition(FSIIIResultOfFollowup.class));
        // This value is overwritten below by the date aligned to today, so that aligned date is
        // the one the dialog starts with.
        model.setPerformedDate(new Date());
        // An empty value set is rejected here, because the get(0) on the next line would otherwise
        // fail.
        if (model.getSortedResultCodings().size() == 0) throw new IllegalStateException("No value set for followup results!");
        model.setChosenResult(model.getSortedResultCodings().get(0));
        model.setPerformedDate(DateUtil.createDateAlignedToToday());

        return model;
    }

    public VisibilityAndEnablementViewModel getNextFollowupVisibilityViewModel() {
        return nextFollowupVisibilityViewModel;
    }

    /**
     * Passes the parameter's map of follow-up types to ids directly to the topic service and
     * always builds a non-group model.
     */
    private RegisterFollowupModel createNewAreaModel(RegisterAreaFollowupNavigationParameter navpar) throws ServiceException {

        List<FollowupTopic> topics = followupOutputTopicService.loadTopicForEdit(navpar.getFollowups());
        FollowupRevisitationConfiguration followupRevisitationConfiguration = followupOutputService.getFollowupMessages();
        return new RegisterFollowupModel(navpar.getGroupName(), topics, navpar.getAreaFollowupType(), followupRevisitationConfiguration, false);
    }

    /**
     * Wraps the single follow-up type and its ids in a one-entry map, so the same topic service
     * call serves both paths. For example, type T with ids [a, b] becomes {T: [a, b]}.
     */
    private RegisterFollowupModel createNewModel(RegisterFollowupNavigationParameter navpar) throws ServiceException {
        Map<FollowupItemType, List<IdDt>> followups = new HashMap<>();
        followups.put(navpar.getFollowupType(), navpar.getIds());
        List<FollowupTopic> topics = followupOutputTopicService.loadTopicForEdit(followups);
        FollowupRevisitationConfiguration followupMessages = followupOutputService.getFollowupMessages();
        return new RegisterFollowupModel(navpar.getGroupName(), topics, navpar.getFollowupType(), followupMessages,
                navpar.isGroupFollowup());
    }

    /**
     * The radios are rebuilt here, and the one whose coding equals the model's chosen result is
     * selected. That is the first coding for a new model.
     */
    @Override
    protected void modelToViewModel(final RegisterFollowupModel model) {
        if (model.getGroupName().isEmpty()) {
            groupNameVisibilityViewModel.setGone();
        }

        // With a single topic the checkbox stays gone, because propagation would reach only that
        // topic anyway.
        if (isArea(model)) {
            if (model.getTopics().size() > 1) {
                propagateFollowupCheckBoxModel.setVisibleAndEnabled();
            }
        }

        groupName.setValue(model.getGroupName());
        groupLabel.setValue(resourceManager.getResource("register_followup_group_label"));
        topicNameViewModels.addAll(getRegisterFollowupNameItems(model));
        reasonVWVM.setValue(model.getReason());
        performedDate.setValue(model.getPerformedDate());
        // The upcoming follow-up starts with no date (null) and the model's organization.
        upcomingFollowupViewModel.initialize(null, model.getFollowupOrganization());

        // Must come before the selection below, which searches the freshly built radios.
        populateResultRadios(model);
        Iterables.findOne(resultRadios, new Filter<RegisterFollowupResultRadioViewModel>() {
            @Override
            public boolean includes(RegisterFollowupResultRadioViewModel item) {
                return item.getCoding().equals(model.getChosenResult());
            }
        }).getRadio().setValue(true);
    }

    /**
     * Reads every field back from the widgets. The next follow-up date and organization come from
     * the upcoming-follow-up view model, which owns those pickers.
     */
    @Override
    protected RegisterFollowupModel viewModelToModel(RegisterFollowupModel model) {
        model.setChosenResult(getResultFromViewModel());
        model.setReason(reasonVWVM.getValue());
        model.setPerformedDate(performedDate.getDate());
        model.setFollowupDate(upcomingFollowupViewModel.viewModelToModelFollowUpDate());
        model.setFollowupOrganization(upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());
        return model;
    }

    /**
     * Builds a multimap from follow-up type to topic DTOs. For an area with propagation, every
     * topic goes under its own type, and only condition topics also carry their aux id. Without
     * propagation, only the first topic whose own type is an area is kept, under the model's type.
     * For other types, all topic ids go under the model's type. Example: an area with three topics
     * and the box checked yields three DTOs, grouped by each topic's type.
     */
    @Override
    protected void saveModel(RegisterFollowupModel model) throws ServiceException {
        CollectionMultiMap<FollowupItemType, TopicDTO> outputs = new ArrayListHashMultiMap<>();
        if (isArea(model)) {

            // Either register on every topic of the area or only on the area topic itself
            if (propagateFollowupCheckBoxModel.getValue()) {
                for (FollowupTopic followupTopic : model.getTopics()) {
                    if (followupTopic.getFollowupType().isCondition()) {
                        outputs.put(followupTopic.getFollowupType(), new TopicDTO(new FHIRId(followupTopic.getId()), new FHIRId(followupTopic.getAuxId())));
                    } else {
                        outputs.put(followupTopic.getFollowupType(), new TopicDTO(new FHIRId(followupTopic.getId()), null));
                    }
                }
            } else {
                outputs.put(model.getFollowupType(),
                        new TopicDTO(new FHIRId(Iterables.findOne(model.getTopics(), topic -> this.isAreaTopic(topic)).getId()),
                                null));
            }
        } else {
            outputs.putAll(model.getFollowupType(), model.getTopicIds());
        }
        // Copies the multimap into a plain Map of lists, which is the shape SaveFollowupOutputDTO
        // takes.
        Map<FollowupItemType, List<TopicDTO>> dtos = new HashMap<>();

        outputs.entrySet().stream().forEach(e -> {
            dtos.put(e.getKey(), e.getValue());
        });

        // Performed date, result and reason are read from the widgets here, while next date and
        // organization come from the model. The model's organization must be non-null because its
        // id is read.
        SaveFollowupOutputDTO saveFollowupOutputDTO = new SaveFollowupOutputDTO(performedDate.getDate(),
                CodeDTO.mapDTO(getResultFromViewModel()), reasonVWVM.getValue(), dtos, citizenContext.getCurrentCitizenId(),
                model.getNextFollowupDate(), new FHIRId(model.getFollowupOrganization().getId()));
        followupOutputService.saveFollowupOutput(saveFollowupOutputDTO);
    }

    /**
     * Compares five fields of the edited model against the loaded model field. The result is
     * compared by its code, so an equal code on a different Coding object does not count as a
     * change.
     */
    @Override
    protected boolean hasUnsavedChanges(RegisterFollowupModel updatedModel) {
        return UnsavedChangesFinder.hasValueChanged(updatedModel.getChosenResult().getCode(), model.getChosenResult().getCode())
                || UnsavedChangesFinder.hasValueChanged(updatedModel.getNextFollowupDate(), model.getNextFollowupDate())
                || UnsavedChangesFinder.hasValueChanged(updatedModel.getFollowupOrganization(), model.getFollowupOrganization())
                || UnsavedChangesFinder.hasValueChanged(updatedModel.getReason(), model.getReason())
                || UnsavedChangesFinder.hasValueChanged(updatedModel.getPerformedDate(), model.getPerformedDate());
    }

    public TextValueWidgetViewModel getReasonVWVM() {
        return reasonVWVM;
    }

    public ObservableItems<RegisterFollowupResultRadioViewModel> getResultRadios() {
        return resultRadios.getObservableItems();
    }

    /**
     * Scans the radios for the selected one; this relies on populateResultRadios having run and on
     * one radio being selected.
     */
    public Coding<FSIIIResultOfFollowup> getResultFromViewModel() {
        return Iterables.findOne(resultRadios, model -> model.getRadio().isSelected()).getCoding();
    }

    public DatePickerWidgetViewModel getPerformedDate() {
        return performedDate;
    }

    /**
     * Exposes the upcoming-follow-up picker, which carries the not-in-the-past validator set in
     * the constructor.
     */
    public DatePickerWidgetViewModel getNextFollowupDate() {
        return upcomingFollowupViewModel.getFollowupDatePickerViewModel();
    }

    public AllOrganizationSearchViewModel getFollowupOrganizationSearchViewModel() {
        return upcomingFollowupViewModel.getFollowUpInfixSearchViewModel();
    }

    public ObservableItems<TopicNameViewModel> getTopicNameViewModels() {
        return topicNameViewModels.getObservableItems();
    }

    public TextValueWidgetViewModel getGroupName() {
        return groupName;
    }

    public TextValueWidgetViewModel getGroupLabel() {
        return groupLabel;
    }

    public VisibilityAndEnablementViewModel getGroupNameVisibilityViewModel() {
        return groupNameVisibilityViewModel;
    }

    public CheckBoxValueWidgetViewModel getPropagateFollowupCheckBoxModel() {
        return propagateFollowupCheckBoxModel;
    }

    /**
     * The save action runs unconditionally when no confirmation is needed. Otherwise it runs only
     * if the user confirms the configured message, with OK and cancel buttons.
     */
    @Override
    public void askForSaveConfirmation(PositiveAction action) {
        if (showRevisitationConfirmationMessage(KnownFollowupResult.fromCoding(getResultFromViewModel()))) {
            FollowupMessageConfiguration message = getModel().getRevisitationMessage();
            dialogService.showConfirmationWithResolvedMessageAndTitle(message.getMessage(), message.getTitle(),
                    "ok_button", "cancel_meaning_do_nothing", action);
        } else {
            action.execute();
        }
    }

    /**
     * True only for the changed-within-constraints and revisitation results, and only when a
     * revisitation message exists with both message and title non-blank. Any other result, or a
     * blank title, skips the dialog.
     */
    private boolean showRevisitationConfirmationMessage(KnownFollowupResult followUpState) {
        FollowupMessageConfiguration message = getModel().getRevisitationMessage();
        return (KnownFollowupResult.CHANGED_WITHIN_CONSTRAINTS == followUpState || KnownFollowupResult.REVISITATION == followUpState)
                && message != null && StringUtils.isNotBlank(message.getMessage()) && StringUtils.isNotBlank(message.getTitle());
    }

    /**
     * One node in the list of topic names: a display text plus a list of child nodes.
     * getRegisterFollowupNameItems builds at most one level of children.
     */
    public class TopicNameViewModel {

        private final TextValueWidgetViewModel topicNameTextViewModel = new TextValueWidgetViewModel();
        private ObservableArrayList<TopicNameViewModel> subactivityNamesViewModel;

        /**
         * Leaf constructor, used for sub-activity names and for topics without sub-activities; its
         * child list is empty, not null.
         */
        public TopicNameViewModel(String topicName) {
            topicNameTextViewModel.setValue(topicName);
            this.subactivityNamesViewModel = new ObservableArrayList<>();
        }

        public TopicNameViewModel(String topicName, List<TopicNameViewModel> subactivityNames) {
            topicNameTextViewModel.setValue(topicName);
            // The children are placed in a new observable list built from the given list.
            this.subactivityNamesViewModel = new ObservableArrayList<>(subactivityNames);
        }

        public TextValueWidgetViewModel getTopicNameTextViewModel() {
            return topicNameTextViewModel;
        }

        public ObservableItems<TopicNameViewModel> getSubactivityNameViewModels() {
            return subactivityNamesViewModel.getObservableItems();
        }
    }

    /**
     * Turns each referenced name model into a node. A non-null sub-activity list becomes leaf
     * children, so topic X with two sub-activity names gives one node with two leaves, and a null
     * list gives a childless node.
     */
    private List<TopicNameViewModel> getRegisterFollowupNameItems(RegisterFollowupModel model) {
        List<TopicNameViewModel> list = new ArrayList<>();
        for (RegisterFollowupModel.TopicNameModel o : model.getReferencedResourceName()) {
            if (o.getSubActivityNames() != null) {
                List<String> subActivityNames = o.getSubActivityNames();
                List<TopicNameViewModel> viewModelSubActivityNames = new ArrayList<>();
                for (String subActivityName : subActivityNames) {
                    viewModelSubActivityNames.add(new TopicNameViewModel(subActivityName));
                }
                list.add(new TopicNameViewModel(o.getTopicName(), viewModelSubActivityNames));
            } else {
                list.add(new TopicNameViewModel(o.getTopicName()));
            }
        }
        return list;
    }

    /**
     * Tests the model's follow-up type; both health and functional areas count as an area.
     */
    private boolean isArea(RegisterFollowupModel model) {
        return FollowupItemType.HEALTH_AREA.equals(model.getFollowupType())
                || FollowupItemType.FUNCTIONAL_AREA.equals(model.getFollowupType());
    }

    /**
     * Applies the same area test to a single topic's own type, so saveModel can find the area
     * topic among the loaded topics.
     */
    private boolean isAreaTopic(FollowupTopic model) {
        return FollowupItemType.HEALTH_AREA.equals(model.getFollowupType())
                || FollowupItemType.FUNCTIONAL_AREA.equals(model.getFollowupType());
    }
}
