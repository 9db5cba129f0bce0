/*
 * Binds a LinearLayout row that contains an included layout under duty_star_icon, exposed as a
 * CardStatusIconBinding rather than as a view. inflate loads the layout and passes the root to
 * bind, which checks that the include is present and then binds it with
 * CardStatusIconBinding.bind. A missing include ends in an exception with its resource name. A
 * missing view inside the include is reported by the nested bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;

/**
 * A view binding class for the layout file `user_distribution_citizen.xml`.
 */
@SuppressWarnings("unused")
public final class UserDistributionCitizenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding of the included layout. Its own root and child views are reached through
     * CardStatusIconBinding.
     */
    @NonNull
    public final CardStatusIconBinding dutyStarIcon;

    private UserDistributionCitizenBinding(@NonNull LinearLayout rootView,
                                           @NonNull CardStatusIconBinding dutyStarIcon) {
        this.rootView = rootView;
        this.dutyStarIcon = dutyStarIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDistributionCitizenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDistributionCitizenBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, so parent must be non-null whenever attachToParent
        // is true. Otherwise it only provides layout params.
        View root = inflater.inflate(R.layout.user_distribution_citizen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDistributionCitizenBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        missingId: {
            id = R.id.duty_star_icon;
            // Fetched as a plain View because only its presence is checked here; the nested
            // binding decides its type.
            View dutyStarIcon = ViewBindings.findChildViewById(rootView, id);
            if (dutyStarIcon == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged and does not go through this
            // method's message path.
            CardStatusIconBinding binding_dutyStarIcon = CardStatusIconBinding.bind(dutyStarIcon);

            // Throws ClassCastException if the root is not a LinearLayout.
            return new UserDistributionCitizenBinding((LinearLayout) rootView,
                    binding_dutyStarIcon);
        }
        // Only reachable when duty_star_icon itself is absent, so that is the only name this
        // message can carry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
