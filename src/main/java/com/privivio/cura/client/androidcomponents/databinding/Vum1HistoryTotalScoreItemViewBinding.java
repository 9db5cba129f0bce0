/*
 * Binds the vum_1_history_total_score_item_view layout: a LinearLayout root holding two included
 * sub-layouts, each wrapped in its own binding, plus five TextViews. inflate builds the tree from
 * the resource and passes it to bind. bind resolves the children in field order and constructs the
 * binding only once every lookup has succeeded. Any absent view stops the search and raises a
 * NullPointerException naming that id, so a returned binding never has null fields.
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
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.androidcore.databinding.UnfinishedDocumentationTextBinding;

/**
 * Created only by bind; every field is final and is set once in the constructor.
 */
public final class Vum1HistoryTotalScoreItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * A nested binding for the sub-tree at R.id.unfinished_text_layout, through which that
   * sub-tree's own views are reached.
   */
  @NonNull
  public final UnfinishedDocumentationTextBinding unfinishedTextLayout;

  @NonNull
  public final TextView vum1HistoryShowHistory;

  @NonNull
  public final TextView vum1HistoryTotalScore;

  @NonNull
  public final TextView vum1HistoryTotalScoreItemTitle;

  @NonNull
  public final TextView vum1HistoryTotalScoreItemTitleVersion;

  @NonNull
  public final TextView vum1HistoryTotalScoreLabel;

  private Vum1HistoryTotalScoreItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TimestampLayoutBinding timestampLayout,
      @NonNull UnfinishedDocumentationTextBinding unfinishedTextLayout,
      @NonNull TextView vum1HistoryShowHistory, @NonNull TextView vum1HistoryTotalScore,
      @NonNull TextView vum1HistoryTotalScoreItemTitle,
      @NonNull TextView vum1HistoryTotalScoreItemTitleVersion,
      @NonNull TextView vum1HistoryTotalScoreLabel) {
    this.rootView = rootView;
    this.timestampLayout = timestampLayout;
    this.unfinishedTextLayout = unfinishedTextLayout;
    this.vum1HistoryShowHistory = vum1HistoryShowHistory;
    this.vum1HistoryTotalScore = vum1HistoryTotalScore;
    this.vum1HistoryTotalScoreItemTitle = vum1HistoryTotalScoreItemTitle;
    this.vum1HistoryTotalScoreItemTitleVersion = vum1HistoryTotalScoreItemTitleVersion;
    this.vum1HistoryTotalScoreLabel = vum1HistoryTotalScoreLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Vum1HistoryTotalScoreItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vum1HistoryTotalScoreItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. Attachment, if requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vum_1_history_total_score_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in total: first the two included layouts, each bound as soon as it is found,
   * then the five TextViews.
   */
  @NonNull
  public static Vum1HistoryTotalScoreItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Breaking out of this block jumps past the return to the reporting code, with id left at the
    // lookup that failed. For example, a layout lacking unfinished_text_layout reports that id
    // even though the timestamp binding was already built.
    missingId: {
      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      id = R.id.unfinished_text_layout;
      View unfinishedTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedTextLayout == null) {
        break missingId;
      }
      UnfinishedDocumentationTextBinding binding_unfinishedTextLayout = UnfinishedDocumentationTextBinding.bind(unfinishedTextLayout);

      id = R.id.vum_1_history_show_history;
      TextView vum1HistoryShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryShowHistory == null) {
        break missingId;
      }

      id = R.id.vum_1_history_total_score;
      TextView vum1HistoryTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryTotalScore == null) {
        break missingId;
      }

      id = R.id.vum_1_history_total_score_item_title;
      TextView vum1HistoryTotalScoreItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryTotalScoreItemTitle == null) {
        break missingId;
      }

      id = R.id.vum_1_history_total_score_item_title_version;
      TextView vum1HistoryTotalScoreItemTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryTotalScoreItemTitleVersion == null) {
        break missingId;
      }

      id = R.id.vum_1_history_total_score_label;
      TextView vum1HistoryTotalScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryTotalScoreLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new Vum1HistoryTotalScoreItemViewBinding((LinearLayout) rootView, binding_timestampLayout,
          binding_unfinishedTextLayout, vum1HistoryShowHistory, vum1HistoryTotalScore,
          vum1HistoryTotalScoreItemTitle, vum1HistoryTotalScoreItemTitleVersion,
          vum1HistoryTotalScoreLabel);
    }
    // Converts the numeric id to its package:type/entry form for the message; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
