/*
 * Tests one class that the tests construct in four ways, each exercising a separate role. With a
 * directory it is a key-to-id index persisted to cached_content_index.exi, and a damaged file is
 * deleted. With 1 it supplies drawable tint lists, compared state by state against AppCompat's own
 * resource manager. With a Host it tracks pending keys, and with 0 it answers OpenID support
 * queries from a content provider and caches the answer.
 */
package app.cache.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.graphics.ColorUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;

import cache.CachedContent;
import flc.ast.R;
import lifecycle.Host;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdCacheTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards, so index files never leak
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** J19: entries added and committed are written to cached_content_index.exi and read back by a new index. */
    @Test
    public void contentIndexRoundTripsThroughItsFile() throws Exception {
        // Ids are handed out in order of first addition, 0, 1, 2, and commit writes the index
        // file.
        File dir = folder.newFolder();
        DeviceIdCache index = new DeviceIdCache(dir);
        index.save(0);
        assertEquals(0, index.getOrAddEntry("a").id);
        assertEquals(1, index.getOrAddEntry("b").id);
        assertEquals(2, index.getOrAddEntry("c").id);
        index.commit();
        assertTrue(new File(dir, "cached_content_index.exi").isFile());

        // The removal is committed before re-reading, so the stored file no longer holds "b".
        index.removeEntry("b");
        index.commit();

        DeviceIdCache reread = new DeviceIdCache(dir);
        reread.save(0);
        assertEquals(0, reread.getEntry("a").id);
        assertNull(reread.getEntry("b"));
        CachedContent c = reread.getEntry("c");
        assertEquals("c", c.key);
        assertEquals(2, c.id);
        // the freed id 1 is not reused: the next id is one past the highest stored id
        assertEquals(3, reread.getOrAddEntry("d").id);
    }

    /** J19: a damaged index file is dropped and loads as empty. */
    @Test
    public void corruptIndexLoadsEmpty() throws Exception {
        // The index file is overwritten with a short byte sequence that the reader must reject.
        File dir = folder.newFolder();
        DeviceIdCache index = new DeviceIdCache(dir);
        index.getOrAddEntry("a");
        index.commit();
        File file = new File(dir, "cached_content_index.exi");
        java.nio.file.Files.write(file.toPath(), new byte[]{0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 1, 0});

        DeviceIdCache reread = new DeviceIdCache(dir);
        reread.save(0);
        assertNull(reread.getEntry("a"));
        // Loading drops a damaged file from disk rather than just ignoring its contents.
        assertFalse(file.exists());
    }

    /**
     * Calls AppCompatDrawableManager's non-public getTintList by reflection, to serve as the
     * reference answer.
     */
    private static ColorStateList appCompatTintList(Context context, int resId) throws Exception {
        Method method = AppCompatDrawableManager.class.getDeclaredMethod("getTintList", Context.class, int.class);
        method.setAccessible(true);
        return (ColorStateList) method.invoke(AppCompatDrawableManager.get(), context, resId);
    }

    /**
     * The default empty state, enabled alone, and enabled combined with pressed, focused and
     * checked.
     */
    private static final int[][] STATES = {
            {}, {android.R.attr.state_enabled}, {android.R.attr.state_enabled, android.R.attr.state_pressed},
            {android.R.attr.state_enabled, android.R.attr.state_focused},
            {android.R.attr.state_enabled, android.R.attr.state_checked}};

    /**
     * Both lookups use 1 as the fallback colour, so a state matched by neither list still compares
     * equal.
     */
    private static void assertSameColors(ColorStateList expected, ColorStateList actual) {
        assertNotNull(actual);
        for (int[] state : STATES) {
            assertEquals(Arrays.toString(state), expected.getColorForState(state, 1), actual.getColorForState(state, 1));
        }
    }

    /** J18: type 1 gives the tint lists appcompat's own resource manager gives for abc_* drawables. */
    @Test
    public void tintListsMatchAppCompat() throws Exception {
        // Wraps the application in an AppCompat light theme so theme attributes such as
        // colorControlHighlight resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        DeviceIdCache tints = new DeviceIdCache(1);
        int[] ids = {R.drawable.abc_btn_default_mtrl_shape, R.drawable.abc_btn_colored_material,
                R.drawable.abc_edit_text_material, R.drawable.abc_switch_thumb_material, R.drawable.abc_btn_check_material,
                R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_tab_indicator_material};
        for (int id : ids) {
            assertSameColors(appCompatTintList(context, id), tints.getColorStateList(context, id));
        }
        // A drawable with no tint rule must give null rather than an empty list.
        assertNull(tints.getColorStateList(context, R.drawable.abc_star_black_48dp));

        // pressed = colorControlHighlight (the borderless button's pressed colour, over base 0) drawn over the base
        int[] pressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
        ColorStateList colored = tints.getColorStateList(context, R.drawable.abc_btn_colored_material);
        int highlight = tints.getColorStateList(context, R.drawable.abc_btn_borderless_material).getColorForState(pressed, 0);
        // compositeColors draws the highlight over the button's default colour; the pressed state
        // must equal that result.
        assertEquals(ColorUtils.compositeColors(highlight, colored.getDefaultColor()), colored.getColorForState(pressed, 0));

        // A null mode must fall back to SRC_IN, so the white drawable gets a red SRC_IN colour
        // filter.
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        DeviceIdCache.applyTint(drawable, Color.RED, null);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
    }

    /** J20: removed keys come first, then the others, each in insertion order. */
    @Test
    public void pendingKeysListRemovedThenOthers() {
        // An anonymous Host with no overrides is enough for the tracker; both sets are filled
        // directly in a mixed order.
        DeviceIdCache tracker = new DeviceIdCache(new Host() {
        });
        ((LinkedHashSet) tracker.storage).add("x");
        ((LinkedHashSet) tracker.removedIds).add("b");
        ((LinkedHashSet) tracker.removedIds).add("a");
        ((LinkedHashSet) tracker.storage).add("y");
        assertEquals(Arrays.asList("b", "a", "x", "y"), tracker.getPendingKeys());
    }

    /**
     * Static fields let a test change the returned row between queries and count how often the
     * provider is asked.
     */
    public static class OpenIdProvider extends ContentProvider {
        static int queries;
        static String value = "0";
        static int code = 1000;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"value", "code", "expired"});
            // Returns one row of value, code and expired 5 on every query.
            cursor.addRow(new Object[]{value, code, 5L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** J17: with no OpenID provider the query answers false and caches nothing; the receiver registers once. */
    @Test
    public void oaidSupportWithoutProviderIsFalse() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceIdCache ids = new DeviceIdCache(0);
        // Without the provider, support is false and the storage holder is left invalid.
        assertFalse(ids.queryOaidSupport(app, false));
        assertFalse(((com.valtaza.playphone.lib.ValueHolder) ids.storage).isValid());

        // Registering twice must leave a single receiver for the OpenID change action.
        ids.registerOpenIdReceiver(app);
        ids.registerOpenIdReceiver(app);
        long registered = shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE")).count();
        assertEquals(1, registered);
    }

    /** J17: a system provider's row is read, and the answer is cached for the provider's version. */
    @Test
    public void oaidSupportIsQueriedOnceAndCachedByVersion() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo appInfo = new ApplicationInfo();
        // Installs a system package that declares a provider with the OpenID authority, then
        // creates the test provider bound to that ProviderInfo.
        appInfo.packageName = "com.meizu.flyme.openidsdk";
        appInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.meizu.flyme.openidsdk";
        provider.packageName = appInfo.packageName;
        provider.name = OpenIdProvider.class.getName();
        provider.applicationInfo = appInfo;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = appInfo.packageName;
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = appInfo;
        packageInfo.providers = new ProviderInfo[]{provider};
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        Robolectric.buildContentProvider(OpenIdProvider.class).create(provider);
        // The static fields keep their values across tests, so they are reset here.
        OpenIdProvider.queries = 0;
        OpenIdProvider.value = "0";
        OpenIdProvider.code = 1000;

        DeviceIdCache ids = new DeviceIdCache(0);
        // code 1000 with value "0" is reported as supported
        assertTrue(ids.queryOaidSupport(app, false));
        // Changing the row and passing true still returns the cached answer; the count stays at 1.
        OpenIdProvider.value = "1";
        assertTrue(ids.queryOaidSupport(app, false));
        assertTrue(ids.queryOaidSupport(app, true));
        assertEquals(1, OpenIdProvider.queries);

        MatrixCursor row = new MatrixCursor(new String[]{"value", "code", "expired"});
        row.addRow(new Object[]{"1", 1000, 5L});
        // readValueData reads the value, code and expired columns of the cursor's row.
        ValueData data = DeviceIdCache.readValueData(row);
        assertEquals("1", data.value);
        assertEquals(1000, data.code);
        assertEquals(5L, data.expired);
        // A new instance asks the provider again, raising the count to 2, and with value "1"
        // answers false.
        assertFalse(new DeviceIdCache(0).queryOaidSupport(app, false));
        assertEquals(2, OpenIdProvider.queries);

        // an error code is no confirmation, whatever the value
        OpenIdProvider.code = 1001;
        OpenIdProvider.value = "0";
        assertFalse(new DeviceIdCache(0).queryOaidSupport(app, false));
    }
}
