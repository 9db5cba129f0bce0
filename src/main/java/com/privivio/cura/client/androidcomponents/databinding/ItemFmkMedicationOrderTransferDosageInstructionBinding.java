/*
 * Binds a dosage instruction item layout whose three text views show the dosage start, end and
 * long text. inflate builds the hierarchy and passes its root to bind; bind can also be applied on
 * its own to a view inflated from the same layout. bind resolves all three views once and stores
 * them in final fields. A missing child aborts binding with an exception naming that child.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemFmkMedicationOrderTransferDosageInstructionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three text views are all descendants of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fmkMedicationOrderDosageEnd;

  @NonNull
  public final TextView fmkMedicationOrderDosageLongText;

  @NonNull
  public final TextView fmkMedicationOrderDosageStart;

  private ItemFmkMedicationOrderTransferDosageInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fmkMedicationOrderDosageEnd,
      @NonNull TextView fmkMedicationOrderDosageLongText,
      @NonNull TextView fmkMedicationOrderDosageStart) {
    this.rootView = rootView;
    this.fmkMedicationOrderDosageEnd = fmkMedicationOrderDosageEnd;
    this.fmkMedicationOrderDosageLongText = fmkMedicationOrderDosageLongText;
    this.fmkMedicationOrderDosageStart = fmkMedicationOrderDosageStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmkMedicationOrderTransferDosageInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmkMedicationOrderTransferDosageInstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false. Attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fmk_medication_order_transfer_dosage_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmkMedicationOrderTransferDosageInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Since id is set
    // before each lookup, it names the first missing view: if only the long text view is absent,
    // the end view is found, id becomes fmk_medication_order_dosage_long_text, and the break
    // leaves it there.
    missingId: {
      id = R.id.fmk_medication_order_dosage_end;
      // The lookup returns a generic type, so a view of another class under this id fails the
      // implicit cast with ClassCastException rather than taking the null path.
      TextView fmkMedicationOrderDosageEnd = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDosageEnd == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_dosage_long_text;
      TextView fmkMedicationOrderDosageLongText = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDosageLongText == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_dosage_start;
      TextView fmkMedicationOrderDosageStart = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderDosageStart == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; the same object is later returned by getRoot.
      return new ItemFmkMedicationOrderTransferDosageInstructionBinding((LinearLayout) rootView,
          fmkMedicationOrderDosageEnd, fmkMedicationOrderDosageLongText,
          fmkMedicationOrderDosageStart);
    }
    // Runs only after a break and converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
