/*
 * Robolectric tests of MainActivity's page 5, which shows app usage time, and of UseStateActivity.
 * allowUsage sets the usage-stats app op, feed registers per-app foreground time with the shadow
 * UsageStatsManager, and openTab opens the page and settles the looper. Without access, the page
 * prompts the user toward the usage-access settings. With access, it lists the fed apps, shows
 * their total, switches periods, refreshes and opens a details screen that carries the chosen
 * period.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.time.Duration;

import app.ast.activity.UseStateActivity;
import app.binding.RelativeRecyclerBase;
import flc.ast.MainActivity;
import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class TimeJobsTest {

    private static void allowUsage(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Feeds one app's foreground time, in minutes, for any period. */
    static void feed(String packageName, long minutes) {
        UsageStatsManager usm = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        // The stats span timestamps from 0 to half of Long.MAX_VALUE so they fall inside any
        // queried range; multiplying minutes by 60000 gives milliseconds.
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE / 2).setTotalTimeInForeground(minutes * 60000).build());
    }

    private static TimeFragment openTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showPage(5);
        shadowOf(Looper.getMainLooper()).idle();
        return (TimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void click(View view) {
        view.performClick();
        // The 600 ms advance runs delayed work from the click and keeps clicks apart in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void withoutUsageAccessPromptConfirmOpensUsageAccessSettings() {
        allowUsage(AppOpsManager.MODE_IGNORED);
        TimeFragment page = openTab();
        RelativeRecyclerBase b = page.mDataBinding;
        assertEquals(View.VISIBLE, b.subtitleText.getVisibility());

        click(b.subtitleText);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The first child of the dialog's content is the XPopup confirm view; its confirm text is
        // the button that starts the settings screen.
        click(((ConfirmPopupView) content.getChildAt(0)).getConfirmTextView());

        Intent settings = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
    }

    @Test
    public void withUsageAccessPeriodsListFedUsageTotalRefreshAndDetails() {
        allowUsage(AppOpsManager.MODE_ALLOWED);
        feed("com.example.video", 90);
        feed("com.example.chat", 30);
        TimeFragment page = openTab();
        RelativeRecyclerBase b = page.mDataBinding;
        assertEquals(View.GONE, b.subtitleText.getVisibility());
        assertEquals(page.getString(R.string.last_seven_times), b.titleText.getText().toString());
        // The fed 90 and 30 minutes total 120, and formatElapsedTime(7200) gives "2:00:00".
        assertEquals(DateUtils.formatElapsedTime(120 * 60), b.actionText.getText().toString());
        // Row 0 holds the larger user at 90 minutes, so apps are listed by descending time.
        RecyclerView.ViewHolder first = b.topList.findViewHolderForAdapterPosition(0);
        assertEquals("com.example.video", ((TextView) first.itemView.findViewById(R.id.tvItemName)).getText().toString());
        assertEquals(DateUtils.formatElapsedTime(90 * 60), ((TextView) first.itemView.findViewById(R.id.tvTimeText)).getText().toString());

        // Choosing the second entry of the bottom list switches the title to last seven days.
        click(b.bottomList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(page.getString(R.string.last_seven_days), b.titleText.getText().toString());
        click(b.actionImage);
        assertEquals(page.getString(R.string.successful_refresh),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // After the refresh, the list still holds the same two fed apps.
        assertEquals(2, b.topList.getAdapter().getItemCount());

        click(b.avatarImage);
        Intent details = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(UseStateActivity.class.getName(), details.getComponent().getClassName());
        // With the second bottom entry picked, the details intent carries period 1.
        assertEquals(1, details.getIntExtra("period", -1));
    }

    @Test
    public void usageDetailsRankSixAppsThenOthersUnderShortLabels() {
        allowUsage(AppOpsManager.MODE_ALLOWED);
        // App i gets i minutes, so app8 leads and the total is 1+2+...+8 = 36 minutes.
        for (int i = 1; i <= 8; i++) {
            feed("app" + i, i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseStateActivity.class).putExtra("period", 3);
        UseStateActivity activity = Robolectric.buildActivity(UseStateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // There are seven entries: the six largest, app8 down to app3, then one entry that groups
        // app2 and app1 for 1 + 2 = 3 minutes.
        assertEquals(7, activity.showList.size());
        assertEquals(3, activity.showList.get(6).duration / 60000);
        RecyclerView rows = activity.findViewById(R.id.rvContent);
        // The list has one row more than showList: row 7 ends with the 36-minute total, and row 6
        // starts with a fixed label for the grouped entry.
        assertEquals("app8  " + DateUtils.formatElapsedTime(8 * 60), text(rows, 0));
        assertTrue(text(rows, 6).startsWith("\u5176\u4ed6\u5e94\u7528  "));
        assertTrue(text(rows, 7).endsWith(DateUtils.formatElapsedTime(36 * 60)));
    }

    private static String text(RecyclerView rows, int position) {
        // Scrolling and then idling binds the holder at that position before it is read.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.text1)).getText().toString();
    }
}
