/*
 * Builds one row of an editable contact-point list. LinearLayoutListAdapter calls createView for
 * each ContactPointEditItemViewModel. The action inflates the row layout and binds the value
 * field, its input type switcher, the type and use pickers, the primary radio button and the
 * delete icon to the item's sub-models. The ReadOnlyViewModel given at construction is shared by
 * every row this instance creates.
 */
package com.privivio.cura.client.component.contactinformationpoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextInputTypeAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

public class ShowContactPointViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ContactPointEditItemViewModel> {

    /**
     * Held for the life of this action; each row created by createView hooks its layout to this
     * one model.
     */
    private final ReadOnlyViewModel readOnlyViewModel;

    public ShowContactPointViewAction(ReadOnlyViewModel readOnlyViewModel) {
        this.readOnlyViewModel = readOnlyViewModel;
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, ContactPointEditItemViewModel viewModel) {

        // Inflated with attachToRoot false, so the list adapter adds the row itself, while the
        // parent is still used to resolve the layout params.
        View view = inflater.inflate(R.layout.item_contact_contact_point, parent, false);
        EditTextAdapter.installViewModel(view, R.id.contact_point_value, viewModel.getValueViewModel());
        // Targets the same field as the line above, letting the input type model switch the
        // keyboard of the value field.
        TextInputTypeAdapter.installInputTypeSwitcher(view, R.id.contact_point_value, viewModel.getTextInputTypeModel());
        // Both pickers use the label_pick string as their prompt, read through the parent's
        // context.
        ComboboxAdapter.installViewModel(view, R.id.contact_point_type, viewModel.getTypeViewModel(), parent.getContext().getString(R.string.label_pick));
        ComboboxAdapter.installViewModel(view, R.id.contact_point_use, viewModel.getUseViewModel(), parent.getContext().getString(R.string.label_pick));
        RadioButtonAdapter.installViewModel(view, R.id.contact_point_primary, viewModel.getPrimaryViewModel());

        IconicsImageViewAdapter.installColoredIcon( view, R.id.contact_point_delete_button, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getDeleteButtonViewModel());
        // Bound on the row's outer layout id instead of a single widget, and driven by the shared
        // read-only model.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.contact_point_layout, readOnlyViewModel);

        return view;
    }
}
