package model;

import android.graphics.drawable.Drawable;

/**
 * One app's use of the phone in a period, a row of the screen-time page (TimeFragment).
 */
public class AppUsageInfo {

    public String packageName;
    /** The app's icon. */
    public Drawable icon;
    /** The app's label. */
    public String name;
    /** Time in the foreground, in milliseconds. */
    public long duration;
    /** How many times the app was brought to the foreground. */
    public int launchCount;

    public AppUsageInfo() {
    }

    public AppUsageInfo(String packageName, Drawable icon, String name, long duration, int launchCount) {
        this.packageName = packageName;
        this.icon = icon;
        this.name = name;
        this.duration = duration;
        this.launchCount = launchCount;
    }
}
