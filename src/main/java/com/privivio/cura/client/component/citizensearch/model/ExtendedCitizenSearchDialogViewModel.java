/*
 * Backs a citizen search dialog that offers two ways to find a citizen: a single identifier field,
 * and an extended search over name, address, postal code, city and birthday within one of three
 * registers. The extended search runs in an async task. It copies widget values into the shared
 * model, writes an audit entry, calls the search service, and then rebuilds the sorted result list
 * from the model. Picking a result either navigates directly by id or looks the citizen up by
 * identifier, which may lead to navigation, a chooser dialog or an offer to create a record. The
 * model is null until initialize or restoreInstanceState sets it, so one of them must run before a
 * search or a state save.
 */
package com.privivio.cura.client.component.citizensearch.model;

import com.privivio.cura.client.component.citizensearch.model.replacementcpr.MultipleCitizensWithSameCPRSelectNavigationParam;
import com.privivio.cura.client.component.specializeddialog.MultipleCitizensWithSameCPRSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.citizensearch.AdvancedSearchResultItemDTO;
import com.privivio.cura.client.core.domain.citizensearch.ExtendedCitizenSearchDialogModel;
import com.privivio.cura.client.core.domain.citizensearch.ExtendedCitizenSearchDialogSearchRegister;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceNoConnectionException;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.ExtendedCitizenSearchDialogService;
import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelIdentifierValidation;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.user.LastCitizenInContextDTO;
import com.privivio.cura.services.api.configuration.user.LastCitizensInContextConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Owns every widget view model of the dialog plus one mutable search model; the view reads and
 * binds to these through the getters.
 */
public class ExtendedCitizenSearchDialogViewModel
{
    // View switcher
    private final CheckBoxValueWidgetViewModel showExtendedSearchSwitch = new CheckBoxValueWidgetViewModel(false,
                    new VisibilityAndEnablementViewModel());
    /**
     * Follows showExtendedSearchSwitch: a checked switch shows ALTERNATIVE_VIEW and an unchecked
     * one shows MAIN_VIEW, set by the switch callback and again on restore.
     */
    private final ViewSwitcherViewModel viewSwitcherViewModel = new ViewSwitcherViewModel(ViewSwitcherViewModel.ViewType.MAIN_VIEW);

    // Model
    private ExtendedCitizenSearchDialogModel model;

    // Validation and other
    private final int minimumInputCharacterAmount = 3;
    /**
     * Matches three consecutive non-whitespace characters anywhere in the input when used with
     * find(); for example "ab c" fails while "a bcd" passes on "bcd".
     */
    private final String regex = "\\S{" + minimumInputCharacterAmount + "}";
    /**
     * Compiled once and shared by every validator built by minimumInputCharacters.
     */
    private final Pattern compiledPattern = Pattern.compile(regex);

