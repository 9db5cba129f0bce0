/*
 * Keeps the inflated activity_user_appointment layout and gives access only to its
 * UserContextHeaderLayout root; no child views are bound. Each inflate overload routes the new
 * view through bind, whose cast is the only check made on the tree.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.UserContextHeaderLayout;

public final class ActivityUserAppointmentBinding implements ViewBinding {
    @NonNull
    private final UserContextHeaderLayout rootView;

    private ActivityUserAppointmentBinding(@NonNull UserContextHeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public UserContextHeaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // is what bind casts; the parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.activity_user_appointment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAppointmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the layout root is of another type.
        return new ActivityUserAppointmentBinding((UserContextHeaderLayout) rootView);
    }
}
