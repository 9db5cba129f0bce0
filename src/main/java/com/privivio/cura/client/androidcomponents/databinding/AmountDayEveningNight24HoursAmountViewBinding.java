/*
 * Binds the amount_day_evening_night_24_hours_amount_view layout: a RelativeLayout root holding
 * two RadioButtons, a ViewSwitcher and a Space, each found by id. Either inflate overload produces
 * the tree and sends it to bind. bind looks up the four children in a fixed order and throws
 * naming the first one absent. Because each child is located by id, a layout change that drops or
 * renames any of these ids makes bind fail.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class AmountDayEveningNight24HoursAmountViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton createActivity24HoursRadiobutton;

    /**
     * Typed as ViewSwitcher, so the view carrying this id must be a ViewSwitcher, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ViewSwitcher createActivityDayEveningNight24hoursContentSwitcher;

    @NonNull
    public final Space createActivityDayEveningNight24hoursRadioSpacing;

    @NonNull
    public final RadioButton createActivityDayEveningNightRadiobutton;

    private AmountDayEveningNight24HoursAmountViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton createActivity24HoursRadiobutton,
            @NonNull ViewSwitcher createActivityDayEveningNight24hoursContentSwitcher,
            @NonNull Space createActivityDayEveningNight24hoursRadioSpacing,
            @NonNull RadioButton createActivityDayEveningNightRadiobutton) {
        this.rootView = rootView;
        this.createActivity24HoursRadiobutton = createActivity24HoursRadiobutton;
        this.createActivityDayEveningNight24hoursContentSwitcher = createActivityDayEveningNight24hoursContentSwitcher;
        this.createActivityDayEveningNight24hoursRadioSpacing = createActivityDayEveningNight24hoursRadioSpacing;
        this.createActivityDayEveningNightRadiobutton = createActivityDayEveningNightRadiobutton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountDayEveningNight24HoursAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountDayEveningNight24HoursAmountViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the RelativeLayout root itself, which bind
        // later casts; the parent only lends layout parameters.
        View root = inflater.inflate(R.layout.amount_day_evening_night_24_hours_amount_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountDayEveningNight24HoursAmountViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The order of lookups decides which id is reported. If the 24-hours button is present
            // but both the switcher and the spacing are missing, the break happens with id set to
            // the switcher's id, and the spacing is never checked.
            id = R.id.create_activity_24_hours_radiobutton;
            RadioButton createActivity24HoursRadiobutton = ViewBindings.findChildViewById(rootView, id);
            if (createActivity24HoursRadiobutton == null) {
                break missingId;
            }

            id = R.id.create_activity_day_evening_night_24hours_content_switcher;
            ViewSwitcher createActivityDayEveningNight24hoursContentSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (createActivityDayEveningNight24hoursContentSwitcher == null) {
                break missingId;
            }

            id = R.id.create_activity_day_evening_night_24hours_radio_spacing;
            Space createActivityDayEveningNight24hoursRadioSpacing = ViewBindings.findChildViewById(rootView, id);
            if (createActivityDayEveningNight24hoursRadioSpacing == null) {
                break missingId;
            }

            id = R.id.create_activity_day_evening_night_radiobutton;
            RadioButton createActivityDayEveningNightRadiobutton = ViewBindings.findChildViewById(rootView, id);
            if (createActivityDayEveningNightRadiobutton == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a non-RelativeLayout root
            // that also lacks a child reports the missing view rather than a ClassCastException.
            return new AmountDayEveningNight24HoursAmountViewBinding((RelativeLayout) rootView,
                    createActivity24HoursRadiobutton, createActivityDayEveningNight24hoursContentSwitcher,
                    createActivityDayEveningNight24hoursRadioSpacing, createActivityDayEveningNightRadiobutton);
        }
        // Turns the id held at the break into its full resource name for the message; the
        // exception is a NullPointerException, not an inflation error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
