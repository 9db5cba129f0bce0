/*
 * Shows a modal dialog that asks the user to pick an access reason from a value set, and
 * optionally write a comment, before citizen data is accessed. The choice is reported to an action
 * supplied by the caller. showDialog fills the two injected view models, builds the content
 * through createDialogView, and wires the buttons; the two inner item actions build the rows of
 * the reason list and of the affiliated-organization list. Both view models live as long as this
 * service, so every dialog it shows reads and writes the same instances. Cancel passes null to the
 * action, and OK passes a filled DataAccessModel only once the input passes its checks.
 */
package com.privivio.cura.client.core.util;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.dataaccess.DataAccessModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.CitizenDataAccessReasonDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.widget.CitizenAffiliatedOrganizationDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.AccessReason;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

import javax.inject.Inject;

public class AndroidCitizenDataAccessReasonDialogService implements CitizenDataAccessReasonDialogService {

    private final ResourceManager resourceManager;
    private final CitizenDataAccessReasonDialogViewModel accessReasonDialogViewModel;
    private final CitizenAffiliatedOrganizationDialogViewModel affiliatedOrganizationDialogViewModel;

    /**
     * This limit is shared: the comment field's validator reports errors against it, and the OK
     * handler refuses comments longer than it, so changing it here keeps the two in step.
     */
    private final int MAX_COMMENT_LENGTH = 2000;

    @Inject
    public AndroidCitizenDataAccessReasonDialogService(ResourceManager resourceManager,
                                                       CitizenDataAccessReasonDialogViewModel accessReasonDialogViewModel,
                                                       CitizenAffiliatedOrganizationDialogViewModel affiliatedOrganizationDialogViewModel) {
        this.resourceManager = resourceManager;
        this.accessReasonDialogViewModel = accessReasonDialogViewModel;
        this.affiliatedOrganizationDialogViewModel = affiliatedOrganizationDialogViewModel;

    }

    @Override
    public void showDialog(ConfirmActionWithValue<DataAccessModel> action, List<String> affiliatedOrganizationNames, boolean userHasAnyAffiliatedOrganizations,
                           ValueSet<AccessReason> valueSet) {
        // Names are pushed only when the flag is set; otherwise the affiliated view model keeps
        // whatever names it already holds from an earlier dialog.
        if (userHasAnyAffiliatedOrganizations) {
            affiliatedOrganizationDialogViewModel.setAffiliatedOrganizationNames(affiliatedOrganizationNames);
        }

        // The value set reaches the view model before createDialogView binds the reason list to
        // that view model's observable items.
        accessReasonDialogViewModel.setValueSet(valueSet);

        AlertDialog alertDialog = new AlertDialog.Builder(ActivityBase.getCurrentActivity(), R.style.Theme_Cura_Client_AlertDialog)
                .setTitle(resourceManager.getResource("citizen_data_access_reason_dialog_title"))
                .setView(createDialogView())
                .setNegativeButton(resourceManager.getResource("cancel_meaning_do_nothing"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the view model, then reports cancellation as a null model; a
                        // button set through the builder dismisses the dialog by itself.
                        accessReasonDialogViewModel.clear();
                        action.execute(null);
                    }
                })
                .setPositiveButton(resourceManager.getResource("ok_button"), AndroidDialogsUtil.getEmptyOnClickListener()) //We do nothing here but add the button don't override onclick (use getButton...setOnClickListener) otherwise the dialog will dismiss
                .create();
        // AlertDialog.getButton returns null until the dialog has been created, so the real OK
        // handler can only be attached after show().
        alertDialog.show();

        // Replacing the button's View listener bypasses AlertDialog's automatic dismiss, so the
        // dialog stays open when a check fails and closes only through the explicit dismiss call
        // below.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Coding<AccessReason> accessReason = accessReasonDialogViewModel.getSelectedAccessReason();
                String comment = accessReasonDialogViewModel.getAccessReasonCommentsViewModel().getValue();