    // ViewModel adapters
    private final TextValueWidgetViewModel firstNameViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel lastNameViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel streetNameViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel postalCodeViewModel = new TextValueWidgetViewModel();
    private final DatePickerWidgetViewModel birthdayViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Own organization starts selected; the constructor groups the three register radios so that
     * selecting one clears the others.
     */
    private final RadioButtonValueWidgetViewModel ownOrganizationViewModel = new RadioButtonValueWidgetViewModel(true);
    private final RadioButtonValueWidgetViewModel municipalityViewModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel nationalRegisterViewModel = new RadioButtonValueWidgetViewModel(false);
    /**
     * Clicking starts the extended search, but only after the models registered in the constructor
     * validate.
     */
    private final ButtonViewModel searchButtonViewModel = new ButtonViewModel(new SearchForCitizensCallback());
    private final TextValueWidgetViewModel cityNameViewModel = new TextValueWidgetViewModel();
    /**
     * Starts invisible; NotEnoughSearchCriteriaValidator shows it with a message or hides it again
     * on every run.
     */
    private final LabelWidgetViewModel validationErrorViewModel = new LabelWidgetViewModel(
                    new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));
    /**
     * Starts GONE and is only shown by modelToViewModel when the service reports more results than
     * it returned.
     */
    private final LabelWidgetViewModel maxSearchResultsReachedViewModel = new LabelWidgetViewModel(
                    new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Wraps the max-results label so the view can render it as an info row with INFO highlight.
     */
    private final InfoRowViewModel infoRowViewModel = new InfoRowViewModel(maxSearchResultsReachedViewModel, null);

    /**
     * Replaced as a whole after each search, sorted with resultComparator, never appended to.
     */
    private final ObservableArrayList<ExtendedCitizenSearchDialogResultItemViewModel> resultItemViewModels = new ObservableArrayList<>();
    /**
     * Filled from the last-citizens-in-context configuration at initialize and refreshed on every
     * modelToViewModel call.
     */
    private final ObservableArrayList<IdentifierCitizenSearchDialogResultItemViewModel> lastCitizensInContextItemViewModels = new ObservableArrayList<>();
    private final ExtendedCitizenSearchDialogResultComparator resultComparator = new ExtendedCitizenSearchDialogResultComparator();

    /**
     * Its own value is never read; it exists so the search button validates it, which runs the
     * form-wide NotEnoughSearchCriteriaValidator.
     */
    private final LabelWidgetViewModel fieldValidationErrorViewModel = new LabelWidgetViewModel();

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService;
    private final NavigateToCitizenService navigateToCitizenService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final ConnectivityService connectivityService;
    private final LastCitizensInContextService lastCitizensInContextService;
    private final UserContext userContext;
    private final CitizenContext citizenContext;
    private final CitizenIdentifierFormatModel formatModel;
    private final AuditLogService auditLogService;

    /**
     * Created in the constructor, not at the field, so its validator can use the injected
     * resourceManager and formatModel.
     */
    private final TextValueWidgetViewModel searchByCitizenIdentifierViewModel;
    private final ButtonViewModel searchByCitizenIdentifierButtonViewModel;
    /**
     * Not injected; findCitizen needs it set through the setter before a lookup finds more than
     * one citizen.
     */
    private MultipleCitizensWithSameCPRSpecializedDialogService multipleCitizensWithSameCPRSpecializedDialogService;

    /**
     * Stores the injected services, then wires validators, change listeners and the radio group.
     * Validators that compare fields rely on all field view models already existing, which holds
     * because they are initialized at their declarations.
     */
    @Inject
    public ExtendedCitizenSearchDialogViewModel(AsyncExecutor asyncExecutor, DialogService dialogService,
                    ResourceManager resourceManager, ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService,
                    NavigateToCitizenService navigateToCitizenService, NavigationService navigationService,
                    ConnectivityService connectivityService, LastCitizensInContextService lastCitizensInContextService,
                    UserContext userContext,
                    CitizenContext citizenContext, CitizenIdentifierFormatModel formatModel, AuditLogService auditLogService)
    {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.extendedCitizenSearchDialogService = extendedCitizenSearchDialogService;
        this.navigateToCitizenService = navigateToCitizenService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.connectivityService = connectivityService;
        this.lastCitizensInContextService = lastCitizensInContextService;
        this.userContext = userContext;
        this.citizenContext = citizenContext;
        this.formatModel = formatModel;
        this.auditLogService = auditLogService;

        // Keeps the view switcher in step with the switch; the callback reads the switch's current
        // value instead of newValue.
        showExtendedSearchSwitch.setViewModelCallback(new ValueViewModelChangeListener<Boolean>()
        {
            @Override
            public void valueChanged(Boolean oldValue, Boolean newValue)
            {
                if (showExtendedSearchSwitch.getValue())
                {
                    viewSwitcherViewModel.setValue(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
                }
                else
                {
                    viewSwitcherViewModel.setValue(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
                }
            }
        });

        searchByCitizenIdentifierViewModel = new TextValueWidgetViewModel();
        searchByCitizenIdentifierViewModel.setViewModelValidators(new ValueViewModelIdentifierValidation(resourceManager, formatModel,
                        "citizensearch_identifier_invalid"));
        // The identifier button only fires when the identifier field passes
        // ValueViewModelIdentifierValidation.
        searchByCitizenIdentifierButtonViewModel = new ButtonViewModel(this.getSearchCitizenByIdentifierButtonCallback());
        searchByCitizenIdentifierButtonViewModel.addModelToValidate(searchByCitizenIdentifierViewModel);

        // A birthday after today makes the search button's validation fail.
        birthdayViewModel.setViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager));

        fieldValidationErrorViewModel.setViewModelValidators(new NotEnoughSearchCriteriaValidator());

        // One shared listener instance: a change to any extended-search field clears the
        // identifier field and revalidates the form.
        final FieldChangedPropertyChangedListener fieldChangedPropertyChangedListener = new FieldChangedPropertyChangedListener();

        firstNameViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        // Cross-wired: the first name's required length depends on the last name's value, and the
        // next line does the reverse.
        firstNameViewModel.setViewModelValidators(minimumInputCharactersFirstOrLastName(lastNameViewModel));
        lastNameViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        lastNameViewModel.setViewModelValidators(minimumInputCharactersFirstOrLastName(firstNameViewModel));
        streetNameViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        // Street, postal code and city each need three consecutive non-whitespace characters when
        // not blank.
        streetNameViewModel.setViewModelValidators(minimumInputCharacters(minimumInputCharacterAmount));
        postalCodeViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        postalCodeViewModel.setViewModelValidators(minimumInputCharacters(minimumInputCharacterAmount));
        cityNameViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        cityNameViewModel.setViewModelValidators(minimumInputCharacters(minimumInputCharacterAmount));
        birthdayViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        ownOrganizationViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        municipalityViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);
        nationalRegisterViewModel.getValueViewModel().addPropertyChangeListener(fieldChangedPropertyChangedListener);

        // Birthday is validated here directly because NotEnoughSearchCriteriaValidator counts it
        // as a criterion without checking it.
        searchButtonViewModel.addModelsToValidate(birthdayViewModel, fieldValidationErrorViewModel);

        // radio button group
        MutuallyExclusiveBooleanViewModels.group(ownOrganizationViewModel, municipalityViewModel, nationalRegisterViewModel);

        // max info label
        infoRowViewModel.getHighlightValueViewModel().setValue(InfoRowViewModel.InfoRowHighlight.INFO);
    }

    /**
     * Resets the search model to a fresh instance and loads the recent citizens list
     * asynchronously behind the dialog's busy lock.
     */
    public void initialize()
    {
        model = new ExtendedCitizenSearchDialogModel();
        getLastCitizensInContext(this);
    }

    /**
     * Must be called before findCitizen reaches its more-than-one-result branch, which
     * dereferences this service.
     */
    public void setMultipleCitizensWithSameCPRSpecializedDialogService(MultipleCitizensWithSameCPRSpecializedDialogService multipleCitizensWithSameCPRSpecializedDialogService)
    {
        this.multipleCitizensWithSameCPRSpecializedDialogService = multipleCitizensWithSameCPRSpecializedDialogService;
    }

    /**
     * The parent argument is handed to each created item view model, so their selection calls come
     * back to this instance.
     */
    private void getLastCitizensInContext(ExtendedCitizenSearchDialogViewModel parent)
    {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<LastCitizensInContextConfiguration>(dialogService.busyLock())
        {
            @Override
            public LastCitizensInContextConfiguration runBackground() throws ServiceException
            {
                return lastCitizensInContextService.getLastCitizensInContext();
            }

            @Override
            public void onSuccess(LastCitizensInContextConfiguration configuration)
            {
                // Stores the citizens on the model first, because
                // setLastCitizensInContextItemViewModels reads them from the model.
                model.setLastCitizensInContext(configuration.getCitizens());
                setLastCitizensInContextItemViewModels(parent, model);
            }
        });
    }

    /**
     * Runs the extended search; all model work happens in runBackground and only the view update
     * happens in onSuccess.
     */
    private final class SearchForCitizensCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock())
            {
                @Override
                public Void runBackground() throws ServiceException
                {
                    // Reads the current widget values in the background task, so the search uses
                    // what was on screen when the task ran.
                    model = viewModelToModel(model);
                    // The audit entry is written before the search, so an exception from it stops
                    // the search from running.
                    auditLogService.auditAdvancedSearchLog(model);
                    // Parameters are built from the model just filled, and the results are stored
                    // back on that same model.
                    model.setResultsFromSearch(extendedCitizenSearchDialogService.fillOutResultsBasedOnModelsData(model.buildParameters()));
                    return null;
                }

                @Override
                public void onSuccess(Void result)
                {
                    // Writes the model back to the widgets and rebuilds the result and recent
                    // lists.
                    modelToViewModel(model);
                }

                @Override
                public boolean onFailure(ServiceException exception)
                {
                    // no internet connection
                    if (exception instanceof ServiceNoConnectionException)
                    {
                        dialogService.showError(resourceManager.getResource("extended_citizen_search_dialog_no_connection_error_message"),
                                        resourceManager.getResource("extended_citizen_search_dialog_no_connection_error_title"));
                        // A missing connection gets its own error dialog; every other failure goes
                        // to the default handling in super.onFailure.
                        return true;
                    }
                    return super.onFailure(exception);
                }
            });
        }
    }

    /**
     * Reverse of viewModelToModel: it also refreshes the recent citizens list and decides whether
     * the max-results notice shows. It expects getResultsFromSearch() to be non-null.
     */
    private void modelToViewModel(ExtendedCitizenSearchDialogModel model)
    {
        this.setLastCitizensInContextItemViewModels(this, model);
        // Set the value to the view model
        firstNameViewModel.setValue(model.getFirstName());
        lastNameViewModel.setValue(model.getLastName());
        streetNameViewModel.setValue(model.getStreetName());
        cityNameViewModel.setValue(model.getCityName());
        postalCodeViewModel.setValue(model.getPostalCode());
        birthdayViewModel.setValue(model.getBirthday());
        // Each radio is set from a comparison with the stored register, so exactly one of the
        // three is true for any non-null register.
        ownOrganizationViewModel
                        .setValue(model.getExtendedCitizenSearchDialogSearchRegister() == ExtendedCitizenSearchDialogSearchRegister.OWN_ORGANIZATION);
        municipalityViewModel
                        .setValue(model.getExtendedCitizenSearchDialogSearchRegister() == ExtendedCitizenSearchDialogSearchRegister.MUNICIPALITY);
        nationalRegisterViewModel.setValue(
                        model.getExtendedCitizenSearchDialogSearchRegister() == ExtendedCitizenSearchDialogSearchRegister.NATIONAL_REGISTER);

        // Sized to the number of returned citizens so the list does not grow while filling.
        final List<ExtendedCitizenSearchDialogResultItemViewModel> list = new ArrayList<>(model.getResultsFromSearch().citizens.size());

        for (AdvancedSearchResultItemDTO citizen : model.getResultsFromSearch().citizens)
        {
            // Each item gets this instance so its selection reaches setSelectedResult.
            final ExtendedCitizenSearchDialogResultItemViewModel resultViewModel = new ExtendedCitizenSearchDialogResultItemViewModel(
                            citizen, resourceManager, this, formatModel);
            list.add(resultViewModel);
        }

        // Sorting happens on replace, so the order of citizens from the service does not matter.
        resultItemViewModels.replaceAllSorted(list, resultComparator);

        // The notice shows only if results exist and the service set hasMoreResults; zero results
        // or a complete set hide it.
        if (resultItemViewModels.isEmpty() || !model.getResultsFromSearch().hasMoreResults)
        {
            maxSearchResultsReachedViewModel.setGone();
        }
        else
        {
            maxSearchResultsReachedViewModel
                            .setValueAndChangeVisibility(resourceManager.getResource("extended_citizen_search_dialog_max_search_results_reached"));
        }
    }

    /**
     * Mutates and returns the same model instance; callers may ignore the return value, as
     * getSaveInstanceState does.
     */
    private ExtendedCitizenSearchDialogModel viewModelToModel(ExtendedCitizenSearchDialogModel model)
    {
        model.setFirstName(firstNameViewModel.getValue());
        model.setLastName(lastNameViewModel.getValue());
        model.setStreetName(streetNameViewModel.getValue());
        model.setPostalCode(postalCodeViewModel.getValue());
        model.setCityName(cityNameViewModel.getValue());
        model.setBirthday((birthdayViewModel.getValue()));

        // The first selected radio wins; if none reads true, the register falls back to
        // NATIONAL_REGISTER.
        if (ownOrganizationViewModel.getValue())
        {
            model.setExtendedCitizenSearchDialogSearchRegister(ExtendedCitizenSearchDialogSearchRegister.OWN_ORGANIZATION);
        }
        else if (municipalityViewModel.getValue())
        {
            model.setExtendedCitizenSearchDialogSearchRegister(ExtendedCitizenSearchDialogSearchRegister.MUNICIPALITY);
        }
        else
        {
            model.setExtendedCitizenSearchDialogSearchRegister(ExtendedCitizenSearchDialogSearchRegister.NATIONAL_REGISTER);
        }
        return model;
    }

    /**
     * Builds all item view models first, then swaps the list in a single replaceAll call.
     */
    private void setLastCitizensInContextItemViewModels(ExtendedCitizenSearchDialogViewModel parent,
                    ExtendedCitizenSearchDialogModel searchModel)
    {
        final List<IdentifierCitizenSearchDialogResultItemViewModel> list = new ArrayList<>();

        for (LastCitizenInContextDTO citizen : searchModel.getLastCitizensInContext())
        {
            final IdentifierCitizenSearchDialogResultItemViewModel viewModel = new IdentifierCitizenSearchDialogResultItemViewModel(citizen,
                            resourceManager, parent);

            list.add(viewModel);
        }

        lastCitizensInContextItemViewModels.replaceAll(list);
    }

    /**
     * Syncs first so text typed since the last search is part of the saved state.
     */
    public InstanceState getSaveInstanceState()
    {
        // Sync viewModels with model
        viewModelToModel(model);

        return new InstanceState(model, showExtendedSearchSwitch);
    }

    /**
     * Accepts only InstanceState. A null state also fails the instanceof check and then throws
     * NullPointerException from getClass.
     */
    public void restoreInstanceState(Serializable state)
    {
        if (!(state instanceof InstanceState))
        {
            throw new IllegalStateException("Unsupported model: " + state.getClass().getName());
        }

        InstanceState instanceState = (InstanceState) state;

        // Replaces the model reference, so later searches continue on the restored model.
        model = instanceState.model;
        // Restores the fields and rebuilds the lists before the switch is set.
        modelToViewModel(model);
        showExtendedSearchSwitch.setValue(instanceState.switchValue);

        // Sets the view switcher directly so the visible view matches the restored switch value
        // even if setValue fires no change callback.
        if (showExtendedSearchSwitch.getValue())
        {
            viewSwitcherViewModel.setValue(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
        }
        else
        {
            viewSwitcherViewModel.setValue(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
        }
    }

    /**
     * Serializable snapshot holding the model reference and the switch's boolean, not the switch
     * widget itself.
     */
    public final static class InstanceState implements Serializable
    {
        private final ExtendedCitizenSearchDialogModel model;

        private final boolean switchValue;

        private InstanceState(ExtendedCitizenSearchDialogModel model, CheckBoxValueWidgetViewModel switchViewModel)
        {
            super();
            this.model = model;
            // The switch value is read once at construction time, so later switch changes do not
            // affect a snapshot already taken.
            this.switchValue = switchViewModel.getValue();
        }
    }

    /**
     * Results outside the own organization are looked up by identifier, with separators removed,
     * through findCitizen. Own-organization results carry an id and navigate directly.
     */
    public void setSelectedResult(ExtendedCitizenSearchDialogResultItemViewModel resultModel)
    {
        // Citizens outside the own organization are looked up by identifier
        if (resultModel.getAffiliationModel() != ExtendedCitizenSearchDialogSearchRegister.OWN_ORGANIZATION)
        {
            final String cpr = resultModel.getCitizen().identification;
            findCitizen(formatModel.cleanIdentiferSeparators(cpr));
        }
        else
        {
            checkContextAndNavigateToCitizen(resultModel.getCitizen().id);
        }
    }

    public void setSelectedResult(IdentifierCitizenSearchDialogResultItemViewModel resultModel)
    {
        // Recent citizens always navigate directly by their stored citizen id.
        checkContextAndNavigateToCitizen(new FHIRId(resultModel.getCitizen().getCitizenId()));
    }

    /**
     * When a citizen context is already open, it navigates to USER_CONTEXT first and then passes
     * false. Otherwise it passes true without leaving.
     */
    private void checkContextAndNavigateToCitizen(FHIRId citizenId)
    {
        if (citizenContext.isInCitizenContext())
        {
            navigationService.navigateTo(NavigationNameValue.USER_CONTEXT);
            navigateToCitizenService.checkCitizenAccessAndNavigateTo(citizenId, false);
        }
        else
        {
            navigateToCitizenService.checkCitizenAccessAndNavigateTo(citizenId, true);
        }
    }

    public CheckBoxValueWidgetViewModel getShowExtendedSearchSwitchViewModel()
    {
        return showExtendedSearchSwitch;
    }

    public ViewSwitcherViewModel getSearchViewSwitcherViewModel()
    {
        return viewSwitcherViewModel;
    }

    public TextValueWidgetViewModel getFirstNameViewModel()
    {
        return firstNameViewModel;
    }

    public TextValueWidgetViewModel getLastNameViewModel()
    {
        return lastNameViewModel;
    }

    public TextValueWidgetViewModel getStreetNameViewModel()
    {
        return streetNameViewModel;
    }

    public TextValueWidgetViewModel getPostalcodeViewModel()
    {
        return postalCodeViewModel;
    }

    public DatePickerWidgetViewModel getBirthdayViewModel()
    {
        return birthdayViewModel;
    }

    public RadioButtonValueWidgetViewModel getOwnOrganizationViewModel()
    {
        return ownOrganizationViewModel;
    }

    public RadioButtonValueWidgetViewModel getMunicipalityViewModel()
    {
        return municipalityViewModel;
    }

    public RadioButtonValueWidgetViewModel getNationalRegisterViewModel()
    {
        return nationalRegisterViewModel;
    }

    public ButtonViewModel getSearchButtonViewModel()
    {
        return searchButtonViewModel;
    }

    public ObservableItems<ExtendedCitizenSearchDialogResultItemViewModel> getResultItemViewModels()
    {
        return resultItemViewModels.getObservableItems();
    }

    public ObservableItems<IdentifierCitizenSearchDialogResultItemViewModel> getLastCitizensInContextItemViewModels()
    {
        return lastCitizensInContextItemViewModels.getObservableItems();
    }

    public TextValueWidgetViewModel getCityNameViewModel()
    {
        return cityNameViewModel;
    }

    public LabelWidgetViewModel getValidationErrorViewModel()
    {
        return validationErrorViewModel;
    }

    public InfoRowViewModel getMaxSearchResultsReachedViewModel()
    {
        return infoRowViewModel;
    }

    /**
     * Keeps the two search modes apart: editing any extended field empties the identifier field.
     * The revalidation calls refresh the identifier error and the form-wide criteria label.
     */
    private final class FieldChangedPropertyChangedListener implements PropertyChangeListener
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            searchByCitizenIdentifierViewModel.setValue("");
            searchByCitizenIdentifierViewModel.ensureValid();
            fieldValidationErrorViewModel.ensureValid();
        }
    }

    /**
     * Looks up citizens by a cleaned identifier in the background and branches on how many came
     * back. A null list is treated like an empty one.
     */
    void findCitizen(final String cleanCpr)
    {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CuraCitizen>>(dialogService.busyLock())
        {
            @Override
            public List<CuraCitizen> runBackground() throws ServiceException
            {
                return extendedCitizenSearchDialogService.findCitizenInFhirServerByPersonalIdentificationNumber(cleanCpr);
            }

            // If none was found, prompt user to create citizen record
            // If many were found, let the user choose one of them
            // If 1 was found, go to the citizen
            @Override
            public void onSuccess(List<CuraCitizen> fhirCitizens)
            {
                if (fhirCitizens != null && fhirCitizens.size() == 1)
                {
                    // The list has exactly one element here, so findFirst().get() cannot throw.
                    navigateToCitizen(fhirCitizens.stream().findFirst().get());
                }
                else if (fhirCitizens != null && fhirCitizens.size() > 1)
                {
                    // Several citizens share the identifier, so a dialog lets the user choose
                    // among them.
                    multipleCitizensWithSameCPRSpecializedDialogService.showDialog(new MultipleCitizensWithSameCPRSelectNavigationParam(cleanCpr));
                }
                else
                {
                    // Nothing was found; confirming the dialog starts findAndCreateCitizen with
                    // the same cleaned identifier.
                    dialogService.showConfirmationWithResolvedMessage(
                                    resourceManager.getResource("citizensearch_create_citizen_record"),
                                    resourceManager.getResource("citizensearch_create_citizen_record_title"),
                                    resourceManager.getResource("yes"),
                                    resourceManager.getResource("no"),
                                    () -> findAndCreateCitizen(cleanCpr));
                }
            }

            @Override
            public boolean onFailure(ServiceException exception)
            {
                // no internet connection
                if (exception instanceof ServiceNoConnectionException)
                {
                    dialogService.showError(resourceManager.getResource("extended_citizen_search_dialog_no_connection_error_message"),
                                    resourceManager.getResource("extended_citizen_search_dialog_no_connection_error_title"));
                    // Same no-connection handling as the extended search; other failures go to the
                    // default handler.
                    return true;
                }
                return super.onFailure(exception);
            }
        });
    }

    /**
     * Shows a cannot-find error for null, which also covers findAndCreateCitizen returning no
     * citizen.
     */
    void navigateToCitizen(CuraCitizen fhirCitizen)
    {
        if (fhirCitizen == null)
        {
            dialogService.showError(resourceManager.getResource("citizensearch_cannot_find_citizen_dialog_message"),
                            resourceManager.getResource("citizensearch_cannot_find_citizen_dialog_title"));
            return;
        }
        checkContextAndNavigateToCitizen(new FHIRId(fhirCitizen.getId()));
    }

    /**
     * Has no onFailure override, so service failures, including a missing connection, get the
     * default handling.
     */
    private void findAndCreateCitizen(final String cleanCpr)
    {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraCitizen>(dialogService.busyLock())
        {
            @Override
            public CuraCitizen runBackground() throws ServiceException
            {
                return extendedCitizenSearchDialogService.findAndCreateCitizenByPersonalIdentificationNumber(cleanCpr);
            }

            @Override
            public void onSuccess(CuraCitizen citizen)
            {
                navigateToCitizen(citizen);
            }
        });
    }

    public TextValueWidgetViewModel getSearchByCitizenIdentifierViewModel()
    {
        return searchByCitizenIdentifierViewModel;
    }

    public ButtonViewModel getSearchByCitizenIdentifierButtonViewModel()
    {
        return searchByCitizenIdentifierButtonViewModel;
    }

    /**
     * Cleans separators from the typed identifier and starts findCitizen only if the result is not
     * blank.
     */
    public ButtonViewModelCallback getSearchCitizenByIdentifierButtonCallback()
    {
        return new ButtonViewModelCallback()
        {
            @Override
            public void onClick()
            {
                final String identifier = formatModel.cleanIdentiferSeparators(searchByCitizenIdentifierViewModel.getValue());
                if (StringUtils.isNotBlank(identifier))
                {
                    findCitizen(identifier);
                }
            }
        };
    }

    /**
     * Form-wide check that ignores its argument and reads every field directly. It also drives
     * validationErrorViewModel as a side effect.
     */
    private final class NotEnoughSearchCriteriaValidator implements ValueViewModelValidator<String>
    {
        @Override
        public String getErrorText()
        {
            return resourceManager.getResource("extended_citizen_search_dialog_not_enough_search_criteria_validation_error");
        }

        @Override
        public boolean isValid(String value)
        {
            boolean valid = true;
            int enteredSearchCriteria = 0;
            int invalidFields = 0;

            if (StringUtils.isNotBlank(firstNameViewModel.getValue()))
            {
                enteredSearchCriteria += 1;
                // ensureValid runs each filled field's own validator, so its error state updates
                // as part of this check.
                if (!firstNameViewModel.getValueViewModel().ensureValid())
                    invalidFields += 1;
            }

            if (StringUtils.isNotBlank(lastNameViewModel.getValue()))
            {
                enteredSearchCriteria += 1;
                if (!lastNameViewModel.getValueViewModel().ensureValid())
                    invalidFields += 1;
            }

            if (StringUtils.isNotBlank(streetNameViewModel.getValue()))
            {
                enteredSearchCriteria += 1;
                if (!streetNameViewModel.getValueViewModel().ensureValid())
                    invalidFields += 1;
            }

            if (StringUtils.isNotBlank(cityNameViewModel.getValue()))
            {
                enteredSearchCriteria += 1;
                if (!cityNameViewModel.getValueViewModel().ensureValid())
                    invalidFields += 1;
            }

            if (StringUtils.isNotBlank(postalCodeViewModel.getValue()))
            {
                enteredSearchCriteria += 1;
                if (!postalCodeViewModel.getValueViewModel().ensureValid())
                    invalidFields += 1;
            }

            // Birthday counts as a criterion only by being set; its not-future rule is checked
            // through the search button.
            if (birthdayViewModel.getValue() != null)
            {
                enteredSearchCriteria += 1;
            }

            // Fails when any filled field is invalid, or when fewer than three criteria are set
            // outside the own organization. For example, last name plus postal code counts 2,
            // which fails under Municipality but passes under Own organization. Own organization
            // with no criteria at all also passes.
            if (invalidFields != 0 || (enteredSearchCriteria < 3 && !ownOrganizationViewModel.getValue()))
            {
                valid = false;
            }

            if (!valid)
            {
                // A field error takes priority over the not-enough-criteria message when both
                // apply.
                if (invalidFields > 0)
                {
                    validationErrorViewModel.setValueAndChangeVisibility(resourceManager.getResource("extended_citizen_search_dialog_error_fields"));
                }
                else
                {
                    validationErrorViewModel.setValueAndChangeVisibility(this.getErrorText());
                }
            }
            else
            {
                validationErrorViewModel.setInvisible();
            }
            return valid;
        }
    }

    /**
     * Blank values pass, because the criteria count is left to NotEnoughSearchCriteriaValidator.
     * The argument only fills the error text, while matching uses compiledPattern.
     */
    private ValueViewModelValidator minimumInputCharacters(int minimumInputCharAmount)
    {
        return new ValueViewModelValidator<String>()
        {
            @Override
            public boolean isValid(String string)
            {
                // find() accepts a run of three non-whitespace characters anywhere, so "12 345"
                // passes.
                return StringUtils.isBlank(string) || compiledPattern.matcher(string).find();
            }

            @Override
            public String getErrorText()
            {
                return resourceManager.getResource("extended_citizen_search_dialog_minimum_input_characters_error_message",
                                minimumInputCharAmount);
            }
        };
    }

    /*
     * The required name length and the error message depend on the selected register and on the length of the other name field.
     */
    private ValueViewModelValidator minimumInputCharactersFirstOrLastName(TextValueWidgetViewModel view)
    {
        // Keeps the last computed required length between calls, so getErrorText reports what the
        // latest isValid decided and must follow it.
        return new ValueViewModelValidator<String>()
        {

            private int enteredNameMinimumInputCharacters;

            {
                enteredNameMinimumInputCharacters = minimumInputCharacterAmount;
            }

            @Override
            public String getErrorText()
            {
                // With the three-character requirement, the "at least one" message is chosen;
                // otherwise the plain minimum message is used with the count, which is 2.
                if (enteredNameMinimumInputCharacters == minimumInputCharacterAmount)
                {
                    return resourceManager.getResource("extended_citizen_search_dialog_minimum_input_characters_at_least_one_error_message",
                                    enteredNameMinimumInputCharacters);
                }
                else
                {
                    return resourceManager.getResource("extended_citizen_search_dialog_minimum_input_characters_error_message",
                                    enteredNameMinimumInputCharacters);
                }
            }

            @Override
            public boolean isValid(String string)
            {

                // Outside the own organization, the rule requires 3 characters when the other name
                // has 2 or fewer, and 2 otherwise. Under own organization it is always 2. For
                // example, with Municipality selected, last name "Li" makes first name "Jo" fail,
                // but last name "Lee" lets "Jo" pass.
                if (!ownOrganizationViewModel.isSelected() && (view.getValue() == null || view.getValue().length() <= 2))
                    this.enteredNameMinimumInputCharacters = minimumInputCharacterAmount;
                else
                    this.enteredNameMinimumInputCharacters = 2;

                // Blank passes; unlike the address fields, the length here counts every character,
                // including spaces.
                return StringUtils.isBlank(string) || string.length() >= this.enteredNameMinimumInputCharacters;
            }
        };
    }
}
