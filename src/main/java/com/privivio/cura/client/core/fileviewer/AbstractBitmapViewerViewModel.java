/*
 * Pans and zooms a bitmap inside an ImageView by keeping one Matrix and setting it as the view's
 * image matrix. showBitmap fits the bitmap centered in the view. onTouch runs a small state
 * machine: one finger down snapshots the matrix and starts a drag, and a second finger down more
 * than 10 px away starts a zoom about the midpoint of the two fingers. Each move rebuilds the
 * matrix from the snapshot, and lifting any finger ends the gesture and clamps the position with
 * limitDrag. setImageView must come before showBitmap or any touch.
 */
package com.privivio.cura.client.core.fileviewer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public abstract class AbstractBitmapViewerViewModel
{
    // These matrices will be used to scale points of the image
    private Matrix matrix = new Matrix();
    /**
     * This snapshot is taken at the start of a gesture; every move restarts from it, so each event
     * applies the total change since the gesture began instead of adding to the previous one.
     */
    private Matrix savedMatrix = new Matrix();

    protected ImageView mImageView;

    // We can be in one of these 3 states
    private static enum Mode
    {
        NONE, DRAG, ZOOM
    }

    private Mode currentMode = Mode.NONE;

    // Remember some things for zooming
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the zoom started; later spacings are divided by it to get the scale.
     */
    private float oldDist = 1f;

    public void setImageView(ImageView imageView)
    {
        mImageView = imageView;
    }

    public void showBitmap(Bitmap bitmap)
    {
        mImageView.setImageBitmap(bitmap);
        RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF screenRect = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
        // Example: a 1000x2000 bitmap in a 500x500 view is scaled by 0.25 to 250x500 and shifted
        // 125 px right to center it.
        matrix.setRectToRect(bitmapRect, screenRect, Matrix.ScaleToFit.CENTER);
        // setImageMatrix only takes effect when the view's scale type is MATRIX.
        mImageView.setImageMatrix(matrix);
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        ImageView view = (ImageView) v;

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:

                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                currentMode = Mode.DRAG;

                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                oldDist = calculateSpacing(event);
                // Fingers 10 px or closer do not start a zoom; the mode stays as it was, so an
                // ongoing drag continues.
                if (oldDist > 10f)
                {
                    savedMatrix.set(matrix);
                    setMidPoint(midPoint, event);
                    currentMode = Mode.ZOOM;
                }

                break;

            case MotionEvent.ACTION_UP:
            // Lifting any finger, even one of two, ends the whole gesture; moves by the remaining
            // finger do nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:

                currentMode = Mode.NONE;
                // Clamping here also covers the end of a zoom, which zoomImageView does not clamp.
                limitDrag(matrix, view);

                break;

            case MotionEvent.ACTION_MOVE:

                switch (currentMode)
                {
                    case DRAG:
                        dragImageView(event, view);
                        break;
                    case ZOOM:
                        zoomImageView(event);
                        break;
                }

                break;
        }

        // Perform the transformation
        view.setImageMatrix(matrix);

        // Every event is consumed; returning true on ACTION_DOWN is what makes the view deliver
        // the rest of the gesture here.
        return true;
    }

    private void dragImageView(MotionEvent event, ImageView view)
    {
        matrix.set(savedMatrix);
        // The translation is the total finger movement since ACTION_DOWN, applied to the snapshot.
        matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
        limitDrag(matrix, view);
    }

    private void zoomImageView(MotionEvent event)
    {
        // Calculate the distance between the two fingers
        float newDist = calculateSpacing(event);
        if (newDist > 10f)
        {
            matrix.set(savedMatrix);

            // Calculate the scale
            float scale = newDist / oldDist;
            // Example: fingers 100 px apart at the start and 150 px now give a scale of 1.5,
            // centred on the midpoint stored at the start.
            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        }

        float[] compareMatrix = new float[9];
        matrix.getValues(compareMatrix);

        float scaleX = compareMatrix[Matrix.MSCALE_X];
        float scaleY = compareMatrix[Matrix.MSCALE_Y];

        final float MIN_ZOOM = 0.3f;
        final float MAX_ZOOM = 3;

        // The limits apply to the matrix's absolute scale, i.e. screen pixels per bitmap pixel,
        // not to the fitted size; only scaleX is tested. For example, scaleX 0.2 is multiplied by
        // 0.3/0.2 = 1.5 to land exactly on 0.3.
        if (scaleX <= MIN_ZOOM)
        {
            matrix.postScale(MIN_ZOOM / scaleX, MIN_ZOOM / scaleY, midPoint.x, midPoint.y);
        }
        else if (scaleX >= MAX_ZOOM)
        {
            matrix.postScale(MAX_ZOOM / scaleX, MAX_ZOOM / scaleY, midPoint.x, midPoint.y);
        }
    }

    /** Calculate the space between the two fingers */
    private float calculateSpacing(MotionEvent event)
    {
        // Reads pointers 0 and 1; zoom mode always has two fingers down because any finger lift
        // resets the mode.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Calculates the midpoint between the two fingers */
    private void setMidPoint(PointF point, MotionEvent event)
    {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void limitDrag(Matrix matrix, ImageView view)
    {
        Drawable drawable = view.getDrawable();

        if (drawable == null)
        {
            // With no drawable there are no bounds to clamp against.
            return;
        }

        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();

        // Create an array to hold the values of the current matrix.
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        // Get the top-left and bottom-right corners of the bitmap in their original (untransformed) coordinates.
        float[] bitmapCorners = new float[4];
        bitmapCorners[0] = 0;
        bitmapCorners[1] = 0;
        bitmapCorners[2] = intrinsicWidth;
        bitmapCorners[3] = intrinsicHeight;

        // Transform the corners to see where they are using the matrix we just adjusted.
        float[] transformedCorners = new float[4];
        // Maps two points, the bitmap's top-left and bottom-right corners, into view coordinates.
        matrix.mapPoints(transformedCorners, bitmapCorners);

        float xLeftOrLeft = transformedCorners[0];
        float yTopOrLeft = transformedCorners[1];
        float xRightOrRight = transformedCorners[2];
        float yBottomOrRight = transformedCorners[3];

        float height = yBottomOrRight - yTopOrLeft;

        float deltaX = 0;
        float deltaY = 0;

        // When the image is wider than the view, a gap on either side is closed. Example: in a 500
        // px view, an image spanning 100..900 gets deltaX -100 and ends up at 0..800.
        if (xRightOrRight - xLeftOrLeft > view.getWidth())
        {
            if (xLeftOrLeft > 0)
            {
                deltaX = -xLeftOrLeft;
            }
            else if (xRightOrRight < view.getWidth())
            {
                deltaX = view.getWidth() - xRightOrRight;
            }
        }
        else
        {
            // The image is narrower than the view, so center it horizontally.
            float minX = (xLeftOrLeft - view.getWidth() + xRightOrRight) / 2;
            deltaX = -minX;
        }
        if (height > view.getHeight())
        {
            if (yTopOrLeft > 0)
            {
                deltaY = -yTopOrLeft;
            }
            else if (yBottomOrRight < view.getHeight())
            {
                deltaY = view.getHeight() - yBottomOrRight;
            }
        }
        else
        {
            // Same centring rule as the horizontal case, applied to the height.
            float minY = (yTopOrLeft - view.getHeight() + yBottomOrRight) / 2;
            deltaY = -minY;
        }

        float x = matrixValues[Matrix.MTRANS_X];
        float y = matrixValues[Matrix.MTRANS_Y];

        // Only the translation terms change; because translation moves every point equally, the
        // deltas computed from the mapped corners can be added directly.
        matrixValues[Matrix.MTRANS_X] = x + deltaX;
        matrixValues[Matrix.MTRANS_Y] = y + deltaY;
        matrix.setValues(matrixValues);
    }
}
