/*
 * Holds the state behind a list of consent radio buttons. It loads consent codes from the value
 * set service, builds one radio-button view model per code, groups them as mutually exclusive and
 * reports which code is chosen. The usual order is loadCommunicationRequestConsentTypes, then
 * initializeRadioButtons, then setSelectedConsent. setExtraViewState instead rebuilds the buttons
 * from saved codes without calling the service. Every button is created with the section's
 * visibility model as its parent, and the validator passes when that section is gone or any button
 * is selected. Selecting the CONSENT_GIVEN button shows the proxy name field, and deselecting it
 * clears and hides the field.
 */
package com.privivio.cura.client.component.correspondence.consentradiobuttons;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunicationRequestConsentRadioButtonListViewModel {
    /**
     * Compared with each code's getCode() in initializeRadioButtons to decide which single button
     * gets the ConsentGivenListener.
     */
    public static final String CONSENT_GIVEN = "CONSENT_GIVEN";
    /**
     * Snapshot of the selected code and the loaded code list, produced by getExtraViewState and
     * consumed by setExtraViewState; both fields keep the references they are given.
     */
    private static class ExtraViewState implements Serializable {
        public final CodeDTO<CommunicationRequestConsentType> selectedConsent;
        public final ArrayList<CodeDTO<CommunicationRequestConsentType>> consentTypes;

        public ExtraViewState(final CodeDTO<CommunicationRequestConsentType> selectedConsent, final ArrayList<CodeDTO<CommunicationRequestConsentType>> consentTypes) {
            this.selectedConsent = selectedConsent;
            this.consentTypes = consentTypes;
        }
    }

    /**
     * Attached to consentSwitchesValidationViewModel; the string passed to isValid is ignored, and
     * only the section state and the buttons decide the result.
     */
    private class ConsentSwitchesValidator implements ValueViewModelValidator<String> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("correspondence_consent_error");
        }

        @Override
        public boolean isValid(final String value) {
            // For example, a visible section with no button selected is invalid and shows the
            // correspondence_consent_error text, while a gone section is always valid.
            return (consentSwitchesSectionVisibilityAndEnablementViewModel.isGone() ||
                    (consentSwitchesObservableItems.stream().anyMatch(t ->
                                    t.getRadioButtonValueWidgetViewModel().getValue()
                            ))
            );
        }
    }

    /**
     * Its value is never set here; it exists to carry ConsentSwitchesValidator and its error text
     * to the label that the adapter binds to it.
     */
    private final StringViewModel consentSwitchesValidationViewModel = new StringViewModel();
    private final ObservableArrayList<CommunicationRequestConsentRadioButtonViewModel> consentSwitchesObservableItems = new ObservableArrayList<>();

    private final ValueSetService valueSetService;
    private final ResourceManager resourceManager;

    /**
     * Codes either loaded from the service or restored from saved state; initializeRadioButtons
     * builds the buttons from this list.
     */
    private final ArrayList<CodeDTO<CommunicationRequestConsentType>> consentTypes = new ArrayList<>();

    private final VisibilityAndEnablementViewModel consentSwitchesSectionVisibilityAndEnablementViewModel;
    private final TextValueWidgetViewModel consentProxyName;

    public CommunicationRequestConsentRadioButtonListViewModel(final ValueSetService valueSetService, final ResourceManager resourceManager, final VisibilityAndEnablementViewModel parentVisibilityAndEnablementViewModel) {
        this.valueSetService = valueSetService;
        this.resourceManager = resourceManager;

        consentSwitchesValidationViewModel.setViewModelValidators(new ConsentSwitchesValidator());
        // The section starts visible but disabled and is a child of the caller's visibility model;
        // it is also the parent of every radio button.
        consentSwitchesSectionVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED, parentVisibilityAndEnablementViewModel);
        // The proxy name field starts gone under its own visibility model, so only the listener
        // and the visibility setters below change it, not the section's parent.
        consentProxyName = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    /**
     * Only refreshes consentTypes and does not rebuild the buttons, so initializeRadioButtons must
     * follow; a ServiceException from the lookup propagates with the list already cleared.
     */
    public void loadCommunicationRequestConsentTypes() throws ServiceException {
        consentTypes.clear();

        final List codings = valueSetService.getValueSetByDefinition(CommunicationRequestConsentType.class).getCodings();
        // When the value set has no codings, the list stays empty and initializeRadioButtons later
        // builds no buttons.
        if (codings != null) {
            consentTypes.addAll(CodeDTO.mapDTOs(codings));
        }
    }

    /**
     * Creates new view models, so any earlier selection is dropped; the observable list is
     * replaced in one call, and only the new widgets are grouped afterwards.
     */
    public void initializeRadioButtons() {
        List<RadioButtonValueWidgetViewModel> radioButtonValueWidgetViewModels = new ArrayList<>();
        List<CommunicationRequestConsentRadioButtonViewModel> radioButtonViewModels = new ArrayList<>();

        for (CodeDTO<CommunicationRequestConsentType> consentType : consentTypes) {
            CommunicationRequestConsentRadioButtonViewModel consentTypeViewModel = new CommunicationRequestConsentRadioButtonViewModel(consentType, consentSwitchesSectionVisibilityAndEnablementViewModel);
            if (consentTypeViewModel.getConsentType().getCode().equals(CONSENT_GIVEN)) {
                consentTypeViewModel.getRadioButtonValueWidgetViewModel().setViewModelCallback(new ConsentGivenListener());
            }

            radioButtonViewModels.add(consentTypeViewModel);
            radioButtonValueWidgetViewModels.add(consentTypeViewModel.getRadioButtonValueWidgetViewModel());
        }

        this.consentSwitchesObservableItems.replaceAll(radioButtonViewModels);

        MutuallyExclusiveBooleanViewModels.groupWidgetViewModels(radioButtonValueWidgetViewModels);
    }

    /**
     * A null or empty code leaves the selection unchanged. Matching is by the code field only. A
     * code with no button throws IllegalStateException, so the buttons must be built first.
     */
    public void setSelectedConsent(final CodeDTO<CommunicationRequestConsentType> consentType) {
        if (consentType != null && !consentType.isEmpty()) {
            final CommunicationRequestConsentRadioButtonViewModel viewModel = consentSwitchesObservableItems.stream().filter(
                            t -> t.getConsentType().code.equals(consentType.code))
                    .findFirst().orElseThrow(() -> new IllegalStateException("Unknown type of consent: " + consentType));
            viewModel.getRadioButtonValueWidgetViewModel().setValue(true);
        }
    }

    public TextValueWidgetViewModel getConsentProxyName() {
        return consentProxyName;
    }

    /**
     * Null or empty names are ignored, so this cannot clear the field; clearing happens in
     * setVisibility and ConsentGivenListener.
     */
    public void setConsentProxyName(String name) {
        if (name != null && !name.isEmpty()) {
            consentProxyName.setValue(name);
        }
    }

    /**
     * Returns the coding of the first selected button, or null when none is selected or no buttons
     * exist.
     */
    public Coding<CommunicationRequestConsentType> getSelectedConsentType() {
        for (CommunicationRequestConsentRadioButtonViewModel viewModel : consentSwitchesObservableItems) {
            if (viewModel.getRadioButtonValueWidgetViewModel().getValue()) {
                return viewModel.getConsentType().getCoding();
            }
        }
        return null;
    }

    public ObservableArrayList<CommunicationRequestConsentRadioButtonViewModel> getConsentSwitchObservableList() {
        return consentSwitchesObservableItems;
    }

    public StringViewModel getConsentSwitchesValidationViewModel() {
        return consentSwitchesValidationViewModel;
    }

    public VisibilityAndEnablementViewModel getConsentSwitchesSectionVisibilityAndEnablementViewModel() {
        return consentSwitchesSectionVisibilityAndEnablementViewModel;
    }

    /**
     * The state must be an ExtraViewState or the cast throws. The buttons are rebuilt before the
     * saved selection is applied, because setSelectedConsent searches the current buttons.
     */
    public void setExtraViewState(Serializable state) {
        ExtraViewState extraViewState = (ExtraViewState) state;
        consentTypes.clear();
        consentTypes.addAll(extraViewState.consentTypes);
        initializeRadioButtons();
        setSelectedConsent(extraViewState.selectedConsent);
    }

    public Serializable getExtraViewState() {
        // The state object holds this model's own consentTypes list, not a copy.
        return new ExtraViewState(CodeDTO.mapDTOOrNull(getSelectedConsentType()), consentTypes);
    }

    /**
     * Showing enables the section. Hiding with disableInstead keeps it visible, disabled and
     * selected. Hiding otherwise makes it gone, unselects every button and empties the proxy name,
     * so the validator passes and no stale values remain.
     */
    public void setVisibility(boolean show, boolean disableInstead) {
        if (show) {
            consentSwitchesSectionVisibilityAndEnablementViewModel.setVisibleAndEnabled();
        } else {
            if (disableInstead) {
                consentSwitchesSectionVisibilityAndEnablementViewModel.setVisibleAndDisabled();
            } else {
                consentSwitchesSectionVisibilityAndEnablementViewModel.setGone();
                consentSwitchesObservableItems.forEach(consentType -> consentType.getRadioButtonValueWidgetViewModel().setValue(false));
                consentProxyName.setValue("");
            }
        }
    }

    /**
     * Either way the field ends up visible; only enablement differs.
     */
    public void setConsentProxyNameVisibility(boolean showConsentProxyName) {
        if (showConsentProxyName) {
            consentProxyName.setVisibleAndEnabled();
        } else {
            consentProxyName.setVisibleAndDisabled();
        }
    }

    /**
     * Installed only on the CONSENT_GIVEN button's widget by initializeRadioButtons.
     */
    final class ConsentGivenListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(final Boolean oldValue, final Boolean newValue) {
            // A null new value counts as not selected, so the field is emptied and made gone.
            if (Boolean.TRUE.equals(newValue)) {
                consentProxyName.setVisibleAndEnabled();
            } else {
                consentProxyName.setValue("");
                consentProxyName.setGone();
            }
        }
    }
}
