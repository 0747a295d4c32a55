/*
 * Each tab is drawn on a fixed 360x740 dp xhdpi screen. The window's decor view is painted into an
 * ARGB bitmap and written as PNG, and only file output results, since there are no assertions.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the launcher under Robolectric and saves a picture of each tab page under target/screens/.
 * Not part of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Screens {
    @Test
    public void saveEachTab() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File folder = new File("target/screens");
        // The folder is relative to the working directory, and mkdirs does nothing if it already
        // exists.
        folder.mkdirs();
        for (int i = 0; i < activity.mDataBinding.tabBar.getChildCount(); i++) {
            activity.mDataBinding.tabBar.getChildAt(i).performClick();
            // The main clock moves 600 ms so the new page has laid out before it is drawn.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            View root = activity.getWindow().getDecorView();
            // At xhdpi (2 px per dp) the decor view is 720x1480 px, taken from the configured
            // qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are numbered from 1, so the first tab is tab1.png.
            try (FileOutputStream out = new FileOutputStream(new File(folder, "tab" + (i + 1) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
