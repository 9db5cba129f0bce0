/*
 * Binds a layout with a RelativeLayout root and a single TextView found under
 * duty_distribution_practitioner_name. inflate loads the layout and passes its root to bind, which
 * finds that child or throws with its resource name, then builds the instance. The text view is
 * only held here; nothing in this class sets its text.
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

import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding class for the layout file `user_distribution_responsible.xml`.
 */
@SuppressWarnings("unused")
public final class UserDistributionResponsibleBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is typed RelativeLayout because bind casts the given view to
     * that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The one bound child. Callers set its text, since this class leaves it untouched.
     */
    @NonNull
    public final TextView dutyDistributionPractitionerName;

    private UserDistributionResponsibleBinding(@NonNull RelativeLayout rootView,
                                               @NonNull TextView dutyDistributionPractitionerName) {
        this.rootView = rootView;
        this.dutyDistributionPractitionerName = dutyDistributionPractitionerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDistributionResponsibleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDistributionResponsibleBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent only provides layout params. The addView call needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.user_distribution_responsible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDistributionResponsibleBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        missingId: {
            // The block has one check, so a break always means this id was not found.
            id = R.id.duty_distribution_practitioner_name;
            TextView dutyDistributionPractitionerName = ViewBindings.findChildViewById(rootView, id);
            if (dutyDistributionPractitionerName == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a RelativeLayout, even if
            // the text view exists.
            return new UserDistributionResponsibleBinding((RelativeLayout) rootView,
                    dutyDistributionPractitionerName);
        }
        // getResourceName gives the package:type/name form of the id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
