/*
 * Backs the citizen's general medication card: it loads the current citizen's general medication
 * records with content as a list of items, plus a preferred-pharmacy label, and decides where a
 * click on the card leads. getDataInBackground fetches one GeneralMedicineDTO through a
 * GeneralMedicineService that the constructor builds, and records two things in fields as it does
 * so: the preferred pharmacy text and the id of an empty record, if one was reported.
 * updateUIComponentsOnSuccess reads the pharmacy field, so it only shows the right text once a
 * load has set it. cardClicked reads the loaded items and the stored empty-record id to choose
 * between editing an existing record and creating a new one.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GeneralMedicineService;
import com.privivio.cura.client.core.service.fhir.model.GeneralMedicineDTO;
import com.privivio.cura.client.core.service.fhir.model.GeneralMedicineItemDTO;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralMedicine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CitizenMedicationGeneralInfoCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenGeneralMedicationItem> {

    /**
     * Pharmacy text taken from the last load; it may be null or blank, and it is only pushed to
     * the label in updateUIComponentsOnSuccess.
     */
    private String preferredPharmacy;

    /**
     * Starts hidden; setValueAndChangeVisibility later fills it from preferredPharmacy.
     */
    private final LabelWidgetViewModel preferredPharmacyViewModel = LabelWidgetViewModel.createGone();


    private final NavigationService navigationService;

    private final CitizenService citizenService;

    private final ResourceManager resourceManager;

    private final UserAuthorizer userAuthorizer;

    private final UserContext userContext;

    private final ExternalOrganizationService externalOrganizationService;

    /**
     * Built by the constructor from injected services rather than injected itself, and the same
     * instance is handed to every item created by a load.
     */
    private final GeneralMedicineService generalMedicineService;

    /**
     * Id of the citizen's general medication record that has no content, if one was reported. It
     * is cleared when a later load reports no such record.
     */
    private IdDt existingEmptyGeneralMedicineId;

    /**
     * Besides storing the services, this sets the default empty-card text, which
     * updateUIComponentsOnSuccess replaces when a preferred pharmacy is known.
     */
    @Inject
    public CitizenMedicationGeneralInfoCardViewModel(NavigationService navigationService, DialogService dialogService, CitizenContext citizenContext, CitizenService citizenService,
                                                     CuraBus curaBus, AsyncExecutor asyncExecutor, FhirServiceWrapper fhirServiceWrapper,
                                                     ExternalOrganizationService externalOrganizationService, ResourceManager resourceManager, UserAuthorizer userAuthorizer,
                                                     UserContext userContext) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.navigationService = navigationService;
        this.citizenService = citizenService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.externalOrganizationService = externalOrganizationService;
        generalMedicineService = new GeneralMedicineService(fhirServiceWrapper, citizenService, externalOrganizationService, resourceManager);
        getEmptyViewModel().setValue(this.resourceManager.getResource("general_medication_info_empty"));
    }

    /**
     * Always true, so the base class is always told to show the empty label when the list has no
     * items.
     */
    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_MEDICATION_GENERAL_INFO_CARD_APP;
    }

    /**
     * Does nothing unless the user holds EditMedication. Every path opens the general medication
     * edit page and passes a return target on the medicine page. An empty list with a stored
     * empty-record id edits that record. An empty list with no such id opens creation. A non-empty
     * list edits the first item.
     */
    public void cardClicked() {
        if (!userAuthorizer.hasPermission(CuraPermissions.EditMedication)) {
            return;
        }

        // User has clicked on the medication card. If the medicine box is empty we navigate to modify existing box (if present) or to create new one.
        // Otherwise we navigate to modify medicines present inside medicine box.
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class);
        if (isEmpty()) {
            if (existingEmptyGeneralMedicineId != null) {
                navigationService.navigateTo(NavigationNameValue.CITIZEN_MEDICATION_GENERAL_INFO_EDIT, new ReadOnlyNavigationParameter(existingEmptyGeneralMedicineId, navigationTarget));
            } else {
                navigationService.navigateTo(NavigationNameValue.CITIZEN_MEDICATION_GENERAL_INFO_EDIT, new CreateNavigationParameter(navigationTarget));
            }
        } else {
            // Only the first item the list yields is opened, even when several records have
            // content.
            IdDt generalMedicineID = getItemViewModels().iterator().next().getId();
            navigationService.navigateTo(NavigationNameValue.CITIZEN_MEDICATION_GENERAL_INFO_EDIT, new ReadOnlyNavigationParameter(generalMedicineID, navigationTarget));
        }
    }

    /**
     * Builds one item per record with content, sorts the items by date with undated ones first,
     * and stores the pharmacy and the empty-record id as side effects. For example, records that
     * are undated, later and earlier come back as undated, earlier, later. A ServiceException from
     * the service call propagates before either field is updated.
     */
    @Override
    protected List<CitizenGeneralMedicationItem> getDataInBackground() throws ServiceException {
        GeneralMedicineDTO generalMedicineDTO = generalMedicineService.getGeneralMedicineAsDTO(citizenContext.getCurrentCitizenReference());
        // Overwritten on every load, so a pharmacy that was removed becomes null or blank here and
        // the label follows it on the next UI update.
        preferredPharmacy = generalMedicineDTO.preferredPharmacy;
        final List<CitizenGeneralMedicationItem> generalMedicationItems = new ArrayList<>();
        for (final GeneralMedicineItemDTO generalMedicineItemDTO : generalMedicineDTO.generalMedicineDTOSWithContent) {
            // Each item receives the same services plus its own DTO, so editing or deleting from
            // an item goes through the shared generalMedicineService.
            CitizenGeneralMedicationItem citizenGeneralMedicationItem = new CitizenGeneralMedicationItem(navigationService, resourceManager, userAuthorizer,
                    generalMedicineService, dialogService, asyncExecutor, generalMedicineItemDTO);

            generalMedicationItems.add(citizenGeneralMedicationItem);
        }
        // When this is null, any id stored by an earlier load is cleared.
        if (generalMedicineDTO.emptyGeneralMedicineDTO != null) {
            existingEmptyGeneralMedicineId = generalMedicineDTO.emptyGeneralMedicineDTO.id.getIdDt();
        } else {
            existingEmptyGeneralMedicineId = null;
        }
        // DateUtil.compareToNullsFirst puts items without a date before dated ones, and orders
        // dated items from earliest to latest.
        Collections.sort(generalMedicationItems, new Comparator<CitizenGeneralMedicationItem>() {
            @Override
            public int compare(final CitizenGeneralMedicationItem left, final CitizenGeneralMedicationItem right) {
                return DateUtil.compareToNullsFirst(left.getDate(), right.getDate());
            }
        });
        return generalMedicationItems;
    }

    /**
     * Names the FHIR wrapper types this card's data comes from: general medicine records and the
     * citizen.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Built from a raw Class array, so the conversion to the declared generic list type is
        // unchecked.
        return Arrays.asList(new Class[]{CuraGeneralMedicine.class, CuraCitizen.class});
    }

    /**
     * The items argument is not used here; only the preferred pharmacy is applied.
     */
    @Override
    protected void updateUIComponentsOnSuccess(List<CitizenGeneralMedicationItem> items) {
        preferredPharmacyViewModel.setValueAndChangeVisibility(preferredPharmacy);
        // isBlank is true for null, empty and whitespace-only text, so only real pharmacy text
        // switches the empty label to the wording that mentions it.
        if (!StringUtils.isBlank(preferredPharmacy)) {
            getEmptyViewModel().setValue(resourceManager.getResource("general_medication_info_empty_except_preferred_pharmacy"));
        }
    }

    public LabelWidgetViewModel getPreferredPharmacyViewModel() {
        return preferredPharmacyViewModel;
    }
}
