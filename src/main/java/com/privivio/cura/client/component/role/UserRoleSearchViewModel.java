/*
 * An infix search over user roles in which a null value stands for "all roles". doSearch matches
 * the pattern case-insensitively against the localized "relevant for all" text and against each
 * role's translated name, then sorts the matches alphabetically by display text. setInfixResult
 * turns the chosen value back into what the field displays. setAllUserRoles must be called before
 * doSearch runs, because doSearch iterates that collection.
 */
package com.privivio.cura.client.component.role;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserRoleSearchViewModel extends InfixSearchViewModel<UserRole> {

	private final ResourceManager resourceManager;
	/**
	 * This stays null until setAllUserRoles is called. doSearch loops over it without a null
	 * check.
	 */
	private Collection<UserRole> allUserRoles;

	public UserRoleSearchViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel,
	                               ResourceManager resourceManager) {
		super(visibilityAndEnablementViewModel);
		this.resourceManager = resourceManager;
	}

	@Override
	public void setInfixResult(UserRole value) {
		// A null value is stored without any display text.
		if (value == null) {
			valueViewModel.setValue(null);
		} else {
			valueViewModel.setValue(value, UserRoleUtil.getTranslatedString(resourceManager, value));
		}
	}

	@Override
	public String getSearchTextForItem(UserRole userRole) {
		// A null role means the all-roles choice, so it gets the same label that doSearch uses for
		// its special entry.
		if (userRole == null) {
			//Special case for all roles
			return resourceManager.getResource("dynamic_observation_followup_relevant_for_all");
		} else {
			return UserRoleUtil.getTranslatedString(resourceManager, userRole);
		}
	}

	@Override
	public List<InfixSearchItem<UserRole>> doSearch(String pattern, int maxSize) {
		List<InfixSearchItem<UserRole>> inputItems = new ArrayList<>();
		String allRolesText = resourceManager.getResource("dynamic_observation_followup_relevant_for_all");
		// Both sides are lower-cased, so if the resource reads "All roles", the pattern "ROL"
		// matches it. An empty pattern matches every entry, since every string contains "".
		if (allRolesText.toLowerCase().contains(pattern.toLowerCase())) {
			InfixSearchItem<UserRole> item = new InfixSearchItem<>(allRolesText);
			// The all-roles entry carries a null value, which setInfixResult and
			// getSearchTextForItem treat as the special case.
			item.setValue(null);
			inputItems.add(item);
		}
		for (UserRole role : allUserRoles) {
			String searchText = getSearchTextForItem(role);
			if (searchText.toLowerCase().contains(pattern.toLowerCase())) {
				InfixSearchItem<UserRole> item = new InfixSearchItem<>(searchText);
				item.setValue(role);
				inputItems.add(item);
			}
		}
		// The sort includes the all-roles entry, so that entry takes its alphabetical place among
		// the roles rather than staying first.
		sortItems(inputItems);
		return inputItems;
	}

	public void setAllUserRoles(Collection<UserRole> allUserRoles) {
		this.allUserRoles = allUserRoles;
	}

	public Collection<UserRole> getAllUserRoles() {
		return allUserRoles;
	}

	private void sortItems(List<InfixSearchItem<UserRole>> inputItems) {
		inputItems.sort(new AlphabeticComparator<InfixSearchItem<UserRole>>() {
			@Override
			protected String getCompareText(InfixSearchItem<UserRole> object) {
				return object.getDisplayText();
			}
		});
	}
}
