/*
 * Binds the correspondence_letter_overview_fragment layout: a LinearLayout root holding a
 * no-content text, a RecyclerView and an included view that gets its own nested
 * FetchMoreCorrespondenceLettersViewBinding. inflate creates the tree and passes its root to bind,
 * which resolves the three children in a fixed order and stops at the first one absent. The nested
 * binding is built only after its container view is found, so callers reach the views inside it
 * through fetchMoreCorrespondenceLettersView rather than by id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CorrespondenceLetterOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correspondenceLetterOverviewNoContent;

  @NonNull
  public final RecyclerView correspondenceLetterOverviewRecycler;

  @NonNull
  public final FetchMoreCorrespondenceLettersViewBinding fetchMoreCorrespondenceLettersView;

  private CorrespondenceLetterOverviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correspondenceLetterOverviewNoContent,
      @NonNull RecyclerView correspondenceLetterOverviewRecycler,
      @NonNull FetchMoreCorrespondenceLettersViewBinding fetchMoreCorrespondenceLettersView) {
    this.rootView = rootView;
    this.correspondenceLetterOverviewNoContent = correspondenceLetterOverviewNoContent;
    this.correspondenceLetterOverviewRecycler = correspondenceLetterOverviewRecycler;
    this.fetchMoreCorrespondenceLettersView = fetchMoreCorrespondenceLettersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrespondenceLetterOverviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrespondenceLetterOverviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent's layout parameters are applied to the root without
    // adding it; addView below does the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.correspondence_letter_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrespondenceLetterOverviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a break leaves the block, id names
    // exactly the view that was missing and later ids are never checked. If the layout lacked the
    // recycler, the text lookup succeeds, id becomes R.id.correspondence_letter_overview_recycler,
    // the block breaks, and that id's resource name ends up in the exception message.
    missingId: {
      id = R.id.correspondence_letter_overview_no_content;
      TextView correspondenceLetterOverviewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceLetterOverviewNoContent == null) {
        break missingId;
      }

      id = R.id.correspondence_letter_overview_recycler;
      RecyclerView correspondenceLetterOverviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceLetterOverviewRecycler == null) {
        break missingId;
      }

      id = R.id.fetch_more_correspondence_letters_view;
      View fetchMoreCorrespondenceLettersView = ViewBindings.findChildViewById(rootView, id);
      if (fetchMoreCorrespondenceLettersView == null) {
        break missingId;
      }
      // The found view is handed to the nested type's bind; any exception thrown there propagates
      // out of this method unchanged, bypassing the missing-id path below.
      FetchMoreCorrespondenceLettersViewBinding binding_fetchMoreCorrespondenceLettersView = FetchMoreCorrespondenceLettersViewBinding.bind(fetchMoreCorrespondenceLettersView);

      return new CorrespondenceLetterOverviewFragmentBinding((LinearLayout) rootView,
          correspondenceLetterOverviewNoContent, correspondenceLetterOverviewRecycler,
          binding_fetchMoreCorrespondenceLettersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
