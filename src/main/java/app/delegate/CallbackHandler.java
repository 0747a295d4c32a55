/*
 * Serves as one callback object with many roles. The int kind and the constructor used decide what
 * target holds, and each method casts target to the type its role needs. The roles are: a header
 * builder that stores trimmed values in an EntryMap reached through a nested kind-6 handler; DASH
 * manifest load, cancel and error handling for a DashMediaSource; a lock-database open helper that
 * checks two tables; content commits from an input method; a network file cache; and UI callbacks
 * for several fragments and activities. A method called on an instance built for another role
 * throws ClassCastException when it casts target.
 */
package app.delegate;

import flc.ast.R;
import transition.ViewChangeListener;

import collect.EntryMap;
import collect.LogHelper;

import events.LoadEventInfo;

import database.ValidationResult;

import dash.Iso8601Parser;
import dash.UtcTimestampCallback;

import rtsp.KeyNormalizer;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.app.q_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.recyclerview.widget.H_2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.file.transfer.base.BaseSendShowQrFragment;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment;
import com.valtaza.usersysui.lib.base.BaseUserCenterFragment;
import com.valtaza.usersysui.lib.vip.BaseVipCenterFragment;

import inputcontent.ContentInfoHolder;

import app.ast.activity.LockingMachineActivity;
import app.ast.activity.StrictModeActivity;
import app.popup.click.OrientationCallback;
import com.valtaza.playphone.lib.db.LockDatabase_Impl;
import com.valtaza.screenshot.SettingManager;
import flc.ast.dialog.CancelCallback;
import flc.ast.dialog.ConfirmCallback;
import flc.ast.dialog.DismissCallback;
import flc.ast.dialog.SupervisionModeListener;
import flc.ast.dialog.TimeSelectListener;
import flc.ast.fragment.RecordScreenFragment;

import widget.InputReceiver;

import errors.DashParseException;

import upstream.DataSource;
import upstream.DataSourceException;
import upstream.InvalidResponseException;
import upstream.LoadErrorPolicy;
import upstream.LoaderCallback;
import upstream.LoaderErrorListener;
import upstream.Loadable;
import upstream.ManifestRequest;
import upstream.UnexpectedLoaderException;
import upstream.XmlInput;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.popup.click.LockTaskExecutor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import stark.common.basic.retrofit.INewReqRetCallback;

import app.handlers.MultiHandler;

import shapes.TrimPathItem;
import drawing.PathUtils;
import shared.SharedValue;

import decode.DecodeException;
import correction.CorrectionException;
import correction.FieldTable;

import compat.ContentInfoBuilder;
import compat.ContentPayload;
import compat.LegacyContentInfoBuilder;
import compat.ViewCompatHolder;

import accessibility.NodeInfo;

import schema.ColumnInfo;
import schema.TableInfo;

import formats.ParserFactory;

