/*
 * Binds the fragment_move_task layout to typed references: two InfixSearchComponent views and a
 * warning TextView, all under a LinearLayout root. Callers either use inflate, which builds the
 * view tree and passes its root to bind, or call bind on a view tree they already have. bind looks
 * up each view by ID in a fixed order and throws on the first one it cannot find, so a constructed
 * binding always holds every reference.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentMoveTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfixSearchComponent taskManagingOrganization;

  @NonNull
  public final InfixSearchComponent taskUserRole;

  @NonNull
  public final TextView warningMessage;

  private FragmentMoveTaskBinding(@NonNull LinearLayout rootView,
      @NonNull InfixSearchComponent taskManagingOrganization,
      @NonNull InfixSearchComponent taskUserRole, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.taskManagingOrganization = taskManagingOrganization;
    this.taskUserRole = taskUserRole;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens below by hand. Passing
    // attachToParent as true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_move_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it searched for, so
    // the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.task_managing_organization;
      InfixSearchComponent taskManagingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (taskManagingOrganization == null) {
        break missingId;
      }

      id = R.id.task_user_role;
      InfixSearchComponent taskUserRole = ViewBindings.findChildViewById(rootView, id);
      if (taskUserRole == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new FragmentMoveTaskBinding((LinearLayout) rootView, taskManagingOrganization,
          taskUserRole, warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
