/*
 * Wraps the card_citizen_about layout in one object whose public final fields hold each required
 * view, so callers can reach the card's text views, containers, icons and nested telephone block
 * without repeated lookups. Instances come only from bind, and both inflate overloads end by
 * calling it on the freshly inflated root. bind searches under that root for each id in a fixed
 * order and stops at the first one absent, throwing an exception that names that id. The guardian
 * telephone block is found as a plain view and then wrapped by TelephoneViewBinding.bind, which
 * does its own lookups.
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

public final class CardCitizenAboutBinding implements ViewBinding {
  /**
   * The layout's root view. It is the same view passed to bind, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutTheCitizenCardAddress;

  @NonNull
  public final LinearLayout aboutTheCitizenCardContactPointBlueArea;

  @NonNull
  public final TextView aboutTheCitizenCardExpensiveCases;

  @NonNull
  public final LinearLayout aboutTheCitizenCardExpensiveCasesContainer;

  @NonNull
  public final TextView aboutTheCitizenCardExpensiveCasesLabel;

  @NonNull
  public final TextView aboutTheCitizenCardGender;

  @NonNull
  public final TextView aboutTheCitizenCardManagingOrgLabel;

  @NonNull
  public final LinearLayout aboutTheCitizenCardManagingOrgs;

  @NonNull
  public final TextView aboutTheCitizenCardOfficialName;

  @NonNull
  public final TextView aboutTheCitizenCardSmsConsent;

  @NonNull
  public final LinearLayout aboutTheCitizenCardSmsConsentContainer;

  @NonNull
  public final TextView aboutTheCitizenCardSmsConsentLabel;

  @NonNull
  public final TextView aboutTheCitizenCardTemporaryAddress;

  @NonNull
  public final LinearLayout aboutTheCitizenCardTemporaryAddressContainer;

  @NonNull
  public final TextView aboutTheCitizenCardTemporaryAddressLabel;

  @NonNull
  public final TextView aboutTheCitizenCardTranslator;

  @NonNull
  public final TextView aboutTheCitizenCardTranslatorLabel;

  @NonNull
  public final LinearLayout citizenCardAboutCardAddressContainer;

  @NonNull
  public final IconicsImageView editOnlyFskIcon;

  @NonNull
  public final IconicsImageView editOnlyFskIconTempAdr;

  /**
   * Holds the nested binding object, not a view. bind finds the included view by id and passes it
   * to TelephoneViewBinding.bind to produce this.
   */
  @NonNull
  public final TelephoneViewBinding guardianTelehoneView;

  /**
   * Private, so bind is the only caller. bind calls it only after every lookup has succeeded, so
   * every field is non-null once an instance exists.
   */
  private CardCitizenAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutTheCitizenCardAddress,
      @NonNull LinearLayout aboutTheCitizenCardContactPointBlueArea,
      @NonNull TextView aboutTheCitizenCardExpensiveCases,
      @NonNull LinearLayout aboutTheCitizenCardExpensiveCasesContainer,
      @NonNull TextView aboutTheCitizenCardExpensiveCasesLabel,
      @NonNull TextView aboutTheCitizenCardGender,
      @NonNull TextView aboutTheCitizenCardManagingOrgLabel,
      @NonNull LinearLayout aboutTheCitizenCardManagingOrgs,
      @NonNull TextView aboutTheCitizenCardOfficialName,
      @NonNull TextView aboutTheCitizenCardSmsConsent,
      @NonNull LinearLayout aboutTheCitizenCardSmsConsentContainer,
      @NonNull TextView aboutTheCitizenCardSmsConsentLabel,
      @NonNull TextView aboutTheCitizenCardTemporaryAddress,
      @NonNull LinearLayout aboutTheCitizenCardTemporaryAddressContainer,
      @NonNull TextView aboutTheCitizenCardTemporaryAddressLabel,
      @NonNull TextView aboutTheCitizenCardTranslator,
      @NonNull TextView aboutTheCitizenCardTranslatorLabel,
      @NonNull LinearLayout citizenCardAboutCardAddressContainer,
      @NonNull IconicsImageView editOnlyFskIcon, @NonNull IconicsImageView editOnlyFskIconTempAdr,
      @NonNull TelephoneViewBinding guardianTelehoneView) {
    this.rootView = rootView;
    this.aboutTheCitizenCardAddress = aboutTheCitizenCardAddress;
    this.aboutTheCitizenCardContactPointBlueArea = aboutTheCitizenCardContactPointBlueArea;
    this.aboutTheCitizenCardExpensiveCases = aboutTheCitizenCardExpensiveCases;
    this.aboutTheCitizenCardExpensiveCasesContainer = aboutTheCitizenCardExpensiveCasesContainer;
    this.aboutTheCitizenCardExpensiveCasesLabel = aboutTheCitizenCardExpensiveCasesLabel;
    this.aboutTheCitizenCardGender = aboutTheCitizenCardGender;
    this.aboutTheCitizenCardManagingOrgLabel = aboutTheCitizenCardManagingOrgLabel;
    this.aboutTheCitizenCardManagingOrgs = aboutTheCitizenCardManagingOrgs;
    this.aboutTheCitizenCardOfficialName = aboutTheCitizenCardOfficialName;
    this.aboutTheCitizenCardSmsConsent = aboutTheCitizenCardSmsConsent;
    this.aboutTheCitizenCardSmsConsentContainer = aboutTheCitizenCardSmsConsentContainer;
    this.aboutTheCitizenCardSmsConsentLabel = aboutTheCitizenCardSmsConsentLabel;
    this.aboutTheCitizenCardTemporaryAddress = aboutTheCitizenCardTemporaryAddress;
    this.aboutTheCitizenCardTemporaryAddressContainer = aboutTheCitizenCardTemporaryAddressContainer;
    this.aboutTheCitizenCardTemporaryAddressLabel = aboutTheCitizenCardTemporaryAddressLabel;
    this.aboutTheCitizenCardTranslator = aboutTheCitizenCardTranslator;
    this.aboutTheCitizenCardTranslatorLabel = aboutTheCitizenCardTranslatorLabel;
    this.citizenCardAboutCardAddressContainer = citizenCardAboutCardAddressContainer;
    this.editOnlyFskIcon = editOnlyFskIcon;
    this.editOnlyFskIconTempAdr = editOnlyFskIconTempAdr;
    this.guardianTelehoneView = guardianTelehoneView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped until the caller adds the view to a parent.
   */
  @NonNull
  public static CardCitizenAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the root. Passing the parent still lets the root
    // get layout params generated by that parent.
    View root = inflater.inflate(R.layout.card_citizen_about, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardCitizenAboutBinding.bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only one from inflate. The view must
   * be a LinearLayout, since it is cast when the instance is built, and every id below must exist
   * beneath it.
   */
  @NonNull
  public static CardCitizenAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, while the success path returns from
    // inside it. The code after the block therefore runs only when a view is missing, and id still
    // holds the id that failed.
    missingId: {
      // Lookups follow the id names in alphabetical order, so the first missing name in that order
      // is the one reported. For example, if both the address and the gender views are absent, the
      // address id is what appears in the exception message.
      id = R.id.about_the_citizen_card_address;
      TextView aboutTheCitizenCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardAddress == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_contact_point_blue_area;
      LinearLayout aboutTheCitizenCardContactPointBlueArea = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardContactPointBlueArea == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_expensive_cases;
      TextView aboutTheCitizenCardExpensiveCases = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardExpensiveCases == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_expensive_cases_container;
      LinearLayout aboutTheCitizenCardExpensiveCasesContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardExpensiveCasesContainer == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_expensive_cases_label;
      TextView aboutTheCitizenCardExpensiveCasesLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardExpensiveCasesLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_gender;
      TextView aboutTheCitizenCardGender = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardGender == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_managing_org_label;
      TextView aboutTheCitizenCardManagingOrgLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardManagingOrgLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_managing_orgs;
      LinearLayout aboutTheCitizenCardManagingOrgs = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardManagingOrgs == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_official_name;
      TextView aboutTheCitizenCardOfficialName = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardOfficialName == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_sms_consent;
      TextView aboutTheCitizenCardSmsConsent = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardSmsConsent == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_sms_consent_container;
      LinearLayout aboutTheCitizenCardSmsConsentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardSmsConsentContainer == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_sms_consent_label;
      TextView aboutTheCitizenCardSmsConsentLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardSmsConsentLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_temporary_address;
      TextView aboutTheCitizenCardTemporaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardTemporaryAddress == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_temporary_address_container;
      LinearLayout aboutTheCitizenCardTemporaryAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardTemporaryAddressContainer == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_temporary_address_label;
      TextView aboutTheCitizenCardTemporaryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardTemporaryAddressLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_translator;
      TextView aboutTheCitizenCardTranslator = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardTranslator == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_card_translator_label;
      TextView aboutTheCitizenCardTranslatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardTranslatorLabel == null) {
        break missingId;
      }

      id = R.id.citizen_card_about_card_address_container;
      LinearLayout citizenCardAboutCardAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (citizenCardAboutCardAddressContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to IconicsImageView happens at this assignment.
      // A view with this id but of another class raises ClassCastException here instead of being
      // reported as missing.
      id = R.id.edit_only_fsk_icon;
      IconicsImageView editOnlyFskIcon = ViewBindings.findChildViewById(rootView, id);
      if (editOnlyFskIcon == null) {
        break missingId;
      }

      id = R.id.edit_only_fsk_icon_temp_adr;
      IconicsImageView editOnlyFskIconTempAdr = ViewBindings.findChildViewById(rootView, id);
      if (editOnlyFskIconTempAdr == null) {
        break missingId;
      }

      id = R.id.guardian_telehone_view;
      // Typed as a plain View, because only TelephoneViewBinding knows the root type of the
      // included layout.
      View guardianTelehoneView = ViewBindings.findChildViewById(rootView, id);
      if (guardianTelehoneView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for its own missing children. Because
      // this is the last lookup, that can only happen after all of this card's own views were
      // found.
      TelephoneViewBinding binding_guardianTelehoneView = TelephoneViewBinding.bind(guardianTelehoneView);

      // Every local is non-null at this point. Only the root cast can still fail, with
      // ClassCastException, if the layout's root is not a LinearLayout.
      return new CardCitizenAboutBinding((LinearLayout) rootView, aboutTheCitizenCardAddress,
          aboutTheCitizenCardContactPointBlueArea, aboutTheCitizenCardExpensiveCases,
          aboutTheCitizenCardExpensiveCasesContainer, aboutTheCitizenCardExpensiveCasesLabel,
          aboutTheCitizenCardGender, aboutTheCitizenCardManagingOrgLabel,
          aboutTheCitizenCardManagingOrgs, aboutTheCitizenCardOfficialName,
          aboutTheCitizenCardSmsConsent, aboutTheCitizenCardSmsConsentContainer,
          aboutTheCitizenCardSmsConsentLabel, aboutTheCitizenCardTemporaryAddress,
          aboutTheCitizenCardTemporaryAddressContainer, aboutTheCitizenCardTemporaryAddressLabel,
          aboutTheCitizenCardTranslator, aboutTheCitizenCardTranslatorLabel,
          citizenCardAboutCardAddressContainer, editOnlyFskIcon, editOnlyFskIconTempAdr,
          binding_guardianTelehoneView);
    }
    // Resolves the numeric id to its full "package:type/entry" resource name for the message. If
    // the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
