/*
 * Test screen that builds its whole layout in code: a vertical list inside a scroll view, holding
 * two titled grids of icons. One grid shows the app's own icon font and the other the community
 * material icon sets. Each icon becomes a tinted, padded image view, and tapping it opens a dialog
 * showing the icon's name. Each grid's column count is derived from the screen width and the first
 * icon's size.
 */
package com.privivio.cura.client.core.configuration.test;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.util.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NavigationName(value = NavigationNameValue.SYSTEM_TEST_ICONS_SHOWROOM)
public class IconsShowroomActivity extends CommonActivityBase {
    ScrollView mainScrollView;
    LinearLayout mainLayout;
    LinearLayout curaIconsTitleLayout;
    LinearLayout materialIconsTitleLayout;

    /**
     * The activity is being created. (activity lifecycle)
     *
     * @param savedInstanceState State saved previously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The scroll view fills its parent and holds the single vertical layout, since a scroll
        // view takes only one direct child.
        mainScrollView = new ScrollView(this);
        mainScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // setUpMainLayout also assigns the field itself, so this assignment stores the same object
        // again.
        mainLayout = setUpMainLayout();

        // Cura custom icons
        curaIconsTitleLayout = makeTitleLayout("Cura custom icons");
        mainLayout.addView(curaIconsTitleLayout);
        GridLayout curaIconsGridLayout = makeGridLayout(getCuraCustomIcons());
        mainLayout.addView(curaIconsGridLayout);

        // Material icons
        materialIconsTitleLayout = makeTitleLayout("Material icons");
        mainLayout.addView(materialIconsTitleLayout);
        GridLayout materialIconsGridLayout = makeGridLayout(getMaterialIcons());
        mainLayout.addView(materialIconsGridLayout);

        mainScrollView.addView(mainLayout);
        setContentView(mainScrollView);
        // super.onCreate is called last here, after the content view is set, rather than first as
        // usual.
        super.onCreate(savedInstanceState);
    }

    private LinearLayout setUpMainLayout() {
        mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setScrollContainer(true);

        return mainLayout;
    }

    private LinearLayout makeTitleLayout(String titleText) {
        // Set up the box in the linear layout to hold the title
        LinearLayout titleLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Center horizontally
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        titleLayout.setLayoutParams(layoutParams);

        // Block title
        TextView myText = new TextView(this);

        // The size is in scaled pixels, the TextView default unit.
        myText.setTextSize(28);

        myText.setText(titleText);
        myText.setTextColor(getResources().getColor(R.color.curaTextColorPrimary));

        titleLayout.addView(myText);

        return titleLayout;
    }

    private GridLayout makeGridLayout(List<IIcon> icons) {
        // Every icon is converted up front so the first view's drawable can size the grid.
        List<ImageView> materialIconsImageViews = Iterables.map(icons, this::iconToImageView);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Calculate the number of columns
        int numberOfColumns = Math.max(1, metrics.widthPixels / materialIconsImageViews.get(0).getDrawable().getMinimumWidth());

        // Create the GridLayout and set the number of columns
        GridLayout materialIconsGridLayout = new GridLayout(this);
        // Columns are the screen width in pixels divided by the first icon's minimum width, with a
        // floor of 1. For example, 1080 px over a 96 px icon gives 11 columns, and an icon wider
        // than the screen still gives 1.
        materialIconsGridLayout.setColumnCount(numberOfColumns);

        for (ImageView materialIconShowRoomImage : materialIconsImageViews) {
            materialIconsGridLayout.addView(materialIconShowRoomImage);
        }

        return materialIconsGridLayout;
    }

    private ImageView iconToImageView(IIcon icon) {
        // Create the desired icon
        IconicsDrawable drawable = ActionBarIcon.getDrawableIcon(this, icon);
        // The drawable is sized from a dimension resource, which fixes the minimum width that the
        // column count is computed from.
        IconicsConvertersKt.setSizeRes(drawable, R.dimen.curaToolbarIconSize);

        // Return the ImageView
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout
                .LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setVisibility(View.VISIBLE);

        // Set up the paddings
        imageView.setPadding(15, 5, 15, 5);
        // The color filter tints the icon with the primary text color, overriding the drawable's
        // own color.
        imageView.setImageDrawable(drawable);
        imageView.setColorFilter(getResources().getColor(R.color.curaTextColorPrimary));

        // The lambda captures this icon, so each view's dialog shows its own name.
        imageView.setOnClickListener(v -> showAlert("Icon name", icon.getName()));

        return imageView;
    }

    private List<IIcon> getCuraCustomIcons() {
        // Copied into a new ArrayList so the result is typed as a list of IIcon rather than of the
        // enum type.
        return new ArrayList<>(Arrays.asList(CuraFont.Icon.values()));
    }

    private List<IIcon> getMaterialIcons() {
        List<IIcon> iIcons = new ArrayList<>();

        // Both material enums are appended in order, so the first set's icons come before the
        // second set's in the grid.
        iIcons.addAll(Arrays.asList(CommunityMaterial.Icon.values()));
        iIcons.addAll(Arrays.asList(CommunityMaterial.Icon2.values()));

        return iIcons;
    }

    private void showAlert(String title, String icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(icon);
        builder.setCancelable(true);
        // The dialog is cancelable, so back or an outside tap also dismisses it; the Close button
        // just cancels the dialog.
        builder.setPositiveButton("Close",
                (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
