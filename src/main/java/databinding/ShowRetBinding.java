/*
 * Keeps the result screen's three views as final fields: the zoomable PhotoView picture, the http
 * container and the title bar. ActivitySstDefShowRetBinding fills them.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;

/**
 * The views of the long screenshot result screen (activity_sst_def_show_ret).
 */
public abstract class ShowRetBinding extends ViewDataBinding {
    public final PhotoView iv;
    public final RelativeLayout http;
    public final TitleBar titleBar;

    public ShowRetBinding(DataBindingComponent bindingComponent, View root, PhotoView iv, RelativeLayout http,
                          TitleBar titleBar) {
        // 0 observed fields, since this binding observes nothing.
        super(bindingComponent, root, 0);
        this.iv = iv;
        this.http = http;
        this.titleBar = titleBar;
    }
}
