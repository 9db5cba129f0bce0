/*
 * Infix search over locations. doSearch asks LocationService for locations matching the typed
 * filter, optionally restricted to the login organization, turns each into a search item labelled
 * by getLocationText, and sorts them alphabetically by that label. When one is picked,
 * setInfixResult stores the location and the same label in the inherited value model, so the field
 * text matches the list entry.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationInfixSearchViewModel extends InfixSearchViewModel<CuraLocation> {

    private final LocationService locationService;
    private final UserContext userContext;
    /**
     * Not final; a change made through setFilterForOrganization only affects searches run
     * afterwards.
     */
    private boolean filterForOrganization;

    public LocationInfixSearchViewModel(LocationService locationService, UserContext userContext, boolean filterForOrganization, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(visibilityAndEnablementViewModel);
        this.locationService = locationService;
        this.userContext = userContext;
        this.filterForOrganization = filterForOrganization;
    }

    public void setFilterForOrganization(boolean filterForOrganization) {
        this.filterForOrganization = filterForOrganization;
    }

    public LocationService getLocationService() {
        return locationService;
    }

    @Override
    public String getSearchTextForItem(CuraLocation location) {
        return getLocationText(location);
    }

    /**
     * Builds "name (line,city)" with no space after the comma. Name Clinic, line Main St 1 and
     * city Town give "Clinic (Main St 1,Town)"; a city alone gives "Clinic (Town)"; no address, or
     * one without line and city, gives just "Clinic".
     */
    private String getLocationText(CuraLocation location) {
        StringBuilder locationText = new StringBuilder();
        CuraAddress address = location.getAddress();
        locationText.append(location.getName());
        if (address != null && (address.getLine() != null || address.getCity() != null)) {
            locationText.append(" (");
            locationText.append(address.getLine() != null ? address.getLine() : "");
            locationText.append(address.getLine() != null && address.getCity() != null ? "," : "");
            locationText.append(address.getCity() != null ? address.getCity() : "");
            locationText.append(")");
        }
        return locationText.toString();
    }

    @Override
    public void setInfixResult(CuraLocation item) {
        // A null choice clears the value instead of calling getLocationText, which would
        // dereference the null location.
        if (item == null) {
            valueViewModel.setValue(null);
        } else {
            valueViewModel.setValue(item, getLocationText(item));
        }
    }

    @Override
    public List<InfixSearchItem<CuraLocation>> doSearch(String filter, int amount) throws ServiceException {
        // When filtering, passes the id part of the login organization's id; otherwise it passes
        // null.
        List<CuraLocation> locations = locationService.getLocationsOnline(filter, filterForOrganization ? userContext.getLoginOrganization().getId().getIdPart() : null);
        List<InfixSearchItem<CuraLocation>> searchResult = new ArrayList<InfixSearchItem<CuraLocation>>(locations.size());
        for (CuraLocation location : locations) {
            InfixSearchItem<CuraLocation> searchItem = new InfixSearchItem<CuraLocation>(getLocationText(location));
            searchItem.setValue(location);
            searchResult.add(searchItem);
        }
        // Sorting uses the display text, so results appear in label order rather than in the order
        // the service returned them.
        Collections.sort(searchResult, new AlphabeticComparator<InfixSearchItem<CuraLocation>>() {

            @Override
            protected String getCompareText(InfixSearchItem<CuraLocation> item) {
                return item.getDisplayText();
            }
        });
        return searchResult;
    }

    @Override
    public int getThreshold() {
        return 1;
    }
}
