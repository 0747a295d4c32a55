/*
 * Abstract binding base holding a cover ImageView and a StandardGSYVideoPlayer as final fields.
 * Both are set after ViewDataBinding is constructed with a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoPlayerBase extends ViewDataBinding {
    public final ImageView coverImage;
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoPlayerBase(DataBindingComponent component, View view, ImageView coverImage, StandardGSYVideoPlayer videoPlayer) {
        super(component, view, 0);
        this.coverImage = coverImage;
        this.videoPlayer = videoPlayer;
    }
}
