/*
 * Binds the amount_healthcare_related layout: a RelativeLayout root with an IconicsImageView and
 * two TextViews located beneath it by id. inflate builds the tree and passes it to bind, which
 * checks the three children in turn and throws for the first absent one. The root is also exposed
 * as createActivityAmountType, so that field and getRoot return one object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class AmountHealthcareRelatedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconicsImageView createActivityAmountEditHealthcareRelatedAmount;

    /**
     * Same object as rootView; bind takes it by cast, so it has no missing-id case.
     */
    @NonNull
    public final RelativeLayout createActivityAmountType;

    @NonNull
    public final TextView createActivityAmountTypeValue;

    @NonNull
    public final TextView createActivityInvalidAmount;

    private AmountHealthcareRelatedBinding(@NonNull RelativeLayout rootView,
            @NonNull IconicsImageView createActivityAmountEditHealthcareRelatedAmount,
            @NonNull RelativeLayout createActivityAmountType,
            @NonNull TextView createActivityAmountTypeValue,
            @NonNull TextView createActivityInvalidAmount) {
        this.rootView = rootView;
        this.createActivityAmountEditHealthcareRelatedAmount = createActivityAmountEditHealthcareRelatedAmount;
        this.createActivityAmountType = createActivityAmountType;
        this.createActivityAmountTypeValue = createActivityAmountTypeValue;
        this.createActivityInvalidAmount = createActivityInvalidAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountHealthcareRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountHealthcareRelatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the RelativeLayout root that bind casts, not
        // the parent.
        View root = inflater.inflate(R.layout.amount_healthcare_related, parent, false);
        // addView runs on parent, so parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountHealthcareRelatedBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.create_activity_amount_edit_healthcare_related_amount;
            IconicsImageView createActivityAmountEditHealthcareRelatedAmount = ViewBindings.findChildViewById(rootView, id);
            if (createActivityAmountEditHealthcareRelatedAmount == null) {
                break missingId;
            }

            // The cast happens after the icon lookup but before the TextView lookups. A root of
            // another type that has the icon fails here with ClassCastException, while one lacking
            // the icon reports the icon's id first.
            RelativeLayout createActivityAmountType = (RelativeLayout) rootView;

            id = R.id.create_activity_amount_type_value;
            TextView createActivityAmountTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (createActivityAmountTypeValue == null) {
                break missingId;
            }

            // Example: with the icon and the type value found but no invalid-amount TextView, id
            // is R.id.create_activity_invalid_amount at the break, and that name appears in the
            // message.
            id = R.id.create_activity_invalid_amount;
            TextView createActivityInvalidAmount = ViewBindings.findChildViewById(rootView, id);
            if (createActivityInvalidAmount == null) {
                break missingId;
            }

            return new AmountHealthcareRelatedBinding((RelativeLayout) rootView,
                    createActivityAmountEditHealthcareRelatedAmount, createActivityAmountType,
                    createActivityAmountTypeValue, createActivityInvalidAmount);
        }
        // getResourceName turns the int id into its full package:id/name text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
