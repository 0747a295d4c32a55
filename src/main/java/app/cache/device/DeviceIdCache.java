/*
 * Several unrelated jobs share this class, and which one an instance can do depends on the
 * constructor that built it. The six Object fields hold different types in each mode, and each
 * method casts them back, so calling a method on an instance of the wrong kind fails with
 * ClassCastException. Type 1 fills AppCompat drawable-id tables for getColorStateList, while any
 * other type sets up id entries and the cache used by queryOaidSupport, which is what getInstance
 * builds. The Host constructor fills ordered key sets for getPendingKeys, and the File constructor
 * sets up a cached-content index that getOrAddEntry, removeEntry, commit and save keep in step.
 */
package app.cache.device;

import flc.ast.R;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.ColorUtils;

import cache.CachedContent;
import cache.MetadataValues;
import cache.IndexStorage;

import com.valtaza.playphone.lib.ValueHolder;

import ids.IdEntry;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lifecycle.Host;

import observer.KeySetObserver;

import tint.DrawableLoader;
import tint.ThemeColors;
import tint.TintFilters;

public final class DeviceIdCache {
    /**
     * Created lazily by getInstance; volatile so a thread that sees it non-null also sees the
     * fully built object.
     */
    public static volatile DeviceIdCache instance;

    /**
     * Each field's meaning depends on the constructor: a tint id table, an id entry, the host, or
     * the key-to-CachedContent map.
     */
    public final Object entries;
    public final Object keyIds;
    public final Object removedIds;
    public final Object addedIds;
    public final Object storage;
    /**
     * Not final because registerOpenIdReceiver fills it later and save clears it; in the File mode
     * it holds a previous IndexStorage, if any.
     */
    public Object receiver;

    /**
     * Type 1 builds the tint lookup tables; every other value builds the device-id mode.
     */
    public DeviceIdCache(int type) {
        switch (type) {
            case 1:
                this.entries = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                // In getColorStateList, keyIds ids are tinted with colorControlNormal, storage ids
                // with abc_tint_default and receiver ids with abc_tint_btn_checkable.
                this.keyIds = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.removedIds = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
                this.addedIds = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                this.storage = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                this.receiver = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
            default:
                // receiver stays null here, which registerOpenIdReceiver reads as no receiver
                // registered yet.
                this.entries = new IdEntry("udid", 1);
                this.keyIds = new IdEntry("oaid", 1);
                this.addedIds = new IdEntry("vaid", 1);
                this.removedIds = new IdEntry("aaid", 1);
                // storage caches the provider's version name in first and the support result in
                // second for queryOaidSupport.
                this.storage = new ValueHolder(16);
                return;
        }
    }

    public DeviceIdCache(Host host) {
        // A plain lock object: getPendingKeys synchronizes on it before copying the sets.
        this.keyIds = new Object();
        // LinkedHashSet keeps insertion order and drops duplicate keys, so each set gives a key at
        // most once, in the order it was added.
        this.removedIds = new LinkedHashSet();
        this.addedIds = new LinkedHashSet();
        this.storage = new LinkedHashSet();
        this.receiver = new KeySetObserver(this);
        this.entries = host;
    }

    /**
     * Sets up the cached-content index: entries maps key to CachedContent, keyIds maps id to key,
     * and the two boolean arrays flag ids removed or added since the last commit.
     */
    public DeviceIdCache(File file) {
        this.entries = new HashMap();
        this.keyIds = new SparseArray();
        this.removedIds = new SparseBooleanArray();
        this.addedIds = new SparseBooleanArray();
        // The index file sits directly inside the given directory.
        IndexStorage index = new IndexStorage(new File(file, "cached_content_index.exi"));
        this.storage = index;
        // With no previous index, save loads from the current one only.
        this.receiver = null;
    }

    /**
     * Reads the first row of cursor into a ValueData; a missing column keeps its default, and a
     * closed cursor returns all defaults.
     */
    public static ValueData readValueData(Cursor cursor) {
        ValueData valueData = new ValueData(0);
        valueData.value = null;
        valueData.code = 0;
        // The default expiry is one day ahead: 86400000 ms = 24 × 60 × 60 × 1000.
        valueData.expired = System.currentTimeMillis() + 86400000;
        if (!cursor.isClosed()) {
            // Only the first row is read; any later rows are ignored.
            cursor.moveToFirst();
            int valueIndex = cursor.getColumnIndex("value");
            if (valueIndex >= 0) valueData.value = cursor.getString(valueIndex);
            int codeIndex = cursor.getColumnIndex("code");
            if (codeIndex >= 0) valueData.code = cursor.getInt(codeIndex);
            int expiredIndex = cursor.getColumnIndex("expired");
            if (expiredIndex >= 0) valueData.expired = cursor.getLong(expiredIndex);
        }
        return valueData;
    }

