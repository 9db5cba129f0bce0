/*
 * Shows a dialog for editing a link's title and address. getDialogConfiguration inflates the
 * layout and gets an EditLinkDialogViewModel from the ServiceLocator. It fills that view model
 * from state saved by onSaveInstanceState when present, otherwise from the navigation parameter.
 * It then binds the text fields, a button and a paste-from-clipboard action to the view model. A
 * link reported through the view model's callback goes to the target fragment, and
 * getValidationModels and doOkAction only delegate to the view model.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.amounts.AndroidEditLinkSpecializedDialogDelegate;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class EditLinkDialogFragment extends SpecializedDialogFragment {

  /**
   * Bundle key under which onSaveInstanceState stores the serialized model and
   * getDialogConfiguration reads it back.
   */
  private static final String MODEL_OBJECT = "EditLinkDialogFragment";

  private EditLinkDialogViewModel viewModel;

  /**
   * Held only in this field, not in the arguments bundle, so it is available to the instance built
   * by newInstance; a restored fragment relies on the saved model instead.
   */
  private NavigationParameter navigationParameter;

  public EditLinkDialogFragment() {}

  public static EditLinkDialogFragment newInstance(
      NavigationParameter navigationParameter) {
    EditLinkDialogFragment fragment = new EditLinkDialogFragment();
    final Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    // The arguments bundle stays empty; the parameter is set directly on the new fragment.
    fragment.setNavigationParameter(navigationParameter);
    return fragment;
  }

  public void setNavigationParameter(NavigationParameter navigationParameter) {
    this.navigationParameter = navigationParameter;
  }

  @Override
  protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
    // Inflated with no parent, using the current activity's inflater rather than the fragment's
    // own context.
    View view = LayoutInflater.from(ActivityBase.getCurrentActivity())
        .inflate(R.layout.fragment_edit_link, null);

    // A view model is fetched each time the configuration is built, so its state comes only from
    // the branch below.
    viewModel = ServiceLocator.get().getEditLinkDialogViewModel();


    // Saved state wins over the navigation parameter, so edits made before recreation survive a
    // configuration change.
    if(savedInstanceState != null) {
      EditLinkDialogModel oldModel = (EditLinkDialogModel) savedInstanceState.getSerializable(MODEL_OBJECT);
      viewModel.modelToViewModel(oldModel);
    }
    else {
      viewModel.initialize(navigationParameter);
    }

    // The target fragment must be an AndroidEditLinkSpecializedDialogDelegate; any other target
    // causes a ClassCastException when a link is confirmed.
    viewModel.setCallback(new ConfirmActionWithValue<LinkDTO>() {
      @Override
      public void execute(LinkDTO result) {
        ((AndroidEditLinkSpecializedDialogDelegate)getTargetFragment()).linkSelected(result);
      }
    });

    EditTextAdapter.installViewModel(view, R.id.edit_links_title, viewModel.getTitleViewModel());
    EditTextAdapter.installViewModel(view, R.id.edit_links_link, viewModel.getLinkViewModel());

    ButtonAdapter.installViewModel(view, R.id.edit_links_open_var_portal, viewModel.getOpenVarViewModel());

    VisibilityAndEnablementAdapter.installViewModel(view, R.id.edit_links_parse_link, viewModel.getParseLinkViewModel());
    view.findViewById(R.id.edit_links_parse_link).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager)
            CuraApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

        // The checks run in short-circuit order: a clip must exist, be plain text, hold at least
        // one item whose text is non-null and not blank. For example, a clip containing only
        // spaces fails the last check and shows the error.
        if (clipboard.hasPrimaryClip() &&
            clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) &&
            clipboard.getPrimaryClip().getItemCount()>0 &&
            clipboard.getPrimaryClip().getItemAt(0).getText() != null &&
            StringUtils.isNotBlank(clipboard.getPrimaryClip().getItemAt(0).getText()) ) {

          // Only the first clip item is used; further items are ignored.
          String clipBoardText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
          viewModel.parseClipboardText(clipBoardText);
        }
        else {
          viewModel.showClipboardError();
        }

      }
    });

    SpecializedDialogFragmentConfiguration.Builder dialogBuilder = new SpecializedDialogFragmentConfiguration.Builder();
    dialogBuilder.view(view);
    dialogBuilder.dialogTitle(R.string.delivery_instruction_link);
    return dialogBuilder.build();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores the view model's current state before the base class saves its own.
    outState.putSerializable(MODEL_OBJECT, viewModel.viewModelToModel());

    super.onSaveInstanceState(outState);

  }

  @Override
  protected List<? extends ValidationViewModel> getValidationModels() {
    return viewModel.getValidationModels();
  }

  @Override
  protected boolean doOkAction() {
    // Saving is delegated entirely to the view model, and true is returned unconditionally.
    viewModel.saveChanges();
    return true;
  }
}