public class CallbackHandler implements ViewChangeListener, listing.ViewPresenter, LoaderCallback, OSSCompletedCallback, LoaderErrorListener, MenuPresenter.Callback, PermissionUtils.SingleCallback, INewReqRetCallback, ConfirmCallback, CancelCallback, LockTaskExecutor, DismissCallback,
        TimeSelectListener, OrientationCallback, SupervisionModeListener, flc.ast.dialog.LoopCountListener, callback.OpenHelperCallback.Delegate
{

    // Selects which of the roles below this instance plays.
    public int kind;

    /**
     * Holds the object each method works on. Its type depends on the role, and methods cast it
     * without checking, so target and the method called must match.
     */
    public final Object target;

    public static CallbackHandler instance;

    /**
     * Pairs an existing object with a role. Nothing checks kind against target's type, so the
     * caller must supply a matching pair.
     */
    public CallbackHandler(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts a header set with User-Agent and CSeq, with the sequence number written in decimal.
     * Session is added only when session is non-null.
     */
    public CallbackHandler(String userAgent, String session, int cSeq)
    {
        // Kind 11 creates a nested handler of kind 6, and that handler's target is the EntryMap
        // that addEntry fills.
        this(11);
        addEntry("User-Agent", userAgent);
        addEntry("CSeq", String.valueOf(cSeq));
        if (session != null)
        {
            addEntry("Session", session);
        }
    }

    /**
     * Kind 23 wraps a MultiHandler built from the context and listener, bypassing the int-only
     * constructor's switch.
     */
    public CallbackHandler(Context context, H_2 listener)
    {
        kind = 23;
        target = new MultiHandler(context, listener);

    }

    /**
     * ghostViewClassLoaded is set after the first lookup attempt, whether it succeeded or not, so
     * the lookup runs only once; ghostViewClass stays null when the class was not found.
     */
    public static Class ghostViewClass;
    public static boolean ghostViewClassLoaded;
    public static Method ghostAddMethod;
    public static boolean ghostAddMethodLoaded;
    public static Method ghostRemoveMethod;
    public static boolean ghostRemoveMethodLoaded;

    public static void loadGhostViewClass()
    {
        if (ghostViewClassLoaded)
        {
            return;
        }
        try
        {
            ghostViewClass = Class.forName("android.view.GhostView");
        }
        catch (final ClassNotFoundException ex)
        {
            // A missing class is only logged, so callers must check ghostViewClass for null before
            // using it.
            Log.i("GhostViewApi21", "Failed to retrieve GhostView class", ex);
        }
        // Set on the failure path as well, which stops a missing class from being looked up again
        // on later calls.
        ghostViewClassLoaded = true;
    }

    public static String cacheFileName(String url, FileExtension type, boolean tempFile)
    {
        String extension = type.extension;
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (tempFile ? ".temp" + extension : extension);
    }

    /**
     * Checks tb_lock_task first and then tb_lock_rec against the column sets built here, and stops
     * at the first table that differs. A failed result carries a message with the expected and
     * found layouts; a passing result carries a null message.
     */
    public static ValidationResult validateLockTables(sqlite.SqliteTransaction db)
    {
        final HashMap _columnsTbLockTask = new HashMap(10);
        // Only id is built with 1 as its first ColumnInfo argument; every other column in both
        // tables uses 0.
        _columnsTbLockTask.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsTbLockTask.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsTbLockTask.put("lockType", new ColumnInfo(0, 1, "lockType", "TEXT", null, false));
        _columnsTbLockTask.put("lockDuration", new ColumnInfo(0, 1, "lockDuration", "INTEGER", null, true));
        _columnsTbLockTask.put("lockTime", new ColumnInfo(0, 1, "lockTime", "INTEGER", null, true));
        _columnsTbLockTask.put("weekFlag", new ColumnInfo(0, 1, "weekFlag", "INTEGER", null, true));
        _columnsTbLockTask.put("isActive", new ColumnInfo(0, 1, "isActive", "INTEGER", null, true));
        _columnsTbLockTask.put("forceExitTime", new ColumnInfo(0, 1, "forceExitTime", "INTEGER", null, true));
        _columnsTbLockTask.put("interval", new ColumnInfo(0, 1, "interval", "INTEGER", null, true));
        _columnsTbLockTask.put("repeatCount", new ColumnInfo(0, 1, "repeatCount", "INTEGER", null, true));
        final HashSet _foreignKeysTbLockTask = new HashSet(0);
        final HashSet _indicesTbLockTask = new HashSet(0);
        final TableInfo _infoTbLockTask = new TableInfo("tb_lock_task", _columnsTbLockTask, _foreignKeysTbLockTask, _indicesTbLockTask);
        // TableInfo.read gets the table's current structure through db, and the comparison then
        // rests on TableInfo.equals.
        final TableInfo _existingTbLockTask = TableInfo.read(db, "tb_lock_task");
        if (!_infoTbLockTask.equals(_existingTbLockTask))
        {
            return new ValidationResult(false, "tb_lock_task(com.valtaza.playphone.lib.db.LockTask).\n"
                    + " Expected:\n" + _infoTbLockTask + "\n"
                    + " Found:\n" + _existingTbLockTask);
        }
        // The second table is only checked when the first one matched, so a message names one
        // table at most.
        final HashMap _columnsTbLockRec = new HashMap(4);
        _columnsTbLockRec.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsTbLockRec.put("lockTime", new ColumnInfo(0, 1, "lockTime", "INTEGER", null, true));
        _columnsTbLockRec.put("lockDuration", new ColumnInfo(0, 1, "lockDuration", "INTEGER", null, true));
        _columnsTbLockRec.put("isForceExit", new ColumnInfo(0, 1, "isForceExit", "INTEGER", null, true));
        final HashSet _foreignKeysTbLockRec = new HashSet(0);
        final HashSet _indicesTbLockRec = new HashSet(0);
        final TableInfo _infoTbLockRec = new TableInfo("tb_lock_rec", _columnsTbLockRec, _foreignKeysTbLockRec, _indicesTbLockRec);
        final TableInfo _existingTbLockRec = TableInfo.read(db, "tb_lock_rec");
        if (!_infoTbLockRec.equals(_existingTbLockRec))
        {
            return new ValidationResult(false, "tb_lock_rec(com.valtaza.playphone.lib.db.LockRecord).\n"
                    + " Expected:\n" + _infoTbLockRec + "\n"
                    + " Found:\n" + _existingTbLockRec);
        }
        return new ValidationResult(true, null);
    }

    @Override
    public void onViewChanged(ViewGroup viewGroup, View view)
    {


    }

    /**
     * Adds one header value under a normalized key and keeps earlier values, so a key can repeat.
     * The call must be made on a kind-11 handler, such as the one the header constructor builds:
     * its target is the kind-6 handler, whose target is the EntryMap.
     */
    public void addEntry(String key, String value)
    {
        // Trimming comes before normalizing, so surrounding spaces cannot produce separate keys
        // for the same name.
        key = KeyNormalizer.normalize(key.trim());
        value = value.trim();
        CallbackHandler builder = (CallbackHandler) target;
        // The check runs on the trimmed, normalized pair before anything is stored, so the map is
        // unchanged if it throws.
        LogHelper.checkEntry(key, value);
        EntryMap entries = (EntryMap) builder.target;
        Collection collection = (Collection) entries.get(key);
        // The first value for a key creates its list, and later values are appended, so each key
        // keeps its values in the order they arrived.
        if (collection == null)
        {
            collection = new ArrayList<>();
            entries.put(key, collection);
        }
        collection.add(value);

    }

    @Override
    public void onPreviewItemClick(int position, Object data)
    {
        SelectMediaEntity item = (SelectMediaEntity) data;

        // The fragment's activity must be a PictureSelectActivity. Preview opens at the clicked
        // position, with 0 as the first argument.
        PictureSelectActivity activity = (PictureSelectActivity) ((SelectAllFragment) target).getActivity();
        activity.goPreview(0, position);
    }

    @Override
    public void callback(boolean granted, List permission, List token, List denied)
    {
        // Permission result for a BaseSendShowQrFragment. If granted, the fragment finishes its
        // setup; if not, a toast is shown and the hosting activity is closed.
        BaseSendShowQrFragment fragment = (BaseSendShowQrFragment) target;
        if (granted)
        {

            fragment.initAfterGetPermission();
        }
        else
        {
            ToastUtils.showShort(R.string.transfer_permission_denied);
            fragment.getActivity().finish();
        }
    }

    /**
     * Turns raw header lines into entries through addEntry, which trims both parts and normalizes
     * the key.
     */
    public void addHeaders(List header)
    {
        for (int i = 0; i < header.size(); i++)
        {
            String line = (String) header.get(i);
            int sdkLevel = util.ParsingUtil.sdkLevel;
            // The line is split at the first colon plus at most one whitespace character, with
            // limit 2. For example, "CSeq: 3" gives key "CSeq" and value "3", and "a:b:c" gives
            // key "a" and value "b:c".
            String[] components = line.split(":\\s?", 2);
            // A line with no colon yields one component and is skipped without error.
            if (components.length == 2)
            {
                String key = components[0];
                String value = components[1];
                addEntry(key, value);
            }
        }
    }

    /**
     * Target is a list of trim items, applied to path from the last item to the first; null and
     * hidden items are skipped.
     */
    public void drawTrimPaths(Path path)
    {
        ArrayList trimPaths = (ArrayList) target;
        for (int i = trimPaths.size() - 1; i >= 0; --i){
            TrimPathItem trimPath = (TrimPathItem) trimPaths.get(i);
            SharedValue sharedValue = PathUtils.shared;
            if (trimPath != null && !trimPath.hidden)
            {
                // Start and end are divided by 100 and offset by 360. For example, start 25, end
                // 75 and offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(path, trimPath.start.getValue() / 100.0F, trimPath.end.getValue() / 100.0F, trimPath.offset.getValue() / 360.0F);
            }
        }

    }

    /**
     * Mode 0 takes every byte from the offset start on. Mode 1 takes the even positions and
     * mode 2 the odd positions. For example, dataCodewords 4, ecCodewords 2 and mode 2 read bytes
     * 1, 3 and 5 into three slots and pass 2/2 = 1 as the second argument. Only the first
     * dataCodewords positions are written back.
     */
    public void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode)
            throws DecodeException
    {
        // In modes 1 and 2 the slot count is half the codeword total, because each slot takes
        // every second byte.
        int codewords = dataCodewords + ecCodewords;
        int dataSize = codewords / (mode == 0 ? 1 : 2);
        int[] codewordsInts = new int[dataSize];
        for (int i = 0; i < codewords; i++)
        {
            // i % 2 == mode - 1 selects even i in mode 1 and odd i in mode 2, and i / 2 packs the
            // selected bytes into consecutive slots. Masking with 0xFF turns negative byte values
            // into 0 to 255.
            if (mode == 0 || (i % 2 == mode - 1))
            {
                codewordsInts[i / (mode == 0 ? 1 : 2)] = codewordBytes[i + start] & 0xFF;
            }
        }
        try
        {
            ((ConfirmListener) target).process(codewordsInts, ecCodewords / (mode == 0 ? 1 : 2));
        }
        catch (CorrectionException ignored)
        {
            // Any correction failure becomes DecodeException. codewordBytes is left as received,
            // because the write-back loop only runs after a successful correction.
            throw DecodeException.getInstance();
        }


        for (int i = 0; i < dataCodewords; i++)
        {
            if (mode == 0 || (i % 2 == mode - 1))
            {
                // The byte cast keeps the low 8 bits of each corrected value. Error-correction
                // bytes in the buffer keep their received values.
                codewordBytes[i + start] = (byte) codewordsInts[i / (mode == 0 ? 1 : 2)];
            }
        }

    }

    /**
     * Closing a submenu searches with its root menu instead. A matching panel then goes through n
     * with the panel's a field and the root, and is closed with true whatever allMenusAreClosing
     * says. A root menu passes allMenusAreClosing through, and if no panel matches, nothing
     * happens.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing)
    {
        MenuBuilder root = menuBuilder.getRootMenu();
        boolean isSubMenu = root != menuBuilder;
        if (isSubMenu)
        {
            menuBuilder = root;
        }
        q_2 appCompatDelegateImpl = (q_2) target;
        int i = 0;
        androidx.appcompat.app.p_2[] panels = appCompatDelegateImpl.E;
        // A null panel array counts as empty, so the search finds nothing.
        int length = panels != null ? panels.length : 0;
        androidx.appcompat.app.p_2 panel = null;
        while (true) {
            if (i >= length) {
                break;
            }
            androidx.appcompat.app.p_2 candidate = panels[i];
            // Null slots are skipped, and the first panel whose h field is this menu is used.
            if (candidate != null && candidate.h == menuBuilder) {
                panel = candidate;
                break;
            }
            i++;
        }
        if (panel != null) {
            if (!isSubMenu) {
               appCompatDelegateImpl.p(panel, allMenusAreClosing);
                return;
            }
            appCompatDelegateImpl.n(panel.a, panel, root);
            appCompatDelegateImpl.p(panel, true);
        }
    }

    /**
     * Handles a finished manifest load. It reports completion, counts the old periods that start
     * before the new first period, and rejects out-of-sync or stale dynamic manifests with a
     * limited number of retries. It then stores the manifest and processes it, except on a first
     * dynamic load, where the clock offset is resolved first according to the UTC timing scheme.
     */
    @Override
    public void onManifestLoaded(Loadable rawItem, long elapsedRealtimeMs, long loadDurationMs)
    {
        ManifestRequest loadable = (ManifestRequest) rawItem;
        dash.DashMediaSource mediaSource = (dash.DashMediaSource) target;
        Object idSource = LoadEventInfo.idSource;
        long taskId = loadable.taskId;
        Uri lastUri = loadable.dataSource.lastUri;
        // Completion is reported before any checks, so a manifest that is rejected later still
        // counts as a completed load.
        mediaSource.eventDispatcher.loadCompleted(new LoadEventInfo(), loadable.type);
        manifest.DashManifest newManifest = (manifest.DashManifest) loadable.result;
        manifest.DashManifest current = mediaSource.manifest;
        int oldPeriodCount;
        if (current == null)
        {
            oldPeriodCount = 0;
        }
        else
        {
            // A null current manifest means this is the first load; oldPeriodCount 0 then selects
            // the first-load path below.
            oldPeriodCount = current.periods.size();
        }
        // The new manifest must have at least one period, because its first period's start is read
        // here.
        long newFirstStartMs = newManifest.getPeriod(0).startMs;
        int removedPeriodCount = 0;
        // removedPeriodCount counts the old periods that start before the new manifest's first
        // period. For example, old starts 0, 10, 20 and a new first start of 20 give 2.
        while (removedPeriodCount < oldPeriodCount && mediaSource.manifest.getPeriod(removedPeriodCount).startMs < newFirstStartMs)
        {
            removedPeriodCount += 1;
        }
        // The labelled block lets an accepted dynamic manifest break out and go on to be stored,
        // while a rejected one returns from inside the block.
        syncCheck:
        if (newManifest.dynamic)
        {
            // Out of sync means more old periods are kept than the new manifest has. For example,
            // 3 old periods with 1 removed keep 2, so a new manifest with 1 period is out of sync.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size())
            {
                util.Logger.warn("DashMediaSource", "Loaded out of sync manifest");
            }
            else if ((mediaSource.expiredPublishTime == -9223372036854775807L) || (newManifest.publishTimeMs * 1000L > mediaSource.expiredPublishTime))
            {
                // Accepting a manifest resets the stale-retry counter, so a later stale manifest
                // starts again with no delay.
                mediaSource.staleReloadAttempts = 0;
                break syncCheck;
            }
            else
            {
                util.Logger.warn("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + mediaSource.expiredPublishTime);
            }
            // Retry a stale or out-of-sync manifest a limited number of times before failing.
            if (mediaSource.staleReloadAttempts++ < mediaSource.loadErrorPolicy.getMinRetryCount(loadable.type))
            {
                // The counter is compared before it is incremented, so each attempt waits one
                // second longer, up to 5000 ms. Attempt 1 waits 0 ms and attempt 3 waits 2000 ms.
                mediaSource.handler.postDelayed(mediaSource.refreshRunnable, Math.min((mediaSource.staleReloadAttempts - 1) * 1000, 5000));
                return;
            }
            // Past the retry limit the error is stored in fatalError rather than thrown, and the
            // rejected manifest is not stored.
            mediaSource.fatalError = new dash.DashManifestStaleException();
            return;
        }
        mediaSource.manifest = newManifest;
        // loadPending stays set only for dynamic manifests; a static manifest always clears it.
        mediaSource.loadPending = (newManifest.dynamic & mediaSource.loadPending);
        // The start time is worked back from the end time. For example, a load that ended at
        // 10,000 after 300 ms started at 9,700.
        mediaSource.loadStartMs = (elapsedRealtimeMs - loadDurationMs);
        mediaSource.loadEndMs = elapsedRealtimeMs;
        // Under uriLock, manifestUri is replaced only when this load used the current URI,
        // compared by reference. The manifest's own location is preferred, and the URI the data
        // source last read is the fallback.
        synchronized (mediaSource.uriLock)
        {
            if (loadable.spec.uri == mediaSource.manifestUri)
            {
                Uri localUri = mediaSource.manifest.location;
                if (localUri == null)
                {
                    localUri = loadable.dataSource.lastUri;
                }
                mediaSource.manifestUri = localUri;
            }
        }
        if (oldPeriodCount != 0)
        {
            // On a reload, firstPeriodId moves on by the number of removed periods. For example,
            // firstPeriodId 4 with 2 removed becomes 6.
            mediaSource.firstPeriodId = (removedPeriodCount + mediaSource.firstPeriodId);
            mediaSource.processManifest(true);
            return;
        }
        manifest.DashManifest loaded = mediaSource.manifest;
        if (!loaded.dynamic)
        {
            // A static manifest loaded for the first time needs no clock offset, so it is
            // processed at once.
            mediaSource.processManifest(true);
            return;
        }
        timing.UtcTiming utcTiming = loaded.utcTiming;
        if (utcTiming == null)
        {
            // With no UTC timing element, the offset is resolved in the same way as for the ntp
            // schemes.
            mediaSource.resolveNtpOffset();
            return;
        }
        String scheme = utcTiming.scheme;
        if (util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") || util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012"))
        {
            try {
                // Direct schemes carry the time in the value itself, and the offset is the parsed
                // time minus loadEndMs: 1,000,500 and 1,000,000 give 500. If parsing fails, the
                // error is logged and processing goes on with timeOffsetMs unchanged.
                mediaSource.timeOffsetMs = util.ParsingUtil.parseDateTime(utcTiming.value) - mediaSource.loadEndMs;
                mediaSource.processManifest(true);
            } catch (DashParseException e) {
                util.Logger.error("DashMediaSource", "Failed to resolve time offset.", e);
                mediaSource.processManifest(true);
            }
            return;
        }
        if (util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") || util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012"))
        {
            // The http-iso and http-xsdate branches differ only in the parser used for the fetched
            // body: Iso8601Parser here and ParserFactory(6) below. Both build a type-5 request to
            // the URI in the value.
            Iso8601Parser isoParser = new Iso8601Parser();
            DataSource dataSource = mediaSource.dataSource;
            Uri readable = Uri.parse(utcTiming.value);
            ManifestRequest timeRequest = new ManifestRequest(dataSource, readable, 5, isoParser);
            UtcTimestampCallback localCD = new UtcTimestampCallback(mediaSource);
            // Processing continues in UtcTimestampCallback once the time request completes.
            mediaSource.loader.startLoading(timeRequest, localCD, 1);
            // loadStarted is reported after startLoading, with -1, null and 0 for the track fields
            // and -9223372036854775807L for both media times.
            mediaSource.eventDispatcher.loadStarted(new LoadEventInfo(timeRequest.spec), timeRequest.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
            return;
        }
        if (util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012"))
        {
            ParserFactory localParserFactory = new ParserFactory(6);
            DataSource dataSource = mediaSource.dataSource;
            Uri readable = Uri.parse(utcTiming.value);
            ManifestRequest timeRequest = new ManifestRequest(dataSource, readable, 5, localParserFactory);
            UtcTimestampCallback localCD = new UtcTimestampCallback(mediaSource);
            mediaSource.loader.startLoading(timeRequest, localCD, 1);
            mediaSource.eventDispatcher.loadStarted(new LoadEventInfo(timeRequest.spec), timeRequest.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
            return;
        }
        if (util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") || util.ParsingUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012"))
        {
            // The ntp schemes take the same path as a missing timing element.
            mediaSource.resolveNtpOffset();
            return;
        }
        // Any other scheme is logged as unsupported, and the manifest is processed with the
        // current timeOffsetMs.
        util.Logger.error("DashMediaSource", "Failed to resolve time offset.", new IOException("Unsupported UTC timing scheme"));
        mediaSource.processManifest(true);
    }

    @Override
    public void onTimeSelected(int hour, int minute)
    {
        LockingMachineActivity activity = (LockingMachineActivity) target;
        // Minutes are shown without zero padding, so 1 hour 5 minutes shows as 1, the hours text,
        // 5, then the minutes text.
        activity.mDataBinding.tvStartTime.setText(hour + activity.getString(R.string.hours) + minute + activity.getString(R.string.minutes));
        // The time is stored as milliseconds: 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000.
        // The cast to long comes before the multiplications, so large hour values cannot overflow
        // int.
        LockingMachineActivity.applyDuration(activity, (long) hour * 3600 * 1000 + (long) minute * 60 * 1000);
    }

    /**
     * Kind 28 (RecordScreenFragment's OrientationPopup): shows the chosen orientation option; only
     * row 0 records in landscape.
     */
    @Override
    public void onItem(int position)
    {
        RecordScreenFragment fragment = (RecordScreenFragment) target;
        // position indexes record_orientation_arr directly, so it must be a valid index into that
        // array.
        fragment.mDataBinding.tvOrientation.setText(fragment.getResources().getStringArray(R.array.record_orientation_arr)[position]);
        SettingManager.setIsLandscape(position == 0);
    }

    /**
     * StrictModeActivity's LoopCountDialog: the lock repeats count times, and the count is shown.
     */
    @Override
    public void onCount(int count)
    {
        StrictModeActivity activity = (StrictModeActivity) target;
        StrictModeActivity.setLoopCount(activity, count);
        // The unit string follows the number directly; count 3 shows "3" followed by the unit
        // text.
        activity.mDataBinding.tvCount.setText(count + activity.getString(R.string.loop_count_unit));
    }

    /**
     * Kind 7 (LockDatabase_Impl's open helper): creates both lock tables in a new lock.db.
     */
    @Override
    public void createAllTables(sqlite.SqliteTransaction db)
    {
        LockDatabase_Impl.createAllTables(db);
    }

    /**
     * Kind 7: runs after createAllTables on a new lock.db. No creation callbacks are registered.
     */
    @Override
    public void onCreate(sqlite.SqliteTransaction db)
    {
    }

    /**
     * Kind 7: lock.db has no identity table, so on every open both tables are checked against the
     * entities, as Room does for a database without one. A mismatch fails the open; otherwise the
     * opened database becomes the active one.
     */
    @Override
    public void onOpen(sqlite.SqliteTransaction db)
    {
        // Validation runs before the target's onOpen, so on a schema mismatch the exception below
        // is thrown and LockDatabase_Impl.onOpen is never reached.
        ValidationResult result = validateLockTables(db);
        if (!result.isValid)
        {
            // The message includes validateLockTables's text, which names the first mismatched
            // table and gives its expected and found layouts.
            throw new IllegalStateException("lock.db has an invalid schema: " + result.expectedFoundMsg);
        }
        ((LockDatabase_Impl) target).onOpen(db);
    }

    public NodeInfo getSeekMap(int periodIndex)
    {
        return null;
    }

    /**
     * Decides whether a failed manifest load is retried. Parse errors, missing files, invalid
     * responses, unexpected loader errors and any error with a reason-2008 DataSourceException in
     * its cause chain are fatal. Every other error is retried after a delay.
     */
    @Override
    public loader.LoadErrorInfo onLoadError(Loadable rawItem, IOException error, int errorCount)
    {
        ManifestRequest loadable = (ManifestRequest) rawItem;
        dash.DashMediaSource mediaSource = (dash.DashMediaSource) target;
        Object idSource = LoadEventInfo.idSource;
        long taskId = loadable.taskId;
        Uri lastUri = loadable.dataSource.lastUri;
        LoadEventInfo eventInfo = new LoadEventInfo();
        long retryDelayMs;
        computeDelay:
        {
            if (!(error instanceof DashParseException) && !(error instanceof FileNotFoundException) && !(error instanceof InvalidResponseException) && !(error instanceof UnexpectedLoaderException))
            {
                int defaultReason = DataSourceException.DEFAULT_REASON;
                Throwable cause = error;
                while (true)
                {
                    if (cause == null)
                    {
                        // Reaching the end of the cause chain without reason 2008 means a retry:
                        // errorCount 1 waits 0 ms, 3 waits 2000 ms, and 7 or more waits 5000 ms.
                        retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                        break computeDelay;
                    }
                    // Following getCause means a reason-2008 exception wrapped inside another
                    // exception still counts as fatal.
                    if (cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008)
                    {
                        break;
                    }
                    cause = cause.getCause();
                }
            }
            // Reached both from the fatal types and from the break above; this value means no
            // retry.
            retryDelayMs = -9223372036854775807L;
        }
        loader.LoadErrorInfo errorInfo;
        if (retryDelayMs == -9223372036854775807L)
        {
            errorInfo = LoadErrorPolicy.DONT_RETRY_FATAL;
        }
        else
        {
            errorInfo = new loader.LoadErrorInfo(retryDelayMs, 0, false);
        }
        // wasCanceled is the opposite of isRetry, so a fatal outcome is reported with wasCanceled
        // true.
        boolean wasCanceled = !errorInfo.isRetry();
        mediaSource.eventDispatcher.loadError(eventInfo, loadable.type, error, wasCanceled);
        return errorInfo;
    }

    public NodeInfo getFallbackSeekMap(int periodIndex)
    {
        return null;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder)
    {
        // Only a root menu is forwarded, to the window callback's onMenuOpened with feature id
        // 108, and only when y is set and J is not. The method returns true in every case.
        if (menuBuilder == menuBuilder.getRootMenu()) {
            q_2 appCompatDelegateImpl = (q_2) target;
            if (appCompatDelegateImpl.y) {
                Window.Callback callback = appCompatDelegateImpl.e_4.getCallback();
                if (callback != null && !appCompatDelegateImpl.J) {
                    callback.onMenuOpened(108, menuBuilder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.model.OSSRequest request, ClientException clientException, ServiceException serviceException)
    {
        // The request must be a DeleteObjectRequest. A null callback makes the failure a no-op,
        // and neither exception is passed on to onFail.
        DeleteObjectRequest deleteRequest = (DeleteObjectRequest) request;
        ObaCallback callback = (ObaCallback) target;
        if (callback != null)
        {
            callback.onFail();
        }
    }

    @Override
    public void onResult(int code, String msg, Object o)
    {
        // Three kinds share this result callback: kind 20 serves a BaseModifyPhoneFragment, 21 a
        // BaseUserCenterFragment, and any other kind a BaseVipCenterFragment.
        switch (kind)
        {
            case 20:
                boolean isSuc = (Boolean) o;
                BaseModifyPhoneFragment modifyFragment = (BaseModifyPhoneFragment) target;
                if (!isSuc)
                {
                    // On failure the dialog closes and the returned message is shown. On success
                    // the dialog stays open while user info is fetched again with a kind-20
                    // MultiHandler that wraps this handler.
                    modifyFragment.dismissDialog();
                    ToastUtils.showShort(msg);
                }
                else
                {
                    UserModule.userApi().getUserInfo(modifyFragment, new MultiHandler(this, 20));
                }

                break;
            case 21:
                Boolean isSuc2 = (Boolean) o;
                BaseUserCenterFragment centerFragment = (BaseUserCenterFragment) target;
                // Kind 21 closes the dialog whatever the outcome, and a null result counts as
                // failure.
                centerFragment.dismissDialog();
                if (isSuc2 != null && isSuc2)
                {
                    UserModule.userApi().getUserInfo(centerFragment, null);
                }
                else
                {
                    ToastUtils.showShort(msg);
                }
                break;
            default:
                List list = (List) o;
                BaseVipCenterFragment vipCenterFragment = (BaseVipCenterFragment) target;
                // Other kinds close the dialog after 500 ms. A null or empty list shows msg but is
                // still handed to the adapter when one exists.
                vipCenterFragment.dismissDialog(500L);
                if (list == null || list.size() == 0)
                {
                    ToastUtils.showShort(msg);
                }

                if (BaseVipCenterFragment.getVipAdapter(vipCenterFragment) != null)
                {
                    BaseVipCenterFragment.getVipAdapter(vipCenterFragment).setNewInstance(list);
                    BaseVipCenterFragment.onListLoaded(vipCenterFragment);
                }
        }
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result)
    {
        DeleteObjectRequest deleteRequest = (DeleteObjectRequest) request;
        DeleteObjectResult deleteResult = (DeleteObjectResult) result;
        ObaCallback callback = (ObaCallback) target;
        if (callback != null)
        {
            // The key reported to the callback comes from the request, not from the result.
            callback.onSuccess(deleteRequest.getObjectKey());
        }
    }

    /**
     * Turns an input method's content commit into a ContentPayload and offers it to the
     * InputReceiver target. It returns true only when receiveContent returns null.
     */
    public boolean commitContent(ConfirmListener inputContentInfoCompat, int flags, Bundle opts)
    {
        int sdk = Build.VERSION.SDK_INT;
        // Bit 1 asks for read permission on the content URI.
        if (sdk >= 25 && (flags & 1) != 0)
        {
            try
            {
                ((ContentInfoHolder)inputContentInfoCompat.target).requestPermission();
            }
            catch (Exception e)
            {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request throws, the commit is refused with false before any
                // payload is built.
                return false;
            }

            // opts is copied, or created when null, so the caller's Bundle does not get the extra
            // that is added next.
            opts = (opts == null) ? (new Bundle()) : (new Bundle(opts));

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) ((ContentInfoHolder)inputContentInfoCompat.target).unwrap());

        }


        // The clip holds a single item, the content URI, labelled with the content description.
        ClipData clip = new ClipData(((ContentInfoHolder)inputContentInfoCompat.target).getDescription(), new ClipData.Item(((ContentInfoHolder)inputContentInfoCompat.target).getContentUri()));

        final ContentInfoBuilder builder;
        // API 31 and above use a ConfirmListener built from the clip and 2. Older versions fill a
        // LegacyContentInfoBuilder's clip and set its source to 2 directly. Both then get the same
        // link URI and extras.
        if (sdk >= 31)
        {
            builder = new ConfirmListener(clip, 2);
        }
        else
        {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder(0);
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(((ContentInfoHolder)inputContentInfoCompat.target).getLinkUri());
        builder.setExtras(opts);
        ContentPayload payload = builder.build();

        return ViewCompatHolder.receiveContent((InputReceiver) target, payload) == null;
    }

    public void applyScale(float scaleFactor, float focusX, float focusY)
    {

        zoom.ZoomHelper zoomHelper = (zoom.ZoomHelper) target;
        // Returns early only when the scale is already at or above maxScale and the factor does
        // not shrink. Zooming out therefore always goes through. For example, with maxScale 3 and
        // scale 3, factor 1.2 is ignored and factor 0.8 is applied.
        if (!(zoomHelper.getScale() < zoomHelper.maxScale) && !(scaleFactor < 1.0f))
        {
            return;
        }
        zoomHelper.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

        zoomHelper.applyMatrix();

    }

    public Object parseManifest(Uri uri, XmlInput input) throws IOException
    {
        try {
            // Each call creates a new parser from the kind-14 factory, so calls share no parser
            // state.
            final XmlPullParser xpp = ((XmlPullParserFactory) target).newPullParser();
            // A null encoding lets the pull parser detect the input's encoding itself.
            xpp.setInput(input, null);
            return (new parser.XmlManifestParser(uri.toString())).parse(xpp);

        } catch (XmlPullParserException e) {
            // XML syntax errors are rethrown as DashParseException; other IOExceptions from
            // reading pass through unchanged.
            throw DashParseException.fromError(null, e);
        }
    }

    @Override
    public void setVisibility(int visibility)
    {
        ((View)target).setVisibility(visibility);
    }

    public File getNetworkCacheDir()
    {
        network.NetworkCache config = (network.NetworkCache) target;
        // The cache directory is lottie_network_cache under the app's cache directory. A plain
        // file with that name is deleted first so the directory can be created in its place.
        File cacheDir = new File(config.context.getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public boolean performAction(int id, int action, Bundle data)
    {
        return false;
    }

    @Override
    public void onLoadCanceled(Loadable rawItem, long elapsedRealtimeMs, long loadDurationMs, boolean released)

    {
        ManifestRequest loadable = (ManifestRequest) rawItem;
        dash.DashMediaSource mediaSource = (dash.DashMediaSource) target;
        Object idSource = LoadEventInfo.idSource;
        long taskId = loadable.taskId;
        Uri lastUri = loadable.dataSource.lastUri;
        // The canceled load is reported with -1, null and 0 for the track fields and
        // -9223372036854775807L for both media times; released is not passed on.
        mediaSource.eventDispatcher.loadCanceled(new LoadEventInfo(), loadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    /**
     * Copies the stream into a temp-named cache file in 1 KB chunks and returns that file, still
     * under its .temp name. An existing file with the same name is overwritten.
     */
    public File writeToCache(String url, InputStream is, FileExtension type) throws IOException
    {
        String filename = cacheFileName(url, type, true);
        File cacheDir = getNetworkCacheDir();
        File temporaryFile = new File(cacheDir, filename);
        try
        {
            // If opening the file fails, the outer finally still closes is, so the input stream is
            // closed in every case.
            OutputStream output = new FileOutputStream(temporaryFile);
            try
            {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1)
                {
                    output.write(buffer, 0, read);
                }
                output.flush();
            }
            finally
            {
                // The output is closed even when a read or write throws partway through, which can
                // leave a partly written file in place.
                output.close();
            }
        }
        finally
        {
            is.close();
        }

        return temporaryFile;
    }

    public CallbackHandler(int kind)
    {
        this.kind = kind;
        // Sets the default target for each kind: 4 an empty list, 6 an EntryMap, 11 a nested
        // kind-6 handler, 14 an XmlPullParserFactory, 17 a ConfirmListener over the default field
        // table, and 24 an accessibility node provider.
        switch (kind)
        {
            case 4:
                target = new ArrayList<>();
                break;
            case 6:
                target = EntryMap.create();
                break;
            case 11:
                target = new CallbackHandler(6);
                break;
            case 14:
                try
                {
                    target = XmlPullParserFactory.newInstance();
                }
                catch (XmlPullParserException e)
                {
                    // A failure to create the factory is rethrown unchecked, so a kind-14 handler
                    // never exists without a factory.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
                break;
            case 17:
                target = new ConfirmListener(FieldTable.DEFAULT_FIELD, 12);
                break;
            case 24:
                // API 26 and above get the Api26 provider and older versions the Api19 one; both
                // are given this handler.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new accessibility.AccessibilityNodeProviderApi26(this);
                } else {
                    target = new accessibility.AccessibilityNodeProviderApi19(this);
                }
                break;
            default:
                // Any other kind gets a plain Object as target and creates a main-looper Handler
                // whose MessageCallback wraps this handler; the Handler is not kept in a field.
                target = new Object();
                new Handler(Looper.getMainLooper(), new messaging.MessageCallback(this));
                break;
        }
    }
}
