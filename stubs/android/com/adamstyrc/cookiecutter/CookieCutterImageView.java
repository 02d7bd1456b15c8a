// Stand-in for com.adamstyrc:cookiecutter (not served by any registry): an image view where the user moves and zooms a picture under a round cut-out and gets the cut-out square back.
package com.adamstyrc.cookiecutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a picture scaled by one shared matrix under a shaded frame with a round hole, centred in
 * the padded content, whose diameter is 90% of the content's smaller side. Calling init() turns on
 * touch handling and the shade, and fits the picture so it just covers the hole. One-finger drags
 * and pinches change the matrix, then keepCircleCovered limits the zoom to between that fitted
 * scale and five times it, and moves the picture so its edges stay outside the hole.
 * getCroppedBitmap maps the hole's square back through the inverted matrix into picture pixels.
 */
public class CookieCutterImageView extends ImageView {
    private static final float CIRCLE_OF_VIEW = 0.9f;
    private static final float MAX_ZOOM = 5f;

    private final Matrix imageMatrix = new Matrix();
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shadePath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private boolean initialized;
    private float minScale;
    private float lastX;
    private float lastY;

    public CookieCutterImageView(Context context) {
        this(context, null);
    }

    public CookieCutterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CookieCutterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        shade.setColor(0xAA000000);
        shadePath.setFillType(Path.FillType.EVEN_ODD);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                keepCircleCovered();
                return true;
            }
        });
    }

    /** Fits the current image so it covers the cut-out, centred; call after setting the image. */
    public void init() {
        initialized = true;
        fitImage();
    }

    private float radius() {
        return Math.min(contentWidth(), contentHeight()) * CIRCLE_OF_VIEW / 2f;
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int contentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        float r = radius();
        if (d == null || r <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        minScale = Math.max(2 * r / d.getIntrinsicWidth(), 2 * r / d.getIntrinsicHeight());
        imageMatrix.setScale(minScale, minScale);
        imageMatrix.postTranslate((contentWidth() - d.getIntrinsicWidth() * minScale) / 2f,
                (contentHeight() - d.getIntrinsicHeight() * minScale) / 2f);
        setImageMatrix(imageMatrix);
    }

    /** Zoom stays between covering the cut-out and MAX_ZOOM times that; no edge of the image may enter it. */
    private void keepCircleCovered() {
        Drawable d = getDrawable();
        if (d == null || minScale <= 0) return;
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float cx = contentWidth() / 2f;
        float cy = contentHeight() / 2f;
        if (scale < minScale) imageMatrix.postScale(minScale / scale, minScale / scale, cx, cy);
        else if (scale > minScale * MAX_ZOOM) imageMatrix.postScale(minScale * MAX_ZOOM / scale, minScale * MAX_ZOOM / scale, cx, cy);
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(image);
        float r = radius();
        float dx = 0;
        float dy = 0;
        if (image.left > cx - r) dx = cx - r - image.left;
        else if (image.right < cx + r) dx = cx + r - image.right;
        if (image.top > cy - r) dy = cy - r - image.top;
        else if (image.bottom < cy + r) dy = cy + r - image.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (initialized) fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!initialized || getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    keepCircleCovered();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen carries on from where it is
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialized || getDrawable() == null) return;
        shadePath.reset();
        shadePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shadePath.addCircle(getPaddingLeft() + contentWidth() / 2f, getPaddingTop() + contentHeight() / 2f, radius(), Path.Direction.CW);
        canvas.drawPath(shadePath, shade);
    }

    /** The part of the picture under the cut-out, as a square at the picture's own resolution; null without a picture. */
    public Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        Bitmap source;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            source = ((BitmapDrawable) d).getBitmap();
        } else {
            source = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(source);
            d.setBounds(0, 0, c.getWidth(), c.getHeight());
            d.draw(c);
        }
        RectF cut;
        float r = radius();
        if (initialized && r > 0) {
            float cx = contentWidth() / 2f;
            float cy = contentHeight() / 2f;
            cut = new RectF(cx - r, cy - r, cx + r, cy + r);
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            inverse.mapRect(cut);
        } else {
            // not laid out or not initialised yet: the centred square of the whole picture
            float side = Math.min(d.getIntrinsicWidth(), d.getIntrinsicHeight());
            cut = new RectF((d.getIntrinsicWidth() - side) / 2f, (d.getIntrinsicHeight() - side) / 2f,
                    (d.getIntrinsicWidth() + side) / 2f, (d.getIntrinsicHeight() + side) / 2f);
        }
        // drawable units -> bitmap pixels (a BitmapDrawable scales by density)
        float sx = (float) source.getWidth() / d.getIntrinsicWidth();
        float sy = (float) source.getHeight() / d.getIntrinsicHeight();
        int left = Math.max(0, Math.round(cut.left * sx));
        int top = Math.max(0, Math.round(cut.top * sy));
        int side = Math.min(Math.min(Math.round(cut.width() * sx), source.getWidth() - left), source.getHeight() - top);
        if (side <= 0) return null;
        return Bitmap.createBitmap(source, left, top, side, side);
    }
}
