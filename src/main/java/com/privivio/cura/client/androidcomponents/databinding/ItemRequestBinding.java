/*
 * Gives typed access to the request card item: four text views for cause, owner, received date and
 * referral source, three LinearLayout containers, two plain View separators, a paper clip icon,
 * and two included layouts wrapped as their own bindings. inflate builds the layout and hands its
 * root to bind, which can also wrap an existing view holding this layout. bind looks up twelve
 * children in a fixed order, wrapping the two included ones as it goes. It throws, naming the
 * first id it cannot find. Fields are final and set once in the private constructor.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CitizenNameAndIdentifierBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built by ThreeDotMenuBinding.bind on the included root, not the raw View.
   */
  @NonNull
  public final ThreeDotMenuBinding requestCardItemButton;

  @NonNull
  public final LinearLayout requestCaseList;

  /**
   * Typed as plain View, so only generic View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View requestCaseSeparator;

  @NonNull
  public final TextView requestCause;

  @NonNull
  public final CitizenNameAndIdentifierBinding requestCitizen;

  @NonNull
  public final LinearLayout requestCitizenReferredInfo;

  @NonNull
  public final TextView requestOverviewOwner;

  @NonNull
  public final IconicsImageView requestPaperClipIcon;

  @NonNull
  public final TextView requestReceivedDate;

  @NonNull
  public final TextView requestReferredFrom;

  @NonNull
  public final LinearLayout requestWaitList;

  @NonNull
  public final View requestWaitSeparator;

  private ItemRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeDotMenuBinding requestCardItemButton,
      @NonNull LinearLayout requestCaseList, @NonNull View requestCaseSeparator,
      @NonNull TextView requestCause, @NonNull CitizenNameAndIdentifierBinding requestCitizen,
      @NonNull LinearLayout requestCitizenReferredInfo, @NonNull TextView requestOverviewOwner,
      @NonNull IconicsImageView requestPaperClipIcon, @NonNull TextView requestReceivedDate,
      @NonNull TextView requestReferredFrom, @NonNull LinearLayout requestWaitList,
      @NonNull View requestWaitSeparator) {
    this.rootView = rootView;
    this.requestCardItemButton = requestCardItemButton;
    this.requestCaseList = requestCaseList;
    this.requestCaseSeparator = requestCaseSeparator;
    this.requestCause = requestCause;
    this.requestCitizen = requestCitizen;
    this.requestCitizenReferredInfo = requestCitizenReferredInfo;
    this.requestOverviewOwner = requestOverviewOwner;
    this.requestPaperClipIcon = requestPaperClipIcon;
    this.requestReceivedDate = requestReceivedDate;
    this.requestReferredFrom = requestReferredFrom;
    this.requestWaitList = requestWaitList;
    this.requestWaitSeparator = requestWaitSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root itself. With attachToParent true it is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.request_card_item_button;
      // Looked up as a plain View because it is only handed to ThreeDotMenuBinding.bind below,
      // which builds the nested binding stored in requestCardItemButton.
      View requestCardItemButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCardItemButton == null) {
        break missingId;
      }
      // Any exception from this bind propagates at once, before the remaining ids are checked.
      ThreeDotMenuBinding binding_requestCardItemButton = ThreeDotMenuBinding.bind(requestCardItemButton);

      id = R.id.request_case_list;
      LinearLayout requestCaseList = ViewBindings.findChildViewById(rootView, id);
      if (requestCaseList == null) {
        break missingId;
      }

      id = R.id.request_case_separator;
      View requestCaseSeparator = ViewBindings.findChildViewById(rootView, id);
      if (requestCaseSeparator == null) {
        break missingId;
      }

      id = R.id.request_cause;
      TextView requestCause = ViewBindings.findChildViewById(rootView, id);
      if (requestCause == null) {
        break missingId;
      }

      // Same pattern as the menu: the raw view is found first, then wrapped by
      // CitizenNameAndIdentifierBinding.bind before the next lookup.
      id = R.id.request_citizen;
      View requestCitizen = ViewBindings.findChildViewById(rootView, id);
      if (requestCitizen == null) {
        break missingId;
      }
      CitizenNameAndIdentifierBinding binding_requestCitizen = CitizenNameAndIdentifierBinding.bind(requestCitizen);

      id = R.id.request_citizen_referred_info;
      LinearLayout requestCitizenReferredInfo = ViewBindings.findChildViewById(rootView, id);
      if (requestCitizenReferredInfo == null) {
        break missingId;
      }

      id = R.id.request_overview_owner;
      TextView requestOverviewOwner = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewOwner == null) {
        break missingId;
      }

      id = R.id.request_paper_clip_icon;
      // Assigned to IconicsImageView, so a view with this id but of another class throws
      // ClassCastException rather than breaking out.
      IconicsImageView requestPaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestPaperClipIcon == null) {
        break missingId;
      }

      id = R.id.request_received_date;
      TextView requestReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (requestReceivedDate == null) {
        break missingId;
      }

      id = R.id.request_referred_from;
      TextView requestReferredFrom = ViewBindings.findChildViewById(rootView, id);
      if (requestReferredFrom == null) {
        break missingId;
      }

      id = R.id.request_wait_list;
      LinearLayout requestWaitList = ViewBindings.findChildViewById(rootView, id);
      if (requestWaitList == null) {
        break missingId;
      }

      // Last of twelve lookups. If the wait separator is the only missing view, every earlier
      // lookup has already run, including both nested binds.
      id = R.id.request_wait_separator;
      View requestWaitSeparator = ViewBindings.findChildViewById(rootView, id);
      if (requestWaitSeparator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast to LinearLayout happens here,
      // so a wrong root type throws ClassCastException after every lookup.
      return new ItemRequestBinding((LinearLayout) rootView, binding_requestCardItemButton,
          requestCaseList, requestCaseSeparator, requestCause, binding_requestCitizen,
          requestCitizenReferredInfo, requestOverviewOwner, requestPaperClipIcon,
          requestReceivedDate, requestReferredFrom, requestWaitList, requestWaitSeparator);
    }
    // Only a break reaches this line, and id then holds the first missing child's id.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
