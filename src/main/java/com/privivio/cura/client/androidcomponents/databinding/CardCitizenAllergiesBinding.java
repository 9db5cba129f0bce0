/*
 * Binds the allergies card layout to typed view fields, so callers can reach its labels, text
 * views and containers without repeated lookups. An instance comes from inflate, which expands the
 * layout and hands its root to bind, or from bind on a view inflated elsewhere. bind resolves each
 * required child by id in a fixed order and throws with the resource name of the first absent one,
 * so a returned binding has every field set.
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

public final class CardCitizenAllergiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView citizenAllergiesAskedDate;

    @NonNull
    public final TextView citizenAllergiesAskedDateLabel;

    /**
     * Refers to the same object as rootView, because bind assigns the root itself here instead of
     * searching the children.
     */
    @NonNull
    public final LinearLayout citizenAllergiesContent;

    @NonNull
    public final TextView citizenAllergiesDescriptionLabel;

    @NonNull
    public final TextView citizenAllergiesDescriptionText;

    @NonNull
    public final LinearLayout citizenAllergiesItemContent;

    private CardCitizenAllergiesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView citizenAllergiesAskedDate,
            @NonNull TextView citizenAllergiesAskedDateLabel,
            @NonNull LinearLayout citizenAllergiesContent,
            @NonNull TextView citizenAllergiesDescriptionLabel,
            @NonNull TextView citizenAllergiesDescriptionText,
            @NonNull LinearLayout citizenAllergiesItemContent) {
        this.rootView = rootView;
        this.citizenAllergiesAskedDate = citizenAllergiesAskedDate;
        this.citizenAllergiesAskedDateLabel = citizenAllergiesAskedDateLabel;
        this.citizenAllergiesContent = citizenAllergiesContent;
        this.citizenAllergiesDescriptionLabel = citizenAllergiesDescriptionLabel;
        this.citizenAllergiesDescriptionText = citizenAllergiesDescriptionText;
        this.citizenAllergiesItemContent = citizenAllergiesItemContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCitizenAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root, and
        // the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCitizenAllergiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params matching it; attaching is left
        // to the explicit addView below.
        View root = inflater.inflate(R.layout.card_citizen_allergies, parent, false);
        // A true attachToParent needs a non-null parent, otherwise the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCitizenAllergiesBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup came back null.
        int id;
        missingId: {
            id = R.id.citizen_allergies_asked_date;
            TextView citizenAllergiesAskedDate = ViewBindings.findChildViewById(rootView, id);
            if (citizenAllergiesAskedDate == null) {
                break missingId;
            }

            id = R.id.citizen_allergies_asked_date_label;
            TextView citizenAllergiesAskedDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (citizenAllergiesAskedDateLabel == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, and a root that is not a LinearLayout
            // throws ClassCastException before the remaining children are checked.
            LinearLayout citizenAllergiesContent = (LinearLayout) rootView;

            id = R.id.citizen_allergies_description_label;
            TextView citizenAllergiesDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (citizenAllergiesDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.citizen_allergies_description_text;
            TextView citizenAllergiesDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (citizenAllergiesDescriptionText == null) {
                break missingId;
            }

            id = R.id.citizen_allergies_item_content;
            LinearLayout citizenAllergiesItemContent = ViewBindings.findChildViewById(rootView, id);
            if (citizenAllergiesItemContent == null) {
                break missingId;
            }

            return new CardCitizenAllergiesBinding((LinearLayout) rootView, citizenAllergiesAskedDate,
                    citizenAllergiesAskedDateLabel, citizenAllergiesContent,
                    citizenAllergiesDescriptionLabel, citizenAllergiesDescriptionText,
                    citizenAllergiesItemContent);
        }
        // Reached only by a break. If the asked-date view is found but its label is not, id still
        // holds the label's id and the message names that resource; only the first missing view in
        // lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
