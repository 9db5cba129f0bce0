/*
 * Backs a drill-down screen that lists the current citizen's dynamic observations for a period and
 * lets the user narrow them by observation type, themes and conditions. initialize turns the
 * navigation parameter into a query, and fetchData loads it on a background task. onSuccess stores
 * the result in drillDownObservation and calls configureContent, which fills the type combobox and
 * list through configureObservationTypeModel. That method, like filterDataByPickers, filters the
 * loaded items, refreshes the combobox and graphs, rebuilds the list and clicks one item. Letter
 * field selections per observation live in subViewModelSelectionMap, which the sub view model
 * reads and updates through the inner callback classes. onSaveStateRequested snapshots all of this
 * into a DynamicObservationDrillDownViewModelState, and stateChanged restores it.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.graph.DynamicObservationGraphDataParser;
import com.privivio.cura.client.component.treepicker.navigation.TreePickerData;
import com.privivio.cura.client.component.treepicker.navigation.TreePickerNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.graph.Graph;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DrillDownObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DrillDownObservation.ObservationTypeModel;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDrillDownLoadModel;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDrillDownParameter;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.ContentTypeToDisplay;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.GraphValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemSelectionViewModel;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1AndLevel2;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.FSIIIAllConditions;
import com.privivio.cura.services.api.realvaluesets.FSIIIAllConditions2024;
import com.privivio.cura.services.api.realvaluesets.FSIIIAllLegacyConditions;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

/**
 * The generic argument is the snapshot type: onSaveStateRequested hands one to setModel, and
 * stateChanged receives it back through its state object.
 */
public class DynamicObservationDrillDownViewModel extends StateAwareViewModel<DynamicObservationDrillDownViewModel.DynamicObservationDrillDownViewModelState> {

