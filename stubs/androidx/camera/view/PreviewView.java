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
 * It carries the obfuscated fields PreviewView's surface provider (MultiHandler) reads and writes:
 * h = the camera info of the current request, a = the implementation mode, b = the current implementation,
 * c = the preview transformation, e = the stream-state LiveData (no value until a stream state is posted),
 * f = the current stream-state observer.
 */
public class PreviewView extends FrameLayout {
    public CameraDetails h;
    public PreviewImplMode a = PreviewImplMode.PERFORMANCE;
    public PreviewImplementation b;
    public Object c;
    public final androidx.lifecycle.MutableLiveData<Object> e = new androidx.lifecycle.MutableLiveData<>();
    public final AtomicReference<StreamStateObserver> f = new AtomicReference<>();

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
