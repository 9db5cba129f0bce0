/*
 * Binds the activity_attachment_test_browser layout: a toolbar, an app bar and a list view looked
 * up by id under a ProtectionLayout root. bind resolves the three ids in that order, stopping at
 * the first absent one with a NullPointerException that names it. The root is then cast and stored
 * both privately for getRoot and in the public protectionLayout field. inflate builds the view and
 * passes it to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;

@SuppressWarnings("all")
public final class ActivityAttachmentTestBrowserBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListView lvAttachmentBrowser;

  /**
   * The same object as rootView, because bind casts the root once and passes it for both
   * arguments.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityAttachmentTestBrowserBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull ListView lvAttachmentBrowser, @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.appBarLayout = appBarLayout;
    this.lvAttachmentBrowser = lvAttachmentBrowser;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentTestBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentTestBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root rather than the parent.
    // attachToParent set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_attachment_test_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentTestBrowserBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the error path after the block can name it.
    int id;
    // Each null result breaks out of this block, skipping the return. The lookup order decides
    // which id is reported when several are absent.
    missingId: {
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

      id = R.id.lvAttachmentBrowser;
      ListView lvAttachmentBrowser = ViewBindings.findChildViewById(rootView, id);
      if (lvAttachmentBrowser == null) {
        break missingId;
      }

      // Cast only after all three children are found, so a root that is not a ProtectionLayout
      // throws ClassCastException here.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityAttachmentTestBrowserBinding((ProtectionLayout) rootView,
          actionContextToolbar, appBarLayout, lvAttachmentBrowser, protectionLayout);
    }
    // With both appBarLayout and lvAttachmentBrowser absent, the toolbar lookup succeeds and the
    // appBarLayout lookup fails first, so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
