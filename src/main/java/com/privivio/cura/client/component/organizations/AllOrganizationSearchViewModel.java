/*
 * Infix search over all organizations, returning references whose display text is the organization
 * name together with its parent. Factory methods choose whether hidden organizations are included,
 * whether per-citizen suggestions are offered, and optionally which organization properties
 * results must have. `doSearch` queries the organization service, drops results that have none of
 * the wanted properties, and sorts the rest alphabetically by display text. `getSuggestedItems`
 * loads the citizen's suggestions lazily and caches them. View state holds the two flags and the
 * selected value; restoring it looks the selected organization up again through the service.
 */
package com.privivio.cura.client.component.organizations;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AllOrganizationSearchViewModel extends InfixSearchViewModel<Reference<CuraOrganization>> implements SuggestionsInfixSearchViewModel<Reference<CuraOrganization>> {

	/**
	 * Cache of suggested items, kept in the order the service returned them. Equal references
	 * overwrite earlier entries. Nothing in this class clears it.
	 */
	private final Map<Reference<CuraOrganization>, InfixSearchItem<Reference<CuraOrganization>>> suggestions = new LinkedHashMap<>();
	private final OrganizationService organizationService;
	private final CitizenService citizenService;
	private boolean showHidden;
	private boolean showSuggestions;
	private Reference<CuraCitizen> citizenReference;
	/**
	 * Stays null unless the three-argument `createWithoutSuggestions` factory is used.
	 */
	private List<OrganizationPropertyValueSet> filteringTypes;

	private AllOrganizationSearchViewModel(VisibilityAndEnablementViewModel viewModel, OrganizationService organizationService, CitizenService citizenService, boolean showHidden, boolean showSuggestions,
			Reference<CuraCitizen> citizenReference) {
		super(viewModel);
		this.organizationService = organizationService;
		this.citizenService = citizenService;
		this.showHidden = showHidden;
		this.showSuggestions = showSuggestions;
		this.citizenReference = citizenReference;
	}

	public static AllOrganizationSearchViewModel createWithoutSuggestions(OrganizationService organizationService, boolean showHidden) {

		// Suggestions are off and no citizen service or citizen is set, so `getSuggestedItems`
		// always returns an empty list.
		return new AllOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(), organizationService, null, showHidden, false, null);

	}

	/**
	 * @param filteringTypes
	 *            If list is empty or null, then no filtering will be done
	 */
	public static AllOrganizationSearchViewModel createWithoutSuggestions(OrganizationService organizationService, boolean showHidden, List<OrganizationPropertyValueSet> filteringTypes) {

		return new AllOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(), organizationService, null, showHidden, false, null, filteringTypes);

	}

	public static AllOrganizationSearchViewModel createWithoutSuggestionsAndVisibility(VisibilityAndEnablementViewModel viewModel, OrganizationService organizationService, boolean showHidden) {

		return new AllOrganizationSearchViewModel(viewModel, organizationService, null, showHidden, false, null);

	}

	public static AllOrganizationSearchViewModel createWithSuggestions(OrganizationService organizationService, CitizenService citizenService, boolean showHidden,
			Reference<CuraCitizen> citizenReference) {
		// Suggestion factories reject a null `citizenService` with `NullPointerException`.
		Objects.requireNonNull(citizenService);
		return new AllOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(), organizationService, citizenService, showHidden, true, citizenReference);
	}

	public static AllOrganizationSearchViewModel createWithSuggestionsAndVisibility(VisibilityAndEnablementViewModel viewModel, OrganizationService organizationService,
			CitizenService citizenService, boolean showHidden, Reference<CuraCitizen> citizenReference) {
		Objects.requireNonNull(citizenService);
		return new AllOrganizationSearchViewModel(viewModel, organizationService, citizenService, showHidden, true, citizenReference);
	}

	/**
	 * Adds the property filter on top of the main constructor; all other fields are set there.
	 */
	private AllOrganizationSearchViewModel(VisibilityAndEnablementViewModel viewModel, OrganizationService organizationService, CitizenService citizenService, boolean showHidden, boolean showSuggestions,
			Reference<CuraCitizen> citizenReference, List<OrganizationPropertyValueSet> filteringTypes) {
		this(viewModel, organizationService, citizenService, showHidden, showSuggestions, citizenReference);
		this.filteringTypes = filteringTypes;
	}

	@Override
	public void setInfixResult(Reference<CuraOrganization> reference) {
		// An empty reference clears both the value and its display text.
		if (FHIRResourceHelper.isEmptyReference(reference)) {
			valueViewModel.setValue(null, null);
		} else {
			try {
				// Display name is built from the organization including its parent
				CuraOrganization organization = organizationService.findOrganizationByIdIncludeParent(reference.getId());
				String organizationName = OrganizationUtil.getNameWithParent(organization);
				// The caller's reference object is changed in place: its display is overwritten
				// with the name including the parent.
				reference.setDisplay(organizationName);
				valueViewModel.setValue(reference, reference.getDisplay());
			} catch (ServiceException e) {
				// Service failures become unchecked, so callers of `setInfixResult` (including
				// `setViewState`) see `IllegalStateException`.
				throw new IllegalStateException("Unable to find organization, id: " + reference.getId(), e);
			}
		}
	}

	@Override
	public String getSearchTextForItem(Reference<CuraOrganization> organization) {
		return organization.getDisplay();
	}

	@Override
	public List<InfixSearchItem<Reference<CuraOrganization>>> doSearch(String searchText, int maxResultSize) throws ServiceException {
		List<CuraOrganization> organizations = organizationService.searchOrganizationsInfixedByName(searchText, showHidden);
		List<InfixSearchItem<Reference<CuraOrganization>>> infixSearchItemList = new ArrayList<>(organizations.size());

		for (CuraOrganization organization : organizations) {

			// An organization is kept when it shares at least one property with the filter. For
			// example, filter [A] with properties [B, C] is skipped, while [A, B] is kept. A null
			// or empty filter keeps everything.
			if (!CollectionUtils.isEmpty(this.filteringTypes) && Collections.disjoint(organization.getProperties(), this.filteringTypes)) {
				continue;
			}

			String organizationName = OrganizationUtil.getNameWithParent(organization);
			InfixSearchItem<Reference<CuraOrganization>> item = new InfixSearchItem<>(organizationName);
			// The reference is built from the organization's FHIR resource, and its display is set
			// to the same parent-qualified name as the item label.
			Reference<CuraOrganization> organizationReference = new Reference<>(new ResourceReferenceDt(organization.getFhirResource()));
			organizationReference.setDisplay(organizationName);
			item.setValue(organizationReference);
			infixSearchItemList.add(item);
		}
		// Sorting runs after filtering, on the parent-qualified display text.
		Collections.sort(infixSearchItemList, new AlphabeticComparator<InfixSearchItem<Reference<CuraOrganization>>>() {

			@Override
			protected String getCompareText(InfixSearchItem<Reference<CuraOrganization>> item) {
				return item.getDisplayText();
			}
		});
		return infixSearchItemList;
	}

	@Override
	public int getThreshold() {
		return showSuggestions ? 0 : 1;
	}

	@Override
	public boolean isSuggestion(Reference<CuraOrganization> organization) {
		return suggestions.containsKey(organization);
	}

	@Override
	public boolean hasSuggestedItems() {
		return showSuggestions;
	}

	@Override
	public List<InfixSearchItem<Reference<CuraOrganization>>> getSuggestedItems() {
		// Loading happens only in suggestion mode, while the cache is empty and a citizen is set.
		// If the service returns no suggestions, the cache stays empty, so the next call queries
		// again.
		if (showSuggestions && suggestions.isEmpty() && !FHIRResourceHelper.isEmptyReference(citizenReference)) {
			try {
				setSuggestions(organizationService.getSuggestions(citizenReference.getId(), showHidden));
			} catch (ServiceException se) {
				throw new IllegalStateException("Unable to load suggestions for organization search", se);
			}
		}
		// Returns a new list, so callers cannot change the cache through it.
		return new ArrayList<>(suggestions.values());

	}

	private void setSuggestions(Collection<CuraOrganization> suggestedOrganizations) {
		if (showSuggestions) {
			for (CuraOrganization suggestedOrganization : suggestedOrganizations) {
				// `setDisplay` returns the reference itself, which lets the display be set while
				// building it.
				Reference<CuraOrganization> reference = new Reference<>(suggestedOrganization).setDisplay(OrganizationUtil.getNameWithParent(suggestedOrganization));
				InfixSearchItem<Reference<CuraOrganization>> item = new InfixSearchItem<>(reference.getDisplay());
				item.setValue(reference);
				suggestions.put(reference, item);
			}
		}
	}

	/**
	 * Captures only `showHidden`, `showSuggestions` and the selected value; the filter types and
	 * citizen reference are not saved.
	 */
	public AllOrganizationSearchViewModelState getViewState() {
		return new AllOrganizationSearchViewModelState(showHidden, showSuggestions, valueViewModel.getValue());
	}

	public void setViewState(Serializable viewState) {
		// Any other `Serializable` type fails here with `ClassCastException`.
		AllOrganizationSearchViewModelState allOrganizationSearchViewModalState = (AllOrganizationSearchViewModelState) viewState;
		this.showHidden = allOrganizationSearchViewModalState.showHidden;
		this.showSuggestions = allOrganizationSearchViewModalState.showSuggestions;
		// The saved value is resolved again through the service, refreshing its display name. A
		// lookup failure throws `IllegalStateException`.
		setInfixResult(allOrganizationSearchViewModalState.value);
	}

	/**
	 * Serializable snapshot produced by `getViewState` and consumed by `setViewState`; it can only
	 * be built inside this class.
	 */
	public static final class AllOrganizationSearchViewModelState implements Serializable {

		private final boolean showHidden;
		private final boolean showSuggestions;
		private final Reference<CuraOrganization> value;

		private AllOrganizationSearchViewModelState(boolean showHidden, boolean showSuggestions, Reference<CuraOrganization> value) {
			super();
			this.showHidden = showHidden;
			this.showSuggestions = showSuggestions;
			this.value = value;

		}
	}

	/**
	 * Changing the citizen does not clear suggestions that are already cached, so earlier
	 * suggestions keep being returned.
	 */
	public void setCitizenReference(Reference<CuraCitizen> citizenReference) {
		this.citizenReference = citizenReference;
	}
}
