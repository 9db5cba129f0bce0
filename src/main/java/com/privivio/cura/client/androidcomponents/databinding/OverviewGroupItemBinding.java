/*
 * Binds an overview group row: a LinearLayout root with a header TextView, an icon, and three
 * TextViews for an important count, a separator and an other count. bind looks up those five
 * children by id in declaration order and throws on the first one absent, naming its resource id.
 * The sixth field, overviewGroupItemLayout, is the root itself and needs no lookup. Callers reach
 * every view through the public final fields, which the private constructor sets once.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class OverviewGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView overviewCardItemImportantCount;

  @NonNull
  public final TextView overviewCardItemImportantSeparator;

  @NonNull
  public final TextView overviewCardItemOtherCount;

  @NonNull
  public final TextView overviewGroupHeader;

  @NonNull
  public final IconicsImageView overviewGroupIcon;

  /**
   * Same object as rootView and as getRoot's result, offered under a separate name for the row
   * layout.
   */
  @NonNull
  public final LinearLayout overviewGroupItemLayout;

  private OverviewGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView overviewCardItemImportantCount,
      @NonNull TextView overviewCardItemImportantSeparator,
      @NonNull TextView overviewCardItemOtherCount, @NonNull TextView overviewGroupHeader,
      @NonNull IconicsImageView overviewGroupIcon,
      @NonNull LinearLayout overviewGroupItemLayout) {
    this.rootView = rootView;
    this.overviewCardItemImportantCount = overviewCardItemImportantCount;
    this.overviewCardItemImportantSeparator = overviewCardItemImportantSeparator;
    this.overviewCardItemOtherCount = overviewCardItemOtherCount;
    this.overviewGroupHeader = overviewGroupHeader;
    this.overviewGroupIcon = overviewGroupIcon;
    this.overviewGroupItemLayout = overviewGroupItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the returned root itself.
   */
  @NonNull
  public static OverviewGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation. The explicit addView happens
   * afterwards, and a true attachToParent with a null parent throws there.
   */
  @NonNull
  public static OverviewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overview_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both count views are missing, only overview_card_item_important_count is reported, because
   * the lookups stop at the first failure.
   */
  @NonNull
  public static OverviewGroupItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.overview_card_item_important_count;
      TextView overviewCardItemImportantCount = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemImportantCount == null) {
        break missingId;
      }

      id = R.id.overview_card_item_important_separator;
      TextView overviewCardItemImportantSeparator = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemImportantSeparator == null) {
        break missingId;
      }

      id = R.id.overview_card_item_other_count;
      TextView overviewCardItemOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemOtherCount == null) {
        break missingId;
      }

      id = R.id.overview_group_header;
      TextView overviewGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (overviewGroupHeader == null) {
        break missingId;
      }

      id = R.id.overview_group_icon;
      IconicsImageView overviewGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (overviewGroupIcon == null) {
        break missingId;
      }

      // Relies on the layout root being a LinearLayout; otherwise ClassCastException is thrown
      // here, before the constructor runs.
      LinearLayout overviewGroupItemLayout = (LinearLayout) rootView;

      return new OverviewGroupItemBinding((LinearLayout) rootView, overviewCardItemImportantCount,
          overviewCardItemImportantSeparator, overviewCardItemOtherCount, overviewGroupHeader,
          overviewGroupIcon, overviewGroupItemLayout);
    }
    // The reported name is the full resource name from getResourceName. For a missing icon that is
    // the app package followed by :id/overview_group_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
