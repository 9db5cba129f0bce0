/*
 * Inflates the structured medication dispense dialog and binds its LinearLayout root, a left-side
 * button container and five buttons: cancel, close, dispense, reset dispense and select
 * effectuation. inflate produces the view tree and passes it to bind. bind looks up the six
 * children one after another and throws with the resource name of the first one it cannot find, so
 * no partially filled binding is ever returned. Callers get instances only through inflate or
 * bind, because the constructor is private, and then wire listeners or visibility on the public
 * final button fields.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class DialogStructuredMedicationDispenseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is obtained by casting the view given to bind, so the dialog layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container found by id under the root. It is distinct from the five button fields, which are
   * looked up independently and need not be its children as far as this class is concerned.
   */
  @NonNull
  public final LinearLayout dialogButtonsLeft;

  @NonNull
  public final Button structuredMedicationDispenseCancelButton;

  @NonNull
  public final Button structuredMedicationDispenseCloseButton;

  @NonNull
  public final Button structuredMedicationDispenseDispenseButton;

  @NonNull
  public final Button structuredMedicationDispenseResetDispenseButton;

  @NonNull
  public final Button structuredMedicationDispenseSelectEffectutationButton;

  private DialogStructuredMedicationDispenseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogButtonsLeft,
      @NonNull Button structuredMedicationDispenseCancelButton,
      @NonNull Button structuredMedicationDispenseCloseButton,
      @NonNull Button structuredMedicationDispenseDispenseButton,
      @NonNull Button structuredMedicationDispenseResetDispenseButton,
      @NonNull Button structuredMedicationDispenseSelectEffectutationButton) {
    this.rootView = rootView;
    this.dialogButtonsLeft = dialogButtonsLeft;
    this.structuredMedicationDispenseCancelButton = structuredMedicationDispenseCancelButton;
    this.structuredMedicationDispenseCloseButton = structuredMedicationDispenseCloseButton;
    this.structuredMedicationDispenseDispenseButton = structuredMedicationDispenseDispenseButton;
    this.structuredMedicationDispenseResetDispenseButton = structuredMedicationDispenseResetDispenseButton;
    this.structuredMedicationDispenseSelectEffectutationButton = structuredMedicationDispenseSelectEffectutationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStructuredMedicationDispenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false: the dialog view is returned detached, ready to be set as
    // content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStructuredMedicationDispenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by addView below, so bind
    // receives the dialog's root view rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.dialog_structured_medication_dispense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStructuredMedicationDispenseBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Six lookups in fixed order, starting with the container and then the buttons. Any null
    // result jumps past the return to the exception, with id set to the missing view.
    missingId: {
      id = R.id.dialog_buttons_left;
      LinearLayout dialogButtonsLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsLeft == null) {
        break missingId;
      }

      id = R.id.structured_medication_dispense_cancel_button;
      // findChildViewById returns the found view cast to Button, so the layout must declare a
      // Button, or a subclass of it, under each of these ids.
      Button structuredMedicationDispenseCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (structuredMedicationDispenseCancelButton == null) {
        break missingId;
      }

      id = R.id.structured_medication_dispense_close_button;
      Button structuredMedicationDispenseCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (structuredMedicationDispenseCloseButton == null) {
        break missingId;
      }

      id = R.id.structured_medication_dispense_dispense_button;
      Button structuredMedicationDispenseDispenseButton = ViewBindings.findChildViewById(rootView, id);
      if (structuredMedicationDispenseDispenseButton == null) {
        break missingId;
      }

      id = R.id.structured_medication_dispense_reset_dispense_button;
      Button structuredMedicationDispenseResetDispenseButton = ViewBindings.findChildViewById(rootView, id);
      if (structuredMedicationDispenseResetDispenseButton == null) {
        break missingId;
      }

      // The resource id below must keep exactly this spelling, because it is referenced as written
      // and the field name is derived from it.
      id = R.id.structured_medication_dispense_select_effectutation_button;
      Button structuredMedicationDispenseSelectEffectutationButton = ViewBindings.findChildViewById(rootView, id);
      if (structuredMedicationDispenseSelectEffectutationButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which keeps every @NonNull field
      // populated.
      return new DialogStructuredMedicationDispenseBinding((LinearLayout) rootView,
          dialogButtonsLeft, structuredMedicationDispenseCancelButton,
          structuredMedicationDispenseCloseButton, structuredMedicationDispenseDispenseButton,
          structuredMedicationDispenseResetDispenseButton,
          structuredMedicationDispenseSelectEffectutationButton);
    }
    // Converts the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
