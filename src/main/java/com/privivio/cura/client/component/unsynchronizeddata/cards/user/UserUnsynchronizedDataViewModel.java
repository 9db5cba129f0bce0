/*
 * Builds the view model for an unsynchronized-data card that belongs to one or more citizens,
 * adding a citizen label and a way to jump into that citizen's context. The constructor passes the
 * shared services to the abstract base and then fills the label from the model's citizen list.
 * Both the card click and the always-visible popup action go through goToCitizen. That method
 * switches straight to the citizen when there is one, and shows a picker dialog when there are
 * several. getCitizensForResource gives the base class references to the same citizens, in the
 * same order.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.user;

import com.privivio.cura.client.component.unsynchronizeddata.cards.AbstractUnsynchronizedDataViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.model.UnsynchronizedDataModel;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UserUnsynchronizedDataViewModel extends AbstractUnsynchronizedDataViewModel {

    private final CitizenSwitcherService citizenSwitcherService;
    /**
     * Starts as a gone label with empty text; the constructor later sets its value through
     * setValueAndChangeVisibility once the citizen string is known.
     */
    private final LabelWidgetViewModel citizenModel = LabelWidgetViewModel.createGone("");
    /**
     * A single instance is created per view model, so every call to getCardClickAction returns the
     * same action object.
     */
    private final SimpleAction cardClickAction = new CardClickedCallback();

    public UserUnsynchronizedDataViewModel(
            NavigationService navigationService,
            UnsynchronizedDataModel unsynchronizedDataModel,
            ResourceManager resourceManager,
            CitizenContext citizenContext,
            CitizenSwitcherService citizenSwitcherService,
            FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
            FHIRSynchronizeToServerService fhirSynchronizeToServerService,
            CuraBus curaBus,
            DialogService dialogService,
            ConnectivityService connectivityService,
            AsyncExecutor asyncExecutor,
            boolean isFHIRSkemaEnabled,
            boolean isKpaIntegrationEnabled) {
        super(resourceManager,
                fhirSynchronizeToServerService,
                curaBus,
                citizenContext,
                fhirSynchronizeToDeviceService,
                unsynchronizedDataModel,
                dialogService,
                connectivityService,
                asyncExecutor,
                navigationService,
                isFHIRSkemaEnabled,
                isKpaIntegrationEnabled);
        this.citizenSwitcherService = citizenSwitcherService;
        // The label is filled only here, at construction, so later changes to the model's citizen
        // list are not reflected in it.
        citizenModel.setValueAndChangeVisibility(getCitizenString());
    }

    /**
     * Joins each citizen's name-and-id string with no separator. For example, two citizens yield
     * their two strings placed directly one after the other. An empty list returns an empty string
     * at once.
     */
    private String getCitizenString() {
        List<CuraCitizen> curaCitizens = unsynchronizedDataModel.getCuraCitizens();
        if (curaCitizens.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < curaCitizens.size(); i ++) {
            Citizen citizen = Citizen.wrap(curaCitizens.get(i));
            String citizenName = citizenContext.getNameAndIdString(citizen);
            sb.append(citizenName);
        }
        return sb.toString();
    }

    /**
     * With zero citizens nothing happens, which matches the popup action being disabled in that
     * case. With one citizen the switch is immediate. With more than one, the user picks a citizen
     * from a dialog.
     */
    private void goToCitizen() {
        List<CuraCitizen> citizens = unsynchronizedDataModel.getCuraCitizens();
        if (citizens.size() == 1) {
            CuraCitizen curaCitizen = citizens.get(0);
            citizenSwitcherService.switchToDifferentCitizen(curaCitizen.getReference());
        } else if (citizens.size() > 1) {
            // LinkedHashMap keeps the dialog options in the model's list order. Two citizens with
            // identical display strings would collapse into one entry holding the later citizen.
            LinkedHashMap<String, CuraCitizen> items = new LinkedHashMap<>();
            for (CuraCitizen curaCitizen : citizens) {
                Citizen citizen = Citizen.wrap(curaCitizen);
                items.put(citizenContext.getNameAndIdString(citizen), curaCitizen);
            }
            String title = resourceManager.getResource("unsynchronized_item_multiple_citizens");
            dialogService.showOptionsList(items, title, new ConfirmActionWithValue<CuraCitizen>() {
                @Override
                public void execute(CuraCitizen item) {
                    // Switches to whichever citizen the user picked in the options dialog.
                    citizenSwitcherService.switchToDifferentCitizen(item.getReference());
                }
            });
        }
    }

    @Override
    protected void addAlwaysVisibleAction(ObservableArrayList<PopupAction> actions) {
        actions.add(new PopupAction() {
            @Override
            public void execute() {
                goToCitizen();
            }

            @Override
            public String getTitle() {
                return resourceManager.getResource("unsynchronized_item_go_to_citizen_context");
            }

            @Override
            public boolean isEnable() {
                return !unsynchronizedDataModel.getCuraCitizens().isEmpty();
            }
        });
    }

    @Override
    protected List<Reference<CuraCitizen>> getCitizensForResource() {
        List<CuraCitizen> citizens =  unsynchronizedDataModel.getCuraCitizens();
        List<Reference<CuraCitizen>> referenceList = new ArrayList<>(citizens.size());
        for (CuraCitizen curaCitizen : citizens) {
            referenceList.add(curaCitizen.getReference());
        }
        return referenceList;
    }

    public SimpleAction getCardClickAction() {
        return cardClickAction;
    }

    public LabelWidgetViewModel getCitizenModel() {
        return citizenModel;
    }

    /**
     * This is a non-static inner class so it can call goToCitizen on the enclosing view model when
     * the card is clicked.
     */
    private class CardClickedCallback implements SimpleAction {
        @Override
        public void execute() {
            goToCitizen();
        }
    }
}
