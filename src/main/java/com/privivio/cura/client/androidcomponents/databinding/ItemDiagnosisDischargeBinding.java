/*
 * Holds typed references to the discharge diagnosis row under a RelativeLayout root: an icon
 * button, a name text and its label, the dischargeDiagnosisMain text and an inner LinearLayout.
 * inflate builds R.layout.item_diagnosis_discharge and passes it to bind, which checks the five
 * children in order and throws naming the first one absent; otherwise it returns a binding with no
 * null fields.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemDiagnosisDischargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconicsImageView diagnosisCitizenCardItemButton;

  @NonNull
  public final TextView diagnosisCitizenCardItemName;

  @NonNull
  public final TextView diagnosisCitizenCardItemNameLabel;

  @NonNull
  public final TextView dischargeDiagnosisMain;

  /**
   * Found by id as a child, so it is a separate view from the RelativeLayout root and can be
   * changed without touching the whole row.
   */
  @NonNull
  public final LinearLayout itemDiagnosisLayout;

  private ItemDiagnosisDischargeBinding(@NonNull RelativeLayout rootView,
      @NonNull IconicsImageView diagnosisCitizenCardItemButton,
      @NonNull TextView diagnosisCitizenCardItemName,
      @NonNull TextView diagnosisCitizenCardItemNameLabel, @NonNull TextView dischargeDiagnosisMain,
      @NonNull LinearLayout itemDiagnosisLayout) {
    this.rootView = rootView;
    this.diagnosisCitizenCardItemButton = diagnosisCitizenCardItemButton;
    this.diagnosisCitizenCardItemName = diagnosisCitizenCardItemName;
    this.diagnosisCitizenCardItemNameLabel = diagnosisCitizenCardItemNameLabel;
    this.dischargeDiagnosisMain = dischargeDiagnosisMain;
    this.itemDiagnosisLayout = itemDiagnosisLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosisDischargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the row's root have no container to build params from
    // and are not applied; the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosisDischargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since it would then return the parent rather than the row; the
    // parent only lends layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_diagnosis_discharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosisDischargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.diagnosis_citizen_card_item_button;
      IconicsImageView diagnosisCitizenCardItemButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisCitizenCardItemButton == null) {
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

      id = R.id.discharge_diagnosis_main;
      TextView dischargeDiagnosisMain = ViewBindings.findChildViewById(rootView, id);
      if (dischargeDiagnosisMain == null) {
        break missingId;
      }

      id = R.id.item_diagnosis_layout;
      LinearLayout itemDiagnosisLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDiagnosisLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all five lookups succeed, so a root of another
      // type fails with ClassCastException here, after the id checks.
      return new ItemDiagnosisDischargeBinding((RelativeLayout) rootView,
          diagnosisCitizenCardItemButton, diagnosisCitizenCardItemName,
          diagnosisCitizenCardItemNameLabel, dischargeDiagnosisMain, itemDiagnosisLayout);
    }
    // id is the one whose lookup returned null; if only discharge_diagnosis_main is absent, the
    // message ends with a name of the form package:id/discharge_diagnosis_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