    public static final int OBSERVATION_REQUEST_CODE = 8534710;
    /**
     * Separator used to join the display values of picker selections, so two selected codes shown
     * as A and B become "A, B" in the picker text.
     */
    public static final String COMMA_DELIMITER = ", ";
    /**
     * Last loaded result, null until the first onSuccess or stateChanged; the type listener skips
     * work while it is null, and the pickers' navigation parameters and ShowMoreAction read from
     * it.
     */
    private DynamicObservationDrillDownLoadModel drillDownObservation;
    /**
     * Set only by context navigation; while null, mapInputSourceToTitle uses the all-types title.
     */
    private DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter inputSource;
    /**
     * Set only by DynamicObservationDrillDownNavigationParameter and used only when
     * configureContent finds a single real type, to pick which list item is clicked first.
     */
    private String preselectedObservationId;
    /**
     * The end is reset to the last moment of today on every load, whatever query was run; the
     * start comes from the loaded result.
     */
    private final DateLabelWidgetViewModel endDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final DateLabelWidgetViewModel startDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final StringViewModel periodViewModel = new StringViewModel();
    private final StringViewModel titleViewModel = new StringViewModel();
    private final LabelWidgetViewModel subTitleViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    /**
     * Selecting a value here fires ObservationTypePropertyChangeListener, which refilters the
     * list; configureContent detaches that listener while it sets values itself.
     */
    private final ComboboxViewModel<ObservationTypeModel> observationTypes = new ObservationTypeComboboxViewModel();
    /**
     * Holds the currently filtered items; it is only replaced as a whole through replaceAll, never
     * edited item by item.
     */
    private final ObservableArrayList<DynamicObservationDrillDownItemViewModel> observableArrayList = new ObservableArrayList<>();
    /**
     * Its callback drives detailsSwitcherModel, so setting this value also switches between list
     * and graph views.
     */
    private final CheckBoxValueWidgetViewModel showAsGraphModel = new CheckBoxValueWidgetViewModel(false, new VisibilityAndEnablementViewModel());
    private final CheckBoxValueWidgetViewModel showAsList = new CheckBoxValueWidgetViewModel(false, new VisibilityAndEnablementViewModel());
    /**
     * The item whose details are shown; getDetailsModel returns this same object, so both names
     * refer to one selection.
     */
    private final ItemSelectionViewModel<DynamicObservationDrillDownItemViewModel> observationTypeSelectionModel = new ItemSelectionViewModel<>();
    private final ObservableArrayList<GraphValueViewModel> graphModels = new ObservableArrayList<>();
    private final ViewSwitcherViewModel detailsSwitcherModel = new ViewSwitcherViewModel(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
    private final ObservationTypePropertyChangeListener observationTypePropertyChangeListener = new ObservationTypePropertyChangeListener();
    /**
     * Enabled after a successful load and disabled after a failed one, so a period can only be
     * extended from a loaded query.
     */
    private final ButtonViewModel showMoreModel = new ButtonViewModel(new ShowMoreAction(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    /**
     * Starts invisible and is made visible only by a load whose showListVisibility flag is set;
     * nothing here hides it again.
     */
    private final ButtonViewModel showListViewScreen = new ButtonViewModel(new ShowListViewAction(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));
    private boolean isEditEnabled = false;
    private boolean isSelectForLetter = false;
    /**
     * Replaced only by a communication request parameter with a non-empty map, or by restored
     * state.
     */
    private Map<String, ContentTypeToDisplay> supportedAttachmentContentTypes = new HashMap<>();
    /**
     * Defaults to true; context and subgoal navigation override it, and
     * mapObservationDefinitionToModel writes it onto every listed observation.
     */
    private boolean canEditObservation = true;
    /**
     * Records whether the last fetch used the online service; it is passed to the list view and
     * kept in saved state.
     */
    private boolean online = false;
    private final BooleanViewModel menuVisibleBooleanViewModel = new BooleanViewModel(false);
    /**
     * Letter field selections per observation, shared with the sub view model through
     * GetSelectForLetterSelectionResult; that class reads this field on each call, so replacing
     * the map in stateChanged is seen by it.
     */
    private Map<DynamicObservationWithDefinition, FieldSelection> subViewModelSelectionMap = new HashMap<>();
    /**
     * Its action button comes from the sub view model, see DrillDownSelectFieldsDialogViewModel.
     */
    private OKableDialogViewModel okableDialogViewModelForSelectFields = new DrillDownSelectFieldsDialogViewModel();
    /**
     * Two separate picker models: one for themes, one for conditions. Navigation by theme or
     * condition makes the matching one non-editable.
     */
    private final DynamicObservationDrillDownTreePickerViewModel treePickerThemesViewModel = new DynamicObservationDrillDownTreePickerViewModel();
    private final DynamicObservationDrillDownTreePickerViewModel treePickerConditionsViewModel = new DynamicObservationDrillDownTreePickerViewModel();
    /**
     * Current picker selections used by every filter pass; updateConditions and updateVumThemes
     * replace these references, and initialize seeds them from the navigation parameter.
     */
    private List<CodeDTO<FSIIIAllConditions>> treePickerSelectedConditions = new ArrayList<>();
    private List<CodeDTO<FFBConditionLevel1AndLevel2>> treePickerSelectedThemes = new ArrayList<>();
    /**
     * Set only by card navigation; in the single-type case configureContent then keeps the first
     * combobox entry instead of the one real type.
     */
    private boolean isNavigationDoneByCardNavParameter = false;
    /**
     * Read by getConditionTreeData during the background load to pick the condition tree; it is
     * set before fetchData is called.
     */
    private boolean isNavigationDoneFromTriage = false;

    private final DynamicObservationService dynamicObservationService;
    private final DynamicObservationGraphDataParser dynamicObservationGraphDataParser;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final AttachmentService attachmentService;
    private final FeatureConfigurationService featureConfigurationService;
    private DynamicObservationViewModel subViewModel;
    private final NavigationService navigationService;
    private ValueSetService valueSetService;
    /**
     * Option for no type filter, with a null profile: fetchData and refreshObservationTypes put it
     * at index 0, filterObservationByCriteria compares it by reference, and its null profile turns
     * graphs off.
     */
    private ObservationTypeModel emptyObservationType;


    /**
     * Wires the sub view model callbacks and the graph toggle, fills the period text from the
     * still unset dates, and registers the type listener. It also builds the empty type option,
     * which every later load needs.
     */
    @Inject
    public DynamicObservationDrillDownViewModel(final DynamicObservationService dynamicObservationService,
                                                final DynamicObservationGraphDataParser dynamicObservationGraphDataParser,
                                                final CitizenContext citizenContext, final ResourceManager resourceManager,
                                                final AsyncExecutor asyncExecutor, final DialogService dialogService,
                                                final AttachmentService attachmentService,
                                                final DynamicObservationViewModel subViewModel,
                                                final NavigationService navigationService,
                                                final FeatureConfigurationService featureConfigurationService,
                                                final ValueSetService valueSetService) {
        this.dynamicObservationService = dynamicObservationService;
        this.dynamicObservationGraphDataParser = dynamicObservationGraphDataParser;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.attachmentService = attachmentService;
        this.featureConfigurationService = featureConfigurationService;
        this.subViewModel = subViewModel;
        // These two callbacks connect the sub view model to subViewModelSelectionMap: one reports
        // field selection changes, the other exposes the map for reading.
        this.subViewModel.setAllFieldsSelectedChangedListener(new AllFieldSelectedChangedListener());
        this.subViewModel.setGetSelectForLetterSelectionResult(new GetSelectForLetterSelectionResult());
        this.navigationService = navigationService;
        this.valueSetService = valueSetService;

        // Reads the checkbox value instead of newValue; true shows ALTERNATIVE_VIEW (graphs),
        // false shows MAIN_VIEW.
        this.showAsGraphModel.setViewModelCallback(new ValueViewModelChangeListener<Boolean>() {
            @Override
            public void valueChanged(final Boolean oldValue, final Boolean newValue) {
                boolean value = showAsGraphModel.getValue();
                if (value) {
                    detailsSwitcherModel.setValue(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
                } else {
                    detailsSwitcherModel.setValue(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
                }
            }
        });
        // Gives an initial period text before any dates load; setDatesFromObservation refreshes it
        // after each load.
        updateIntervalDisplayText();
        observationTypes.getValueViewModel().addPropertyChangeListener(observationTypePropertyChangeListener);
        // The option's name comes from resources and its profile is null, which
        // filterObservationByCriteria and mapObservationsForGraph treat as no type filter.
        emptyObservationType = new ObservationTypeModel(resourceManager.getResource("observation_filter_type_empty_option"), null);
    }

    /**
     * Joins both date labels' display texts, so a start text S and an end text E give "S - E".
     */
    private void updateIntervalDisplayText() {
        periodViewModel.setValue(startDate.getValueViewModel().
                getDisplayText() + " - " + endDate.getValueViewModel().getDisplayText());
    }

    public ItemSelectionViewModel<DynamicObservationDrillDownItemViewModel> getDetailsModel() {
        return observationTypeSelectionModel;
    }

    public ObservableItems<DynamicObservationDrillDownItemViewModel> getObservationList() {
        return observableArrayList.getObservableItems();
    }

    public DynamicObservationDrillDownItemViewModel getObservation(int index) {
        return observableArrayList.get(index);
    }

    /**
     * Restores a snapshot from onSaveStateRequested. The list is rebuilt first, then checkbox
     * states, letter selections, picker selections and the detail selection are reapplied on top
     * of it.
     */
    @Override
    protected void stateChanged(final StateObject<DynamicObservationDrillDownViewModelState, CreateEditReadonlyState> stateObject) {
        DynamicObservationDrillDownViewModelState model = stateObject.getModel();
        // Must be set before the item loop below, which hides the checkboxes unless letter
        // selection is active.
        isSelectForLetter = model.isSelectForLetter;
        setState(stateObject.getState());
        // Rebuilds the combobox and list from the saved load using the picker lists held at this
        // point; the restored picker selections are set further down without refiltering.
        configureContent(model.model);
        setDatesFromObservation(model.model);
        showMoreModel.setEnablement(model.buttonEnablement);
        showAsGraphModel.setValue(model.showAsGraph);
        isEditEnabled = model.isEditEnabled;
        // Reference comparison: reconfigure only when configureContent left a different object
        // selected than the one saved.
        if (observationTypes.getSelectedValue() != model.observationTypeModel) {
            configureObservationTypeModel(model.observationTypeModel, null);
        }

        for (DynamicObservationDrillDownItemViewModel itemModel : getObservationList()) {
            itemModel.getListItemCheckedViewModel().getVisibilityAndEnablementViewModel().setGone(!isSelectForLetter);
            // Items with no entry in checkedStates get null, the same undecided state
            // AllFieldSelectedChangedListener uses.
            itemModel.getListItemCheckedViewModel().setValue(model.checkedStates.get(itemModel.getObservation()));
        }

        // From here on, letter selections keep going into the restored map, which
        // GetSelectForLetterSelectionResult also returns.
        subViewModelSelectionMap = model.subViewModelSelection;
        online = model.online;
        // Restores the picker selections and their joined display texts only; the list is not
        // filtered again here.
        updateConditions(model.selectedConditions);
        updateVumThemes(model.selectedVumThemes);
        supportedAttachmentContentTypes = model.supportedAttachmentContentTypes;
        getSubViewModel().setSupportedAttachmentFileTypes(model.supportedAttachmentContentTypes);
        getTreePickerConditionsViewModel().setEditable(model.isConditionsFilterEnabled);
        getTreePickerThemesViewModel().setEditable(model.isVumThemesFilterEnabled);
        // Restores the detail selection only when one was saved.
        if (model.dynamicObservationWithDefinition != null) {
            model.dynamicObservationWithDefinition.setEditEnabled(canEditObservation);
            // In normal mode a fresh item view model wraps the saved observation.
            if (!isSelectForLetter) {
                getDetailsModel().setValue(new DynamicObservationDrillDownItemViewModel(model.dynamicObservationWithDefinition, this));
            } else {
                // In letter mode the saved index picks the list's own item, so the detail is tied
                // to the item whose checkbox is tracked.
                observationTypeSelectionModel.setValue(getObservationList().get(model.selectedIndex));
            }
        }
    }

    /**
     * Builds the snapshot for stateChanged. Lists and maps are stored by reference, so the
     * snapshot shares them with live fields, and it also folds the visible detail's current field
     * selection into the letter map.
     */
    @Override
    protected void onSaveStateRequested() {
        DynamicObservationDrillDownViewModelState stateObject = new DynamicObservationDrillDownViewModelState();
        // The snapshot keeps the whole load, so restoring needs no new fetch.
        stateObject.model = this.drillDownObservation;
        stateObject.observationTypeModel = this.observationTypes.getSelectedValue();
        stateObject.buttonEnablement = this.showMoreModel.isEnabled();
        stateObject.showAsGraph = this.showAsGraphModel.getValue();
        stateObject.isEditEnabled = this.isEditEnabled;
        stateObject.isSelectForLetter = this.isSelectForLetter;
        stateObject.selectedIndex = this.observableArrayList.indexOf(this.observationTypeSelectionModel.getValue());
        // Same list objects as the fields.
        stateObject.selectedConditions = this.treePickerSelectedConditions;
        stateObject.selectedVumThemes = this.treePickerSelectedThemes;
        stateObject.supportedAttachmentContentTypes = this.supportedAttachmentContentTypes;
        stateObject.isConditionsFilterEnabled = getTreePickerConditionsViewModel().isEditable();
        stateObject.isVumThemesFilterEnabled = getTreePickerThemesViewModel().isEditable();
        stateObject.online = this.online;
        // This is the live map object, so the put and the edits in the loop below also change
        // subViewModelSelectionMap.
        stateObject.subViewModelSelection = this.subViewModelSelectionMap;
        // Records the shown observation's current letter fields; the hidden flag is false and the
        // comment flag copies whether its list checkbox is selected.
        if (this.subViewModel != null && getDetailsModel().getValue() != null) {
            stateObject.subViewModelSelection.put(getDetailsModel().getValue().getObservation(),
                    new FieldSelection(getSubViewModel().getLetterSelectedFields(), false,
                            getDetailsModel().getValue().getListItemCheckedViewModel().isSelected()));
        }

        // Saves each item's nullable checkbox value and, for items with a letter entry, turns that
        // value into the entry's flags.
        for (DynamicObservationDrillDownItemViewModel itemModel : getObservationList()) {
            Boolean value = itemModel.getListItemCheckedViewModel().getNullableValue();
            stateObject.checkedStates.put(itemModel.getObservation(), value);
            FieldSelection fieldSelection = stateObject.subViewModelSelection.get(itemModel.getObservation());
            if (fieldSelection != null) {
                // True only when the checkbox is explicitly false and the comment was selected:
                // false with a comment gives true, true gives false, and null gives false.
                fieldSelection.hasAllBeenSelectedWhileHidden = value != null && (!value && fieldSelection.selectedComment);
                // An explicit false empties the stored field list; a null or true value keeps it.
                if (value != null && (!value)) {
                    fieldSelection.selectedFields.clear();
                }
            }
        }
        // The observation itself is kept so stateChanged can rebuild the detail item in normal
        // mode.
        if (this.observationTypeSelectionModel.getValue() != null) {
            stateObject.dynamicObservationWithDefinition = this.observationTypeSelectionModel.getValue().getObservation();
        }
        // Hands the snapshot to the base class, which later passes it back to stateChanged.
        setModel(stateObject);
    }

    /**
     * Turns the navigation parameter into a query and starts the offline load. Each supported
     * parameter type also seeds side state such as picker selections, titles, edit rights or the
     * letter mode. Any other value, null included, since instanceof is false for null, throws
     * IllegalArgumentException with the value in the message.
     */
    public void initialize(NavigationParameter value) {

        // The screen opens read-only.
        setState(CreateEditReadonlyState.READONLY);
        Date now = new Date();

        // Default start: the last moment of today, aligned by DateUtil, then moved back one month.
        Date start = DateUtil.addMonth(DateUtil.createAlignedDate(DateUtil.createAlignedDateToLastMomentOfDay(now)), -1);
        final DynamicObservationDrillDownParameter drillDownParameter;
        // Opening from a single observation: the query is by its type profile, and its id picks
        // which item is clicked first.
        if (value instanceof DynamicObservationDrillDownNavigationParameter) {
            DynamicObservationDrillDownNavigationParameter navigationParameter = (DynamicObservationDrillDownNavigationParameter) value;
            drillDownParameter = DynamicObservationDrillDownParameter.create(navigationParameter.getTypeProfile(), start);
            this.preselectedObservationId = navigationParameter.getObservationId();
        } else if (value instanceof DynamicObservationDrillDownConditionNavigationParameter) {
            DynamicObservationDrillDownConditionNavigationParameter navigationParameter = (DynamicObservationDrillDownConditionNavigationParameter) value;
            for (final Coding coding : navigationParameter.getConditionCodes()) {
                treePickerSelectedConditions.add(CodeDTO.mapDTO(coding));
            }
            getTreePickerConditionsViewModel().setEditable(false);
            drillDownParameter = new DynamicObservationDrillDownParameter().
                    setDrillDownType(DynamicObservationDrillDownParameter.DrillDownType.Condition).
                    setConditions(navigationParameter.getConditionCodes()).
                    setStart(start).
                    setLastAssessment(navigationParameter.getLastAssessment());
            // Must be set before fetchData, because getConditionTreeData reads it in the
            // background task.
            this.isNavigationDoneFromTriage = navigationParameter.isNavigationFromTriage();

        } else if (value instanceof DynamicObservationDrillDownThemeNavigationParameter) {
            // Opening from themes: each level-2 coding is mapped to a level-1-and-2 DTO with its
            // code, display and system, so it matches the theme picker's type.
            DynamicObservationDrillDownThemeNavigationParameter navigationParameter = (DynamicObservationDrillDownThemeNavigationParameter) value;
            for (final Coding<FFBConditionLevel2> coding : navigationParameter.getThemes()) {
                treePickerSelectedThemes.add(CodeDTO.mapDTO(coding.getCode(), coding.getDisplay(), coding.getSystem(), FFBConditionLevel1AndLevel2.class));
            }
            getTreePickerThemesViewModel().setEditable(false);
            drillDownParameter = new DynamicObservationDrillDownParameter().setDrillDownType(DynamicObservationDrillDownParameter.DrillDownType.Theme).setThemes(navigationParameter.getThemes()).setStart(start);

        } else if (value instanceof DynamicObservationDrillDownContextNavigationParameter) {

            DynamicObservationDrillDownContextNavigationParameter navigationParameter = (DynamicObservationDrillDownContextNavigationParameter) value;
            getSubViewModel().getSubHeader().setValue(navigationParameter.getSubInfo());
            inputSource = navigationParameter.getInputSource();
            drillDownParameter = DynamicObservationDrillDownParameter.create(navigationParameter.getContext(), start);
            this.canEditObservation = navigationParameter.isAllowEdit();
        } else if (value instanceof DynamicObservationDrillDownSubgoalNavigationParameter) {

            // Opening from a subgoal: configureContent later sets the one-subgoal title when the
            // loaded parameter's type is Subgoal.
            DynamicObservationDrillDownSubgoalNavigationParameter navigationParameter = (DynamicObservationDrillDownSubgoalNavigationParameter) value;
            getSubViewModel().getSubHeader().setValue(navigationParameter.getSubInfo());
            drillDownParameter = DynamicObservationDrillDownParameter.createForSubgoal(navigationParameter.getContext(), start);
            this.canEditObservation = navigationParameter.isAllowEdit();
        } else if (value instanceof DynamicObservationDrillDownCommunicationRequestNavigationParameter) {
            // Opening to choose observations for a letter: checkboxes are shown and attachment
            // types are taken over only when the parameter lists any.
            DynamicObservationDrillDownCommunicationRequestNavigationParameter navigationParameter = (DynamicObservationDrillDownCommunicationRequestNavigationParameter) value;
            if (!navigationParameter.getSupportedAttachmentContentTypes().isEmpty()) {
                this.supportedAttachmentContentTypes = navigationParameter.getSupportedAttachmentContentTypes();
            }
            isSelectForLetter = true;
            // Query by start date and the NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE category, with
            // null as the middle argument.
            drillDownParameter = DynamicObservationDrillDownParameter.create(start, null, ObservationCategory.NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE);
        } else if (value instanceof DynamicObservationDrillDownCardNavigationParameter) {
            // Opening from a card: the category overload is used only when the parameter carries a
            // category.
            DynamicObservationDrillDownCardNavigationParameter navigationParameter = (DynamicObservationDrillDownCardNavigationParameter) value;
            drillDownParameter = navigationParameter.getObservationCategory() != null ?
                    DynamicObservationDrillDownParameter.createForCard(start, navigationParameter.getObservationCategory()) :
                    DynamicObservationDrillDownParameter.createForCard(start);
            isNavigationDoneByCardNavParameter = true;
        } else {
            throw new IllegalArgumentException("Unsupported navigation parameter : " + value);
        }

        // The first load always uses the offline service; only ShowMoreAction fetches online.
        fetchData(drillDownParameter, false);
        // Writes the seeded picker selections into the pickers' display text, for example "A, B";
        // it uses only the selection lists, not loaded data.
        applyPreselectFiltersData();
    }

    /**
     * Records the online flag, then runs a task that builds the load model in the background and
     * applies it on success. The busy dialog comes from busyLockFinishActivityOnError.
     */
    private void fetchData(final DynamicObservationDrillDownParameter query, boolean online) {
        this.online = online;
        final CuraProgressAsyncTask2<DynamicObservationDrillDownLoadModel> task = new CuraProgressAsyncTask2<DynamicObservationDrillDownLoadModel>(dialogService.busyLockFinishActivityOnError()) {

            @Override
            public DynamicObservationDrillDownLoadModel runBackground() throws ServiceException {
                // Inside runBackground, online is the method parameter, not the field, since the
                // parameter shadows it.
                final Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
                DrillDownObservation drillDownObservation;
                if (online) {
                    drillDownObservation = dynamicObservationService.getDrillDownForDynamicObservationOnline(query, currentCitizenReference);
                } else {
                    drillDownObservation = dynamicObservationService.getDrillDownForDynamicObservationOffline(query, currentCitizenReference);
                }
                // Copied so that adding the empty option does not change the list held by the
                // service result.
                List<ObservationTypeModel> filteredProfiles = new ArrayList<>(drillDownObservation.getObservationTypeModels());
                // The empty option goes first, so index 0 always means no type filter.
                filteredProfiles.add(0, emptyObservationType);
                DynamicObservationDrillDownLoadModel loadModel = new DynamicObservationDrillDownLoadModel();
                // Flattens the profile-to-observations map into the load model, adding each
                // observation under its profile key.
                for (Map.Entry<String, Set<DynamicObservationWithDefinition>> entry : drillDownObservation.getProfileToDynamicObservations().entrySet()) {
                    for (DynamicObservationWithDefinition dynamicObservationWithDefinition : entry.getValue()) {
                        loadModel.add(entry.getKey(), dynamicObservationWithDefinition);
                    }
                }
                // The graph settings, attachment display names, theme tree, condition tree and
                // theme feature flag are all loaded here so later filtering and picker navigation
                // need no further service calls.
                loadModel.graphConfiguration = dynamicObservationService.getDynamicObservationGraphConfiguration();
                loadModel.typeModel = filteredProfiles;
                loadModel.drillDownObservation = drillDownObservation;
                loadModel.contentTypeDisplayNameMap = attachmentService.getFileContentTypeDisplayNameMap();
                loadModel.themeTreeData = valueSetService.getValueSetByDefinition(FFBConditionLevel1AndLevel2.class);
                loadModel.conditionTreeData = getConditionTreeData();
                // Checked against the current time; when false, configureContent hides the theme
                // picker.
                loadModel.isVum2Live = featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration().wasVum2LiveAtDate(new Date());
                loadModel.organize();
                // The flag is only ever set to true here, so the list-view button becomes visible
                // only when this configuration is enabled.
                if (featureConfigurationService.getFeatureConfiguration().getImprovedObservationsViewConfiguration().isEnabled()) {
                    loadModel.showListVisibility = true;
                }
                return loadModel;
            }

            @Override
            public void onSuccess(final DynamicObservationDrillDownLoadModel loadModel) {
                // On success the show-more button is enabled, the dates are set and the content is
                // built; setDatesFromObservation runs first so the new load model takes the
                // current header texts before configureContent writes them back.
                showMoreModel.setEnablement(true);
                setDatesFromObservation(loadModel);
                configureContent(loadModel);
            }

            @Override
            public boolean onFailure(final ServiceException e) {
                // Disables show more and returns false, leaving further error handling to the task
                // and its busy dialog.
                showMoreModel.setEnablement(false);
                return false;
            }

        };
        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * Picks the condition tree for the picker: with FSIII simplification live, triage navigation
     * gets FSIIIAllConditions and other navigation gets FSIIIAllConditions2024; otherwise the
     * legacy set is used.
     */
    ValueSet<?> getConditionTreeData() throws ServiceException {
        boolean isFFBFeatureEnabled =
                featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
        if (isFFBFeatureEnabled) {
            if (isNavigationDoneFromTriage) {
                return valueSetService.getValueSetByDefinition(FSIIIAllConditions.class);
            }
            return valueSetService.getValueSetByDefinition(FSIIIAllConditions2024.class);
        }

        return valueSetService.getValueSetByDefinition(FSIIIAllLegacyConditions.class);
    }

    /**
     * Applies the load's start, sets the end to the last moment of today, and copies the current
     * sub header and subtitle into the load model so a saved snapshot carries them.
     */
    private void setDatesFromObservation(final DynamicObservationDrillDownLoadModel loadModel) {
        startDate.setValue(loadModel.drillDownObservation.getStart());
        endDate.setValue(DateUtil.createAlignedDateToLastMomentOfDay(new Date()));
        loadModel.setSubHeaderInfo(getSubViewModel().getSubHeader().getValue());
        loadModel.setFullTitle(subTitleViewModel.getValue());
        updateIntervalDisplayText();
    }

    /**
     * Shows a load: fills the combobox and headings, then either locks the combobox to the single
     * real type or keeps the previous type if it is still offered. Both paths end in
     * configureObservationTypeModel, which rebuilds the list.
     */
    private void configureContent(final DynamicObservationDrillDownLoadModel loadModel) {
        // Captured before the combobox values are replaced, so the user's earlier choice can be
        // restored below.
        ObservationTypeModel selectedProfile = observationTypes.getSelectedValue();
        this.drillDownObservation = loadModel;
        // Without the theme feature live, the theme picker is hidden.
        if (!loadModel.isVum2Live) {
            getTreePickerThemesViewModel().hide();
        }
        observationTypes.setComboboxValues(loadModel.typeModel);
        subTitleViewModel.setValue(loadModel.getFullTitle());
        subViewModel.getSubHeader().setValue(loadModel.getSubHeaderInfo());
        if (loadModel.showListVisibility) {
            showListViewScreen.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
        }
        // Single-type case: exactly the empty option plus one type, and no picker filter. For
        // example [empty, Weight] locks the combobox, while [empty, Weight, Pulse] or any picker
        // selection takes the else branch.
        if (loadModel.typeModel.size() == 2 && loadModel.typeModel.contains(emptyObservationType) && treePickerSelectedConditions.isEmpty() && treePickerSelectedThemes.isEmpty()) {
            observationTypes.setEnablement(false);
            mapInputSourceToTitle();
            // Card navigation keeps the first entry; otherwise the single type after the first entry is selected.
            configureObservationTypeModel(isNavigationDoneByCardNavParameter ? loadModel.typeModel.get(0) : loadModel.typeModel.get(1), this.preselectedObservationId);
        } else {
            // Detached so that any value change from the programmatic selection below does not run
            // configureObservationTypeModel a second time through the listener; it is attached
            // again at the end.
            observationTypes.getValueViewModel().removePropertyChangeListener(observationTypePropertyChangeListener);
            observationTypes.setVisibleAndEnabled();
            mapInputSourceToTitle();
            // If the earlier choice is missing from the new load, the empty option is chosen,
            // which shows every type.
            boolean isObservationTypePresentInList = loadModel.typeModel.contains(selectedProfile);

            if (!isObservationTypePresentInList) {
                observationTypes.setSelectedValue(emptyObservationType);
                configureObservationTypeModel(emptyObservationType, null);
            } else {
                observationTypes.setSelectedValue(selectedProfile);
                configureObservationTypeModel(selectedProfile, null);

            }
            observationTypes.getValueViewModel().addPropertyChangeListener(observationTypePropertyChangeListener);
        }

        // These titles override the one just set by mapInputSourceToTitle: a SUB_GOAL category
        // wins, otherwise a Subgoal drill-down type sets the one-subgoal title.
        if (loadModel.drillDownObservation.getObservationCategory() == ObservationCategory.SUB_GOAL) {
            titleViewModel.setValue(resourceManager.getResource("observation_drill_down_title_subgoal_type"));
        } else if (loadModel.drillDownObservation.getDrillDownParameter().getDrillDownType().equals(DynamicObservationDrillDownParameter.DrillDownType.Subgoal)) {
            titleViewModel.setValue(resourceManager.getResource("observation_drill_down_title_one_subgoal"));
        }
    }

    /**
     * Null input source gives the all-types title; ACTIVITY, REQUEST_CASE and PATHWAY have their
     * own titles, and any other source leaves the title as it was.
     */
    private void mapInputSourceToTitle() {
        if (inputSource != null) {
            if (inputSource == DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.ACTIVITY) {
                titleViewModel.setValue(resourceManager.getResource("observation_drill_down_title_activities"));
            } else if (inputSource == DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.REQUEST_CASE) {
                titleViewModel.setValue(resourceManager.getResource("observation_drill_down_title_request_case"));
            } else if (inputSource == DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.PATHWAY) {
                titleViewModel.setValue(resourceManager.getResource("observation_drill_down_title_pathways"));
            }
        } else {
            titleViewModel.setValue(resourceManager.getResource("observation_drill_down_title_all_types"));
        }
    }

    public StringViewModel getPeriodViewModel() {
        return periodViewModel;
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public LabelWidgetViewModel getSubTitleViewModel() {
        return subTitleViewModel;
    }

    public ComboboxViewModel<ObservationTypeModel> getObservationTypes() {
        return observationTypes;
    }

    /**
     * Builds graphs for the filtered observations when the selected type has a profile the graph
     * configuration can draw. The empty option, with a null profile, or an undrawable profile
     * unticks the graph checkbox and disables it, which also switches back to the main view.
     */
    private void mapObservationsForGraph(ObservationTypeModel observationType, List<DynamicObservationWithDefinition> observations) {
        String profile = observationType.getProfileWithoutVersion();
        if (profile == null) {
            showAsGraphModel.setValue(false);
            showAsGraphModel.setVisibleAndDisabled();
            return;
        }

        if (drillDownObservation.graphConfiguration.canDrawAsGraph(observationType.getProfileWithoutVersion())) {
            showAsGraphModel.setVisibleAndEnabled();
            // Copied into a List of DynamicObservation because Java generics do not accept a List
            // of the subtype where the parser expects that element type.
            List<DynamicObservation> typeObservations = new ArrayList<>(observations.size());
            for (DynamicObservationWithDefinition observation : observations) {
                typeObservations.add(observation);
            }
            // The second argument is passed as null; the loaded graph configuration is the third.
            final List<Graph> graphs = dynamicObservationGraphDataParser.convertDynamicObservationToGraphs(typeObservations, null, drillDownObservation.graphConfiguration);
            List<GraphValueViewModel> graphModelList = new ArrayList<>(graphs.size());
            for (Graph graph : graphs) {
                graphModelList.add(new GraphValueViewModel(graph));
            }
            // Replaces all graph models at once.
            this.graphModels.replaceAll(graphModelList);
        } else {
            showAsGraphModel.setValue(false);
            showAsGraphModel.setVisibleAndDisabled();
        }

    }

    public CheckBoxValueWidgetViewModel getShowAsGraphModel() {
        return showAsGraphModel;
    }

    public ObservableItems<GraphValueViewModel> getGraphModels() {
        return graphModels.getObservableItems();
    }

    public ViewSwitcherViewModel getDetailsSwitcherModel() {
        return detailsSwitcherModel;
    }

    public ButtonViewModel getShowMoreModel() {
        return showMoreModel;
    }

    public ButtonViewModel getShowListViewScreen() {
        return showListViewScreen;
    }

    public boolean isEditEnabled() {
        return isEditEnabled;
    }

    public boolean isSelectForLetter() {
        return isSelectForLetter;
    }

    public Map<String, ContentTypeToDisplay> getSupportedAttachmentContentTypes() {
        return supportedAttachmentContentTypes;
    }

    public BooleanViewModel getMenuVisibleBooleanViewModel() {
        return menuVisibleBooleanViewModel;
    }

    public DynamicObservationViewModel getSubViewModel() {
        return subViewModel;
    }

    public OKableDialogViewModel getOkableDialogViewModelForSelectFields() {
        return okableDialogViewModelForSelectFields;
    }

    /**
     * Pushes this screen's flags into the sub view model and starts it on the selected observation
     * with its stored letter selection, or an empty one. A detail item must be selected, since its
     * observation is passed to initializeWithResult.
     */
    public void initializeSubViewModel() {
        subViewModel.setEditEnabled(isEditEnabled());
        subViewModel.setSelectForLetter(isSelectForLetter());
        subViewModel.setSupportedAttachmentFileTypes(getSupportedAttachmentContentTypes());
        subViewModel.setShowHistoryForDrillDownEnabled(true);
        // Looks up the stored selection for the shown observation; a default with no fields and
        // both flags false is used when there is none, and it is not added to the map.
        FieldSelection fieldSelection = getDetailsModel().getValue() != null ? subViewModelSelectionMap.get(getDetailsModel().getValue().getObservation()) : null;
        if (fieldSelection == null) {
            fieldSelection = new FieldSelection(new ArrayList<>(), false, false);
        }
        subViewModel.initializeWithResult(getDetailsModel().getValue().getObservation(),
                fieldSelection.selectedFields, fieldSelection.hasAllBeenSelectedWhileHidden,
                fieldSelection.selectedComment,
                this.drillDownObservation.contentTypeDisplayNameMap);
        // The hidden-selection flag is a one-shot signal: it is cleared after being passed on, so
        // reopening the same observation does not reapply select-all.
        fieldSelection.hasAllBeenSelectedWhileHidden = false;
    }

    /**
     * Handles an item's select-all checkbox. The shown item is handled by the sub view model
     * itself; any other item gets its map entry updated and is then selected so its details open.
     */
    public void setAllFieldsSelection(DynamicObservationDrillDownItemViewModel viewModel,
                                      DynamicObservationWithDefinition dynamicObservationWithDefinition,
                                      Boolean selected) {
        // Compared with equals against the currently shown item.
        if (observationTypeSelectionModel.getValue() != null &&
                observationTypeSelectionModel.getValue().equals(viewModel)) {
            getSubViewModel().setAllLetterFieldsSelection(selected);
        } else {
            // For an item not on screen, its stored fields are cleared and, when selected is
            // non-null, both flags take its value, so initializeSubViewModel later applies
            // select-all or clear-all.
            FieldSelection fieldSelection = subViewModelSelectionMap.get(dynamicObservationWithDefinition);
            if (fieldSelection != null) {
                fieldSelection.selectedFields = new ArrayList<>();
                if (selected != null) {
                    fieldSelection.hasAllBeenSelectedWhileHidden = selected;
                    fieldSelection.selectedComment = selected;
                }

            } else {
                // New entry with no fields and both flags equal to selected; for example, true
                // gives ([], true, true).
                fieldSelection = new FieldSelection(new ArrayList<>(), selected, selected);
                subViewModelSelectionMap.put(dynamicObservationWithDefinition, fieldSelection);
            }
            // Selecting the item makes it the detail item, so its stored selection is applied when
            // the sub view model is next initialized.
            observationTypeSelectionModel.select(viewModel);
        }
    }

    /**
     * Filters the loaded items by themes, then conditions, then type, and collects into
     * availableProfiles each type still present after the picker filters. A null or empty picker
     * list applies no filter for that picker.
     */
    private List<DynamicObservationWithDefinition> filterObservationByCriteria(ObservationTypeModel observationType,
                                                                               List<CodeDTO<FFBConditionLevel1AndLevel2>> vumThemes,
                                                                               List<CodeDTO<FSIIIAllConditions>> conditions,
                                                                               List<ObservationTypeModel> availableProfiles) {
        // Starts from all loaded items.
        List<DynamicObservationWithDefinition> allItems = this.drillDownObservation.allItems;

        List<DynamicObservationWithDefinition> filteredObservation;
        // Keeps an observation when any of its themes is among the selected theme codes; for
        // example, selected [T1] keeps themes [T1, T2] and drops [T3].
        if (!(vumThemes == null || vumThemes.isEmpty())) {
            allItems = allItems.stream().filter(obs -> {
                List<?> patientThemeCodings = CodeDTO.mapCodeDTOS(vumThemes);
                return obs.getThemes().stream().anyMatch(patientThemeCodings::contains);
            }).collect(Collectors.toList());
        }

        // Same rule for conditions, matching against the observation's condition references.
        if (!(conditions == null || conditions.isEmpty())) {
            allItems = allItems.stream().filter(obs -> {
                List<?> patientConditionCodings = CodeDTO.mapCodeDTOS(conditions);
                return obs.getConditionReferences().stream().anyMatch(patientConditionCodings::contains);
            }).collect(Collectors.toList());
        }

        filteredObservation = allItems;
        // Each type, built from the definition's title and profile, is added once, in order of
        // first occurrence among the items left after the picker filters.
        filteredObservation.forEach(obs -> {
            if (!availableProfiles.contains(new ObservationTypeModel(obs.getDefinition().getTitle(), obs.getDefinition().getProfileWithoutVersion()))) {
                availableProfiles.add(new ObservationTypeModel(obs.getDefinition().getTitle(), obs.getDefinition().getProfileWithoutVersion()));
            }
        });

        // A chosen real type stays offered even when no items of it are left, so the combobox can
        // still show the selection.
        if ((observationType != emptyObservationType) && !availableProfiles.contains(observationType)) {
            availableProfiles.add(observationType);
        }

        // The empty option has a null profile and skips this step, so every type remains.
        if (observationType.getProfileWithoutVersion() != null) {
            filteredObservation = filteredObservation.stream().filter(obs -> {
                return obs.getDefinition().getProfileWithoutVersion().equals(observationType.getProfileWithoutVersion());
            }).collect(Collectors.toList());
        }

        return filteredObservation;

    }

    /**
     * Refilters with the stored picker selections for the given type, refreshes the combobox and
     * graphs, rebuilds the list and clicks the preselected or first item.
     */
    private void configureObservationTypeModel(ObservationTypeModel observationType, String preselectedObservationId) {
        List<ObservationTypeModel> availableProfiles = new ArrayList<>();
        List<DynamicObservationWithDefinition> filteredObservation = filterObservationByCriteria(observationType,
                this.treePickerSelectedThemes,
                this.treePickerSelectedConditions,
                availableProfiles);

        // Cleared first so no item from the old list stays selected after replaceAll.
        observationTypeSelectionModel.clearSelection();
        refreshObservationTypes(observationType, filteredObservation, availableProfiles);
        // refreshObservationTypes skips a disabled combobox, so in the single-type case the value
        // is set directly here.
        if (!observationTypes.isEnabled()) {
            observationTypes.setSelectedValue(observationType);
        }

        // Fresh item view models are built on each pass; selections tied to old items are not
        // carried over.
        List<DynamicObservationDrillDownItemViewModel> items = mapObservationDefinitionToModel(filteredObservation);
        this.observableArrayList.replaceAll(items);
        // Clicking an item makes it the detail item.
        selectFirstObservationIfPresent(preselectedObservationId);
    }

    /**
     * Same pass as configureObservationTypeModel but for explicit picker lists; it does not set a
     * disabled combobox and uses no preselected id.
     */
    private void filterDataByPickers(ObservationTypeModel observationType,
                                     List<CodeDTO<FFBConditionLevel1AndLevel2>> vumThemes,
                                     List<CodeDTO<FSIIIAllConditions>> conditions) {

        List<ObservationTypeModel> availableProfiles = new ArrayList<>();
        List<DynamicObservationWithDefinition> filteredObservation = filterObservationByCriteria(observationType, vumThemes, conditions, availableProfiles);

        observationTypeSelectionModel.clearSelection();
        refreshObservationTypes(observationType, filteredObservation, availableProfiles);
        List<DynamicObservationDrillDownItemViewModel> items = mapObservationDefinitionToModel(filteredObservation);
        this.observableArrayList.replaceAll(items);
        selectFirstObservationIfPresent(null);
    }

    /**
     * Refreshes graphs for the filtered items, then, only if the combobox is enabled, limits its
     * options to the loaded types still in availableProfiles, with the empty option at index 0.
     */
    private void refreshObservationTypes(ObservationTypeModel observationType, List<DynamicObservationWithDefinition> allItems, List<ObservationTypeModel> availableProfiles) {
        mapObservationsForGraph(observationType, allItems);
        if (observationTypes.isEnabled()) {
            List<ObservationTypeModel> allProfiles = this.drillDownObservation.typeModel;
            // Keeps the loaded order: loaded [empty, Weight, Pulse] with available [Pulse, Weight]
            // gives Weight then Pulse before the empty option is added.
            allProfiles = allProfiles.stream().filter(profile -> availableProfiles.contains(profile)).collect(Collectors.toList());
            // Gives the combobox a fresh empty option at the head, whatever the filter kept.
            allProfiles.add(0, emptyObservationType);
            observationTypes.setComboboxValues(allProfiles);

            // The value is only reselected when it is still offered.
            if (allProfiles.contains(observationType)) {
                observationTypes.setSelectedValue(observationType);
            }
        }
    }

    /**
     * Clicks the item whose id part equals observationId, or the first item when the id is null or
     * not found. For ids [a, b, c], "b" gives index 1 and "z" gives 0; an empty list clicks
     * nothing.
     */
    private void selectFirstObservationIfPresent(String observationId) {
        int firstObservationIndex = 0;
        if (observationId != null) {
            firstObservationIndex = IntStream.range(0, observableArrayList.size())
                    .filter(index -> observableArrayList.get(index)
                            .getObservation().getId().getIdPart()
                            .equals(observationId)).findFirst().orElse(0);
        }
        if (!observableArrayList.isEmpty()) {
            observableArrayList.get(firstObservationIndex).getListItemClickedViewModel().click();
        }
    }

    /**
     * Wraps each observation in an item view model linked to this view model.
     */
    private List<DynamicObservationDrillDownItemViewModel> mapObservationDefinitionToModel(List<DynamicObservationWithDefinition> allItems) {
        List<DynamicObservationDrillDownItemViewModel> items = new ArrayList<>(allItems.size());
        for (DynamicObservationWithDefinition item : allItems) {
            // Sets the edit flag on the loaded observation object itself, so it is also what saved
            // state will contain.
            item.setEditEnabled(canEditObservation);
            items.add(new DynamicObservationDrillDownItemViewModel(item, this));
        }
        return items;
    }

    public DynamicObservationDrillDownTreePickerViewModel getTreePickerThemesViewModel() {
        return treePickerThemesViewModel;
    }

    public DynamicObservationDrillDownTreePickerViewModel getTreePickerConditionsViewModel() {
        return treePickerConditionsViewModel;
    }


    /**
     * Called with the theme picker's result: stores the selection and its text, then refilters
     * using the current type and condition selection.
     */
    public void updateThemeConditions(TreePickerData<FFBConditionLevel1AndLevel2> treePickerData) {
        updateVumThemes(treePickerData.getSelectedConditions());
        filterDataByPickers(observationTypes.getSelectedValue(), treePickerSelectedThemes, treePickerSelectedConditions);
    }

    /**
     * Called with the condition picker's result; it delegates to the private overload, then
     * refilters using the current type and theme selection.
     */
    public void updateConditions(TreePickerData<FSIIIAllConditions> treePickerData) {
        updateConditions(treePickerData.getSelectedConditions());
        filterDataByPickers(observationTypes.getSelectedValue(), treePickerSelectedThemes, treePickerSelectedConditions);
    }

    /**
     * Replaces the stored list and shows its values joined by COMMA_DELIMITER; an empty selection
     * gives an empty text.
     */
    private void updateConditions(final List<CodeDTO<FSIIIAllConditions>> selectedConditions) {
        this.treePickerSelectedConditions = selectedConditions;
        getTreePickerConditionsViewModel().getSelectedValuesViewModel().setValue(selectedConditions.stream().map(CodeDTO::getValue).collect(Collectors.joining(COMMA_DELIMITER)));
    }

    /**
     * Theme counterpart of the private updateConditions.
     */
    private void updateVumThemes(final List<CodeDTO<FFBConditionLevel1AndLevel2>> selectedconditions) {
        this.treePickerSelectedThemes = selectedconditions;
        getTreePickerThemesViewModel().getSelectedValuesViewModel().setValue(selectedconditions.stream().map(CodeDTO::getValue).collect(Collectors.joining(COMMA_DELIMITER)));

    }

    /**
     * Rewrites both picker texts from the stored lists without filtering.
     */
    private void applyPreselectFiltersData() {
        updateConditions(this.treePickerSelectedConditions);
        updateVumThemes(this.treePickerSelectedThemes);
    }

    /**
     * Builds the theme picker's navigation parameter from the loaded theme tree and the current
     * selection; a non-editable picker opens read-only. A load must have completed, since
     * drillDownObservation is read.
     */
    public TreePickerNavigationParameter getCurrentThemes() {
        TreePickerData<FFBConditionLevel1AndLevel2> treePickerData = new TreePickerData<>();
        treePickerData.setConditionsToDisplay(this.drillDownObservation.themeTreeData);
        treePickerData.setSelectedConditions(treePickerSelectedThemes);
        return new TreePickerNavigationParameter(treePickerData, resourceManager.getResource("observation_filter_vum_theme_title"),
                !getTreePickerThemesViewModel().isEditable());
    }

    /**
     * Condition counterpart, using the tree chosen by getConditionTreeData; the raw TreePickerData
     * matches the wildcard type of that tree.
     */
    public TreePickerNavigationParameter getCurrentConditions() {
        TreePickerData treePickerData = new TreePickerData<>();
        treePickerData.setConditionsToDisplay(this.drillDownObservation.conditionTreeData);
        treePickerData.setSelectedConditions(treePickerSelectedConditions);
        return new TreePickerNavigationParameter(treePickerData,  resourceManager.getResource("observation_filter_condition_title"),
                !getTreePickerConditionsViewModel().isEditable());
    }

    /**
     * Serializable snapshot written by onSaveStateRequested and read by stateChanged; the maps are
     * keyed by the observation objects from the saved load.
     */
    static final class DynamicObservationDrillDownViewModelState implements Serializable {
        boolean buttonEnablement;
        DynamicObservationDrillDownLoadModel model;
        ObservationTypeModel observationTypeModel;
        boolean showAsGraph;
        boolean isEditEnabled;
        boolean isSelectForLetter;
        boolean isConditionsFilterEnabled;
        boolean isVumThemesFilterEnabled;
        boolean online;
        /**
         * Position of the detail item in the list, or -1 from indexOf when none is in it.
         */
        int selectedIndex;
        /**
         * Non-null exactly when a detail item was selected at save time.
         */
        DynamicObservationWithDefinition dynamicObservationWithDefinition;
        List<CodeDTO<FSIIIAllConditions>> selectedConditions;
        List<CodeDTO<FFBConditionLevel1AndLevel2>> selectedVumThemes;
        Map<String, ContentTypeToDisplay> supportedAttachmentContentTypes = new HashMap<>();
        /**
         * A null value stands for the undecided checkbox state, which is not the same as false.
         */
        Map<DynamicObservationWithDefinition, Boolean> checkedStates = new HashMap<>();
        /**
         * The same map object as the view model's field at save time, not a copy.
         */
        Map<DynamicObservationWithDefinition, FieldSelection> subViewModelSelection = new HashMap<>();

    }

    /**
     * Refilters only on the "VALUE_CHANGED" property and only after a load, since filtering reads
     * drillDownObservation.
     */
    private class ObservationTypePropertyChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (evt.getPropertyName().equals("VALUE_CHANGED") && drillDownObservation != null) {
                ObservationTypeModel selectedValue = observationTypes.getSelectedValue();
                // Show the observations of the selected type
                configureObservationTypeModel(selectedValue, null);
            }
        }
    }

    /**
     * A combobox that shows the all-profiles text for null and the type's name otherwise.
     */
    private class ObservationTypeComboboxViewModel extends ComboboxViewModel<ObservationTypeModel> {

        public ObservationTypeComboboxViewModel() {
            // Starts with a single null entry, so the all-profiles text shows before the first
            // load.
            super(new ArrayList(Collections.singletonList(null)), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        }

        @Override
        public String translateComboboxValueToDisplayText(final ObservationTypeModel value) {
            if (value == null) {
                return resourceManager.getResource("dynamic_observation_drill_down_all_profiles");
            } else {
                return value.getName();
            }
        }
    }

    /**
     * Opens the list view for the currently filtered observations, passing their id parts in list
     * order, the headings, the period text and the online flag.
     */
    private class ShowListViewAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {

            List observationIds = observableArrayList.stream()
                    .map(it -> it.getObservation().getId().getIdPart())
                    .collect(Collectors.toList());
            DynamicObservationsListViewReadOnlyParameter navigationParameter =
                    new DynamicObservationsListViewReadOnlyParameter(observationIds);
            navigationParameter.setSubTitleInfo(subTitleViewModel.getValue());
            navigationParameter.setObservationReferenceName(getSubViewModel().getSubHeader().getValue());
            navigationParameter.setDialogTitle(titleViewModel.getValue());
            navigationParameter.setPeriodData(periodViewModel.getDisplayText());
            navigationParameter.setOnline(online);
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_LIST_VIEW), navigationParameter);


        }
    }

    /**
     * Offers earlier start dates and refetches online from the chosen one.
     */
    private class ShowMoreAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // A LinkedHashMap keeps insertion order, so the dialog shows the last-assessment
            // option first, when present, then one to six months back.
            LinkedHashMap<String, Date> options = new LinkedHashMap<>();
            String title = resourceManager.getResource("drill_down_show_more_title");
            Date lastAssessment =  drillDownObservation.drillDownObservation.getDrillDownParameter().getLastAssessment();
            // Last assessment is offered only when it is earlier than the current start, so it
            // always widens the period.
            if ((lastAssessment != null) &&  lastAssessment.before(startDate.getValue())){
                String lastAssessmentTitle =   resourceManager.getResource("dynamic_observation_drill_down_show_more_last_assessment", DateUtil.DATE_ONLY.format(lastAssessment));
                options.put(lastAssessmentTitle, lastAssessment);
            }
            // Each option counts back from the current start, not from today; after extending by
            // two months, the next one-month option reaches three months before the original
            // start.
            options.put(resourceManager.getResource("drill_down_show_more_one_month"), DateUtil.addMonth(startDate.getValue(), -1));
            options.put(resourceManager.getResource("drill_down_show_more_two_month"), DateUtil.addMonth(startDate.getValue(), -2));
            options.put(resourceManager.getResource("drill_down_show_more_three_month"), DateUtil.addMonth(startDate.getValue(), -3));
            options.put(resourceManager.getResource("drill_down_show_more_four_month"), DateUtil.addMonth(startDate.getValue(), -4));
            options.put(resourceManager.getResource("drill_down_show_more_five_month"), DateUtil.addMonth(startDate.getValue(), -5));
            options.put(resourceManager.getResource("drill_down_show_more_six_month"), DateUtil.addMonth(startDate.getValue(), -6));

            // The chosen date replaces only the start of the loaded query, and the new fetch is
            // always online.
            dialogService.showOptionsList(options, title, new ConfirmActionWithValue<Date>() {

                @Override
                public void execute(final Date selectedDate) {
                    DynamicObservationDrillDownParameter query = drillDownObservation.drillDownObservation.getDrillDownParameter().createWithNewStart(selectedDate);
                    // Fetch again
                    fetchData(query, true);
                }
            });
        }
    }

    /**
     * Letter selection for one observation: the chosen fields, a one-shot select-all flag for an
     * item changed while not on screen, and whether the comment is selected. The enclosing class
     * also writes the private fields directly.
     */
    public static final class FieldSelection implements Serializable {
        /**
         * May be cleared in place by onSaveStateRequested or replaced by setAllFieldsSelection.
         */
        private List<DynamicObservationFieldDefinition> selectedFields;
        /**
         * Set by setAllFieldsSelection or onSaveStateRequested, passed to the sub view model once,
         * then cleared by initializeSubViewModel.
         */
        private boolean hasAllBeenSelectedWhileHidden;
        private boolean selectedComment;

        public FieldSelection(List<DynamicObservationFieldDefinition> selectedFields,
                              boolean hasAllBeenSelectedWhileHidden, boolean selectedComment) {
            this.selectedFields = selectedFields;
            this.hasAllBeenSelectedWhileHidden = hasAllBeenSelectedWhileHidden;
            this.selectedComment = selectedComment;
        }

        public List<DynamicObservationFieldDefinition> getSelectedFields() {
            return selectedFields;
        }

        public boolean isSelectedComment() {
            return selectedComment;
        }
    }

    /**
     * Returns the field's current map on each call, so the sub view model sees maps swapped in by
     * stateChanged.
     */
    final class GetSelectForLetterSelectionResult implements DynamicObservationViewModel.GetSelectForLetterSelectionResult {
        @Override
        public Map<DynamicObservationWithDefinition, FieldSelection> getObservationToSelectFieldsMap() {
            return subViewModelSelectionMap;
        }
    }

    /**
     * Dialog for choosing fields; its action button is the sub view model's select-observation
     * button.
     */
    private class DrillDownSelectFieldsDialogViewModel implements OKableDialogViewModel {
        @Override
        public ButtonViewModel getActionButtonModel() {
            return subViewModel.getSelectObservationButtonViewModel();
        }

        @Override
        public ReadOnlyViewModel getReadOnlyViewModel() {
            // The dialog has no read-only content.
            return null;
        }


    }

    /**
     * Keeps the shown item's checkbox and map entry in sync with the sub view model's select-all
     * state; a detail item must be selected.
     */
    final class AllFieldSelectedChangedListener implements DynamicObservationViewModel.AllFieldsSelectedChangedListener {
        @Override
        public void allFieldsSelectedChanged(final boolean allFieldsSelected, final boolean allFieldsSelectedWhileHidden, final boolean selectedComment) {

            // Neither flag gives null (undecided); otherwise the value is allFieldsSelected, so
            // (true, any) gives true and (false, true) gives false.
            observationTypeSelectionModel.getValue().getListItemCheckedViewModel().setValue(
                    !(allFieldsSelected || allFieldsSelectedWhileHidden) ? null : allFieldsSelected);
            // An existing entry is removed when all was selected while hidden without the comment;
            // otherwise its fields and comment flag are refreshed.
            if (subViewModelSelectionMap
                    .containsKey(getDetailsModel().getValue().getObservation())) {
                if (allFieldsSelectedWhileHidden && !selectedComment) {
                    subViewModelSelectionMap.remove(getDetailsModel().getValue().getObservation());
                } else {
                    subViewModelSelectionMap.get(
                            getDetailsModel().getValue().getObservation()).selectedFields = subViewModel.getLetterSelectedFields();
                    subViewModelSelectionMap.get(
                            getDetailsModel().getValue().getObservation()).selectedComment = selectedComment;
                }

            } else {
                // A new entry stores the current fields and comment flag, with the
                // hidden-selection flag false.
                subViewModelSelectionMap.put(
                        getDetailsModel().getValue().getObservation(),
                        new FieldSelection(subViewModel.getLetterSelectedFields(), false, selectedComment));
            }
        }
    }
}
