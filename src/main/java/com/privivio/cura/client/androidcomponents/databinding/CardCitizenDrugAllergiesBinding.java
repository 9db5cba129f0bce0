/*
 * Maps the drug allergies card layout onto typed fields for its asked date, description and item
 * content views. Callers get an instance from inflate, which inflates the layout and delegates to
 * bind, or from bind on an existing view. bind checks five children by id in a set order and takes
 * the root itself as the content container. It refuses to build a binding with any view absent,
 * throwing with that view's resource name instead.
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

public final class CardCitizenDrugAllergiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView citizenDrugAllergiesAskedDate;

    @NonNull
    public final TextView citizenDrugAllergiesAskedDateLabel;

    /**
     * Not a separate child: it holds the root view, the same object returned by getRoot.
     */
    @NonNull
    public final LinearLayout citizenDrugAllergiesContent;

    @NonNull
    public final TextView citizenDrugAllergiesDescriptionLabel;

    @NonNull
    public final TextView citizenDrugAllergiesDescriptionText;

    @NonNull
    public final LinearLayout citizenDrugAllergiesItemContent;

    private CardCitizenDrugAllergiesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView citizenDrugAllergiesAskedDate,
            @NonNull TextView citizenDrugAllergiesAskedDateLabel,
            @NonNull LinearLayout citizenDrugAllergiesContent,
            @NonNull TextView citizenDrugAllergiesDescriptionLabel,
            @NonNull TextView citizenDrugAllergiesDescriptionText,
            @NonNull LinearLayout citizenDrugAllergiesItemContent) {
        this.rootView = rootView;
        this.citizenDrugAllergiesAskedDate = citizenDrugAllergiesAskedDate;
        this.citizenDrugAllergiesAskedDateLabel = citizenDrugAllergiesAskedDateLabel;
        this.citizenDrugAllergiesContent = citizenDrugAllergiesContent;
        this.citizenDrugAllergiesDescriptionLabel = citizenDrugAllergiesDescriptionLabel;
        this.citizenDrugAllergiesDescriptionText = citizenDrugAllergiesDescriptionText;
        this.citizenDrugAllergiesItemContent = citizenDrugAllergiesItemContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCitizenDrugAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCitizenDrugAllergiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the parent is used only for layout
        // params, and adding happens separately below.
        View root = inflater.inflate(R.layout.card_citizen_drug_allergies, parent, false);
        if (attachToParent) {
            // Assumes parent is non-null whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCitizenDrugAllergiesBinding bind(@NonNull View rootView) {
        // Outlives the labelled block so the failure path can tell which id was being looked up.
        int id;
        missingId: {
            id = R.id.citizen_drug_allergies_asked_date;
            // The assignment fixes the lookup's generic type, so a child with this id that is not
            // a TextView throws ClassCastException rather than failing the null check.
            TextView citizenDrugAllergiesAskedDate = ViewBindings.findChildViewById(rootView, id);
            if (citizenDrugAllergiesAskedDate == null) {
                break missingId;
            }

            id = R.id.citizen_drug_allergies_asked_date_label;
            TextView citizenDrugAllergiesAskedDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (citizenDrugAllergiesAskedDateLabel == null) {
                break missingId;
            }

            // Taken from the root by cast, so it never triggers the missing-id path; a root that
            // is not a LinearLayout throws ClassCastException here.
            LinearLayout citizenDrugAllergiesContent = (LinearLayout) rootView;

            id = R.id.citizen_drug_allergies_description_label;
            TextView citizenDrugAllergiesDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (citizenDrugAllergiesDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.citizen_drug_allergies_description_text;
            TextView citizenDrugAllergiesDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (citizenDrugAllergiesDescriptionText == null) {
                break missingId;
            }

            id = R.id.citizen_drug_allergies_item_content;
            LinearLayout citizenDrugAllergiesItemContent = ViewBindings.findChildViewById(rootView, id);
            if (citizenDrugAllergiesItemContent == null) {
                break missingId;
            }

            return new CardCitizenDrugAllergiesBinding((LinearLayout) rootView, citizenDrugAllergiesAskedDate,
                    citizenDrugAllergiesAskedDateLabel, citizenDrugAllergiesContent,
                    citizenDrugAllergiesDescriptionLabel, citizenDrugAllergiesDescriptionText,
                    citizenDrugAllergiesItemContent);
        }
        // For example, if every child but the item content is found, id holds
        // R.id.citizen_drug_allergies_item_content at the break, and the NullPointerException
        // message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
