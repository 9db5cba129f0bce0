/*
 * Shows a row of rating choices inside a rounded card, one equal-width child per RatingItem in a
 * horizontal LinearLayout, and highlights the choices from the first up to the selected one.
 * addItem, addItems and clearItems only change a list. The children are rebuilt only when
 * invalidateLayout reruns init, which also reapplies the flagged selection. A click on a child, or
 * a call to setProgress, first resets every child through removeCheckState and then highlights
 * through animateButton, so only the latest selection shows. Text items become Buttons and all
 * other items become ImageButtons; only Buttons take the highlight.
 */
package com.privivio.cura.client.core.uihelpers.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.util.RatingItem;

import java.util.ArrayList;
import java.util.List;

public class RatingView extends CardView {
    /**
     * Source for building the children; changes here show only after invalidateLayout.
     */
    private List<RatingItem> items = new ArrayList<>();
    private LinearLayout mainLayout;
    private boolean enabled;
    /**
     * Read from the progressColor attribute and used to tint the shape of each highlighted Button.
     */
    private int progressColor;
    private int backgroundColor;

    public RatingView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read when inflated from XML; the Context-only constructor passes no attributes
     * and so gets the same defaults.
     */
    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //Getting custom attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatingView, 0, 0);

        try {
            enabled = a.getBoolean(R.styleable.RatingView_enabled, true);
            progressColor = a.getColor(R.styleable.RatingView_progressColor, ResourcesCompat.getColor(context.getResources(), R.color.curaRatingView_primary_blue, null));
            backgroundColor = a.getColor(R.styleable.RatingView_backgroundColor, ResourcesCompat.getColor(context.getResources(), R.color.transparent, null));
        } finally {
            a.recycle();
        }
        init(context);
    }

    private void init(Context context) {
        // init runs again from invalidateLayout, so the previous row is removed first; otherwise
        // each rebuild would stack another layout in the card.
        this.removeAllViews();
        this.setElevation(0);

        mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each child has weight 1 out of a sum of 5, so five items fill the width and fewer leave
        // space on the right; three items take three fifths.
        mainLayout.setWeightSum(5f);
        this.addView(mainLayout);


        // An empty list hides the whole card, not just the row.
        if (items.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        for (RatingItem item : items) {
            View child;
            // A non-null name wins over the trophy flag and the icon. A trophy item gets the
            // bullseye icon. Any other item shows its drawable resource only when its id is
            // non-zero, and is otherwise an empty ImageButton.
            if (item.getName() != null) {
                Button button = new Button(getContext());
                button.setText(item.getName());
                button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                button.setPadding(0, 0, 0, 0);
                child = button;
            } else if (item.isTrophyIcon()) {
                ImageButton imageButton = new ImageButton(getContext());
                Drawable drawable = new IconicsDrawableBuilder(context)
                        .icon(CommunityMaterial.Icon.cmd_bullseye_arrow)
                        .color(Color.GRAY).sizeDp(18)
                        .build();
                imageButton.setImageDrawable(drawable);
                imageButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                child = imageButton;
            } else {
                ImageButton imageButton = new ImageButton(getContext());
                if (item.getIcon() != 0) {
                    imageButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), item.getIcon(), null));
                }


                imageButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                child = imageButton;
            }
            mainLayout.addView(child);
        }

        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            // Only Button and ImageButton children are added above, so anything that is not a
            // Button can be cast to ImageButton.
            if (mainLayout.getChildAt(i) instanceof Button) {
                Button child = (Button) mainLayout.getChildAt(i);

                child.setBackgroundResource(R.drawable.cura_rating_box_default);
                child.setTextSize(11);
                child.setStateListAnimator(null);
                child.setEnabled(enabled);
                // The loop index is copied into a final local so the click lambda can capture it;
                // it equals the item's position in items.
                final int finalI = i;
                child.setOnClickListener(v -> {
                    removeCheckState();
                    animateButton(finalI);
                });
            } else {
                ImageButton child = (ImageButton) mainLayout.getChildAt(i);

                child.setBackgroundResource(R.drawable.cura_rating_box_default);
                child.setStateListAnimator(null);
                child.setEnabled(enabled);
                final int finalI = i;
                child.setOnClickListener(v -> {
                    removeCheckState();
                    animateButton(finalI);
                });
            }
        }

        // indexOf uses equals, so equal items map to the first one's position. With several
        // flagged items nothing is reset between calls, and each call repaints children 0 through
        // its own index.
        for (RatingItem item : items) {
            if (item.isTrophyIcon() || item.isCurrentValue()) {
                animateButton(items.indexOf(item));
            }
        }
        setRadius(8F);
    }


    private void removeCheckState() {
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            if (mainLayout.getChildAt(i) instanceof Button) {
                Button child = (Button) mainLayout.getChildAt(i);
                child.setBackgroundResource(R.drawable.cura_rating_box_default);
                child.setTextColor(ResourcesCompat.getColor(getResources(), R.color.curaRatingView_default_color, null));
            } else {
                ((ImageButton) mainLayout.getChildAt(i)).setBackgroundResource(R.drawable.cura_rating_box_default);
            }
        }
    }

    private void animateButton(int tag) {
        // Positions 0 through tag are painted. When tag equals the child count, getChildAt returns
        // null for the last step, which fails the instanceof check. A negative tag paints nothing.
        if (mainLayout.getChildCount() >= tag) {

            for (int j = 0; j <= tag; j++) {

                // ImageButtons in the range are passed over, so icon items keep their default
                // background while the Buttons before them are highlighted.
                if (mainLayout.getChildAt(j) instanceof Button) {

                    Button child = (Button) mainLayout.getChildAt(j);

                    child.setBackgroundResource(getShape(tag, j));
                    child.setTextColor(ResourcesCompat.getColor(getResources(), R.color.curaRatingView_selected_color, null));
                    // SRC_IN replaces the shape's own color with progressColor but keeps its
                    // outline and corners.
                    child.getBackground().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
                }
            }

        }

    }

    private int getShape(int tag, int j) {
        // Rounded ends mark the edges of the highlighted run. With tag 2, child 0 gets the left
        // radius, child 1 the plain box and child 2 the right radius; with tag 0, the single child
        // is rounded on both sides.
        if (j == 0 && j == tag)
            return R.drawable.cura_rating_box_selected_radius_leftright;
        else if (j == 0)
            return R.drawable.cura_rating_box_selected_radius_left;
        else if (j == tag)
            return R.drawable.cura_rating_box_selected_radius_right;
        else
            return R.drawable.cura_rating_box_selected;
    }

    public void setProgress(int progress) {
        // progress is a zero-based child position: setProgress(2) highlights the first three
        // children.
        removeCheckState();
        animateButton(progress);
    }

    public void addItem(RatingItem item) {
        items.add(item);
    }

    public void addItems(List<RatingItem> items) {
        this.items.addAll(items);
    }

    /**
     * Removes every item; like the add methods, the children only change after invalidateLayout.
     */
    public void clearItems() {
        items.clear();
    }

    public void invalidateLayout() {
        init(getContext());
        invalidate();
        requestLayout();
    }
}
