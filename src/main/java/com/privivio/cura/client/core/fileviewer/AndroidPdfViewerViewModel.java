/*
 * Renders one PDF page at a time into a bitmap that the base class displays and lets the user pan
 * and zoom. It holds the renderer, its file descriptor and the currently open page. Expected call
 * order is setImageView, openRenderer, then showPage; closeRenderer releases the page, then the
 * renderer, then the descriptor. Each showPage ends with updateUi, which shows or hides the
 * previous and next buttons based on the open page's index and the page count. Button clicks step
 * one page from the open page.
 */
package com.privivio.cura.client.core.fileviewer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.io.IOException;

import javax.inject.Inject;

public class AndroidPdfViewerViewModel extends AbstractBitmapViewerViewModel
{
    private PdfRenderer mPdfRenderer;
    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer.Page mCurrentPage;
    /**
     * Requested page index. showPage writes it only when it falls back to 0; the fragment saves
     * the open page's index, not this field.
     */
    private int mPageIndex;
    /**
     * Both buttons start gone and appear only after the first updateUi.
     */
    private final ButtonViewModel previousButtonViewModel = ButtonViewModel.createGone(new PreviousPageNavigationButtonCallback());
    private final ButtonViewModel nextButtonViewModel = ButtonViewModel.createGone(new NextPageNavigationButtonCallback());

    @Inject
    public AndroidPdfViewerViewModel()
    {
    }

    public ButtonViewModel getPreviousButtonViewModel()
    {
        return previousButtonViewModel;
    }

    public ButtonViewModel getNextButtonViewModel()
    {
        return nextButtonViewModel;
    }

    public int getPageIndex()
    {
        return mPageIndex;
    }

    public void setPageIndex(int pageNo)
    {
        mPageIndex = pageNo;
    }

    public PdfRenderer.Page getCurrentPage()
    {
        return mCurrentPage;
    }

    public ParcelFileDescriptor getFileDescriptor()
    {
        return mFileDescriptor;
    }

    public void showPage(int index)
    {
        // Fall back to the first page when the index is out of range
        if (index < 0 || index >= mPdfRenderer.getPageCount())
        {
            index = 0;
            setPageIndex(0);
        }

        if (mCurrentPage != null)
        {
            // PdfRenderer allows only one open page at a time, so the previous page must be closed
            // before another is opened.
            mCurrentPage.close();
        }

        // Use `openPage` to open a specific page in PDF.
        mCurrentPage = mPdfRenderer.openPage(index);

        int width = mCurrentPage.getWidth();
        int height = mCurrentPage.getHeight();

        // A blank ARGB bitmap the size of the page in points, used only as the source for scaling.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fits within twice the view's width and height, i.e. up to four times its pixel count.
        Bitmap resizedBitmap = resizeBitmapToFourTimesTheImageViewResolution(bitmap);

        Canvas canvas = new Canvas(resizedBitmap);
        // The white fill gives the page an opaque white background before the content is rendered
        // on top.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // Important: the destination bitmap must be ARGB (not RGB).
        mCurrentPage.render(resizedBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        showBitmap(resizedBitmap);

        updateUi();
    }

    private Bitmap resizeBitmapToFourTimesTheImageViewResolution(Bitmap bitmap)
    {
        // Needs a laid-out view, since a width or height of 0 yields a zero-sized bitmap, which
        // Bitmap creation rejects. Example: a 400x600 view gives a target of 800x1200 (aspect
        // 0.667); an A4 page, 595x842 (aspect 0.707), takes the else branch, so the height becomes
        // 800/0.707 and the result is 800x1132.
        int newWidth = mImageView.getWidth() * 2;
        int newHeight = mImageView.getHeight() * 2;

        float aspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();
        float targetAspectRatio = newWidth / (float) newHeight;

        // Determine the new dimensions maintaining the aspect ratio
        if (targetAspectRatio > aspectRatio)
        {
            newWidth = (int) (newHeight * aspectRatio);
        }
        else
        {
            newHeight = (int) (newWidth / aspectRatio);
        }

        // Create the resized bitmap
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    private class PreviousPageNavigationButtonCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            // On the first page this asks for -1, which showPage turns into page 0; the button is
            // hidden there anyway.
            showPage(mCurrentPage.getIndex() - 1);
        }
    }

    private class NextPageNavigationButtonCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            showPage(mCurrentPage.getIndex() + 1);
        }
    }

    private void updateUi()
    {
        int index = mCurrentPage.getIndex();
        int pageCount = mPdfRenderer.getPageCount();

        // A single-page document hides both buttons.
        if (pageCount == 1)
        {
            getPreviousButtonViewModel().setInvisible();
            getNextButtonViewModel().setInvisible();
        }
        else
        {
            if (index != 0)
            {
                getPreviousButtonViewModel().setVisibleAndEnabled();
            }
            else
            {
                getPreviousButtonViewModel().setInvisible();
            }

            // Example: on index 2 of a 3-page document, 3 > 3 is false, so the next button is
            // hidden.
            if ((pageCount > index + 1))
            {
                getNextButtonViewModel().setVisibleAndEnabled();
            }
            else
            {
                getNextButtonViewModel().setInvisible();
            }
        }
    }

    public void openRenderer(PdfRenderable pdfRenderable) throws IOException
    {
        mFileDescriptor = pdfRenderable.getFileDescriptor();

        // A renderer is built only when a descriptor is present; it reads through that descriptor,
        // which closeRenderer closes afterwards.
        if (mFileDescriptor != null)
        {
            // This is the PdfRenderer we use to render the PDF.
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
        }
    }

    public void closeRenderer() throws IOException
    {
        // The page is closed first because a PdfRenderer cannot be closed while one of its pages
        // is still open.
        if (null != mCurrentPage)
        {
            mCurrentPage.close();
            mCurrentPage = null;
        }
        if (null != mPdfRenderer)
        {
            mPdfRenderer.close();
        }
        if (mFileDescriptor != null)
        {
            mFileDescriptor.close();
        }
    }
}
