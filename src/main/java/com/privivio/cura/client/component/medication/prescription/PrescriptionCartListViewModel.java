/*
 * Backs the screen where a citizen's medication reorder cart is reviewed and sent, holding the
 * cart item view models, the delivery fields (pharmacy, date, message, method, other address) and
 * the set of models the send button validates. initialize or initializeForReadonly copies a
 * navigation parameter into fields, then loadDataForDialog fetches citizen, GP, preferred pharmacy
 * and reminder data in the background and, on success, fills the fields, rebuilds the sorted items
 * and reapplies any saved state. Bus events keep the in-cart count current. Sending writes the
 * fields and item states into the shared reorder list model, calls the reorder service and
 * navigates back to the order list.
 */
package com.privivio.cura.client.component.medication.prescription;

import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsResult;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModelMapper;
import com.privivio.cura.client.component.medication.packagedetails.PackageFormatter;
import com.privivio.cura.client.component.medication.prescription.events.PrescriptionRemovedFromCartEvent;
import com.privivio.cura.client.component.medication.prescription.events.PrescriptionStateChangedEvent;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderListModel;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.PrescriptionDeliveryMethod;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.MedicationReorderService;
import com.privivio.cura.client.core.service.fhir.ShoppingBasketReminderListService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotInThePastValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorderList;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.MedicationReorderStatusValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FmkAnyOrganizationConfiguration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the bus in the constructor, so unregister must be called when the screen
 * goes away. It starts in EDIT state, and its saved state is the PrescriptionCartListViewState
 * snapshot defined at the end of the class.
 */
public class PrescriptionCartListViewModel extends StateAwareViewModel<PrescriptionCartListViewModel.PrescriptionCartListViewState> implements CuraBusUser, RetryLoginToSOSI {

    /**
     * Holds an item for every model kept by createItemsAndSortByAtcCode, including items whose
     * state is NOT_IN_CART. The in-cart count is derived from it by getCount rather than from its
     * size.
     */
    private final ObservableArrayList<PrescriptionCartItemViewModel> prescriptionList = new ObservableArrayList<>();

    /**
     * Shows the number of IN_CART items. Its validator, CartContentValidator, ignores this value
     * and checks only that the item list is not empty.
     */
    private final IntegerValueWidgetViewModel numberOfItemsInCartViewModel = new IntegerValueWidgetViewModel(0);
    /**
     * Pressing it runs sendOrder. The models registered with it change over time: address fields
     * and the pharmacy are added and removed by configureModelsToValidateForSendingToAddress, and
     * each item's renewal model is swapped by createItemsAndSortByAtcCode.
     */
    private final ButtonViewModel sendOrderButtonModel = new ButtonViewModel(this::sendOrder);

    private final ExternalOrganizationSearchViewModel pharmacySearchViewModel;
    private final TextValueWidgetViewModel deliveryMessageValueWidgetViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel deliveryAddressNameViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel deliveryAddressAddressViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel deliveryAddressPostcodeViewModel = new TextValueWidgetViewModel();
    private final DatePickerWidgetViewModel deliveryDatePickerWidgetViewModel = new DatePickerWidgetViewModel();
    /**
     * Starts hidden. configureDialogAfterLoad fills it and changes its visibility through
     * setValueAndChangeVisibility.
     */
    private final LabelWidgetViewModel orderStatus = LabelWidgetViewModel.createGone();

    /**
     * Kept as a field so that configureModelsToValidateForSendingToAddress can switch the pharmacy
     * between mandatory and optional whenever the delivery method changes.
     */
    private final PreferredPharmacyValidator preferredPharmacyValidator;
    /**
     * True while the "other address" input fields are shown. It is set false for pickup and home
     * delivery, and true for the two other-address methods.
     */
    private final BooleanViewModel deliveryInfoAddressVisibility = new BooleanViewModel(true);
    private final LabelWidgetViewModel citizenAddressVM = LabelWidgetViewModel.createGone("");
    /**
     * Opens the delivery method chooser. The choice is written to deliveryPlaceText and the
     * validation set is rebuilt.
     */
    private final SimpleAction deliveryPlaceAction = new ChangeDeliveryPlaceAction();
    /**
     * Current delivery method. It starts as DELIVER_HOME_SAME_DAY and can be overwritten by the
     * load, by the chooser dialog or by restored state.
     */
    private final DeliveryMethodValueViewModel deliveryPlaceText = new DeliveryMethodValueViewModel();

    /**
     * Delivery methods left out of the chooser dialog. The set stays empty unless the citizen has
     * no known address; then both home methods are excluded.
     */
    private EnumSet<PrescriptionDeliveryMethod> blacklistedPlaces = EnumSet.noneOf(PrescriptionDeliveryMethod.class);

    /**
     * Starts READ_ONLY. initialize switches it to WRITEABLE. Each item view model reads the flag
     * once, when it is created.
     */
    private final ReadOnlyViewModel readOnlyViewModel = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
    /**
     * The same instance is handed to every item view model, so hiding it in read-only mode also
     * affects the items.
     */
    private final VisibilityAndEnablementViewModel sendButtonVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    private final CuraBus curaBus;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final CitizenService citizenService;
    private final FMKErrorUtil fmkErrorUtil;
    private final ExternalOrganizationService externalOrganizationService;
    private final CuraLogger curaLogger;
    private final FeatureConfigurationService featureConfigurationService;
    private final PackageDetailsViewModelMapper packageDetailsViewModelMapper;
    private final MedicationCatalogueService medicationCatalogueService;
    private final PackageFormatter packageFormatter;
    private final MedicationReorderMapper medicationReorderMapper;
    private final MedicationReorderService medicationReorderService;
    private final TimestampService timestampService;
    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final ShoppingBasketReminderListService shoppingBasketReminderListService;
    private final ViewModelStorage viewModelStorage;
    /**
     * The reorder list that is sent. It comes from the navigation parameter and must be set before
     * loading, because loadTimestamps, configureDialogAfterLoad and mapReorderListToReorderModels
     * all dereference it.
     */
    private MedicationReorderListModel medicationReorderListModel;
    /**
     * Replaced by the background load with the reminder list fetched for the current citizen. It
     * is passed to each item and back to the prescription list on back navigation.
     */
    private ShoppingBasketReminderListModel shoppingBasketReminderListModel;
    /**
     * Filled in the background by loadTimestamps. While it is null, initializeTimestampViewModels
     * does nothing.
     */
    private ClientTimestampsDTO clientTimestampsDTO;
    /**
     * IDs of reorders already sent, used by the exclusion test when items are built. Read-only
     * mode uses an empty set.
     */
    private Set<String> alreadySentReorders;

    //true if warning has already been shown for pharmacy not having EAN numbers
    private boolean warningShownForPharmacyNoEan = false;

