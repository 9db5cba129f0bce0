/*
 * Binds the activity_user_context layout: a ProtectionLayout root holding a toolbar, an app bar, a
 * coordinator layout, a ViewPager2, a TabLayout and a banner TextView. inflate builds the tree and
 * passes it to bind, which resolves the six children by id one after another. The first one not
 * found stops the sequence and is named in a NullPointerException. On success the binding holds
 * every view as a final field, with protectionLayout being the root itself.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityUserContextBinding implements ViewBinding {
    @NonNull
    private final ProtectionLayout rootView;

    @NonNull
    public final Toolbar actionContextToolbar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout mainCoordinatorLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Same object as rootView; assigned by cast, not by lookup.
     */
    @NonNull
    public final ProtectionLayout protectionLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView userContextBanner;

    private ActivityUserContextBinding(@NonNull ProtectionLayout rootView,
            @NonNull Toolbar actionContextToolbar, @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout mainCoordinatorLayout, @NonNull ViewPager2 pager,
            @NonNull ProtectionLayout protectionLayout, @NonNull TabLayout tabs,
            @NonNull TextView userContextBanner) {
        this.rootView = rootView;
        this.actionContextToolbar = actionContextToolbar;
        this.appBarLayout = appBarLayout;
        this.mainCoordinatorLayout = mainCoordinatorLayout;
        this.pager = pager;
        this.protectionLayout = protectionLayout;
        this.tabs = tabs;
        this.userContextBanner = userContextBanner;
    }

    @Override
    @NonNull
    public ProtectionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserContextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserContextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ProtectionLayout root that bind casts, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_user_context, parent, false);
        // addView is called on parent, so a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserContextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Six lookups run in this order: toolbar, app bar, coordinator, pager, tabs, banner.
            // Only the first missing one is ever reported; for example, a layout lacking both
            // pager and tabs fails naming pager.
            id = R.id.action_context_toolbar;
            Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (actionContextToolbar == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.mainCoordinatorLayout;
            CoordinatorLayout mainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainCoordinatorLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Taken from the root by cast between the pager and tabs lookups. It needs no id
            // check, and a root of another type fails with ClassCastException here rather than
            // with the missing-view message.
            ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.user_context_banner;
            TextView userContextBanner = ViewBindings.findChildViewById(rootView, id);
            if (userContextBanner == null) {
                break missingId;
            }

            // All six looked-up views are non-null at this point, matching the @NonNull fields.
            return new ActivityUserContextBinding((ProtectionLayout) rootView, actionContextToolbar,
                    appBarLayout, mainCoordinatorLayout, pager, protectionLayout, tabs,
                    userContextBanner);
        }
        // Resolves the int id captured at the break into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
