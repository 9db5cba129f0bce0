/*
 * Turns the item_dosage_instruction_scheduled layout into one object with typed references to its
 * root LinearLayout and to the child views it needs: date pickers, text fields, the schedule
 * table, repeat controls, error texts and icons. Either inflate overload builds the view tree and
 * passes it to bind, and bind can also be called on a view that was inflated elsewhere. bind looks
 * up every child in a fixed order and calls the private constructor only after all lookups
 * succeed, so a returned instance never holds a null field. If any id is absent, no instance is
 * created and a NullPointerException naming that id is thrown instead.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Helper to bind UI items with the data views.
 */
public final class ItemDosageInstructionScheduledBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout, and it is what getRoot hands
   * back to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so these references stay the same
   * for the life of the binding even when the views' contents change.
   */
  @NonNull
  public final IconicsImageView dosageInstructionDeleteIcon;

  @NonNull
  public final DateAndTimePicker medicationOrderDosageEnd;

  @NonNull
  public final DateAndTimePicker medicationOrderDosageStart;

  @NonNull
  public final EditText medicationOrderFmkInstruction;

  @NonNull
  public final FloatingLabelView medicationOrderFmkInstructionLayout;

  @NonNull
  public final TableLayout medicationOrderScheduleTable;

  @NonNull
  public final EditText medicationOrderText;

  @NonNull
  public final LinearLayout repeatingValueLayout;

  @NonNull
  public final CheckBox scheduledDosagesRepeatCheckbox;

  @NonNull
  public final TextView scheduledDosagesRepeatLabel;

  @NonNull
  public final EditText scheduledDosagesRepeatLength;

  @NonNull
  public final TextView scheduledDosagesRepeatPostfix;

  @NonNull
  public final TextView scheduledDosagesRepetitionErrorText;

  @NonNull
  public final LinearLayout scheduledDosagesRepetitionLengthLayout;

  @NonNull
  public final TextView scheduledDosagesValidationErrorText;

  @NonNull
  public final IconicsImageView showLongDosageTextIcon;

  @NonNull
  public final IconicsImageView transferDosageToLocal;

  @NonNull
  public final TextView vkaDosageInstructionRepeatLabel;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null. The arguments are stored as given and are not checked again here.
   */
  private ItemDosageInstructionScheduledBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView dosageInstructionDeleteIcon,
      @NonNull DateAndTimePicker medicationOrderDosageEnd,
      @NonNull DateAndTimePicker medicationOrderDosageStart,
      @NonNull EditText medicationOrderFmkInstruction,
      @NonNull FloatingLabelView medicationOrderFmkInstructionLayout,
      @NonNull TableLayout medicationOrderScheduleTable, @NonNull EditText medicationOrderText,
      @NonNull LinearLayout repeatingValueLayout, @NonNull CheckBox scheduledDosagesRepeatCheckbox,
      @NonNull TextView scheduledDosagesRepeatLabel, @NonNull EditText scheduledDosagesRepeatLength,
      @NonNull TextView scheduledDosagesRepeatPostfix,
      @NonNull TextView scheduledDosagesRepetitionErrorText,
      @NonNull LinearLayout scheduledDosagesRepetitionLengthLayout,
      @NonNull TextView scheduledDosagesValidationErrorText,
      @NonNull IconicsImageView showLongDosageTextIcon,
      @NonNull IconicsImageView transferDosageToLocal,
      @NonNull TextView vkaDosageInstructionRepeatLabel) {
    this.rootView = rootView;
    this.dosageInstructionDeleteIcon = dosageInstructionDeleteIcon;
    this.medicationOrderDosageEnd = medicationOrderDosageEnd;
    this.medicationOrderDosageStart = medicationOrderDosageStart;
    this.medicationOrderFmkInstruction = medicationOrderFmkInstruction;
    this.medicationOrderFmkInstructionLayout = medicationOrderFmkInstructionLayout;
    this.medicationOrderScheduleTable = medicationOrderScheduleTable;
    this.medicationOrderText = medicationOrderText;
    this.repeatingValueLayout = repeatingValueLayout;
    this.scheduledDosagesRepeatCheckbox = scheduledDosagesRepeatCheckbox;
    this.scheduledDosagesRepeatLabel = scheduledDosagesRepeatLabel;
    this.scheduledDosagesRepeatLength = scheduledDosagesRepeatLength;
    this.scheduledDosagesRepeatPostfix = scheduledDosagesRepeatPostfix;
    this.scheduledDosagesRepetitionErrorText = scheduledDosagesRepetitionErrorText;
    this.scheduledDosagesRepetitionLengthLayout = scheduledDosagesRepetitionLengthLayout;
    this.scheduledDosagesValidationErrorText = scheduledDosagesValidationErrorText;
    this.showLongDosageTextIcon = showLongDosageTextIcon;
    this.transferDosageToLocal = transferDosageToLocal;
    this.vkaDosageInstructionRepeatLabel = vkaDosageInstructionRepeatLabel;
  }

  /**
   * Returns the LinearLayout that bind received, which satisfies the ViewBinding contract. Callers
   * add this view to a hierarchy or use it as the content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the layout's root gets no layout params derived from a parent. The
   * returned root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemDosageInstructionScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDosageInstructionScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and attaches by hand below. That way parent only supplies
    // layout params, and root stays the layout's own top view rather than the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.item_dosage_instruction_scheduled, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the child lookups see the same fully inflated
    // tree in both cases.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout. The root must be a LinearLayout, because the
   * final step casts it.
   */
  @NonNull
  public static ItemDosageInstructionScheduledBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code, with id
    // still holding the id that failed. Only a full pass reaches the return inside the block.
    missingId: {
      // Lookups follow the constructor's parameter order, and this order decides which id is
      // reported when several are missing. For example, if both medication_order_text and
      // show_long_dosage_text_icon are absent, only medication_order_text is named.
      id = R.id.dosage_instruction_delete_icon;
      IconicsImageView dosageInstructionDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (dosageInstructionDeleteIcon == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_end;
      DateAndTimePicker medicationOrderDosageEnd = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageEnd == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_start;
      DateAndTimePicker medicationOrderDosageStart = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageStart == null) {
        break missingId;
      }

      id = R.id.medication_order_fmk_instruction;
      EditText medicationOrderFmkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderFmkInstruction == null) {
        break missingId;
      }

      id = R.id.medication_order_fmk_instruction_layout;
      // The lookup is generic, so the result takes the declared type of the local variable. A view
      // with this id but of a different class fails with a ClassCastException at this assignment,
      // not with a null.
      FloatingLabelView medicationOrderFmkInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderFmkInstructionLayout == null) {
        break missingId;
      }

      id = R.id.medication_order_schedule_table;
      TableLayout medicationOrderScheduleTable = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderScheduleTable == null) {
        break missingId;
      }

      id = R.id.medication_order_text;
      EditText medicationOrderText = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderText == null) {
        break missingId;
      }

      id = R.id.repeatingValueLayout;
      LinearLayout repeatingValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatingValueLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_dosages_repeat_checkbox;
      CheckBox scheduledDosagesRepeatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDosagesRepeatCheckbox == null) {
        break missingId;
      }

      id = R.id.scheduled_dosages_repeat_label;
      TextView scheduledDosagesRepeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDosagesRepeatLabel == null) {
        break missingId;
      }

      id = R.id.scheduled_dosages_repeat_length;
      EditText scheduledDosagesRepeatLength = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDosagesRepeatLength == null) {
        break missingId;
      }

      id = R.id.scheduled_dosages_repeat_postfix;
      TextView scheduledDosagesRepeatPostfix = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDosagesRepeatPostfix == null) {
        break missingId;
      }

      id = R.id.scheduled_dosages_repetition_error_text;
      TextView scheduledDosagesRepetitionErrorText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDosagesRepetitionErrorText == null) {
        break missingId;
      }

      id = R.id.scheduled_dosages_repetition_length_layout;
      LinearLayout scheduledDosagesRepetitionLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDosagesRepetitionLengthLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_dosages_validation_error_text;
      TextView scheduledDosagesValidationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDosagesValidationErrorText == null) {
        break missingId;
      }

      id = R.id.show_long_dosage_text_icon;
      IconicsImageView showLongDosageTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (showLongDosageTextIcon == null) {
        break missingId;
      }

      id = R.id.transfer_dosage_to_local;
      IconicsImageView transferDosageToLocal = ViewBindings.findChildViewById(rootView, id);
      if (transferDosageToLocal == null) {
        break missingId;
      }

      id = R.id.vka_dosage_instruction_repeat_label;
      TextView vkaDosageInstructionRepeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (vkaDosageInstructionRepeatLabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type could be.
      return new ItemDosageInstructionScheduledBinding((LinearLayout) rootView,
          dosageInstructionDeleteIcon, medicationOrderDosageEnd, medicationOrderDosageStart,
          medicationOrderFmkInstruction, medicationOrderFmkInstructionLayout,
          medicationOrderScheduleTable, medicationOrderText, repeatingValueLayout,
          scheduledDosagesRepeatCheckbox, scheduledDosagesRepeatLabel, scheduledDosagesRepeatLength,
          scheduledDosagesRepeatPostfix, scheduledDosagesRepetitionErrorText,
          scheduledDosagesRepetitionLengthLayout, scheduledDosagesValidationErrorText,
          showLongDosageTextIcon, transferDosageToLocal, vkaDosageInstructionRepeatLabel);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry.
    // For a missing transfer_dosage_to_local, the message therefore ends in
    // id/transfer_dosage_to_local.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so code that catches errors from bind or
    // inflate has to expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