    //if we get a result before setting the viewmodel, we save it here
    private PackageDetailsResult packageDetailsResultToRead = null;
    /**
     * Models that become cart items. In read-only mode it starts empty and is filled by
     * mapReorderListToReorderModels during the background load.
     */
    private List<MedicationReorderModel> medicationReorderModels;
    private PrescriptionNavigationParameter backNavigationParameter;
    /**
     * Result of the last background load. getOrderingInformation reads the citizen from it for
     * home and pickup methods, so a load must have succeeded first.
     */
    private PrescriptionCardDataLoad dataForOverview;
    private PrescriptionReadOnlyNavigationParameter readOnlyNavigationParameter;
    /**
     * Delivery values from an earlier visit to this screen. When present, configureDialogAfterLoad
     * lets them override the citizen and pharmacy defaults.
     */
    private OrderingInformation orderingInformation;
    /**
     * Sent unchanged with the reorder to medicationReorderService.reorderMedication.
     */
    private BigDecimal medicineCardVersion;
    /**
     * Created lazily by getClientUpdatedTimestamp, so the view and initializeTimestampViewModels
     * share the same instance.
     */
    private TimestampWidgetViewModel clientUpdatedTimestamp;
    private TimestampWidgetViewModel clientCreatedTimestamp;

    @Inject
    public PrescriptionCartListViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, ResourceManager resourceManager, DialogService dialogService,
                NavigationService navigationService, ExternalOrganizationService externalOrganizationService,
                HolidayProvider provider, CitizenContext citizenContext, CitizenService citizenService,
                FMKErrorUtil fmkErrorUtil, CuraLogger curaLogger, FeatureConfigurationService featureConfigurationService,
                PackageDetailsViewModelMapper packageDetailsViewModelMapper, MedicationCatalogueService medicationCatalogueService,
                PackageFormatter packageFormatter,
                MedicationReorderMapper medicationReorderMapper, MedicationReorderService medicationReorderService,
                TimestampService timestampService, FMKMedicationOrderService fmkMedicationOrderService,
                ShoppingBasketReminderListService shoppingBasketReminderListService, ViewModelStorage viewModelStorage) {
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.citizenService = citizenService;
        this.fmkErrorUtil = fmkErrorUtil;
        this.externalOrganizationService = externalOrganizationService;
        this.curaLogger = curaLogger;
        this.featureConfigurationService = featureConfigurationService;
        this.packageDetailsViewModelMapper = packageDetailsViewModelMapper;
        this.medicationCatalogueService = medicationCatalogueService;
        this.packageFormatter = packageFormatter;
        this.medicationReorderMapper = medicationReorderMapper;
        this.medicationReorderService = medicationReorderService;
        this.timestampService = timestampService;
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.shoppingBasketReminderListService = shoppingBasketReminderListService;
        this.viewModelStorage = viewModelStorage;
        // The pharmacy search is limited to organizations with the SOR identifier type PHARMACY.
        // It gets its own visibility model, which configureModelsToValidateForSendingToAddress
        // makes visible and enabled.
        this.pharmacySearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED),
                externalOrganizationService, true, Collections.singletonList(SORIdentifierTypeEnum.PHARMACY));

        // Receives PrescriptionRemovedFromCartEvent and PrescriptionStateChangedEvent on the main
        // thread until unregister is called.
        curaBus.registerReceiver(this);

        // The pharmacy note may be at most 210 characters (MAX_LENGTH_PHARMACY).
        deliveryMessageValueWidgetViewModel.setViewModelValidators(
                new ValueViewModelMaxLengthString(resourceManager, "prescription_validation_max_length_error", MAX_LENGTH_PHARMACY)
        );

        // Lets the send button refuse to send while the item list is empty.
        numberOfItemsInCartViewModel.addViewModelValidators(new CartContentValidator());


        // The name is required and limited to 70 characters. These address validators count toward
        // sending only while the address models are registered with the send button, which happens
        // only for the other-address methods.
        deliveryAddressNameViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "prescription_validation_address_name"),
                new ValueViewModelMaxLengthString(resourceManager, "prescription_validation_max_length_error", MAX_LENGTH_NAME));
        // The address line is required and limited to 70 characters, the same limit
        // getAddressFromCuraAddress cuts to.
        deliveryAddressAddressViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "prescription_validation_address_address"),
                new ValueViewModelMaxLengthString(resourceManager, "prescription_validation_max_length_error", MAX_LENGTH_ADDRESS));
        // The postcode must be non-null and match FourDigitPostcodeValidator. For example, "8000"
        // passes and "800" fails.
        deliveryAddressPostcodeViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "prescription_validation_address_postcode"),
                new FourDigitPostcodeValidator(resourceManager, "prescription_validation_post_code_validation")
        );

        // Shares the search view model so that setMandatory can notify it and trigger
        // re-validation immediately.
        preferredPharmacyValidator = new PreferredPharmacyValidator(resourceManager, "prescription_validation_pharmacy_recipient_error",
                this.pharmacySearchViewModel);

        pharmacySearchViewModel.setViewModelValidators(preferredPharmacyValidator);
        // Default delivery date is the holiday provider's next working day with an offset of 3
        // from now. Ordering information loaded later or restored state can replace it.
        deliveryDatePickerWidgetViewModel.setValue(provider.getNextWorkingDay(new Date(), 3));
        // The date must be set and must not lie in the past.
        deliveryDatePickerWidgetViewModel.setViewModelValidators(new NotInThePastValueViewModelDateValidation(resourceManager), new ValueViewModelMandatoryNotNull(resourceManager));

        // These three models are always validated. The pharmacy and address fields are added later
        // by configureModelsToValidateForSendingToAddress.
        sendOrderButtonModel.addModelsToValidate(deliveryMessageValueWidgetViewModel, numberOfItemsInCartViewModel, deliveryDatePickerWidgetViewModel);

        setState(CreateEditReadonlyState.EDIT);
    }

    /**
     * Runs on load success before the items are built. Defaults come from the citizen first: a
     * current temporary address fills the other-address fields, and a missing address forces the
     * other-address method. Values saved in orderingInformation then override the message, date,
     * pharmacy and method. medicationReorderListModel must be non-null here because its order
     * status is read.
     */
    private void configureDialogAfterLoad(Citizen citizen, Pair<Reference<CuraExternalOrganization>, Boolean> preferredPharmacyCheckERecipient) {
        if (citizen != null) {
            // Only a temporary address valid at this moment is used.
            CuraAddress temporaryAddress = citizen.getCuraCitizen().getCurrentTemporaryAddress(new Date());
            // An empty temporary address is ignored, so the address fields keep whatever values
            // they already hold.
            if (temporaryAddress != null && !temporaryAddress.isEmpty()) {
                // Populate delivery address with temporary address of citizen
                deliveryAddressNameViewModel.setValue(getNameFromCuraAddress(temporaryAddress));
                deliveryAddressAddressViewModel.setValue(getAddressFromCuraAddress(temporaryAddress));
                deliveryAddressPostcodeViewModel.setValue(getPostalCodeFromCuraAddress(temporaryAddress));
            }

            CuraAddress address = citizen.getCuraCitizen().getAddress();

            if (address == null || address.isEmpty()) {
                // Must be able to deliver to a different address, if the citizen's address is not known
                deliveryPlaceText.setValue(PrescriptionDeliveryMethod.DELIVERY_OTHER_ADDRESS_OTHER_DAY);
                // With no known address the citizen cannot receive home delivery, so both home
                // methods are removed from the chooser.
                blacklistedPlaces = EnumSet.of(PrescriptionDeliveryMethod.DELIVER_HOME_OTHER_DAY, PrescriptionDeliveryMethod.DELIVER_HOME_SAME_DAY);
            } else {
                String addressStr = getAddressFromCuraAddress(address);
                String postcode = getPostalCodeFromCuraAddress(address);
                // Builds the label "name, lines, postcode", appending each part only when it is
                // non-null. For example, a name, a single line and postcode 1234 give "name, line,
                // 1234".
                StringBuilder text = new StringBuilder(getNameFromCitizen(citizen));

                if (addressStr != null) {
                    text.append(", ");
                    text.append(addressStr);
                }
                if (postcode != null) {
                    text.append(", ");
                    text.append(postcode);
                }
                citizenAddressVM.setValue(text.toString());
            }
        }
        // Without earlier ordering information the message is explicitly cleared to null.
        deliveryMessageValueWidgetViewModel.setValue(orderingInformation != null ? orderingInformation.getDeliveryMessage() : null);

        if (orderingInformation != null) {
            deliveryDatePickerWidgetViewModel.setValue(orderingInformation.getDeliveryDate());
        }

        // A pharmacy saved in orderingInformation wins over the citizen's preferred pharmacy. The
        // preferred one is used only if getPharmacy found it.
        if (orderingInformation != null && orderingInformation.getCuraExternalOrganizationForPharmacy() != null) {
            pharmacySearchViewModel.setInfixResult(orderingInformation.getCuraExternalOrganizationForPharmacy());
        } else if (preferredPharmacyCheckERecipient != null && preferredPharmacyCheckERecipient.getKey() != null) {
            // If pharmacy does not have EAN numbers
            if (!preferredPharmacyCheckERecipient.getRight()) {
                // Open dialog box that says that pharmacy is not eligible
                if (!warningShownForPharmacyNoEan) {
                    warningShownForPharmacyNoEan = true;

                    this.dialogService.showInformation(resourceManager.getResource("prescription_validation_pharmacy_no_ean_message", preferredPharmacyCheckERecipient.getKey().getDisplay()),
                            resourceManager.getResource("prescription_validation_pharmacy_no_ean_title"),
                            resourceManager.getResource("ok_button")
                    );
                }
            } else {
                // Populate page with pharmacy information
                pharmacySearchViewModel.setInfixResult(preferredPharmacyCheckERecipient.getKey());
            }
        }

        // Applied after the missing-address rule above, so a saved method replaces the forced
        // other-address method.
        if (orderingInformation != null && orderingInformation.getDeliveryMethod() != null) {
            deliveryPlaceText.setValue(orderingInformation.getDeliveryMethod());
        }

        // The status text comes from the reorder list's current status. A null status is handed to
        // the translator as it is.
        String displayOrderStatus = MedicationReorderStatusTranslator.generateOrderStatusText(medicationReorderListModel.getOrderStatus(), resourceManager);
        orderStatus.setValueAndChangeVisibility(displayOrderStatus);

        // The ordering information is passed so that saved other-address values are copied into
        // the fields when an other-address method is active.
        configureModelsToValidateForSendingToAddress(orderingInformation);
    }

    private String getPostalCodeFromCuraAddress(CuraAddress address) {
        // StringUtils.left keeps at most 9 characters and returns null for a null postcode.
        return cutstring(address.getPostalCode(), MAX_LENGTH_POSTCODE);
    }

    private String getAddressFromCuraAddress(CuraAddress address) {
        // Joins the address lines with ", " and trims the result. For example, ["Street 1", "Floor
        // 2"] gives "Street 1, Floor 2", which is then cut to 70 characters.
        return cutstring(StringUtils.join(address.getLines(), ", ").trim(), MAX_LENGTH_ADDRESS);
    }

    private String getNameFromCuraAddress(CuraAddress address) {
        // A missing c/o line becomes "" rather than null, so the name field is set to an empty
        // string.
        return cutstring(StringUtils.stripToEmpty(address.getCoLine()), MAX_LENGTH_NAME);
    }

    private String getNameFromCitizen(Citizen citizen) {
        // An official name longer than 70 characters keeps only its first 70.
        return cutstring(citizen.getOfficialNameDisplay(), MAX_LENGTH_NAME);
    }

    /**
     * These limits match the max-length validators set in the constructor, so prefilled values
     * never fail the length checks. The postcode cut to 9 characters can still fail the four-digit
     * check.
     */
    private static final int MAX_LENGTH_NAME = 70;
    private static final int MAX_LENGTH_PHARMACY = 210;
    private static final int MAX_LENGTH_ADDRESS = 70;
    private static final int MAX_LENGTH_POSTCODE = 9;

    private String cutstring(String string, int maxLength) {
        // A null string stays null, and a string shorter than maxLength is returned unchanged.
        return StringUtils.left(string, maxLength);
    }

    /**
     * Rebuilds the address and pharmacy part of the send button's validation set from the current
     * delivery method and sets field visibility to match. It is called after load with the saved
     * ordering information, and from the chooser with null so that values already typed are kept.
     */
    private void configureModelsToValidateForSendingToAddress(OrderingInformation orderingInfo) {
        // Remove all address fields from validation; the ones needed for the chosen delivery place are added again below
        this.sendOrderButtonModel.removeModelFromValidation(deliveryAddressNameViewModel);
        // Everything is removed first, so switching from an other-address method to home or pickup
        // stops validating fields that are now hidden.
        this.sendOrderButtonModel.removeModelFromValidation(deliveryAddressAddressViewModel);
        this.sendOrderButtonModel.removeModelFromValidation(deliveryAddressPostcodeViewModel);

        this.sendOrderButtonModel.removeModelFromValidation(pharmacySearchViewModel);

        PrescriptionDeliveryMethod deliveryPlace = deliveryPlaceText.getValue();
        // Both other-address methods show the editable fields and require them to be valid before
        // sending.
        if (deliveryPlace == PrescriptionDeliveryMethod.DELIVERY_OTHER_ADDRESS_OTHER_DAY || deliveryPlace == PrescriptionDeliveryMethod.DELIVERY_OTHER_ADDRESS_SAME_DAY) {
            // With null (the chooser path) the fields keep their current values, such as a
            // prefilled temporary address.
            if (orderingInfo != null) {
                deliveryAddressNameViewModel.setValue(orderingInfo.getOtherAddressName());
                deliveryAddressPostcodeViewModel.setValue(orderingInfo.getOtherAddressPostcode());
                deliveryAddressAddressViewModel.setValue(orderingInfo.getOtherAddressAddress());
            }

            this.sendOrderButtonModel.addModelToValidate(deliveryAddressNameViewModel);
            this.sendOrderButtonModel.addModelToValidate(deliveryAddressAddressViewModel);
            this.sendOrderButtonModel.addModelToValidate(deliveryAddressPostcodeViewModel);
            deliveryInfoAddressVisibility.setValue(true);
            citizenAddressVM.setGone();
        } else if(deliveryPlace == PrescriptionDeliveryMethod.PICKUP) {
            citizenAddressVM.setGone();
            deliveryInfoAddressVisibility.setValue(false);
        } else {
            // Close "send to different address" fields
            citizenAddressVM.setVisibleAndEnabled();
            deliveryInfoAddressVisibility.setValue(false);
        }
        // The pharmacy is always re-added, but for pickup the line below makes it optional, so an
        // empty pharmacy still passes.
        this.sendOrderButtonModel.addModelToValidate(pharmacySearchViewModel);
        this.pharmacySearchViewModel.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
        // setMandatory also notifies the search view model and re-validates it, so its error state
        // updates at once.
        preferredPharmacyValidator.setMandatory(deliveryPlace!=PrescriptionDeliveryMethod.PICKUP);
    }

    public ExternalOrganizationSearchViewModel getPharmacySearchViewModel() {
        return pharmacySearchViewModel;
    }

    public TextValueWidgetViewModel getDeliveryMessageValueWidgetViewModel() {
        return this.deliveryMessageValueWidgetViewModel;
    }

    public TextValueWidgetViewModel getDeliveryAddressAddressViewModel() {
        return deliveryAddressAddressViewModel;
    }

    public TextValueWidgetViewModel getDeliveryAddressNameViewModel() {
        return deliveryAddressNameViewModel;
    }

    public TextValueWidgetViewModel getDeliveryAddressPostcodeViewModel() {
        return deliveryAddressPostcodeViewModel;
    }

    public DatePickerWidgetViewModel getDeliveryDatePickerWidgetViewModel() {
        return deliveryDatePickerWidgetViewModel;
    }

    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    /**
     * Exposes the chosen method as a value model whose display text is the localized label for the
     * method's key. The value must stay non-null, because getDisplayText dereferences it.
     */
    public class DeliveryMethodValueViewModel extends ValueViewModel<PrescriptionDeliveryMethod> {
        DeliveryMethodValueViewModel() {
            super(PrescriptionDeliveryMethod.DELIVER_HOME_SAME_DAY);
        }

        @Override
        public String getDisplayText() {
            return resourceManager.getResource(getValue().getKey());
        }

        @Override
        public void setDisplayText(String displayText) {
            // Display text is derived from the method, so setting it directly always throws.
            throw new IllegalArgumentException("Cannot set display text");
        }
    }

    /**
     * Lists every delivery method not in blacklistedPlaces, keyed by its localized label and kept
     * in enum declaration order by the LinkedHashMap. If two methods shared a label, the later one
     * would replace the earlier. A choice updates the method, then rebuilds validation with null
     * so that typed address values stay.
     */
    private class ChangeDeliveryPlaceAction implements SimpleAction {
        @Override
        public void execute() {
            LinkedHashMap<String, PrescriptionDeliveryMethod> optionsAvailable = new LinkedHashMap<>();

            for (PrescriptionDeliveryMethod place : PrescriptionDeliveryMethod.values()) {
                if (!blacklistedPlaces.contains(place))
                    optionsAvailable.put(resourceManager.getResource(place.getKey()), place);
            }

            String dialogTitle = resourceManager.getResource("prescription_cart_delivery_change_title");
            dialogService.showOptionsList(optionsAvailable, dialogTitle, selected -> {
                deliveryPlaceText.setValue(selected);
                configureModelsToValidateForSendingToAddress(null);
            });

        }
    }

    /**
     * Removes at most one item per event: the first item that is not IN_CART and is excluded by
     * isMedicationReorderExcludedFromCart. The already-sent IDs are read from the reorder list
     * model, not from the alreadySentReorders field. The count is refreshed even when nothing was
     * removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemRemovedFromPrescriptionCart(PrescriptionRemovedFromCartEvent event) {
        Iterator<PrescriptionCartItemViewModel> iterator = prescriptionList.iterator();
        while (iterator.hasNext()) {
            PrescriptionCartItemViewModel prescription = iterator.next();
            if (prescription.getMedicationReorderModel().getPrescriptionState() != MedicationReorderModel.PrescriptionState.IN_CART
                    && isMedicationReorderExcludedFromCart(medicationReorderListModel.getAlreadySentReorders(), prescription.getMedicationReorderModel())) {
                iterator.remove();
                // The break stops after one removal, which also keeps the iterator from being used
                // again after the list changed.
                break;
            }
        }

        this.numberOfItemsInCartViewModel.setValue(getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void prescriptionStateChanged(PrescriptionStateChangedEvent event) {
        // Only the count is refreshed. Items are not removed here.
        this.numberOfItemsInCartViewModel.setValue(getCount());
    }

    private int getCount() {
        // Counts only IN_CART items and narrows the long count to an int.
        return Long.valueOf(prescriptionList.stream().filter(m->m.getMedicationReorderModel().getPrescriptionState() == MedicationReorderModel.PrescriptionState.IN_CART).count()).intValue();
    }


    /**
     * Parameters: refresh becomes the exclusion check in createItemsAndSortByAtcCode,
     * loadMedicationReorderModels decides whether stored models are rebuilt from the reorder list,
     * and model is saved state reapplied at the end. Service work runs in runBackground. The
     * result is applied in onSuccess, under the lock from busyLockFinishActivityOnError.
     */
    private void loadDataForDialog(boolean refresh, boolean loadMedicationReorderModels, List<MedicationReorderModel> medicationReorderModelsIfNotLoading, PrescriptionCartListViewModel.PrescriptionCartListViewState model) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<PrescriptionCardDataLoad>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public PrescriptionCardDataLoad runBackground() throws ServiceException {
                // Needs medicationReorderListModel, so initialize must assign it before calling
                // this.
                loadTimestamps();

                CuraCitizen citizenDTO = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
                CuraExternalOrganization generalPractitioner = citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference());
                // With no GP on record, the default renewer stays null.
                Reference<CuraExternalOrganization> gpReference = generalPractitioner != null ? generalPractitioner.getReference() : null;

                PrescriptionCardDataLoad prescriptionCardDataLoad = new PrescriptionCardDataLoad();
                prescriptionCardDataLoad.citizen = new Citizen(citizenDTO);
                prescriptionCardDataLoad.defaultGp = gpReference;
                // The returned pair is (reference, has electronic communication), or (null, null)
                // when the citizen has no preferred pharmacy.
                prescriptionCardDataLoad.favouritePharmacy = getPharmacy(citizenDTO.getPreferredPharmacy());
                prescriptionCardDataLoad.fmkAnyOrganizationConfiguration = featureConfigurationService.getFeatureConfiguration().getFmkAnyOrganizationConfiguration();

                // Only read-only mode rebuilds models here. Editable mode already received them in
                // the navigation parameter.
                if (loadMedicationReorderModels) {
                    mapReorderListToReorderModels(medicationReorderModelsIfNotLoading);
                }
                // Replaces the reminder list taken from the navigation parameter with a fresh one
                // for the current citizen. It is assigned before onSuccess creates the items that
                // receive it.
                shoppingBasketReminderListModel = shoppingBasketReminderListService.findReminderList(citizenContext.getCurrentCitizenReference());
                return prescriptionCardDataLoad;
            }

            // Looks up the organization and writes its display text back into the passed
            // reference, which is the citizen DTO's own preferred-pharmacy reference. That display
            // text is used in the no-EAN warning.
            private Pair<Reference<CuraExternalOrganization>, Boolean> getPharmacy(Reference<CuraExternalOrganization> reference) throws ServiceException {
                if (reference == null || reference.isEmpty())
                    return Pair.of(null, null);

                CuraExternalOrganization organization = externalOrganizationService.findOrganizationByReference(reference);
                reference.setDisplay(ExternalOrganizationService.getDisplayTextFromOrganization(organization));
                return Pair.of(reference, !organization.getElectronicCommunication().isEmpty());
            }

            @Override
            public void onSuccess(PrescriptionCardDataLoad result) {
                // Order matters here. Fields are configured before items are built. A pending
                // package result is delivered only after the items exist. Saved state is applied
                // last, so restored values override loaded defaults.
                dataForOverview = result;
                configureDialogAfterLoad(result.citizen, result.favouritePharmacy);
                createItemsAndSortByAtcCode(result.defaultGp, refresh);
                initializeTimestampViewModels();
                readExtraStateFromModel(model);
                // A package result that arrived before the items existed is delivered now.
                // onPackageDetailsResult clears the pending value first.
                if (packageDetailsResultToRead != null) {
                    onPackageDetailsResult(packageDetailsResultToRead);
                }
                if (backNavigationParameter != null && backNavigationParameter.getOrderingInformation() == null) {
                    //remember the hash of the current ordering information in the navigation parameter
                    backNavigationParameter.getOriginalHashMap().put(OrderingInformation.class.getName(), getOrderingInformation().hashCode());
                }
            }
        });
    }

    /**
     * The read-only flag is read at creation, which is one reason every load rebuilds all items
     * instead of updating them.
     */
    private PrescriptionCartItemViewModel createItemViewModel(MedicationReorderModel medicationReorderModel) {
        return new PrescriptionCartItemViewModel(fmkErrorUtil, resourceManager, dialogService, asyncExecutor, curaBus, medicationReorderModel, shoppingBasketReminderListModel,
                packageDetailsViewModelMapper, navigationService, medicationCatalogueService,
                packageFormatter, externalOrganizationService, readOnlyViewModel.isReadOnly(), sendButtonVisibilityViewModel);

    }

    /**
     * Entry point for the editable cart. No saved state is applied.
     */
    public void initialize(PrescriptionNavigationParameter prescriptionNavigationParameter) {
        initialize(prescriptionNavigationParameter, null);
    }

    /**
     * Fills fields from the parameter, makes the screen writeable and shows the send button. The
     * load then runs with the exclusion check on and without rebuilding models.
     */
    private void initialize(PrescriptionNavigationParameter prescriptionNavigationParameter, PrescriptionCartListViewModel.PrescriptionCartListViewState model) {
        this.backNavigationParameter = prescriptionNavigationParameter;
        this.alreadySentReorders = prescriptionNavigationParameter.getMedicationReorderListModel().getAlreadySentReorders();
        this.medicationReorderModels = prescriptionNavigationParameter.getMedicationReorderModels();
        this.medicationReorderListModel = prescriptionNavigationParameter.getMedicationReorderListModel();
        this.shoppingBasketReminderListModel = prescriptionNavigationParameter.getShoppingBasketReminderListModel();
        this.orderingInformation = prescriptionNavigationParameter.getOrderingInformation();
        this.medicineCardVersion = prescriptionNavigationParameter.getMedicineCardVersion();
        this.readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        sendButtonVisibilityViewModel.setVisibleAndEnabled();
        loadDataForDialog(true, false, Collections.emptyList(), model);
    }


    /**
     * Entry point for viewing an existing order. No saved state is applied.
     */
    public void initializeForReadonly(PrescriptionReadOnlyNavigationParameter prescriptionReadOnlyNavigationParameter) {
        initializeForReadonly(prescriptionReadOnlyNavigationParameter, null);
    }

    /**
     * Starts with empty models and no already-sent IDs, sets READ_ONLY and hides the send button.
     * The stored models are rebuilt against the reorder list during the load.
     */
    private void initializeForReadonly(PrescriptionReadOnlyNavigationParameter prescriptionReadOnlyNavigationParameter, PrescriptionCartListViewModel.PrescriptionCartListViewState model) {
        this.readOnlyNavigationParameter = prescriptionReadOnlyNavigationParameter;
        this.alreadySentReorders = new HashSet<>();
        this.medicationReorderModels = new ArrayList<>();
        this.medicationReorderListModel = prescriptionReadOnlyNavigationParameter.getMedicationReorderListModel();
        this.orderingInformation = prescriptionReadOnlyNavigationParameter.getOrderingInformation();
        this.medicineCardVersion = prescriptionReadOnlyNavigationParameter.getMedicineCardVersion();
        this.readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
        sendButtonVisibilityViewModel.setGone();

        // The stored models are looked up by the parameter's storage pointer and cast to
        // ArrayList, so anything stored under that pointer must be an ArrayList.
        ArrayList<MedicationReorderModel> medicationReorderModelsIfNotLoading = (ArrayList<MedicationReorderModel>) viewModelStorage.retrieve(prescriptionReadOnlyNavigationParameter.getStoragePointer());
        // The exclusion check is off, so every rebuilt model, including NOT_IN_CART ones, becomes
        // an item.
        loadDataForDialog(false, true, medicationReorderModelsIfNotLoading, model);
    }


    /**
     * Runs in the background. It attaches FMK ordered prescriptions to each stored model by order
     * identifier, then adds to medicationReorderModels, in reorder list order, only the models
     * that match a list entry. Stored models without a matching entry are dropped. Duplicate
     * identifiers leave the last stored model in the index.
     */
    private void mapReorderListToReorderModels(List<MedicationReorderModel> medicationReorderModelsIfNotLoading) throws ServiceException {
        MultiMap<String, CuraOrderedPrescription> orderId2orderedPrescriptions = new HashMultiMap<>();
        // The FMK lookup is skipped when there are no stored models, leaving the map empty.
        if (!medicationReorderModelsIfNotLoading.isEmpty()) {
            orderId2orderedPrescriptions = fmkMedicationOrderService.getOrderedPrescriptionsForCitizen(citizenContext.getCurrentCitizen().getIdentifier());
        }
        Map<String, MedicationReorderModel> orderId2medicationReorderModel = new HashMap<>();
        for (MedicationReorderModel medicationReorderModel : medicationReorderModelsIfNotLoading) {
            orderId2medicationReorderModel.put(medicationReorderModel.getFmkMedicationOrderIdentifier(), medicationReorderModel);
            medicationReorderModel.setOrderedPrescriptions(orderId2orderedPrescriptions.get(medicationReorderModel.getFmkMedicationOrderIdentifier()));
        }

        for (CuraMedicationReorderList.Entry item : medicationReorderListModel.getReorderList().getEntries()) {
            CuraMedicationReorder order = (CuraMedicationReorder) item.getItem().getResource(CuraMedicationReorder.class);
            // Reads the entry's identifier value under the FMK ordered drug medication system, the
            // same identifier the stored models carry as getFmkMedicationOrderIdentifier.
            String orderIdentifier = FHIRResourceHelper.getIdentifierValue(order.getIdentifiers(), "https://fmk-online.dk/fmk/orderedDrugMedication");
            MedicationReorderModel medicationReorderModel = orderId2medicationReorderModel.get(orderIdentifier);
            if (medicationReorderModel != null) {
                // A STOPPED order shows as NOT_IN_CART, and every other status as IN_CART.
                medicationReorderModel.setPrescriptionState(order.getStatus() == MedicationOrderStatusEnum.STOPPED
                        ? MedicationReorderModel.PrescriptionState.NOT_IN_CART
                        : MedicationReorderModel.PrescriptionState.IN_CART);
                medicationReorderModels.add(medicationReorderModel);
            }
        }
    }

    /**
     * Rebuilds every item from medicationReorderModels. The old items' renewal models are
     * unregistered from the send button, and each new item's renewal model is registered, so
     * validation follows the current items. checkExcluded=false keeps every model.
     */
    private void createItemsAndSortByAtcCode(Reference<CuraExternalOrganization> defaultGp, boolean checkExcluded) {
        for (PrescriptionCartItemViewModel medicationModel : prescriptionList) {
            sendOrderButtonModel.removeModelFromValidation(medicationModel.getPrescriptionRenewalValidViewModel());
        }

        List<PrescriptionCartItemViewModel> itemViewModels = new ArrayList<>(medicationReorderModels.size());
        for (MedicationReorderModel med : medicationReorderModels) {
            if (!checkExcluded || !isMedicationReorderExcludedFromCart(alreadySentReorders, med)) {
                // Only a model with neither a renewer nor a prescription ID gets the GP as
                // renewer. This changes the shared model, so the GP stays on it afterwards.
                if (med.getPrescriptionRenewer() == null && med.getPrescriptionID()==null) {
                    //without a prescription, the renewer defaults to the citizen's GP
                    med.setPrescriptionRenewer(defaultGp);
                }
                PrescriptionCartItemViewModel viewModel = createItemViewModel(med);
                itemViewModels.add(viewModel);
                sendOrderButtonModel.addModelsToValidate(viewModel.getPrescriptionRenewalValidViewModel());
            }
        }

        // Items are sorted with PrescriptionItemComparator before replaceAll, so observers see the
        // final order in one update.
        Collections.sort(itemViewModels, new PrescriptionItemComparator());
        prescriptionList.replaceAll(itemViewModels);
        this.numberOfItemsInCartViewModel.setValue(getCount());
    }

    /**
     * Excluded means not IN_CART and not already sent. For example, a NOT_IN_CART model with ID
     * "42" is kept when "42" is in the set. The same model with a null ID is excluded. An IN_CART
     * model is never excluded.
     */
    private boolean isMedicationReorderExcludedFromCart(Set<String> alreadySentReorders, MedicationReorderModel med) {
        return med.getPrescriptionState() != MedicationReorderModel.PrescriptionState.IN_CART
                && (med.getId() == null || !alreadySentReorders.contains(med.getId().getIdPart()));
    }

    public ObservableItems<PrescriptionCartItemViewModel> getPrescriptions() {
        return prescriptionList.getObservableItems();
    }

    public IntegerValueWidgetViewModel getNumberOfItemsInCart() {
        return numberOfItemsInCartViewModel;
    }

    public ButtonViewModel getSendOrderButtonModel() {
        return sendOrderButtonModel;
    }

    public VisibilityAndEnablementViewModel getSendButtonVisibilityViewModel() {
        return sendButtonVisibilityViewModel;
    }

    @Override
    public void unregister() {
        // Stops the two @Subscribe handlers. It should be paired with the registration in the
        // constructor.
        curaBus.unregisterReceiver(this);
    }

    /**
     * Asks for confirmation first when any IN_CART item has a blank prescription ID and the
     * delivery date is not after now. For example, one such item with today's date at an earlier
     * hour shows the dialog, and confirming runs sendOrderConfirmed. Otherwise the order is sent
     * at once.
     */
    private void sendOrder() {
        //ask for confirmation if items without a prescription are in the cart and the delivery date is not in the future
        long countPrescriptionsNotFMKControlled = prescriptionList.stream()
                .filter(m -> m.getMedicationReorderModel().getPrescriptionState() == MedicationReorderModel.PrescriptionState.IN_CART)
                .filter(medModel -> StringUtils.isBlank(medModel.getMedicationReorderModel().getPrescriptionID()))
                .count();
        if (countPrescriptionsNotFMKControlled > 0 && !deliveryDatePickerWidgetViewModel.getDate().after(new Date())) {
            dialogService.showConfirmation("prescription_cart_send_now_message", "prescription_cart_send_now_title", "prescription_cart_send_now_confirm", "cancel_meaning_do_something", this::sendOrderConfirmed);
            return;
        }

        sendOrderConfirmed();
    }


    private void sendOrderConfirmed() {
        // Under a busy lock, writes every field into the shared reorder list model, syncs the
        // items into it, and sends it with the medicine card version. The model is changed before
        // the call, so a failed send leaves those changes in it.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Boolean>(dialogService.busyLock()) {
            PerfToken perfToken;

            @Override
            public Boolean runBackground() throws ServiceException {
                // Begins a performance measurement and audit log entry. Both onSuccess and
                // onFailure end it.
                perfToken = curaLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.FMK_SEND_ORDER);
                medicationReorderListModel.setPharmacyNote(deliveryMessageValueWidgetViewModel.getValue());
                medicationReorderListModel.setOrderDateTime(deliveryDatePickerWidgetViewModel.getDate());
                medicationReorderListModel.setPharmacy(pharmacySearchViewModel.getInfixResult());
                // A list without a status is sent as NEW. An existing status is kept.
                if (medicationReorderListModel.getOrderStatus() == null) {
                    medicationReorderListModel.setOrderStatus(MedicationReorderStatusValueSet.NEW);
                }
                PrescriptionDeliveryMethod deliveryPlacePriority = deliveryPlaceText.getValue();
                // The list stores the method's mapped delivery priority, not the method itself.
                medicationReorderListModel.setDeliveryMethod(deliveryPlacePriority.getMappedTo());
                OrderingInformation orderingInformation = getOrderingInformation();
                // The address lines are [name, address] from getOrderingInformation. For home
                // methods these come from the citizen's home address, and any of them may be null.
                CuraAddress deliveryAddress = new CuraAddress().setPostalCode(orderingInformation.getOtherAddressPostcode()).setLines(Arrays.asList(orderingInformation.getOtherAddressName(), orderingInformation.getOtherAddressAddress()));
                medicationReorderListModel.setDeliveryAddress(deliveryAddress);

        
                // IN_CART items are added to the list, and NOT_IN_CART items are removed from it
                // if present. Items in any other state are left as they are.
                for (PrescriptionCartItemViewModel prescriptionCartItemViewModel : prescriptionList) {
                    MedicationReorderModel.PrescriptionState prescriptionState = prescriptionCartItemViewModel.getMedicationReorderModel().getPrescriptionState();

                    if (prescriptionState == MedicationReorderModel.PrescriptionState.IN_CART) {
                        medicationReorderMapper.addOrder(medicationReorderListModel, prescriptionCartItemViewModel.getMedicationReorderModel());
                    } else if (prescriptionState == MedicationReorderModel.PrescriptionState.NOT_IN_CART) {
                        medicationReorderMapper.removeOrderIfNeeded(medicationReorderListModel, prescriptionCartItemViewModel.getMedicationReorderModel().getFmkMedicationOrderIdentifier());
                    }
                }

                // Only the reorder service call is timed, and its duration is recorded on the
                // performance token as external call time.
                long startExternalCallTime = System.currentTimeMillis();
                medicationReorderService.reorderMedication(medicationReorderListModel, medicineCardVersion);
                long endExternalCallTime = System.currentTimeMillis();
                perfToken.setExternalOnlineCallDuration(endExternalCallTime - startExternalCallTime);

                // The reminder list is cleared only for an editable cart, never when an existing
                // order is being viewed.
                if (!readOnlyViewModel.isReadOnly()) {
                    shoppingBasketReminderListService.clearReminderList(citizenContext.getCurrentCitizenReference());
                }

                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (perfToken!=null) {
                    perfToken.setSuccess();
                    curaLogger.endPerfMeasurement(perfToken);
                }
                showDialogAndNavigateBackToFmkOrders();
            }

            @Override
            public boolean onFailure(ServiceException ex) {
                // Ends the measurement without marking success. fmkErrorUtil then decides whether
                // the error is handled and receives this task.
                curaLogger.endPerfMeasurement(perfToken);
                return fmkErrorUtil.isHandled(ex, this);
            }
        });
    }

    /**
     * After the success dialog is closed, clears the static idToPrescription map and returns to
     * the FMK medication orders screen.
     */
    private void showDialogAndNavigateBackToFmkOrders() {
        ConfirmAction confirmAction = yes -> {
            PrescriptionNavigationParameter.idToPrescription.clear();
            navigationService.navigateTo(NavigationNameValue.FMK_MEDICATION_ORDERS);
        };
        dialogService.showInformationWithResources("prescription_cart_fmk_transfer_success_message", "prescription_cart_fmk_transfer_message_title", "close_imperative", confirmAction);
    }

    /**
     * Read-only mode goes back to the orders list. Editable mode returns to the prescription list
     * with the current ordering information and models, so values entered here survive a later
     * return.
     */
    public void onBackPressedCallbackAction() {
        OrderingInformation orderingInformation = getOrderingInformation();

        if (readOnlyViewModel.isReadOnly())
            navigationService.navigateTo(NavigationNameValue.FMK_MEDICATION_ORDERS);
        else {
            navigationService.navigateTo(NavigationNameValue.PRESCRIPTIONS_LIST, PrescriptionNavigationParameter.createGoBackToPrescriptionListFromCartParam(backNavigationParameter, orderingInformation, medicationReorderListModel, shoppingBasketReminderListModel));
        }
    }

    /**
     * Builds a snapshot of the delivery fields. For the two other-address priorities, the typed
     * name, address and postcode are used. Otherwise these come from the citizen's home address,
     * truncated like the prefilled fields, which requires dataForOverview from a successful load.
     */
    private OrderingInformation getOrderingInformation() {
        PrescriptionDeliveryMethod deliveryPlacePriority = deliveryPlaceText.getValue();
        String name;
        String address;
        String postcode;

        // Decides by the mapped priority rather than the method, so any method that maps to one of
        // these two priorities uses the typed fields.
        if (deliveryPlacePriority.getMappedTo() == DeliveryPriorityValueSet.SEND_TO_ANOTHER_ADDRESS_ON_THE_SAME_DAY
                || deliveryPlacePriority.getMappedTo() == DeliveryPriorityValueSet.SEND_TO_ANOTHER_ADDRESS_BY_POST) {
            name = deliveryAddressNameViewModel.getValue();
            address = deliveryAddressAddressViewModel.getValue();
            postcode = deliveryAddressPostcodeViewModel.getValue();
        } else {
            CuraAddress citizenHomeAddress = dataForOverview.citizen.getHomeAddress();
            name = getNameFromCitizen(dataForOverview.citizen);
            // With no home address, the address and postcode stay null while the name is still
            // filled.
            address = citizenHomeAddress != null ? getAddressFromCuraAddress(citizenHomeAddress) : null;
            postcode = citizenHomeAddress != null ? getPostalCodeFromCuraAddress(citizenHomeAddress) : null;
        }

        return new OrderingInformation(deliveryMessageValueWidgetViewModel.getValue(), pharmacySearchViewModel.getInfixResult(),
                name, postcode, address, deliveryDatePickerWidgetViewModel.getValue(), deliveryPlacePriority);
    }

    /**
     * Delivers a package result to the item with the matching FMK order ID. If no such item exists
     * yet, the result is kept and loadDataForDialog delivers it after building items. Only the
     * latest pending result is kept.
     */
    public void onPackageDetailsResult(PackageDetailsResult result) {
        String prescriptionId = result.getPrescriptionId();
        packageDetailsResultToRead = null;
        PrescriptionCartItemViewModel prescriptionModel = findPrescriptionModelById(prescriptionId);
        if (prescriptionModel != null) {
            prescriptionModel.onPackageDetailsResult(result);
        } else {
            //the data has not been set yet, so save for later
            packageDetailsResultToRead = result;
        }
    }

    /**
     * Returns the first item whose FMK order identifier equals the ID, or null when none matches
     * or the list is still empty.
     */
    private PrescriptionCartItemViewModel findPrescriptionModelById(String prescriptionId) {
        for (PrescriptionCartItemViewModel p : prescriptionList)
            if (p.getMedicationReorderModel().getFmkMedicationOrderIdentifier().equals(prescriptionId))
                return p;
        return null;
    }

    public BooleanViewModel getDeliveryInfoAddressVisibility() {
        return deliveryInfoAddressVisibility;
    }

    public LabelWidgetViewModel getCitizenAddressVM() {
        return citizenAddressVM;
    }

    public SimpleAction getDeliveryPlaceAction() {
        return deliveryPlaceAction;
    }

    public DeliveryMethodValueViewModel getDeliveryPlaceText() {
        return deliveryPlaceText;
    }

    /**
     * Carries the background load result to onSuccess and becomes dataForOverview.
     */
    private static final class PrescriptionCardDataLoad implements Serializable {
        Citizen citizen;
        Reference<CuraExternalOrganization> defaultGp;
        Pair<Reference<CuraExternalOrganization>, Boolean> favouritePharmacy;
        FmkAnyOrganizationConfiguration fmkAnyOrganizationConfiguration;
    }

    public LabelWidgetViewModel getReorderStatus() {
        return orderStatus;
    }

    public TimestampWidgetViewModel getClientUpdatedTimestamp() {
        // Created on first access, so both the view and initializeTimestampViewModels get the same
        // instance regardless of call order.
        if (clientUpdatedTimestamp == null) {
            clientUpdatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        }
        return clientUpdatedTimestamp;
    }

    public TimestampWidgetViewModel getClientCreatedTimestamp() {
        if (clientCreatedTimestamp == null) {
            clientCreatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        }
        return clientCreatedTimestamp;
    }

    /**
     * Runs in the background before the citizen lookup and fetches the client timestamps for the
     * current reorder list.
     */
    private void loadTimestamps() throws ServiceException {
        CuraMedicationReorderList curaMedicationReorderList = medicationReorderListModel.getReorderList();
        clientTimestampsDTO = timestampService.getClientTimestamps(curaMedicationReorderList);
    }

    protected final void initializeTimestampViewModels() {
        // A load that has not finished yet leaves the timestamp widgets in their empty state.
        if (clientTimestampsDTO == null) return;

        getClientCreatedTimestamp().initialize(clientTimestampsDTO.clientCreatedTimestamp);
        getClientUpdatedTimestamp().initialize(clientTimestampsDTO.clientUpdatedTimestamp);
    }

    @Override
    public void retrySOSILogin() {
        // Asks the FMK error utility to redo its task after a new login.
        fmkErrorUtil.redoTaskAfterLogin();
    }


    /**
     * Accepts any value while not mandatory. While mandatory, it requires a non-null pharmacy
     * reference. It starts mandatory, and the cart sets it optional only for pickup.
     */
    public static final class PreferredPharmacyValidator implements ConditionallyMandatoryValueViewModel<Reference<CuraExternalOrganization>> {

        private boolean mandatory = true;
        private final ExternalOrganizationSearchViewModel pharmacySearchViewModel;
        private final String errorText;

        public PreferredPharmacyValidator(ResourceManager resourceManager, String key, ExternalOrganizationSearchViewModel pharmacySearchViewModel) {
            this.pharmacySearchViewModel = pharmacySearchViewModel;
            this.errorText = resourceManager.getResource(key);
        }

        @Override
        public String getErrorText() {
            return errorText;
        }

        @Override
        public boolean isValid(Reference<CuraExternalOrganization> curaExternalOrganization) {
            return !mandatory || curaExternalOrganization != null;
        }

        @Override
        public boolean isMandatory() {
            return mandatory;
        }

        public void setMandatory(boolean mandatory) {
            this.mandatory = mandatory;
            // Notifying and calling ensureValid makes the search field update its mandatory marker
            // and error state immediately, without waiting for the next validation.
            this.pharmacySearchViewModel.getValueViewModel().notifyMandatoryChange();
            this.pharmacySearchViewModel.ensureValid();
        }
    }

    public static class FourDigitPostcodeValidator implements ValueViewModelValidator<String> {

        private final String errorText;

        public FourDigitPostcodeValidator(ResourceManager resourceManager, String key) {
            this.errorText = resourceManager.getResource(key);
        }

        @Override
        public String getErrorText() {
            return errorText;
        }

        @Override
        public boolean isValid(String postcode) {
            // String.matches needs the whole string to be exactly four digits. For example, "8000"
            // passes, while "800", "80000", " 8000" and null all fail.
            return postcode != null && postcode.matches("\\d{4}");
        }
    }

    /**
     * Snapshot used to restore the screen. It stores plain field values plus whichever navigation
     * parameter started the screen, and stateChanged uses that to re-run the matching initialize.
     */
    static class PrescriptionCartListViewState implements Serializable {
        private final PrescriptionNavigationParameter backNavigationParameter;
        private Map<String, MedicationReorderModel> idToPrescription;
        private final String deliveryMessageValueWidgetViewModel;
        private final String deliveryAddressNameViewModel;
        private final String deliveryAddressAddressViewModel;
        private final String deliveryAddressPostcodeViewModel;
        private final Date deliveryDatePickerWidgetViewModel;
        private final String orderStatus;
        private final Reference<CuraExternalOrganization> pharmacySearchViewModel;
        private final Boolean deliveryInfoAddressVisibility;
        private final String citizenAddressVM;
        private final PrescriptionDeliveryMethod deliveryPlaceText;
        private final boolean warningShownForPharmacyNoEan;
        private final PrescriptionReadOnlyNavigationParameter readOnlyNavigationParameter;

        PrescriptionCartListViewState(PrescriptionCartListViewModel viewModel) {
            backNavigationParameter = viewModel.backNavigationParameter;
            // The static prescription map is captured only for the editable cart. stateChanged
            // puts it back before reinitializing.
            if (backNavigationParameter != null)
                idToPrescription = PrescriptionNavigationParameter.idToPrescription;

            deliveryMessageValueWidgetViewModel = viewModel.deliveryMessageValueWidgetViewModel.getValue();
            deliveryAddressNameViewModel = viewModel.deliveryAddressNameViewModel.getValue();
            deliveryAddressAddressViewModel = viewModel.deliveryAddressAddressViewModel.getValue();
            deliveryAddressPostcodeViewModel = viewModel.deliveryAddressPostcodeViewModel.getValue();
            deliveryDatePickerWidgetViewModel = viewModel.deliveryDatePickerWidgetViewModel.getValue();
            orderStatus = viewModel.orderStatus.getValue();
            // Stores the search's selected reference, which readExtraStateFromModel restores
            // through setInfixResult.
            pharmacySearchViewModel = viewModel.pharmacySearchViewModel.getValueViewModel().getValue();
            deliveryInfoAddressVisibility = viewModel.deliveryInfoAddressVisibility.getValue();
            citizenAddressVM = viewModel.citizenAddressVM.getValue();
            deliveryPlaceText = viewModel.deliveryPlaceText.getValue();
            warningShownForPharmacyNoEan = viewModel.warningShownForPharmacyNoEan;
            readOnlyNavigationParameter = viewModel.readOnlyNavigationParameter;
        }

    }

    /**
     * Called at the end of load success, so these values override what configureDialogAfterLoad
     * derived from the citizen and ordering information. A null state leaves everything as loaded.
     * The method and warning flag are restored by stateChanged instead.
     */
    protected void readExtraStateFromModel(PrescriptionCartListViewModel.PrescriptionCartListViewState state) {
        if (state == null)
            return;
        this.deliveryMessageValueWidgetViewModel.setValue(state.deliveryMessageValueWidgetViewModel);
        this.deliveryAddressNameViewModel.setValue(state.deliveryAddressNameViewModel);
        this.deliveryAddressAddressViewModel.setValue(state.deliveryAddressAddressViewModel);
        this.deliveryAddressPostcodeViewModel.setValue(state.deliveryAddressPostcodeViewModel);
        this.deliveryDatePickerWidgetViewModel.setValue(state.deliveryDatePickerWidgetViewModel);
        this.orderStatus.setValue(state.orderStatus);
        this.pharmacySearchViewModel.setInfixResult(state.pharmacySearchViewModel);
        this.deliveryInfoAddressVisibility.setValue(state.deliveryInfoAddressVisibility);
        this.citizenAddressVM.setValue(state.citizenAddressVM);
    }

    /**
     * Restores the view model from a saved state.
     *
     * @param modelState the saved state
     */
    @Override
    protected void stateChanged(StateObject<PrescriptionCartListViewState, CreateEditReadonlyState> modelState) {
        // Applies the saved create/edit/read-only state first.
        setState(modelState.getState());

        PrescriptionCartListViewModel.PrescriptionCartListViewState model = modelState.getModel();

        // Puts the static prescription map back before initialize, then passes the model so
        // readExtraStateFromModel reapplies the saved fields after the asynchronous load. With
        // neither parameter saved, no load runs.
        if (model.backNavigationParameter != null) {
            PrescriptionNavigationParameter initParam = model.backNavigationParameter;
            PrescriptionNavigationParameter.staticInject(model.idToPrescription);
            this.initialize(initParam, model);
        } else if (model.readOnlyNavigationParameter != null) {
            initializeForReadonly(model.readOnlyNavigationParameter, model);
        }
        // Set at once, before the load finishes. configureDialogAfterLoad runs later and can set
        // the method again from orderingInformation or the missing-address rule.
        warningShownForPharmacyNoEan = model.warningShownForPharmacyNoEan;
        deliveryPlaceText.setValue(model.deliveryPlaceText);
    }

    @Override
    protected void onSaveStateRequested() {
        // Snapshots the current field values for a later stateChanged.
        setModel(new PrescriptionCartListViewState(this));
    }

    /**
     * Valid whenever at least one item exists, whatever the count value is. NOT_IN_CART items
     * count as content. It provides no error text.
     */
    private class CartContentValidator implements ValueViewModelValidator<Integer> {

        @Override
        public boolean isValid(Integer value) {
            return prescriptionList.size() > 0;
        }

        @Override
        public String getErrorText() {
            return null;
        }
    }


}
