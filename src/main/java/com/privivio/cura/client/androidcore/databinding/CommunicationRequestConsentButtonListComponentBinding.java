/*
 * Binds the communication_request_consent_button_list_component layout, a LinearLayout with a
 * label, a container for radio buttons, and a labelled text field. Both inflate overloads create
 * the layout and end in bind, which finds the four children by id in a fixed order. A complete
 * binding is returned only when all four are present. Otherwise bind throws a NullPointerException
 * naming the first absent id, and the views after it are not looked up.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class CommunicationRequestConsentButtonListComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView communicationRequestConsentButtonsLabel;

  @NonNull
  public final EditText communicationRequestConsentProxyName;

  @NonNull
  public final FloatingLabelView communicationRequestConsentProxyNameLabel;

  @NonNull
  public final LinearLayout communicationRequestConsentRadioButtonsList;

  /**
   * Private, so the only path to an instance is bind, after every argument has passed its null
   * check.
   */
  private CommunicationRequestConsentButtonListComponentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView communicationRequestConsentButtonsLabel,
      @NonNull EditText communicationRequestConsentProxyName,
      @NonNull FloatingLabelView communicationRequestConsentProxyNameLabel,
      @NonNull LinearLayout communicationRequestConsentRadioButtonsList) {
    this.rootView = rootView;
    this.communicationRequestConsentButtonsLabel = communicationRequestConsentButtonsLabel;
    this.communicationRequestConsentProxyName = communicationRequestConsentProxyName;
    this.communicationRequestConsentProxyNameLabel = communicationRequestConsentProxyNameLabel;
    this.communicationRequestConsentRadioButtonsList = communicationRequestConsentRadioButtonsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationRequestConsentButtonListComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationRequestConsentButtonListComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the explicit addView controls attaching; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.communication_request_consent_button_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationRequestConsentButtonListComponentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // naming that lookup.
    missingId: {
      id = R.id.communication_request_consent_buttons_label;
      FloatingLabelView communicationRequestConsentButtonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (communicationRequestConsentButtonsLabel == null) {
        break missingId;
      }

      id = R.id.communication_request_consent_proxy_name;
      EditText communicationRequestConsentProxyName = ViewBindings.findChildViewById(rootView, id);
      if (communicationRequestConsentProxyName == null) {
        break missingId;
      }

      // Example: if the proxy name field is present but its label is not, the break here leaves id
      // at communication_request_consent_proxy_name_label, and the radio button container is never
      // searched for.
      id = R.id.communication_request_consent_proxy_name_label;
      FloatingLabelView communicationRequestConsentProxyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (communicationRequestConsentProxyNameLabel == null) {
        break missingId;
      }

      id = R.id.communication_request_consent_radio_buttons_list;
      LinearLayout communicationRequestConsentRadioButtonsList = ViewBindings.findChildViewById(rootView, id);
      if (communicationRequestConsentRadioButtonsList == null) {
        break missingId;
      }

      return new CommunicationRequestConsentButtonListComponentBinding((LinearLayout) rootView,
          communicationRequestConsentButtonsLabel, communicationRequestConsentProxyName,
          communicationRequestConsentProxyNameLabel, communicationRequestConsentRadioButtonsList);
    }
    // Turns the int id into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
