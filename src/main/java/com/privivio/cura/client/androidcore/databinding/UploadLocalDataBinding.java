/*
 * Holds typed references to the views of the upload_local_data layout: a LinearLayout root holding
 * two ClearableEditText inputs, three CuraCheckbox options, three FloatingLabelView labels, a
 * nested LinearLayout, a TextView and two RadioButtons. Callers either use an inflate overload,
 * which inflates the layout and passes its root to bind, or pass an already inflated root straight
 * to bind. bind looks up each of the twelve children by ID and builds the binding only when all of
 * them are found; otherwise it throws, naming the first missing view.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class UploadLocalDataBinding implements ViewBinding {
  /**
   * The layout root itself, exposed only through getRoot; bind casts the view it is given to
   * LinearLayout, so that view must be the root of a layout whose top element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cherwellId;

  @NonNull
  public final FloatingLabelView cherwellIdLabel;

  @NonNull
  public final ClearableEditText comment;

  @NonNull
  public final LinearLayout localData;

  @NonNull
  public final CuraCheckbox localDataCitizen;

  @NonNull
  public final FloatingLabelView localDataLabel;

  @NonNull
  public final CuraCheckbox localDataMaster;

  @NonNull
  public final CuraCheckbox localDataPractitionerMaster;

  @NonNull
  public final TextView otherId;

  @NonNull
  public final FloatingLabelView otherIdLabel;

  @NonNull
  public final RadioButton radioCherwellId;

  @NonNull
  public final RadioButton radioOtherId;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private UploadLocalDataBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cherwellId, @NonNull FloatingLabelView cherwellIdLabel,
      @NonNull ClearableEditText comment, @NonNull LinearLayout localData,
      @NonNull CuraCheckbox localDataCitizen, @NonNull FloatingLabelView localDataLabel,
      @NonNull CuraCheckbox localDataMaster, @NonNull CuraCheckbox localDataPractitionerMaster,
      @NonNull TextView otherId, @NonNull FloatingLabelView otherIdLabel,
      @NonNull RadioButton radioCherwellId, @NonNull RadioButton radioOtherId) {
    this.rootView = rootView;
    this.cherwellId = cherwellId;
    this.cherwellIdLabel = cherwellIdLabel;
    this.comment = comment;
    this.localData = localData;
    this.localDataCitizen = localDataCitizen;
    this.localDataLabel = localDataLabel;
    this.localDataMaster = localDataMaster;
    this.localDataPractitionerMaster = localDataPractitionerMaster;
    this.otherId = otherId;
    this.otherIdLabel = otherIdLabel;
    this.radioCherwellId = radioCherwellId;
    this.radioOtherId = radioOtherId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is attached nowhere.
   */
  @NonNull
  public static UploadLocalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadLocalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent only
    // supplies LayoutParams and the call returns the layout root rather than the parent; the view
    // is then added by the explicit addView below.
    View root = inflater.inflate(R.layout.upload_local_data, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadLocalDataBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup fails and breaks out of
    // the labelled block, the code after the block can name exactly that view.
    int id;
    // The labelled block is an early exit: the first missing view jumps past the constructor call
    // to the throw, so a layout lacking several views reports only the first one in this order.
    missingId: {
      id = R.id.cherwell_id;
      ClearableEditText cherwellId = ViewBindings.findChildViewById(rootView, id);
      if (cherwellId == null) {
        break missingId;
      }

      id = R.id.cherwell_id_label;
      FloatingLabelView cherwellIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (cherwellIdLabel == null) {
        break missingId;
      }

      id = R.id.comment;
      ClearableEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.local_data;
      LinearLayout localData = ViewBindings.findChildViewById(rootView, id);
      if (localData == null) {
        break missingId;
      }

      id = R.id.local_data_citizen;
      CuraCheckbox localDataCitizen = ViewBindings.findChildViewById(rootView, id);
      if (localDataCitizen == null) {
        break missingId;
      }

      id = R.id.local_data_label;
      FloatingLabelView localDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (localDataLabel == null) {
        break missingId;
      }

      id = R.id.local_data_master;
      CuraCheckbox localDataMaster = ViewBindings.findChildViewById(rootView, id);
      if (localDataMaster == null) {
        break missingId;
      }

      id = R.id.local_data_practitioner_master;
      CuraCheckbox localDataPractitionerMaster = ViewBindings.findChildViewById(rootView, id);
      if (localDataPractitionerMaster == null) {
        break missingId;
      }

      id = R.id.other_id;
      TextView otherId = ViewBindings.findChildViewById(rootView, id);
      if (otherId == null) {
        break missingId;
      }

      id = R.id.other_id_label;
      FloatingLabelView otherIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherIdLabel == null) {
        break missingId;
      }

      id = R.id.radio_cherwell_id;
      RadioButton radioCherwellId = ViewBindings.findChildViewById(rootView, id);
      if (radioCherwellId == null) {
        break missingId;
      }

      id = R.id.radio_other_id;
      RadioButton radioOtherId = ViewBindings.findChildViewById(rootView, id);
      if (radioOtherId == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the argument order must match the
      // constructor's parameter list.
      return new UploadLocalDataBinding((LinearLayout) rootView, cherwellId, cherwellIdLabel,
          comment, localData, localDataCitizen, localDataLabel, localDataMaster,
          localDataPractitionerMaster, otherId, otherIdLabel, radioCherwellId, radioOtherId);
    }
    // Turns the failing ID into its full resource name, of the form package:id/entry, for example
    // ending in id/comment when the comment lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name instead of leaving a
    // field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