                if (accessReason != null) {
                    // A null comment is treated as no comment, so the model never carries null.
                    if (comment == null) {
                        comment = "";
                    }
                    // An over-long comment does nothing here: 2001 characters fails this check, no
                    // model is sent and the dialog stays open, while the field's max-length
                    // validator shows the reason.
                    if (comment.length() <= MAX_COMMENT_LENGTH) {
                        DataAccessModel model = new DataAccessModel();
                        model.setReason(accessReason);
                        model.setComment(comment);
                        action.execute(model);
                        alertDialog.dismiss();
                    }
                } else {
                    // With no reason chosen, the error text is revealed and the dialog stays open,
                    // so the user can pick one and press OK again.
                    accessReasonDialogViewModel.getValidationErrorModel().setVisibleAndEnabled();
                }
            }
        });
    }

    /**
     * Inflates the popup layout with no parent and binds each widget to its view model through the
     * adapter helpers. It runs once per showDialog, so each dialog gets a fresh view tree over the
     * same view models.
     */
    private View createDialogView() {
        View view = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.citizen_data_access_reason_popup, null, false);

        TextViewAdapter.installViewModel(view, R.id.access_reason_message, accessReasonDialogViewModel.getMessageViewModel());

        LinearLayoutListAdapter.installAdapter(view, R.id.access_reason_list,
                accessReasonDialogViewModel.getAccessReasonObservableItems(), new ItemCreateViewAction());

        TextViewAdapter.installViewModel(view, R.id.no_reason_selected_error, accessReasonDialogViewModel.getValidationErrorModel());

        TextValueWidgetViewModel accessReasonCommentsViewModel = accessReasonDialogViewModel.getAccessReasonCommentsViewModel();

        // The length error message is looked up by resource key and uses the same limit that the
        // OK handler enforces.
        accessReasonCommentsViewModel.setViewModelValidators(new ValueViewModelMaxLengthString(resourceManager, "citizen_data_access_comment_max_length", MAX_COMMENT_LENGTH));

        EditTextAdapter.installViewModel(view, R.id.access_reason_comment, accessReasonCommentsViewModel);

        LinearLayoutListAdapter.installAdapter(view, R.id.affiliatedOrganizationsList, affiliatedOrganizationDialogViewModel.getAffiliatedOrganizationNames(), new CreateAffiliatedOrganizationsViewAction());

        // The visibility of the surrounding section is bound separately from the list itself,
        // through the view model's visibility model.
        VisibilityAdapter.installViewModel(view, R.id.affiliatedOrganizationsList_view, affiliatedOrganizationDialogViewModel.getOrganizationsVisibility());

        return view;
    }

    /**
     * Builds one row per access reason. The same option widget is bound twice: as a radio button
     * tied to the item's selection model, and as a text view that shows the reason's display text.
     */
    private class ItemCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CitizenDataAccessReasonDialogViewModel.CitizenDataAccessReasonListItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, CitizenDataAccessReasonDialogViewModel.CitizenDataAccessReasonListItemViewModel viewModel) {
            View view = inflater.inflate(R.layout.item_citizen_data_access_reason_item_view, parent, false);
            RadioButtonAdapter.installViewModel(view, R.id.acces_reason_item_option, viewModel.getRadioButtonValueWidgetViewModel());
            TextViewAdapter.installViewModel(view, R.id.acces_reason_item_option, new StringViewModel(viewModel.getReason().getDisplay()));
            return view;
        }
    }

    /**
     * Builds one row per affiliated organization name and shows the name as a label.
     */
    private class CreateAffiliatedOrganizationsViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<String> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, String affiliateName) {
            View view = inflater.inflate(R.layout.citizen_data_access_affiliated_organizations_item, parent, false);
            TextViewAdapter.installViewModel(view, R.id.affiliated_org_name, new LabelWidgetViewModel(affiliateName));
            return view;
        }
    }

}
