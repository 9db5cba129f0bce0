/*
 * Turns a CitizenMasterdataModel into display state for one citizen master-data card. That state
 * covers name, gender, language, SMS consent and address labels, a telephone sub-view-model, an
 * observable list of organization names, and visibility settings that hide sections with no data.
 * All widget view models are final fields created with the object, so views bound through the
 * getters keep the same instances while init rewrites their values. init must run before the
 * getters are read; until then citizenId is null and every label keeps its initial value. The
 * blue-area action only delegates to FSKNavigationService.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.component.contactpoint.TelephoneDisplayViewModel;
import com.privivio.cura.client.core.domain.citizen.CitizenModelUtil;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.address.PersonAddressHelper;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CitizenMasterdataCardItemViewModel {
    /**
     * Set only in modelToViewModel and null until init runs; the card view model reads it when the
     * header is touched to build its navigation parameter.
     */
    private FHIRId citizenId;

    /**
     * Replaced as a whole on every init, never appended to, so calling init again does not leave
     * names from an earlier model behind.
     */
    private final ObservableArrayList<String> organizationNames = new ObservableArrayList<>();
    private final BooleanViewModel isAddressProtectedBooleanViewModel = new BooleanViewModel(false);
    private final LabelWidgetViewModel addressLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel communicationLanguageLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel genderLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel officialNameLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel smsConsentLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel temporaryAddressLabelWidgetViewModel = new LabelWidgetViewModel();
    private final TelephoneDisplayViewModel telephoneDisplayViewModel = new TelephoneDisplayViewModel();

    /**
     * Each visibility field is set to either VISIBLE_AND_DISABLED, which shows the section
     * read-only, or GONE, which hides it, depending on whether the section has data or is allowed.
     */
    private final VisibilityAndEnablementViewModel addressVisibiliyViewModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel communicationLanguageVisibilityViewModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel expensiveCaseVisibilityViewModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel managingOrganizationsVisibilityViewModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel smsConsentVisibilityViewModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel temporaryAddressVisibilityViewModel = new VisibilityAndEnablementViewModel();

    private final ResourceManager resourceManager;
    private final FSKNavigationService fskNavigationService;

    /**
     * Built by injection, for example through CitizenMasterdataCardItemViewModel_Factory; the view
     * model holds no citizen data until init is called.
     */
    @Inject
    public CitizenMasterdataCardItemViewModel(ResourceManager resourceManager, FSKNavigationService fskNavigationService) {
        this.resourceManager = resourceManager;
        this.fskNavigationService = fskNavigationService;
    }

    /**
     * Returns this so a caller can create and fill the view model in one expression; calling it
     * again overwrites every field with the new model's values.
     */
    public CitizenMasterdataCardItemViewModel init(CitizenMasterdataModel model) {
        modelToViewModel(model);
        return this;
    }

    private void modelToViewModel(CitizenMasterdataModel model) {
        CitizenMasterdataDTO citizenMasterdata = model.citizenMasterdata;
        citizenId = citizenMasterdata.id;

        officialNameLabelWidgetViewModel.setValue(citizenMasterdata.officialName);
        // The gender code is used as a resource key, so the displayed text is the localized
        // resource for that code; a null gender makes this line throw a NullPointerException.
        genderLabelWidgetViewModel.setValue(resourceManager.getResource(citizenMasterdata.gender.getCode()));

        // Shown only when both conditions hold: with social permission false and hasExpensiveCase
        // true the result is false and the section is GONE.
        boolean showExpensiveCase = model.hasSocialPermission && citizenMasterdata.hasExpensiveCase;
        expensiveCaseVisibilityViewModel.setValue(showExpensiveCase ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.GONE);

        // StringUtils.isBlank treats null, "" and whitespace-only text alike, so a language of "
        // " hides the section even though the label still receives the raw value.
        boolean isEmptyLanguage = StringUtils.isBlank(citizenMasterdata.translationLanguage);
        communicationLanguageLabelWidgetViewModel.setValue(citizenMasterdata.translationLanguage);
        communicationLanguageVisibilityViewModel.setValue(!isEmptyLanguage ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.GONE);

        // The label reads the "yes" resource only when the integration is enabled and consent is
        // given. The section is visible whenever the integration is enabled, so an enabled
        // integration without consent shows the "no" resource.
        boolean hasGivenSmsConsent = model.isComputopicSMSIntegrationEnabled && citizenMasterdata.smsConsent;
        smsConsentLabelWidgetViewModel.setValue(resourceManager.getResource(hasGivenSmsConsent ? "yes" : "no"));
        smsConsentVisibilityViewModel.setValue(model.isComputopicSMSIntegrationEnabled ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.GONE);

        // Keeps the order of model.organizations and uses each entry's getText as its name.
        organizationNames.replaceAll(model.organizations.stream().map(e -> e.getText()).collect(Collectors.toList()));
        // An empty organization list hides the section; one or more organizations show it.
        managingOrganizationsVisibilityViewModel.setValue((model.organizations.size() > 0 ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.GONE));

        telephoneDisplayViewModel.initViewModel(citizenMasterdata.contactPoints, resourceManager);

        // Address
        boolean hasProtectedAddress = CitizenModelUtil.isAddressProtected(new Period(citizenMasterdata.startProtectedAddressDate, citizenMasterdata.endProtectedAddressDate));
        // The protection flag comes from the protected-address start and end dates and is also
        // passed to getAddress on the next line, so the address text is built with protection in
        // mind.
        isAddressProtectedBooleanViewModel.setValue(hasProtectedAddress);
        addressLabelWidgetViewModel.setValue(CitizenModelUtil.getAddress(citizenMasterdata.address, citizenMasterdata.addressMoveInDate, hasProtectedAddress, resourceManager));
        // Visibility depends only on whether the address is empty, not on protection, so a
        // protected non-empty address keeps its section visible.
        addressVisibiliyViewModel.setValue(PersonAddressHelper.isEmpty(citizenMasterdata.address) ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        temporaryAddressLabelWidgetViewModel.setValue(CitizenModelUtil.getTemporaryAddress(citizenMasterdata.currentTemporaryAddress, resourceManager));
        temporaryAddressVisibilityViewModel.setValue(PersonAddressHelper.isEmpty(citizenMasterdata.currentTemporaryAddress) ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_DISABLED);
    }

    public BooleanViewModel getIsAddressProtectedBooleanViewModel() {
        return isAddressProtectedBooleanViewModel;
    }

    public TelephoneDisplayViewModel getTelephoneDisplayViewModel() {
        return telephoneDisplayViewModel;
    }

    /**
     * Hands out the observable view of the list rather than the list itself, so callers watch
     * changes made by init instead of editing the names.
     */
    public ObservableItems<String> getOrganizationNames() {
        return organizationNames.getObservableItems();
    }

    public LabelWidgetViewModel getOfficialNameLabelWidgetViewModel() {
        return officialNameLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getGenderLabelWidgetViewModel() {
        return genderLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getCommunicationLanguageLabelWidgetViewModel() {
        return communicationLanguageLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getAddressLabelWidgetViewModel() {
        return addressLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getTemporaryAddressLabelWidgetViewModel() {
        return temporaryAddressLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getSmsConsentLabelWidgetViewModel() {
        return smsConsentLabelWidgetViewModel;
    }

    public VisibilityAndEnablementViewModel getAddressVisibilityViewModel() {
        return addressVisibiliyViewModel;
    }

    public VisibilityAndEnablementViewModel getManagingOrganizationsVisibilityViewModel() {
        return managingOrganizationsVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getTemporaryAddressVisibilityViewModel() {
        return temporaryAddressVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getCommunicationLanguageVisibilityViewModel() {
        return communicationLanguageVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getExpensiveCaseVisibilityViewModel() {
        return expensiveCaseVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getSmsConsentVisibilityViewModel() {
        return smsConsentVisibilityViewModel;
    }

    /**
     * Each call returns a new action object. Executing it only calls navigateToFSK and passes no
     * citizen id or other card data.
     */
    public SimpleAction getOnClickBlueAreaAction() {
        return new SimpleAction() {

            @Override
            public void execute() {
                fskNavigationService.navigateToFSK();
            }
        };
    }

    /**
     * Null until init has run.
     */
    public FHIRId getCitizenId() {
        return citizenId;
    }
}
