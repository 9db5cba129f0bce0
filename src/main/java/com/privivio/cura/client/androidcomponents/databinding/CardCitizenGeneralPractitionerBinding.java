/*
 * Binds the general practitioner card layout to typed fields: text views for address, name,
 * insurance group and physician identification code, the LinearLayout containers around them, and
 * the contact-point container and list. inflate expands the layout and forwards the root to bind.
 * bind looks up eleven children by id and builds the binding only if all are present. No field
 * other than rootView refers to the root itself. A missing child ends binding with a
 * NullPointerException naming its resource.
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

/**
 * Holds references only; it sets no text or visibility, leaving all content to the code that uses
 * these fields.
 */
public final class CardCitizenGeneralPractitionerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView citizenGeneralPractitionerCardAddressCity;

    @NonNull
    public final TextView citizenGeneralPractitionerCardAddressStreet;

    @NonNull
    public final TextView citizenGeneralPractitionerCardAddressZipCode;

    /**
     * Looked up as a LinearLayout, so a child with this id of any other type throws
     * ClassCastException at its assignment in bind rather than reaching the null check.
     */
    @NonNull
    public final LinearLayout citizenGeneralPractitionerCardInfo;

    @NonNull
    public final TextView citizenGeneralPractitionerCardInsuranceGroup;

    @NonNull
    public final LinearLayout citizenGeneralPractitionerCardInsuranceGroupInfo;

    @NonNull
    public final TextView citizenGeneralPractitionerCardName;

    @NonNull
    public final TextView citizenGeneralPractitionerCardPhysicianIdentificationCode;

    @NonNull
    public final LinearLayout citizenGeneralPractitionerCardPhysicianIdentificationCodeLine;

    @NonNull
    public final LinearLayout generalPractitionerContactPointContainer;

    @NonNull
    public final LinearLayout generalPractitionerContactPointList;

    /**
     * Private; reached only from bind, once all eleven lookups have returned non-null views.
     */
    private CardCitizenGeneralPractitionerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView citizenGeneralPractitionerCardAddressCity,
            @NonNull TextView citizenGeneralPractitionerCardAddressStreet,
            @NonNull TextView citizenGeneralPractitionerCardAddressZipCode,
            @NonNull LinearLayout citizenGeneralPractitionerCardInfo,
            @NonNull TextView citizenGeneralPractitionerCardInsuranceGroup,
            @NonNull LinearLayout citizenGeneralPractitionerCardInsuranceGroupInfo,
            @NonNull TextView citizenGeneralPractitionerCardName,
            @NonNull TextView citizenGeneralPractitionerCardPhysicianIdentificationCode,
            @NonNull LinearLayout citizenGeneralPractitionerCardPhysicianIdentificationCodeLine,
            @NonNull LinearLayout generalPractitionerContactPointContainer,
            @NonNull LinearLayout generalPractitionerContactPointList) {
        this.rootView = rootView;
        this.citizenGeneralPractitionerCardAddressCity = citizenGeneralPractitionerCardAddressCity;
        this.citizenGeneralPractitionerCardAddressStreet = citizenGeneralPractitionerCardAddressStreet;
        this.citizenGeneralPractitionerCardAddressZipCode = citizenGeneralPractitionerCardAddressZipCode;
        this.citizenGeneralPractitionerCardInfo = citizenGeneralPractitionerCardInfo;
        this.citizenGeneralPractitionerCardInsuranceGroup = citizenGeneralPractitionerCardInsuranceGroup;
        this.citizenGeneralPractitionerCardInsuranceGroupInfo = citizenGeneralPractitionerCardInsuranceGroupInfo;
        this.citizenGeneralPractitionerCardName = citizenGeneralPractitionerCardName;
        this.citizenGeneralPractitionerCardPhysicianIdentificationCode = citizenGeneralPractitionerCardPhysicianIdentificationCode;
        this.citizenGeneralPractitionerCardPhysicianIdentificationCodeLine = citizenGeneralPractitionerCardPhysicianIdentificationCodeLine;
        this.generalPractitionerContactPointContainer = generalPractitionerContactPointContainer;
        this.generalPractitionerContactPointList = generalPractitionerContactPointList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCitizenGeneralPractitionerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the card is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCitizenGeneralPractitionerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here; false stops the inflater from
        // adding it, so the addView below is the only attach.
        View root = inflater.inflate(R.layout.card_citizen_general_practitioner, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCitizenGeneralPractitionerBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when the labelled block is left by a break it holds the
        // id that failed.
        int id;
        missingId: {
            // Lookups run in this order, address fields first. If the city and the name are both
            // missing, only the city id is reported.
            id = R.id.citizen_general_practitioner_card_address_city;
            TextView citizenGeneralPractitionerCardAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (citizenGeneralPractitionerCardAddressCity == null) {
                break missingId;
            }

            id = R.id.citizen_general_practitioner_card_address_street;
            TextView citizenGeneralPractitionerCardAddressStreet = ViewBindings.findChildViewById(rootView, id);
            if (citizenGeneralPractitionerCardAddressStreet == null) {
                break missingId;
            }

            // The id is used exactly as spelled, mixed case included, and that spelling is what a
            // failure message would show.
            id = R.id.citizen_general_practitioner_card_address_zipCode;
            TextView citizenGeneralPractitionerCardAddressZipCode = ViewBindings.findChildViewById(rootView, id);
            if (citizenGeneralPractitionerCardAddressZipCode == null) {
                break missingId;
            }

            id = R.id.citizen_general_practitioner_card_info;
            LinearLayout citizenGeneralPractitionerCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (citizenGeneralPractitionerCardInfo == null) {
                break missingId;
            }

            id = R.id.citizen_general_practitioner_card_insurance_group;
            TextView citizenGeneralPractitionerCardInsuranceGroup = ViewBindings.findChildViewById(rootView, id);
            if (citizenGeneralPractitionerCardInsuranceGroup == null) {
                break missingId;
            }

            id = R.id.citizen_general_practitioner_card_insurance_group_info;
            LinearLayout citizenGeneralPractitionerCardInsuranceGroupInfo = ViewBindings.findChildViewById(rootView,
                    id);
            if (citizenGeneralPractitionerCardInsuranceGroupInfo == null) {
                break missingId;
            }

            id = R.id.citizen_general_practitioner_card_name;
            TextView citizenGeneralPractitionerCardName = ViewBindings.findChildViewById(rootView, id);
            if (citizenGeneralPractitionerCardName == null) {
                break missingId;
            }

            id = R.id.citizen_general_practitioner_card_physician_identification_code;
            // Both the code text view and its surrounding line container are required; a null for
            // either stops binding.
            TextView citizenGeneralPractitionerCardPhysicianIdentificationCode = ViewBindings.findChildViewById(
                    rootView, id);
            if (citizenGeneralPractitionerCardPhysicianIdentificationCode == null) {
                break missingId;
            }

            id = R.id.citizen_general_practitioner_card_physician_identification_code_line;
            LinearLayout citizenGeneralPractitionerCardPhysicianIdentificationCodeLine = ViewBindings
                    .findChildViewById(rootView, id);
            if (citizenGeneralPractitionerCardPhysicianIdentificationCodeLine == null) {
                break missingId;
            }

            // The container and the list are separate required children, so a layout must keep
            // both ids, even if one is nested inside the other.
            id = R.id.general_practitioner_contact_point_container;
            LinearLayout generalPractitionerContactPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (generalPractitionerContactPointContainer == null) {
                break missingId;
            }

            id = R.id.general_practitioner_contact_point_list;
            LinearLayout generalPractitionerContactPointList = ViewBindings.findChildViewById(rootView, id);
            if (generalPractitionerContactPointList == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root cast here throws
            // ClassCastException if the root is not a LinearLayout.
            return new CardCitizenGeneralPractitionerBinding((LinearLayout) rootView,
                    citizenGeneralPractitionerCardAddressCity, citizenGeneralPractitionerCardAddressStreet,
                    citizenGeneralPractitionerCardAddressZipCode, citizenGeneralPractitionerCardInfo,
                    citizenGeneralPractitionerCardInsuranceGroup, citizenGeneralPractitionerCardInsuranceGroupInfo,
                    citizenGeneralPractitionerCardName, citizenGeneralPractitionerCardPhysicianIdentificationCode,
                    citizenGeneralPractitionerCardPhysicianIdentificationCodeLine,
                    generalPractitionerContactPointContainer, generalPractitionerContactPointList);
        }
        // getResourceName turns the numeric id back into its full resource name, so the message
        // identifies the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The check fails with NullPointerException, not a custom type, so callers catching
        // binding failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
