/*
 * Binds an OrganizationListEditorViewModel to an Android view. It wires the add button, the
 * floating-label header with optional validation, and a linear list of organization rows. The
 * layout of each row is chosen when the row is created. A row that has an organization and is
 * locked gets a display layout with name, lock information and a lock icon that opens the lock
 * dialog. Every other row gets an editable layout with a delete icon and a search component.
 */
package com.privivio.cura.client.component.organizations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

public class OrganizationListEditorAdaptor {

    /**
     * Static entry point. Each call creates a new adaptor, and the adaptor keeps no state of its
     * own.
     */
    public static void install(View view, OrganizationListEditorViewModel viewModel, String hintText) {
        new OrganizationListEditorAdaptor().installInternal(view, viewModel, hintText);
    }

    private void installInternal(View view, OrganizationListEditorViewModel viewModel, String hintText) {
        ButtonAdapter.installViewModel(view, R.id.organization_list_editor_add_organization_point, viewModel.getAddOrganizationButtonViewModel());
        // The add button gets both its click model and read-only disabling on the same view id.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.organization_list_editor_add_organization_point, viewModel.getReadonlyViewModel());


        FloatingLabelView organizationListEditorLabel = (FloatingLabelView) view.findViewById(R.id.organization_list_editor_header);
        organizationListEditorLabel.setHint(hintText);

        // Validation feedback is bound only if validators were registered before install. A
        // validator added afterwards leaves the header unbound.
        if (viewModel.hasValidators()) {
            FloatingLabelAdapter.installViewModel(organizationListEditorLabel, R.id.organization_list_editor_header, viewModel.getOrganizationListEditorValidationViewModel());
        }

        // The read-only view model is captured now. A later setReadonlyViewModel call on the view
        // model does not reach this row factory.
        LinearLayoutListAdapter.installAdapter(view, R.id.organization_list_editor_component_orgs, viewModel.getOrganizationItems(), new CreateOrganizationViewAction(viewModel.getReadonlyViewModel()));
    }

    /**
     * Called for each list item to inflate and bind its row view. It keeps the read-only model so
     * that editable rows can be disabled.
     */
    private class CreateOrganizationViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<AbstractOrganizationListEditItemViewModel> {
        private final ReadOnlyViewModel readonlyViewModel;

        public CreateOrganizationViewAction(ReadOnlyViewModel readonlyViewModel) {
            this.readonlyViewModel = readonlyViewModel;
        }

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, AbstractOrganizationListEditItemViewModel viewModel) {
            View organizationView;
            // The null check runs first, so getOrganization is non-null inside this branch, where
            // isLockedBecauseOfResource is called on it. A new empty row always gets the editable
            // layout.
            if (viewModel.getOrganization() != null && viewModel.isLocked()) {
                organizationView = inflater.inflate(R.layout.item_about_the_citizen_organization_view, parent, false);
                TextViewAdapter.installViewModel(organizationView, R.id.about_the_citizen_organization_name, viewModel.getOrganizationName());
                TextViewAdapter.installViewModel(organizationView, R.id.about_the_citizen_organization_lockedinfo, viewModel.getOrganizationLockedInfo());
                // The lock icon uses the primary color when the organization is locked because of
                // a resource, and the disabled-icon color otherwise. In both cases the lock-dialog
                // callback is attached to it.
                int primaryColor = ((viewModel.getOrganization().isLockedBecauseOfResource()))
                        ? com.privivio.cura.client.androidcore.R.color.curaColorPrimary
                        : com.privivio.cura.client.androidcore.R.color.curaDisabledIconColor;
                IconicsImageViewAdapter.installColoredIcon(organizationView, R.id.citizen_organization_lock, CommunityMaterial.Icon2.cmd_lock, primaryColor, viewModel.getShowLockableOrganizationDialogViewModel());

                // Visibility is bound in both layouts, so an organization marked hidden is gone
                // whichever layout it uses. This locked layout installs no read-only disabling.
                VisibilityAdapter.installViewModel(organizationView, viewModel.getOrganizationVisibilityAndEnablementViewModel());

            } else {
                organizationView = inflater.inflate(R.layout.item_about_the_citizen_organization_edit, parent, false);

                IconicsImageViewAdapter.installColoredIcon(organizationView, R.id.citizen_organization_delete_button, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getDeleteButtonViewModel());
                // Read-only disabling is applied to the row container and, separately, to the
                // search component.
                ReadOnlyAdapter.installDisablingWhenReadOnly(organizationView, R.id.about_the_citizen_fragment_organization, readonlyViewModel);

                InfixSearchComponentAdapter.installViewModel(organizationView, R.id.about_the_citizen_organization_search_component, viewModel.getOrganizationSearchViewModel());
                ReadOnlyAdapter.installDisablingWhenReadOnly(organizationView, R.id.about_the_citizen_organization_search_component, readonlyViewModel);

                VisibilityAdapter.installViewModel(organizationView, viewModel.getOrganizationVisibilityAndEnablementViewModel());
            }


            return organizationView;
        }

    }
}
