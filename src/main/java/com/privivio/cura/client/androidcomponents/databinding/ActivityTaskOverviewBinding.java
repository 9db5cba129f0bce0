/*
 * Binds the activity_task_overview layout: its ProtectionLayout root plus two Toolbars and an
 * AppBarLayout found beneath it by id. inflate builds the view tree and passes it to bind, which
 * looks up each required child in turn and either builds the binding or throws on the first one
 * that is absent. The fields are final and set once, so a binding stays tied to the tree it was
 * bound to.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityTaskOverviewBinding implements ViewBinding {
    @NonNull
    private final ProtectionLayout rootView;

    @NonNull
    public final Toolbar actionContextToolbar;

    @NonNull
    public final Toolbar actionContextToolbarUser;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Same object as rootView: bind assigns it by cast rather than by lookup, so it has no
     * missing-view case.
     */
    @NonNull
    public final ProtectionLayout protectionLayout;

    private ActivityTaskOverviewBinding(@NonNull ProtectionLayout rootView,
            @NonNull Toolbar actionContextToolbar, @NonNull Toolbar actionContextToolbarUser,
            @NonNull AppBarLayout appBarLayout, @NonNull ProtectionLayout protectionLayout) {
        this.rootView = rootView;
        this.actionContextToolbar = actionContextToolbar;
        this.actionContextToolbarUser = actionContextToolbarUser;
        this.appBarLayout = appBarLayout;
        this.protectionLayout = protectionLayout;
    }

    @Override
    @NonNull
    public ProtectionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent, so bind
        // receives the view it casts; parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_task_overview, parent, false);
        // parent must be non-null here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskOverviewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookups run in field order. For example, if both toolbars are found but appBarLayout
            // is not, id still holds R.id.appBarLayout when the break happens, and that name is
            // reported.
            id = R.id.action_context_toolbar;
            Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (actionContextToolbar == null) {
                break missingId;
            }

            id = R.id.action_context_toolbar_user;
            Toolbar actionContextToolbarUser = ViewBindings.findChildViewById(rootView, id);
            if (actionContextToolbarUser == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

            return new ActivityTaskOverviewBinding((ProtectionLayout) rootView,
                    actionContextToolbar, actionContextToolbarUser, appBarLayout, protectionLayout);
        }
        // getResourceName turns the int id into its full package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
