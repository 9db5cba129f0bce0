/*
 * Offers an infix search over organizations, with two choices fixed at creation time: how each
 * entry's display text is built (plain name, or name with parent through OrganizationUtil) and
 * whether hidden organizations are kept. Both constructors are private, so callers go through the
 * static factory methods, and the parent-display variants always keep hidden entries. initialize
 * filters the incoming list with OrganizationUtil.isVisible when hidden entries are not wanted,
 * then hands it to the superclass. setItem then selects an entry by comparing id parts against the
 * items loaded by initialize, so initialize must run first or setItem finds nothing.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrganizationSearchViewModel extends InfixListSearchViewModel<CuraOrganization> {
    /**
     * Strategy that builds an entry's display text; the factory method used picks it, and it is
     * never replaced afterwards.
     */
    private final DisplayTextDisplayer displayTextDisplayer;

    /**
     * When false, initialize drops every organization that OrganizationUtil.isVisible rejects
     * before the list reaches the superclass.
     */
    private final boolean showHidden;

    /**
     * Creates a new VisibilityAndEnablementViewModel for callers that do not supply one.
     */
    private OrganizationSearchViewModel(final DisplayTextDisplayer displayTextDisplayer, final boolean showHidden) {
        this(displayTextDisplayer, new VisibilityAndEnablementViewModel(), showHidden);
    }

    private OrganizationSearchViewModel(final DisplayTextDisplayer displayTextDisplayer, final VisibilityAndEnablementViewModel visibilityViewModel, final boolean showHidden) {
        super(visibilityViewModel);
        this.displayTextDisplayer = displayTextDisplayer;
        this.showHidden = showHidden;
    }

    public static OrganizationSearchViewModel createWithParentAsPartOfDisplay() {
        return OrganizationSearchViewModel.createWithParentAsPartOfDisplay(new VisibilityAndEnablementViewModel());
    }

    public static OrganizationSearchViewModel createWithRegularDisplay(boolean showHidden) {
        return new OrganizationSearchViewModel(new RegularDisplayTextDisplayer(), showHidden);
    }

    public static OrganizationSearchViewModel createWithParentAsPartOfDisplay(VisibilityAndEnablementViewModel visibilityViewModel) {
        // Passes true for showHidden, and no parent-display overload lets callers change that, so
        // hidden organizations always stay in this mode.
        return new OrganizationSearchViewModel(new CreateWithParentAsPartOfDisplayTextDisplayer(), visibilityViewModel, true);
    }

    public static OrganizationSearchViewModel createWithRegularDisplay(VisibilityAndEnablementViewModel visibilityViewModel, boolean showHidden) {
        return new OrganizationSearchViewModel(new RegularDisplayTextDisplayer(), visibilityViewModel, showHidden);
    }

    @Override
    public String getDisplayTextForItem(final CuraOrganization item) {
        return displayTextDisplayer.createDisplayText(item);
    }

    @Override
    public boolean isSearchItemEqual(final CuraOrganization item, final CuraOrganization other) {
        // Matching goes through FHIRResourceHelper.isSameResource, not through equals on the
        // wrapper objects.
        return FHIRResourceHelper.isSameResource(item, other);
    }

    @Override
    public void initialize(final Collection<CuraOrganization> organizationWithNamesFoundInSearchList) {
        if (showHidden) {
            super.initialize(organizationWithNamesFoundInSearchList);
        } else {
            // Remove all hidden organizations...
            List<CuraOrganization> organizationWithNamesFoundInSearchListWithoutHidden = new ArrayList<>(organizationWithNamesFoundInSearchList.size());
            for (CuraOrganization organization : organizationWithNamesFoundInSearchList) {
                if (OrganizationUtil.isVisible(organization)) {
                    organizationWithNamesFoundInSearchListWithoutHidden.add(organization);
                }
            }

            super.initialize(organizationWithNamesFoundInSearchListWithoutHidden);
        }
    }

    public void setItem(final Reference<CuraOrganization> organizationReference) {
        // A null or empty reference clears the selection by passing null to setInfixResult.
        if (organizationReference == null || organizationReference.isEmpty()) {
            setInfixResult(null);
        } else {
            // This search item prints the display name. We have to
            // match the display name with the search list.
            // Workaround: Go through search list and check if entry
            //             is for the same organization...
            for (InfixSearchViewModel.InfixSearchItem<CuraOrganization> item : getSearchItems()) {
                // Only the id parts are compared, so other parts of the two ids do not affect the
                // match.
                if (item.getValue().getId().getIdPart().equals(organizationReference.getId().getIdPart())) {
                    setInfixResult(item.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Shows only the organization's own name; used by the regular-display factories.
     */
    private static final class RegularDisplayTextDisplayer implements DisplayTextDisplayer {
        @Override
        public String createDisplayText(final CuraOrganization item) {
            return item.getName();
        }
    }

    private interface DisplayTextDisplayer {
        String createDisplayText(CuraOrganization item);
    }

    /**
     * Delegates to OrganizationUtil.getNameWithParentIfIncluded and is used only by the
     * parent-display factories.
     */
    private static final class CreateWithParentAsPartOfDisplayTextDisplayer implements DisplayTextDisplayer {
        public CreateWithParentAsPartOfDisplayTextDisplayer() {}

        @Override
        public String createDisplayText(final CuraOrganization item) {
            return OrganizationUtil.getNameWithParentIfIncluded(item);
        }
    }
}
