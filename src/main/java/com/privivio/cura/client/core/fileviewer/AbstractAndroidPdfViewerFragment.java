/*
 * Fragment base that shows one PDF page as an image, with previous and next buttons and touch pan
 * and zoom, all driven by a view model taken from the service locator. onCreateView inflates the
 * layout, binds the buttons and image to the view model, and restores the page index from saved
 * state. It then calls the subclass hook loadDataAsyncAndDisplayPdf. Raw PDF bytes can be turned
 * into a PdfRenderable with getPdfRenderableFromData and shown with displayPdf. The open page's
 * index is saved across recreation, and onDestroyView releases the renderer and its file
 * descriptor.
 */
package com.privivio.cura.client.core.fileviewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public abstract class AbstractAndroidPdfViewerFragment extends Fragment implements View.OnTouchListener
{
    private final static String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    private AndroidPdfViewerViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mView = inflater.inflate(R.layout.android_pdf_viewer, container, false);
        // A view model is fetched on every view creation; onTouch, onSaveInstanceState and
        // onDestroyView all use it without a null check.
        viewModel = CoreServiceLocator.get().getAndroidPdfViewerViewModel();

        Button mButtonPreviousPage = mView.findViewById(R.id.previous_pdf_page_button);
        mButtonPreviousPage.setBackground(getNavigationDrawable(getContext(), CommunityMaterial.Icon.cmd_arrow_left_bold_circle));
        ButtonAdapter.installViewModel(mButtonPreviousPage, viewModel.getPreviousButtonViewModel());

        Button mButtonNextPage = mView.findViewById(R.id.next_pdf_page_button);
        mButtonNextPage.setBackground(getNavigationDrawable(getContext(), CommunityMaterial.Icon.cmd_arrow_right_bold_circle));
        ButtonAdapter.installViewModel(mButtonNextPage, viewModel.getNextButtonViewModel());

        ImageView mImageView = mView.findViewById(R.id.pdf_page_image);
        // Touches are forwarded to the view model, which handles pan and zoom.
        mImageView.setOnTouchListener(this);

        // The image view must be set before any page is shown, because page rendering sizes its
        // bitmap from this view's width and height.
        viewModel.setImageView(mImageView);

        if (savedInstanceState != null)
        {
            // Defaults to 0 when the key is absent, which happens if no page was open when state
            // was saved.
            viewModel.setPageIndex(savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0));
        }
        else
        {
            viewModel.setPageIndex(0);
        }

        // Called last, so the buttons, image view and page index are all in place before any data
        // arrives.
        loadDataAsyncAndDisplayPdf();

        return mView;
    }

    public abstract void loadDataAsyncAndDisplayPdf();

    public void displayPdf(PdfRenderable pdfRenderable) throws ServiceException
    {
        try
        {
            viewModel.openRenderer(pdfRenderable);
            // If the remembered index is out of range (say 5 for a 3-page file), showPage falls
            // back to page 0.
            viewModel.showPage(viewModel.getPageIndex());
        }
        catch (IOException ex)
        {
            // IOExceptions from opening the renderer are rethrown as the translated
            // ServiceException.
            throw ServiceExceptionTranslater.translateException(ex);
        }
    }

    public PdfRenderable getPdfRenderableFromData(byte[] data) throws ServiceException
    {
        try
        {
            Context mContext = getContext();

            if (mContext == null)
            {
                //Should never happen
                throw new ServiceException("Could not get context from fragment");
            }

            // A uniquely named temporary file is created in the app's cache directory to hold the
            // bytes.
            File mPdfFile = File.createTempFile("tempPdfFile", ".pdf", mContext.getCacheDir());
            FileUtils.writeByteArrayToFile(mPdfFile, data);
            ParcelFileDescriptor mParcelFileDescriptor = ParcelFileDescriptor.open(mPdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            // The file is deleted as soon as the descriptor is open; on Android's Linux file
            // system the open descriptor can still read the data until it is closed.
            mPdfFile.delete();
            return new PdfRenderable(mParcelFileDescriptor);
        }
        catch (IOException ex)
        {
            throw ServiceExceptionTranslater.translateException(ex);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return viewModel.onTouch(v, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // No page has been opened yet, so nothing is saved and a restore falls back to page 0.
        if (viewModel.getCurrentPage() != null)
        {
            outState.putInt(STATE_CURRENT_PAGE_INDEX, viewModel.getCurrentPage().getIndex());
        }
    }

    @Override
    public void onDestroyView()
    {
        try
        {
            // The renderer is closed before super.onDestroyView; a failure is logged rather than
            // rethrown, so the teardown still completes.
            viewModel.closeRenderer();
        }
        catch (IOException ex)
        {
            CoreServiceLocator.get().getCuraLogger().logError("Could not close the pdf renderer", ex);
        }

        super.onDestroyView();
    }

    public void populatePerfTokenAfterFetch(PerfToken ventureMergeToken)
    {
        // This can be called when no view model or file is present yet; in that case the token is
        // left untouched.
        if (viewModel != null && viewModel.getFileDescriptor() != null)
        {
            // getStatSize returns a long, and the cast to int wraps for files of 2 GiB or more.
            ventureMergeToken.setSize1((int) viewModel.getFileDescriptor().getStatSize());
        }
    }

    private Drawable getNavigationDrawable(Context context, IIcon navigationIcon)
    {
        // Two icons of the same size are stacked: a white filled circle below and the
        // primary-coloured arrow on top, because LayerDrawable draws its first element at the
        // bottom.
        Drawable circleDrawable = new IconicsDrawableBuilder(context).icon(CommunityMaterial.Icon.cmd_checkbox_blank_circle).sizeRes(R.dimen.curaPdfNavigationIconSize).color(Color.WHITE).build();
        Drawable iconDrawable = new IconicsDrawableBuilder(context).icon(navigationIcon).sizeRes(R.dimen.curaPdfNavigationIconSize).color(getResources().getColor(R.color.curaColorPrimary)).build();
        return new LayerDrawable(new Drawable[]
                {circleDrawable, iconDrawable});
    }
}
