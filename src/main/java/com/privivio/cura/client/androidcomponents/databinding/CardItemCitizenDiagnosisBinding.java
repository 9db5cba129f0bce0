/*
 * Holds direct references to the views of one inflated citizen diagnosis card. For each of the
 * name, date recorded, date closed and responsible fields the card has a value text view and a
 * separate label text view. It also holds an actions layout and two nested bindings, one for a
 * three-dot menu and one for a timestamp layout. The two inflate overloads both end in bind, which
 * resolves every child by id in declaration order. bind returns a binding only when all eleven
 * children are found; otherwise it throws and names the first missing id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

public final class CardItemCitizenDiagnosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding built by ThreeDotMenuBinding.bind on the view with id
   * diagnosis_citizen_card_item_actions, not the view itself; the plain LinearLayout for the
   * surrounding actions area is held separately in the next field.
   */
  @NonNull
  public final ThreeDotMenuBinding diagnosisCitizenCardItemActions;

  @NonNull
  public final LinearLayout diagnosisCitizenCardItemActionsLayout;

  @NonNull
  public final TextView diagnosisCitizenCardItemDateClosed;

  @NonNull
  public final TextView diagnosisCitizenCardItemDateClosedLabel;

  @NonNull
  public final TextView diagnosisCitizenCardItemDateRecorded;

  @NonNull
  public final TextView diagnosisCitizenCardItemDateRecordedLabel;

  @NonNull
  public final TextView diagnosisCitizenCardItemName;

  @NonNull
  public final TextView diagnosisCitizenCardItemNameLabel;

  @NonNull
  public final TextView diagnosisCitizenCardItemResponsible;

  @NonNull
  public final TextView diagnosisCitizenCardItemResponsibleLabel;

  /**
   * This is a nested binding over the view with id timestamp_layout. It is built only after every
   * other lookup has succeeded, because it is the last step in bind.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private CardItemCitizenDiagnosisBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding diagnosisCitizenCardItemActions,
      @NonNull LinearLayout diagnosisCitizenCardItemActionsLayout,
      @NonNull TextView diagnosisCitizenCardItemDateClosed,
      @NonNull TextView diagnosisCitizenCardItemDateClosedLabel,
      @NonNull TextView diagnosisCitizenCardItemDateRecorded,
      @NonNull TextView diagnosisCitizenCardItemDateRecordedLabel,
      @NonNull TextView diagnosisCitizenCardItemName,
      @NonNull TextView diagnosisCitizenCardItemNameLabel,
      @NonNull TextView diagnosisCitizenCardItemResponsible,
      @NonNull TextView diagnosisCitizenCardItemResponsibleLabel,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.diagnosisCitizenCardItemActions = diagnosisCitizenCardItemActions;
    this.diagnosisCitizenCardItemActionsLayout = diagnosisCitizenCardItemActionsLayout;
    this.diagnosisCitizenCardItemDateClosed = diagnosisCitizenCardItemDateClosed;
    this.diagnosisCitizenCardItemDateClosedLabel = diagnosisCitizenCardItemDateClosedLabel;
    this.diagnosisCitizenCardItemDateRecorded = diagnosisCitizenCardItemDateRecorded;
    this.diagnosisCitizenCardItemDateRecordedLabel = diagnosisCitizenCardItemDateRecordedLabel;
    this.diagnosisCitizenCardItemName = diagnosisCitizenCardItemName;
    this.diagnosisCitizenCardItemNameLabel = diagnosisCitizenCardItemNameLabel;
    this.diagnosisCitizenCardItemResponsible = diagnosisCitizenCardItemResponsible;
    this.diagnosisCitizenCardItemResponsibleLabel = diagnosisCitizenCardItemResponsibleLabel;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemCitizenDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. Prefer the
    // three-argument overload when the card is going into a list or another known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCitizenDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the layout parameters, and attaching is done separately
    // below. That means attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.card_item_citizen_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemCitizenDiagnosisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path. id always
    // holds the id that was being looked up when the jump happened. For example, if every view up
    // to the responsible label is present but timestamp_layout is absent, id equals
    // R.id.timestamp_layout when the throw runs.
    missingId: {
      id = R.id.diagnosis_citizen_card_item_actions;
      View diagnosisCitizenCardItemActions = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemActions == null) {
        break missingId;
      }
      // The nested binding is created right after its container view is found and before the
      // remaining lookups. If a later lookup fails, this binding is discarded along with
      // everything else.
      ThreeDotMenuBinding binding_diagnosisCitizenCardItemActions = ThreeDotMenuBinding.bind(diagnosisCitizenCardItemActions);

      id = R.id.diagnosis_citizen_card_item_actions_layout;
      LinearLayout diagnosisCitizenCardItemActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemActionsLayout == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_date_closed;
      TextView diagnosisCitizenCardItemDateClosed = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemDateClosed == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_date_closed_label;
      // Label and value views are checked as separate required ids, so a layout that keeps the
      // value but drops its label still fails here.
      TextView diagnosisCitizenCardItemDateClosedLabel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemDateClosedLabel == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_date_recorded;
      TextView diagnosisCitizenCardItemDateRecorded = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemDateRecorded == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_date_recorded_label;
      TextView diagnosisCitizenCardItemDateRecordedLabel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemDateRecordedLabel == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_name;
      TextView diagnosisCitizenCardItemName = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemName == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_name_label;
      TextView diagnosisCitizenCardItemNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemNameLabel == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_responsible;
      TextView diagnosisCitizenCardItemResponsible = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemResponsible == null) {
        break missingId;
      }

      id = R.id.diagnosis_citizen_card_item_responsible_label;
      TextView diagnosisCitizenCardItemResponsibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemResponsibleLabel == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // TimestampLayoutBinding.bind works on the included view's own subtree; only the presence of
      // the container is checked in this method.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // The root must be a RelativeLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, which matches the order of the lookups above.
      return new CardItemCitizenDiagnosisBinding((RelativeLayout) rootView,
          binding_diagnosisCitizenCardItemActions, diagnosisCitizenCardItemActionsLayout,
          diagnosisCitizenCardItemDateClosed, diagnosisCitizenCardItemDateClosedLabel,
          diagnosisCitizenCardItemDateRecorded, diagnosisCitizenCardItemDateRecordedLabel,
          diagnosisCitizenCardItemName, diagnosisCitizenCardItemNameLabel,
          diagnosisCitizenCardItemResponsible, diagnosisCitizenCardItemResponsibleLabel,
          binding_timestampLayout);
    }
    // getResourceName converts the stored numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
