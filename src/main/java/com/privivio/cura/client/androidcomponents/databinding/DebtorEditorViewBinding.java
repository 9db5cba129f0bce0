/*
 * Binds the debtor_editor_view layout by inflating it straight into a caller-supplied parent,
 * which then serves as the binding's root: getRoot returns that parent, not a view created from
 * the layout. bind searches the parent for a label, a spinner and two InfixSearchComponent fields,
 * failing on the first one not found. There is no inflate overload without a parent, because the
 * parent is the root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class DebtorEditorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingLabelView debtorLabel;

  @NonNull
  public final Spinner debtorSpinner;

  @NonNull
  public final InfixSearchComponent executiveMunicipalitySearch;

  @NonNull
  public final InfixSearchComponent paymentMunicipalitySearch;

  private DebtorEditorViewBinding(@NonNull View rootView, @NonNull FloatingLabelView debtorLabel,
      @NonNull Spinner debtorSpinner, @NonNull InfixSearchComponent executiveMunicipalitySearch,
      @NonNull InfixSearchComponent paymentMunicipalitySearch) {
    this.rootView = rootView;
    this.debtorLabel = debtorLabel;
    this.debtorSpinner = debtorSpinner;
    this.executiveMunicipalitySearch = executiveMunicipalitySearch;
    this.paymentMunicipalitySearch = paymentMunicipalitySearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebtorEditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop Java callers from passing null, so it is rejected here
    // before inflation with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so no addView call follows.
    inflater.inflate(R.layout.debtor_editor_view, parent);
    // The lookups in bind run over all views under parent, including any it already held before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static DebtorEditorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.debtor_label;
      FloatingLabelView debtorLabel = ViewBindings.findChildViewById(rootView, id);
      if (debtorLabel == null) {
        break missingId;
      }

      id = R.id.debtor_spinner;
      Spinner debtorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (debtorSpinner == null) {
        break missingId;
      }

      // Two fields share the InfixSearchComponent type, so only the id used in each lookup keeps
      // the executive and payment searches apart.
      id = R.id.executive_municipality_search;
      InfixSearchComponent executiveMunicipalitySearch = ViewBindings.findChildViewById(rootView, id);
      if (executiveMunicipalitySearch == null) {
        break missingId;
      }

      id = R.id.payment_municipality_search;
      InfixSearchComponent paymentMunicipalitySearch = ViewBindings.findChildViewById(rootView, id);
      if (paymentMunicipalitySearch == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so bind accepts any view type as root.
      return new DebtorEditorViewBinding(rootView, debtorLabel, debtorSpinner,
          executiveMunicipalitySearch, paymentMunicipalitySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