    /**
     * Double-checked locking: the second null test stops two threads that both passed the first
     * from each building an instance.
     */
    public static final DeviceIdCache getInstance() {
        if (instance == null) {
            synchronized (DeviceIdCache.class) {
                if (instance == null) {
                    // 0 takes the constructor's default branch, so the singleton is a device-id
                    // instance.
                    instance = new DeviceIdCache(0);
                }
            }
        }
        return instance;
    }

    /**
     * Writes the metadata map as a count and then, per entry, the key in modified UTF-8, the value
     * length and the raw bytes, in map iteration order. An empty map writes only the count 0. For
     * example, one entry "k" with 2 value bytes takes 4 + (2 + 1) + 4 + 2 = 13 bytes.
     */
    public static void writeIndex(MetadataValues metadata, DataOutputStream dataOutputStream) throws IOException {
        Set set = metadata.values.entrySet();
        dataOutputStream.writeInt(set.size());
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            // writeUTF throws UTFDataFormatException for a key whose encoding exceeds 65535 bytes.
            dataOutputStream.writeUTF((String) entry.getKey());
            byte[] bytes = (byte[]) entry.getValue();
            dataOutputStream.writeInt(bytes.length);
            dataOutputStream.write(bytes);
        }
    }

    /**
     * Linear search; an empty array gives false.
     */
    public static boolean containsId(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a button tint whose four states are matched in order. Disabled uses the theme's
     * disabled button color, pressed and focused use the highlight composited over baseColor, and
     * the empty set catches every other state.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlightColor = ThemeColors.resolveColor(context, R.attr.colorControlHighlight);
        colors[0] = ThemeColors.resolveDisabledColor(context, R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATE_SET;
        states[1] = ThemeColors.PRESSED_STATE_SET;
        int pressedColor = ColorUtils.compositeColors(highlightColor, baseColor);
        states[2] = ThemeColors.FOCUSED_STATE_SET;
        int focusedColor = ColorUtils.compositeColors(highlightColor, baseColor);
        // EMPTY_STATE_SET matches every state, so it must stay last or it would hide the entries
        // after it.
        states[3] = ThemeColors.EMPTY_STATE_SET;
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer rating drawable from the star icons at the pixel size read from
     * sizeRes; the layer ids are the ones a ProgressBar looks up.
     */
    public static LayerDrawable createRatingDrawable(DrawableLoader loader, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable backgroundLayer = loader.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable secondaryLayer = loader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        // layers that are not bitmaps of the requested size are redrawn into one
        if (!(backgroundLayer instanceof BitmapDrawable) || backgroundLayer.getIntrinsicWidth() != size || backgroundLayer.getIntrinsicHeight() != size) {
            Bitmap backgroundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas backgroundCanvas = new Canvas(backgroundBitmap);
            backgroundLayer.setBounds(0, 0, size, size);
            backgroundLayer.draw(backgroundCanvas);
            backgroundLayer = new BitmapDrawable(backgroundBitmap);
        }
        // The progress layer reuses the background's bitmap; this cast holds because the block
        // above always leaves a BitmapDrawable.
        BitmapDrawable progressLayer = new BitmapDrawable(((BitmapDrawable) backgroundLayer).getBitmap());
        // Repeating horizontally makes one star bitmap tile across the full width of the bar.
        progressLayer.setTileModeX(Shader.TileMode.REPEAT);
        if (!(secondaryLayer instanceof BitmapDrawable) || secondaryLayer.getIntrinsicWidth() != size || secondaryLayer.getIntrinsicHeight() != size) {
            Bitmap secondaryBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas secondaryCanvas = new Canvas(secondaryBitmap);
            secondaryLayer.setBounds(0, 0, size, size);
            secondaryLayer.draw(secondaryCanvas);
            secondaryLayer = new BitmapDrawable(secondaryBitmap);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Mutates first when allowed, so the color filter stays on this drawable instead of on every
     * drawable sharing its state; a null mode falls back to the default mode.
     */
    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        Drawable target = DrawableUtils.canSafelyMutateDrawable(drawable) ? drawable.mutate() : drawable;
        if (mode == null) {
            mode = TintFilters.DEFAULT_MODE;
        }
        target.setColorFilter(TintFilters.getFilter(color, mode));
    }

    /**
     * Tells whether the system open-id provider reports support, caching the answer together with
     * the provider's version name. A valid cache is returned unless forceRefresh is set. Even when
     * it is set, a cache whose version matches the installed provider is reused, so a real query
     * runs only when the cache is invalid or the version changed or is unknown.
     */
    public final boolean queryOaidSupport(Context context, boolean forceRefresh) {
        ValueHolder cache = (ValueHolder) this.storage;
        if (cache.isValid() && !forceRefresh) {
            Boolean cached = (Boolean) cache.second;
            return cached != null && cached.booleanValue();
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        ProviderInfo resolveContentProvider = packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0);
        String packageName = null;
        // only a provider that belongs to a system app is trusted
        if (resolveContentProvider != null && (resolveContentProvider.applicationInfo.flags & 1) != 0) {
            packageName = resolveContentProvider.packageName;
        }
        // Neither this false nor the earlier one is cached, so the next call looks for the
        // provider again.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        String versionName = null;
        // A failed lookup leaves versionName null, which never matches the cache and so forces a
        // fresh query.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        if (cache.isValid()) {
            if (TextUtils.isEmpty(versionName) ? false : TextUtils.equals((String) cache.first, versionName)) {
                "use same version cache, safeVersion : ".concat(String.valueOf(versionName));
                Boolean cached = (Boolean) cache.second;
                return cached != null && cached.booleanValue();
            }
        }
        // The version is stored before the query so the cached pair is consistent once the result
        // is written below.
        cache.first = versionName;
        boolean supported = false;
        Cursor cursor = null;
        // Any exception from the query or from reading the row leaves supported false, and that
        // false is cached too.
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.meizu.flyme.openidsdk/"), null, null, new String[]{"supported"}, null);
            if (cursor != null) {
                ValueData valueData = readValueData(cursor);
                // Reported as supported only when the code is 1000 and the value is "0".
                if (1000 == valueData.code && "0".equals(valueData.value)) {
                    supported = true;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Closing in finally releases the cursor on both success and failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        "query support, result : ".concat(String.valueOf(supported));
        cache.second = Boolean.valueOf(supported);
        return supported;
    }

    /**
     * synchronized together with the null check, so two concurrent callers register only one
     * receiver.
     */
    public final synchronized void registerOpenIdReceiver(Context context) {
        if (this.receiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE");
        OpenIdChangeReceiver openIdChangeReceiver = new OpenIdChangeReceiver(0);
        this.receiver = openIdChangeReceiver;
        // Because a broadcast permission is given, only senders holding that permission can
        // deliver this action to the receiver.
        context.registerReceiver(openIdChangeReceiver, intentFilter, "com.meizu.flyme.openid.permission.OPEN_ID_CHANGE", null);
    }

    /**
     * Plain lookup: returns null when key has no entry and never creates one.
     */
    public final CachedContent getEntry(String key) {
        return (CachedContent) ((HashMap) this.entries).get(key);
    }

    /**
     * Returns the entry for key, creating one with a new id and empty metadata if it is absent.
     * The new id is flagged as added, so removeEntry can drop it outright before the next commit.
     */
    public final CachedContent getOrAddEntry(String key) {
        HashMap map = (HashMap) this.entries;
        CachedContent entry = (CachedContent) map.get(key);
        if (entry == null) {
            SparseArray idToKey = (SparseArray) this.keyIds;
            int size = idToKey.size();
            int i = 0;
            // SparseArray keys are sorted, so the last key is the largest and the new id is one
            // past it: keys 0, 1, 5 give 6.
            int id = size == 0 ? 0 : idToKey.keyAt(size - 1) + 1;
            if (id < 0) {
                // the next id overflowed: use the lowest free one instead
                while (i < size) {
                    // Example: keys 0, 1, 3 and Integer.MAX_VALUE stop the scan at i = 2, which
                    // becomes the id. Ids reserved with a null key still count as taken.
                    if (i != idToKey.keyAt(i)) {
                        break;
                    }
                    i++;
                }
                id = i;
            }
            CachedContent newEntry = new CachedContent(id, key, MetadataValues.EMPTY);
            map.put(key, newEntry);
            idToKey.put(id, key);
            ((SparseBooleanArray) this.addedIds).put(id, true);
            IndexStorage index = (IndexStorage) this.storage;
            index.onEntryAdded(newEntry);
            return newEntry;
        }
        return entry;
    }

    /**
     * Copies removedIds and then storage into one list, so keys from the first set come first.
     * Both copies run under the keyIds lock, and the nested blocks on the same monitor are
     * reentrant, so they cannot deadlock.
     */
    public final ArrayList getPendingKeys() {
        ArrayList arrayList = new ArrayList();
        synchronized (this.keyIds) {
            synchronized (this.keyIds) {
                arrayList.addAll((LinkedHashSet) this.removedIds);
            }
            synchronized (this.keyIds) {
                arrayList.addAll((LinkedHashSet) this.storage);
            }
        }
        return arrayList;
    }

    /**
     * Maps an AppCompat drawable id to its tint list, checking single ids first and the type-1
     * tables after; an id with no match returns null.
     */
    public final ColorStateList getColorStateList(Context context, int resId) {
        int defaultColor;
        if (resId == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList tintList = ThemeColors.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own disabled and default colors. Otherwise both
            // come from the plain theme color, with the disabled one derived by
            // resolveDisabledColor.
            if (tintList != null && tintList.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = tintList.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.resolveColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                defaultColor = tintList.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.resolveDisabledColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.resolveColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                defaultColor = ThemeColors.resolveColor(context, R.attr.colorSwitchThumbNormal);
            }
            colors[2] = defaultColor;
            return new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, ThemeColors.resolveColor(context, R.attr.colorButtonNormal));
        } else {
            if (resId == R.drawable.abc_btn_borderless_material) {
                // Base color 0 is transparent, and compositing over it returns the highlight
                // unchanged, so pressed and focused show the bare highlight.
                return createColorStateList(context, 0);
            }
            if (resId == R.drawable.abc_btn_colored_material) {
                return createColorStateList(context, ThemeColors.resolveColor(context, R.attr.colorAccent));
            }
            if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
            }
            if (containsId((int[]) this.keyIds, resId)) {
                return ThemeColors.resolveColorStateList(context, R.attr.colorControlNormal);
            }
            if (containsId((int[]) this.storage, resId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
            }
            if (containsId((int[]) this.receiver, resId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Loads the index into entries and keyIds. When only a previous index exists, its data is
     * loaded and written to the current file. Afterwards the files of any previous index are
     * deleted and the field is cleared, so this migration happens once.
     */
    public final void save(long uid) throws IOException {
        IndexStorage index = (IndexStorage) this.storage;
        HashMap map = (HashMap) this.entries;
        SparseArray sparseArray = (SparseArray) this.keyIds;
        IndexStorage previous = (IndexStorage) this.receiver;
        // the previous index is only used while the current one does not exist yet
        if (index.exists() || previous == null || !previous.exists()) {
            index.load(map, sparseArray);
        } else {
            previous.load(map, sparseArray);
            // Storing right away puts the loaded entries into the current file before the previous
            // files are deleted below.
            index.store(map);
        }
        IndexStorage leftover = (IndexStorage) this.receiver;
        if (leftover != null) {
            ValueHolder files = leftover.files;
            ((File) files.first).delete();
            ((File) files.second).delete();
            this.receiver = null;
        }
    }

    /**
     * Entries that still have tasks or locks are kept. An id added since the last commit was never
     * written, so it is forgotten at once. An id already in the stored index stays mapped to null
     * and is flagged as removed, so getOrAddEntry cannot hand it out again before commit writes
     * the index and frees it.
     */
    public final void removeEntry(String key) {
        HashMap map = (HashMap) this.entries;
        CachedContent entry = (CachedContent) map.get(key);
        if (entry == null || !entry.tasks.isEmpty() || !entry.locks.isEmpty()) {
            return;
        }
        map.remove(key);
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.addedIds;
        int id = entry.id;
        boolean added = sparseBooleanArray.get(id);
        IndexStorage index = (IndexStorage) this.storage;
        // Marks the index to be rewritten on the next commit.
        index.dirty = true;
        SparseArray<String> sparseArray = (SparseArray) this.keyIds;
        if (added) {
            sparseArray.remove(id);
            sparseBooleanArray.delete(id);
            return;
        }
        sparseArray.put(id, null);
        ((SparseBooleanArray) this.removedIds).put(id, true);
    }

    /**
     * Writes the index if anything changed, then frees the ids of removed entries and clears both
     * flag arrays, so the next round of adds and removes starts from the stored state. The store
     * comes first so a freed id is never reused while the file still names it.
     */
    public final void commit() throws IOException {
        HashMap map = (HashMap) this.entries;
        IndexStorage index = (IndexStorage) this.storage;
        if (index.dirty) {
            index.store(map);
        }
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.removedIds;
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            ((SparseArray) this.keyIds).remove(sparseBooleanArray.keyAt(i));
        }
        sparseBooleanArray.clear();
        ((SparseBooleanArray) this.addedIds).clear();
    }
}
