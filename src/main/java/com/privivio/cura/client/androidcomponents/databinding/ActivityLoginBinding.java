/*
 * Wraps the activity_login layout as a ViewBinding. Its root is a ProtectionLayout, and it holds a
 * toolbar, an app bar, a coordinator layout and two IconicsButtons found under that root. Both
 * inflate overloads lead into bind, which resolves the five children by id once and throws on the
 * first one absent, so each public field is non-null once built. The protectionLayout field and
 * getRoot return the same object, and mainCoordinatorLayout is a separate child, not the root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final IconicsButton loginLoginbutton;

  @NonNull
  public final IconicsButton loginPincodeLoginbutton;

  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityLoginBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull IconicsButton loginLoginbutton, @NonNull IconicsButton loginPincodeLoginbutton,
      @NonNull CoordinatorLayout mainCoordinatorLayout, @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.appBarLayout = appBarLayout;
    this.loginLoginbutton = loginLoginbutton;
    this.loginPincodeLoginbutton = loginPincodeLoginbutton;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.protectionLayout = protectionLayout;
  }

  @NonNull
  @Override
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the inflater build layout params from parent while keeping
    // root as the inflated view. Attaching during inflation would return parent instead. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow this order, and the first absent child stops the search. A layout lacking
      // both buttons therefore reports only login_loginbutton.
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

      id = R.id.login_loginbutton;
      IconicsButton loginLoginbutton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginbutton == null) {
        break missingId;
      }

      id = R.id.login_pincode_loginbutton;
      IconicsButton loginPincodeLoginbutton = ViewBindings.findChildViewById(rootView, id);
      if (loginPincodeLoginbutton == null) {
        break missingId;
      }

      // The coordinator layout is looked up as a child, so it must sit somewhere below the root
      // rather than be the root itself.
      id = R.id.mainCoordinatorLayout;
      CoordinatorLayout mainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinatorLayout == null) {
        break missingId;
      }

      // The root is reused as protectionLayout. The cast throws ClassCastException if the layout
      // root is not a ProtectionLayout.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityLoginBinding((ProtectionLayout) rootView, actionContextToolbar,
          appBarLayout, loginLoginbutton, loginPincodeLoginbutton, mainCoordinatorLayout,
          protectionLayout);
    }
    // getResourceName yields package:type/entry. For example, a missing PIN-code button gives a
    // message ending in id/login_pincode_loginbutton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
