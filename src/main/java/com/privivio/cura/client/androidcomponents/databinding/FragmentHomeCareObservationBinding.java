/*
 * Binds the fragment_home_care_observation layout: seven child views found by id and one nested
 * binding for the consent button list. inflate creates the view tree, and bind fills the fields in
 * declaration order, failing with a NullPointerException that names the first missing id. The
 * consent group is found as a plain View and handed to
 * CommunicationRequestConsentButtonListComponentBinding.bind, so its field exposes that binding's
 * own fields rather than the view itself.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CommunicationRequestConsentButtonListComponentBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentHomeCareObservationBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView correspondenceHomeCareObservation;

  public final FloatingLabelView correspondenceHomeCareObservationContainer;

  public final LinearLayout correspondenceHomeCareObservationLayout;

  public final EditText correspondenceHomeCareObservationRecipient;

  public final TextView correspondenceHomeCareObservationRecipientError;

  public final FloatingLabelView correspondenceHomeCareObservationRecipientLabel;

  /**
   * Holds a binding, not a view; the consent buttons and their container are reached through it,
   * and its views are resolved by that class's bind while this bind runs.
   */
  public final CommunicationRequestConsentButtonListComponentBinding homeCareObservationConsentRadioButtons;

  public final InfixSearchComponent organizationSearchComponent;

  /**
   * Private, so instances come only from bind, after every direct lookup has been null-checked and
   * the nested binding has been built.
   */
  private FragmentHomeCareObservationBinding(NestedScrollView rootView,
      TextView correspondenceHomeCareObservation,
      FloatingLabelView correspondenceHomeCareObservationContainer,
      LinearLayout correspondenceHomeCareObservationLayout,
      EditText correspondenceHomeCareObservationRecipient,
      TextView correspondenceHomeCareObservationRecipientError,
      FloatingLabelView correspondenceHomeCareObservationRecipientLabel,
      CommunicationRequestConsentButtonListComponentBinding homeCareObservationConsentRadioButtons,
      InfixSearchComponent organizationSearchComponent) {
    this.rootView = rootView;
    this.correspondenceHomeCareObservation = correspondenceHomeCareObservation;
    this.correspondenceHomeCareObservationContainer = correspondenceHomeCareObservationContainer;
    this.correspondenceHomeCareObservationLayout = correspondenceHomeCareObservationLayout;
    this.correspondenceHomeCareObservationRecipient = correspondenceHomeCareObservationRecipient;
    this.correspondenceHomeCareObservationRecipientError = correspondenceHomeCareObservationRecipientError;
    this.correspondenceHomeCareObservationRecipientLabel = correspondenceHomeCareObservationRecipientLabel;
    this.homeCareObservationConsentRadioButtons = homeCareObservationConsentRadioButtons;
    this.organizationSearchComponent = organizationSearchComponent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCareObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCareObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_home_care_observation, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attachToParent is true, so attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCareObservationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the id that failed.
    int id;
    // Lookups run in field order and stop at the first null. For example, if only the recipient
    // EditText is missing, the three lookups before it succeed, id stays at
    // R.id.correspondence_home_care_observation_recipient, and the message names that id.
    missingId: {
      id = R.id.correspondence_home_care_observation;
      TextView correspondenceHomeCareObservation = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceHomeCareObservation == null) {
        break missingId;
      }

      id = R.id.correspondence_home_care_observation_container;
      FloatingLabelView correspondenceHomeCareObservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceHomeCareObservationContainer == null) {
        break missingId;
      }

      id = R.id.correspondence_home_care_observation_layout;
      LinearLayout correspondenceHomeCareObservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceHomeCareObservationLayout == null) {
        break missingId;
      }

      id = R.id.correspondence_home_care_observation_recipient;
      EditText correspondenceHomeCareObservationRecipient = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceHomeCareObservationRecipient == null) {
        break missingId;
      }

      id = R.id.correspondence_home_care_observation_recipient_error;
      TextView correspondenceHomeCareObservationRecipientError = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceHomeCareObservationRecipientError == null) {
        break missingId;
      }

      id = R.id.correspondence_home_care_observation_recipient_label;
      FloatingLabelView correspondenceHomeCareObservationRecipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceHomeCareObservationRecipientLabel == null) {
        break missingId;
      }

      id = R.id.home_care_observation_consent_radio_buttons;
      // Typed as View because only its presence is checked at this level; the views inside it are
      // resolved by the nested bind on the next step.
      View homeCareObservationConsentRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (homeCareObservationConsentRadioButtons == null) {
        break missingId;
      }
      // Runs before organization_search_component is looked up, so any failure raised by the
      // nested bind propagates from here first, even when the search component is missing too.
      CommunicationRequestConsentButtonListComponentBinding binding_homeCareObservationConsentRadioButtons = CommunicationRequestConsentButtonListComponentBinding.bind(homeCareObservationConsentRadioButtons);

      id = R.id.organization_search_component;
      InfixSearchComponent organizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (organizationSearchComponent == null) {
        break missingId;
      }

      // The nested binding object, not the raw consent view, goes into the constructor for the
      // consent field.
      return new FragmentHomeCareObservationBinding((NestedScrollView) rootView,
          correspondenceHomeCareObservation, correspondenceHomeCareObservationContainer,
          correspondenceHomeCareObservationLayout, correspondenceHomeCareObservationRecipient,
          correspondenceHomeCareObservationRecipientError,
          correspondenceHomeCareObservationRecipientLabel,
          binding_homeCareObservationConsentRadioButtons, organizationSearchComponent);
    }
    // Only reached through a break, so id still names the view whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
