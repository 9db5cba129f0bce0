/*
 * Screen that shows an image attachment. onCreate takes the view model from the service locator,
 * inflates the layout, and picks the toolbar variant by citizen context. It then binds the title,
 * hands the ImageView to the view model and starts the asynchronous load. Touches on the image are
 * forwarded to the view model, whose return value decides whether they are consumed. The three
 * getters supply the header, the protection layout and its color for system-bar spacing.
 */
package com.privivio.cura.client.component.attachments;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.attachment.AttachmentImageViewerViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;

@NavigationName(NavigationNameValue.ATTACHMENT_VIEWER_IMAGE)
public class AttachmentImageViewerActivity extends ActivityBase implements View.OnTouchListener, EdgeToEdgeCompliant {

    private AttachmentImageViewerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched before anything else because the title binding, image wiring and load below all
        // use it.
        viewModel = ServiceLocator.get().getAttachmentImageViewerViewModel();

        setContentView(R.layout.activity_attachment_image_viewer);

        if (ServiceLocator.get().getCitizenContext().isInCitizenContext()) {
            installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        } else {
            installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }
        // Runs after the toolbar is installed and binds the view model's title to the
        // action_context_toolbar view.
        ActivityTitleAdapter.installTitleViewModel(this, R.id.action_context_toolbar, viewModel.getTitleViewModel());

        ImageView viewToSet = findViewById(R.id.image);
        viewToSet.setOnTouchListener(this);
        // The view model receives the ImageView before loading starts, so the loaded image has a
        // target.
        viewModel.setImageView(viewToSet);
        viewModel.loadDataAsyncAndDisplayImage();

        updateSystemBarsSpacing();
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return viewModel.onTouch(v, event);
    }
}
