/*
 * Abstract dialog view model that lets the user choose which cards are shown. modelToViewModel
 * turns the entries into row view models and announces their states on the bus. On save the rows
 * are turned back into entries, the states are announced again, and they are written as JSON to a
 * device app preference. The preference key joins a subclass prefix, the practitioner's id and the
 * user's role, so each user and role keeps a separate selection. Subclasses supply the prefix and
 * the side-menu entries, and updateCardsEnablement overlays a stored status map onto those
 * entries.
 */
package com.privivio.cura.client.component.cardfilter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuEntryDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.services.api.util.gson.GsonFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class CardFilterViewModel extends DialogViewModel2<CardFilterMenuEntries> {

    /**
     * Rows shown in the dialog. modelToViewModel replaces all of them, and viewModelToModel,
     * clearCardState and getEnabledCards read them.
     */
    private final ObservableArrayList<CardFilterPositionViewModel> positionsViewModels = new ObservableArrayList<>();
    private final Gson gson = GsonFactory.newGson();
    private final DeviceConfigurationProvider deviceConfigurationProvider;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CuraBus curaBus;
    private final UserContext userContext;

    protected CardFilterViewModel(DeviceConfigurationProvider deviceConfigurationProvider, DialogService dialogService
            , AsyncExecutor asyncExecutor, CuraBus curaBus, UserContext userContext) {
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
        this.userContext = userContext;

        setMode(DialogMode.EDIT);
    }

    @Override
    public void modelToViewModel(CardFilterMenuEntries entries) {
        // Every load rebuilds all rows from the entries and drops the previous ones.
        this.positionsViewModels.replaceAll(entries.getEntries().stream()
                .map(e -> new CardFilterPositionViewModel(e)).collect(Collectors.toList()));
        // The event goes out with the loaded states, so listeners get them on load, before any
        // save. Duplicate codes make toMap throw.
        Map<String, Boolean> cardsState = entries.getEntries()
                .stream().collect(Collectors.toMap(e -> e.code, e -> e.isChecked));
        emitChangedEvent(cardsState);
    }

    @Override
    protected CardFilterMenuEntries viewModelToModel(CardFilterMenuEntries dto) {
        // The dto argument is not used. The model is rebuilt from the rows, so it holds the user's
        // current checkbox values.
        return new CardFilterMenuEntries(positionsViewModels.stream().map(e -> e.toDTO()).collect(Collectors.toList()));
    }

    @Override
    protected void saveModel(CardFilterMenuEntries model) throws ServiceException {
        // Listeners are notified before the states are written, so the event is already sent if
        // the preference write throws.
        emitChangedEvent(model.getCardsStatusMap());
        saveCardsState(model.getCardsStatusMap());
    }

    @Override
    protected boolean hasUnsavedChanges(CardFilterMenuEntries model) {
        // Reports no unsaved changes, whatever the rows hold.
        return false;
    }

    @Override
    protected void doFinishNavigation() {
    }

    /**
     * Resets the rows' checkboxes from the stored preference, not from the last loaded model. It
     * changes only the rows; it sends no event and saves nothing.
     */
    public  void clearCardState(){
        Map<String,Boolean> cardsSate=readCardsState();
        // With a stored state, rows whose code is missing from the map are checked. With no
        // stored state, every row is checked.
        if(cardsSate!=null&&!cardsSate.isEmpty()){
            for (CardFilterPositionViewModel viewModel : positionsViewModels) {
                // Example: the stored map is {A=false}. Row A becomes unchecked, and row B, which
                // is absent from the map, becomes checked.
                Boolean enabled = cardsSate.get(viewModel.getCode().getValue());
                viewModel.getChecked().setValue(enabled != null ? enabled : true);
            }
        }else{
            positionsViewModels.forEach(p->p.getChecked().setValue(true));
        }
    }

    /**
     * Stores the map as JSON under the per-user key, replacing any earlier value.
     */
    private void saveCardsState(Map<String, Boolean> cardsState) {
        String preferenceKey = getCardFilterPreferenceKey();
        deviceConfigurationProvider.setAppPreference(preferenceKey, gson.toJson(cardsState));
    }

    /**
     * Returns an empty map when no preference is stored or the stored text is empty; otherwise it
     * parses the JSON. Jackson's TypeReference only supplies the generic HashMap type that Gson
     * needs in order to build the map.
     */
    public Map<String, Boolean> readCardsState() {
        String preferenceKey = getCardFilterPreferenceKey();
        String s = deviceConfigurationProvider.getAppPreference(preferenceKey);
        if (s != null && !s.isEmpty()) {
            TypeReference<HashMap<String, Boolean>> typeRef
                    = new TypeReference<HashMap<String, Boolean>>() {
            };
            return gson.fromJson(s,typeRef.getType());
        }
        return new HashMap<>();
    }

    private String getCardFilterPreferenceKey() {
        // Example: prefix "P", practitioner id "42" and role code "R" give the key "P42_R".
        return getCardFilterPreferencePrefix() + userContext.getPractitionerReference().getId().getIdPart() + "_"
                + userContext.getUserRole().getCode();
    }

    /**
     * Each subclass gives its filter its own key prefix, so different dialogs keep separate stored
     * states.
     */
    protected abstract String getCardFilterPreferencePrefix();

    /**
     * Codes of the rows checked right now. They come from the rows, not from the saved preference,
     * so ticks that are not yet saved count.
     */
    public Set<String> getEnabledCards() {
        return positionsViewModels.stream()
                .filter(p -> p.getChecked().getValue()).map(v -> v.getCode().getValue()).collect(Collectors.toSet());
    }

    public void emitChangedEvent(Map<String, Boolean> updatedStatusMap) {
        curaBus.notifyChanged(new CardsFilterChanged(updatedStatusMap));
    }

    /**
     * Wraps the available codes in a navigation parameter and hands it to initialize.
     */
    public final void fetchDataNow(Set<String> availableCardCodes) {
        CardFilterNavigationParameter parameter = new CardFilterNavigationParameter(availableCardCodes);
        this.initialize(parameter);
    }

    public ObservableArrayList<CardFilterPositionViewModel> getPositionsViewModels() {
        return positionsViewModels;
    }

    /**
     * Overlays the status map onto the entries in place. Entries whose code is not in the map keep
     * their own checked value. Example: the map {A=false} turns A off and leaves B unchanged.
     */
    protected void updateCardsEnablement(List<FloatingSideMenuEntryDTO> sideMenuEntries, Map<String, Boolean> statusMap) {
        for (FloatingSideMenuEntryDTO model : sideMenuEntries) {
            if (statusMap.containsKey(model.code))
                model.isChecked = statusMap.get(model.code);
        }
    }

    /**
     * Subclasses build the dialog's entries from the available codes they are given.
     */
    protected abstract List<FloatingSideMenuEntryDTO> getSideMenuEntries(Set<String> availableCardCodes) throws ServiceException;


}
