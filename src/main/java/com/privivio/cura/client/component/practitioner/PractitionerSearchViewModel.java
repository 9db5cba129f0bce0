/*
 * Runs the practitioner picker's infix search and fills each result with a display name that
 * includes the practitioner's status. doSearch gets practitioners from executeInfixSearch, which
 * by default is an offline service search using the organization id filter and the activeOnly
 * flag. It sorts them with active practitioners first and then alphabetically, and wraps each
 * practitioner's reference in a search item. When the user picks an item, setInfixResult looks the
 * reference up again, refreshes its display text and stores it in the inherited value view model.
 * The organization filter is set in the constructor and can be replaced later with
 * setFilterOrganizations; a new filter applies from the next search.
 */
package com.privivio.cura.client.component.practitioner;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class PractitionerSearchViewModel extends InfixSearchViewModel<Reference<CuraPractitioner>> {

    private final ResourceManager resourceManager;
    /**
     * Indicates if the search should be done on active practitioners only
     */
    private final boolean activeOnly;
    protected final PractitionerService practitionerService;
    /**
     * Holds organization ids as strings rather than references, because that is the form the
     * service search takes. It is not final so that setFilterOrganizations can replace it. The
     * shorter constructors leave it empty.
     */
    private List<String> filterByOrganizations;

    public PractitionerSearchViewModel(PractitionerService practitionerService, ResourceManager resourceManager) {
        // Delegates with a fresh default visibility model and an empty organization list.
        this(new VisibilityAndEnablementViewModel(), practitionerService, Collections.emptyList(), resourceManager);
    }

    public PractitionerSearchViewModel(VisibilityAndEnablementViewModel visibility, PractitionerService practitionerService, ResourceManager resourceManager) {
        this(visibility, practitionerService, Collections.emptyList(), resourceManager);
    }

    public PractitionerSearchViewModel(VisibilityAndEnablementViewModel visibility, PractitionerService practitionerService, List<Reference<?>> filterByOrganizations,
                                       ResourceManager resourceManager) {
        // Passes false for activeOnly, and the service search receives that value unchanged.
        this(visibility, practitionerService, filterByOrganizations, resourceManager, false);
    }

    public PractitionerSearchViewModel(VisibilityAndEnablementViewModel visibility, PractitionerService practitionerService, List<Reference<?>> filterByOrganizations,
                                       ResourceManager resourceManager, boolean activeOnly) {
        super(visibility);
        // Rejects null up front with a clear message; without this check, new ArrayList would fail
        // on null with a bare NullPointerException.
        Objects.requireNonNull(filterByOrganizations, "Must provide a list of organizations or an empty list");
        this.practitionerService = practitionerService;
        // Copies the given list into a new ArrayList before converting it, so the stored id list
        // is built from a snapshot of the caller's list.
        this.filterByOrganizations = FHIRResourceHelper.getReferenceIdsAsStrings(new ArrayList<>(filterByOrganizations));
        this.resourceManager = resourceManager;
        this.activeOnly = activeOnly;
    }

    /**
     * Only swaps the filter; it does not rerun a search, so results already shown keep the old
     * filter until the next doSearch.
     */
    public void setFilterOrganizations(Collection<Reference<CuraOrganization>> filterOrganizations) {
        Objects.requireNonNull(filterOrganizations, "Must provide a list of organizations or an empty list");
        this.filterByOrganizations = FHIRResourceHelper.getReferenceIdsAsStrings(new ArrayList<>(filterOrganizations));
    }

    @Override
    public void setInfixResult(Reference<CuraPractitioner> practitionerRef) {
        // A null or empty reference clears the selected value instead of calling the service.
        if (practitionerRef == null || practitionerRef.isEmpty()) {
            valueViewModel.setValue(null);
        } else {
            try {
                // Fetches the full practitioner so that the display can include status, then
                // overwrites the display on the reference object the caller passed in.
                final Practitioner practitioner = practitionerService.findPractitionerFail(practitionerRef);
                practitionerRef.setDisplay(practitioner.getDisplayNameWithStatus(resourceManager));
                valueViewModel.setValue(practitionerRef, practitionerRef.getDisplay());
            } catch (ServiceException e) {
                // Wraps the checked ServiceException in an unchecked IllegalStateException that
                // carries the id, because this override cannot declare ServiceException.
                throw new IllegalStateException("Unable to find practitioner, id: " + practitionerRef.getId(), e);
            }
        }
    }

    @Override
    public String getSearchTextForItem(Reference<CuraPractitioner> item) {
        // The search text is the reference's display, which doSearch sets to the same
        // display-name-with-status string as the item label.
        return item.getDisplay();
    }

    @Override
    public List<InfixSearchItem<Reference<CuraPractitioner>>> doSearch(String searchText, int limit) throws ServiceException {
        // Collections.sort works in place, so executeInfixSearch, including any override, must
        // return a modifiable list.
        List<Practitioner> practitioners = executeInfixSearch(searchText);
        Collections.sort(practitioners, new Comparator<Practitioner>() {
            // Compares practitioners by the display name with status, the same text that appears
            // in each result label.
            private final Comparator alphabeticComparator = new AlphabeticComparator<Practitioner>() {
                @Override
                protected String getCompareText(Practitioner item) {
                    return item.getDisplayNameWithStatus(resourceManager);
                }
            };

            @Override
            public int compare(Practitioner o1, Practitioner o2) {
                // The getActive operands are swapped, which reverses their natural order. For
                // Boolean values, true sorts before false, so an active practitioner comes before
                // an inactive one. For example, comparing active A with inactive B appends (false,
                // true), which gives a negative result, so A sorts first. Ties fall through to the
                // alphabetic comparison.
                return new CompareToBuilder()
                        .append(o2.getActive(), o1.getActive())
                        .append(o1, o2, alphabeticComparator).toComparison();
            }
        });
        List<InfixSearchItem<Reference<CuraPractitioner>>> resultList = new ArrayList<>(practitioners.size());
        for (Practitioner practitioner : practitioners) {
            // The label and the reference display are both set from getDisplayNameWithStatus, so
            // the text shown and the text searched stay identical.
            InfixSearchItem<Reference<CuraPractitioner>> searchItem = new InfixSearchItem<Reference<CuraPractitioner>>(practitioner.getDisplayNameWithStatus(resourceManager));
            Reference<CuraPractitioner> reference = practitioner.getReference();
            // Mutates the reference returned by getReference, giving it the status-bearing display
            // before it becomes the item's value.
            reference.setDisplay(practitioner.getDisplayNameWithStatus(resourceManager));
            searchItem.setValue(reference);
            resultList.add(searchItem);
        }
        return resultList;
    }

    /**
     * Hook that subclasses override to change the query; doSearch still applies the shared sort
     * and wrapping to whatever this returns.
     */
    protected List<Practitioner> executeInfixSearch(String searchText) throws ServiceException {
        return practitionerService.searchPractitionersOffline(searchText, filterByOrganizations, activeOnly);
    }

    @Override
    public int getThreshold() {
        // Fixed threshold of 2 reported to the InfixSearchViewModel base.
        return 2;
    }
}
