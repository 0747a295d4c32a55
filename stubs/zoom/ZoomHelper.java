package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView, not served) under the name CallbackHandler's
 * applyScale uses: the zoom state of one ImageView. scaleMatrix is the user's zoom and pan on top of the base
 * matrix that fits the image; applyMatrix shows their product. maxScale caps zooming in.
 */
public class ZoomHelper {
    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix scaleMatrix = new Matrix();
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;

    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];

    public ZoomHelper(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current zoom factor of scaleMatrix (1 when not zoomed). */
    public float getScale() {
        scaleMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Shows the base matrix followed by the zoom on the image view. */
    public void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(scaleMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
