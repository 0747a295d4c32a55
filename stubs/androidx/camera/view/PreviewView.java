package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import camera.CameraDetails;
import preview.PreviewImplMode;
import preview.PreviewImplementation;
import preview.StreamStateObserver;

/**
 * Stand-in for CameraX's camera preview view (a device): an empty frame where the camera picture would show.
 * It carries the fields PreviewView's surface provider (MultiHandler) reads and writes: the camera info
 * of the current request, the implementation mode, the current implementation, the preview
 * transformation, the stream-state LiveData (no value until a stream state is posted) and the current
 * stream-state observer.
 */
public class PreviewView extends FrameLayout {
    public CameraDetails cameraInfo;
    public PreviewImplMode implementationMode = PreviewImplMode.PERFORMANCE;
    public PreviewImplementation implementation;
    public Object previewTransform;
    public final androidx.lifecycle.MutableLiveData<Object> previewStreamState = new androidx.lifecycle.MutableLiveData<>();
    public final AtomicReference<StreamStateObserver> activeStreamStateObserver = new AtomicReference<>();

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
