/*
 * Wires the consent card layout to typed fields for its category, date, guardian, purpose,
 * surrogate and related-resource views. inflate expands the layout, adds it to a parent when
 * asked, and passes the root to bind. bind resolves nine child views by id and builds the binding
 * only when all are found; otherwise it throws, naming the missing view's resource. The root
 * itself also serves as consentCard.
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

public final class CardCitizenConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills it with the root rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout consentCard;

  @NonNull
  public final TextView consentCardCategory;

  @NonNull
  public final TextView consentCardDate;

  @NonNull
  public final TextView consentCardGuardian;

  @NonNull
  public final TextView consentCardPurpose;

  @NonNull
  public final LinearLayout consentCardRelatedResourceLine;

  @NonNull
  public final TextView consentCardSurrogateName;

  @NonNull
  public final TextView consentCardSurrogateTitle;

  @NonNull
  public final TextView consentRelatedResourceDisplayText;

  @NonNull
  public final TextView consentRelatedResourceType;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private CardCitizenConsentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consentCard, @NonNull TextView consentCardCategory,
      @NonNull TextView consentCardDate, @NonNull TextView consentCardGuardian,
      @NonNull TextView consentCardPurpose,
      @NonNull LinearLayout consentCardRelatedResourceLine,
      @NonNull TextView consentCardSurrogateName,
      @NonNull TextView consentCardSurrogateTitle,
      @NonNull TextView consentRelatedResourceDisplayText,
      @NonNull TextView consentRelatedResourceType) {
    this.rootView = rootView;
    this.consentCard = consentCard;
    this.consentCardCategory = consentCardCategory;
    this.consentCardDate = consentCardDate;
    this.consentCardGuardian = consentCardGuardian;
    this.consentCardPurpose = consentCardPurpose;
    this.consentCardRelatedResourceLine = consentCardRelatedResourceLine;
    this.consentCardSurrogateName = consentCardSurrogateName;
    this.consentCardSurrogateTitle = consentCardSurrogateTitle;
    this.consentRelatedResourceDisplayText = consentRelatedResourceDisplayText;
    this.consentRelatedResourceType = consentRelatedResourceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCitizenConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for that container
    // while leaving it unattached until the addView below; attachToParent with a null parent makes
    // that addView throw.
    View root = inflater.inflate(R.layout.card_citizen_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCitizenConsentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root is taken as this field directly; if the root is not a LinearLayout, the cast
      // throws ClassCastException before any child lookup.
      LinearLayout consentCard = (LinearLayout) rootView;

      id = R.id.consent_card_category;
      TextView consentCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (consentCardCategory == null) {
        break missingId;
      }

      id = R.id.consent_card_date;
      TextView consentCardDate = ViewBindings.findChildViewById(rootView, id);
      if (consentCardDate == null) {
        break missingId;
      }

      id = R.id.consent_card_guardian;
      TextView consentCardGuardian = ViewBindings.findChildViewById(rootView, id);
      if (consentCardGuardian == null) {
        break missingId;
      }

      id = R.id.consent_card_purpose;
      TextView consentCardPurpose = ViewBindings.findChildViewById(rootView, id);
      if (consentCardPurpose == null) {
        break missingId;
      }

      id = R.id.consent_card_related_resource_line;
      // The lookup's generic return type is resolved by this assignment, so a child with this id
      // that is not a LinearLayout throws ClassCastException instead of being reported as missing.
      LinearLayout consentCardRelatedResourceLine = ViewBindings.findChildViewById(rootView, id);
      if (consentCardRelatedResourceLine == null) {
        break missingId;
      }

      id = R.id.consent_card_surrogate_name;
      TextView consentCardSurrogateName = ViewBindings.findChildViewById(rootView, id);
      if (consentCardSurrogateName == null) {
        break missingId;
      }

      id = R.id.consent_card_surrogate_title;
      TextView consentCardSurrogateTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentCardSurrogateTitle == null) {
        break missingId;
      }

      id = R.id.consent_related_resource_display_text;
      TextView consentRelatedResourceDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (consentRelatedResourceDisplayText == null) {
        break missingId;
      }

      id = R.id.consent_related_resource_type;
      TextView consentRelatedResourceType = ViewBindings.findChildViewById(rootView, id);
      if (consentRelatedResourceType == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as consentCard.
      return new CardCitizenConsentBinding((LinearLayout) rootView, consentCard, consentCardCategory,
          consentCardDate, consentCardGuardian, consentCardPurpose,
          consentCardRelatedResourceLine, consentCardSurrogateName, consentCardSurrogateTitle,
          consentRelatedResourceDisplayText, consentRelatedResourceType);
    }
    // Only reached through a break. If both the category and date views are absent, id still holds
    // the category id because lookup stops at the first failure, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
