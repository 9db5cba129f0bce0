/*
 * Binds the activity_toolbars layout, whose root is an AppBarLayout holding two Toolbars found by
 * id. inflate builds the tree and hands it to bind. bind resolves each Toolbar in order and throws
 * on the first absent one; otherwise it returns a binding whose appBarLayout field is the root
 * itself.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityToolbarsBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar actionContextToolbar;

    @NonNull
    public final Toolbar actionContextTopToolbar;

    /**
     * Same view as rootView, exposed as a public field.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    private ActivityToolbarsBinding(@NonNull AppBarLayout rootView,
            @NonNull Toolbar actionContextToolbar, @NonNull Toolbar actionContextTopToolbar,
            @NonNull AppBarLayout appBarLayout) {
        this.rootView = rootView;
        this.actionContextToolbar = actionContextToolbar;
        this.actionContextTopToolbar = actionContextTopToolbar;
        this.appBarLayout = appBarLayout;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToolbarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolbarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the returned view the AppBarLayout root that bind expects, not
        // the parent; attaching, when requested, happens through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_toolbars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToolbarsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.action_context_toolbar;
            Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (actionContextToolbar == null) {
                break missingId;
            }

            // Reached only once action_context_toolbar has been found; if this second Toolbar is
            // missing, id now names it, and the message reports action_context_top_toolbar.
            id = R.id.action_context_top_toolbar;
            Toolbar actionContextTopToolbar = ViewBindings.findChildViewById(rootView, id);
            if (actionContextTopToolbar == null) {
                break missingId;
            }

            // No lookup here: the root is cast, so a root that is not an AppBarLayout throws
            // ClassCastException instead of producing the missing-view message.
            AppBarLayout appBarLayout = (AppBarLayout) rootView;

            return new ActivityToolbarsBinding((AppBarLayout) rootView, actionContextToolbar,
                    actionContextTopToolbar, appBarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
