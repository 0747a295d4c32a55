package app.delegate;

import flc.ast.R;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.playphone.lib.LayFlatListener;
import com.valtaza.screenshot.ScreenRecordService;
import com.valtaza.screenshot.ScreenShotEntry;

import java.util.Locale;

import app.ast.activity.LockingMachineActivity;
import app.popup.click.FloatCallback;
import compat.ContentInfoBuilder;
import compat.ContentPayload;
import correction.CorrectionException;
import correction.FieldTable;
import flc.ast.dialog.TimeSelectListener;
import flc.ast.fragment.RecordScreenFragment;
import flc.ast.fragment.TimeFragment;
import stark.common.basic.utils.PermissionUtil;

/**
 * A third merged callback holder, of the same kind as MultiHandler and CallbackHandler: kind picks
 * the role and target is what that role works on, so calling a method of another role throws
 * ClassCastException.
 * <ul>
 * <li>26, LockingMachineActivity: the lock time of day chosen in SelectTimeDialog (type 3).</li>
 * <li>28, RecordScreenFragment: the row chosen in FloatPopup (row 0 shows the recording float).</li>
 * <li>29, TimeFragment: the confirm button of the usage-access prompt opens the settings screen.</li>
 * <li>7, LockScreenFloatView: LockSensorManager's lay-flat listener (LockSensorManager reads target).</li>
 * <li>2, {@link #ConfirmListener(ClipData, int)}: the platform content-info builder (API 31 and up).</li>
 * <li>12, {@link #ConfirmListener(FieldTable, int)}: a Reed-Solomon decoder over the given field.</li>
 * </ul>
 */
public final class ConfirmListener implements OnConfirmListener, FloatCallback, TimeSelectListener,
        LayFlatListener, ContentInfoBuilder {
    /** Kind of the platform content-info builder. */
    public static final int KIND_CONTENT_INFO = 2;
    /** Kind of the Reed-Solomon decoder. */
    public static final int KIND_REED_SOLOMON = 12;

    /** Request code of the usage-access settings screen opened by kind 29. */
    public static final int REQ_USAGE_ACCESS = 1;

    public final int kind;
    public final Object target;

    public ConfirmListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The builder of a content payload with the given clip and source (2 = input method), backed
     * by the platform's ContentInfo.Builder.
     */
    public ConfirmListener(ClipData clip, int source) {
        this.kind = KIND_CONTENT_INFO;
        this.target = new ContentInfo.Builder(clip, source);
    }

    /** A Reed-Solomon decoder working in the given Galois field; kind is 12 at its caller. */
    public ConfirmListener(FieldTable field, int kind) {
        this.kind = kind;
        this.target = new ReedSolomonDecoder(field.field);
    }

    /** Kind 29: opens the usage-access settings; TimeFragment checks the grant again on resume. */
    @Override
    public void onConfirm() {
        PermissionUtil.reqUsageStatsPermission((TimeFragment) target, REQ_USAGE_ACCESS);
    }

    /**
     * Kind 28: shows the chosen float option (array R.array.record_float_arr) and shows the recording float
     * control only for row 0.
     */
    @Override
    public void onItem(int position) {
        RecordScreenFragment fragment = (RecordScreenFragment) target;
        fragment.mDataBinding.tvFloat.setText(
                fragment.getResources().getStringArray(R.array.record_float_arr)[position]);
        ScreenShotEntry.screenRecShowFloatOrNot(ScreenRecordService.class, position == 0);
    }

    /**
     * Kind 26: the lock starts at this time of day, stored as milliseconds after midnight and shown
     * as "HH:mm". For example 8:30 gives 30,600,000 ms.
     */
    @Override
    public void onTimeSelected(int hour, int minute) {
        LockingMachineActivity activity = (LockingMachineActivity) target;
        LockingMachineActivity.applyLockTime(activity, hour * 3600000L + minute * 60000L);
        activity.mDataBinding.tvLockTime.setText(
                String.format(Locale.US, "%02d:%02d", hour, minute));
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) target).setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) target).setExtras(extras);
    }

    /** Builds the platform payload and hands it on as its compat form. */
    @Override
    public ContentPayload build() {
        ContentInfo info = ((ContentInfo.Builder) target).build();
        return new ContentPayload(new ContentInfoCompat.Builder(info.getClip(), info.getSource())
                .setFlags(info.getFlags())
                .setLinkUri(info.getLinkUri())
                .setExtras(info.getExtras())
                .build());
    }

    /**
     * Corrects received in place, given twoS error-correction codewords; throws when there are
     * more errors than the codewords can repair.
     */
    public void process(int[] received, int twoS) throws CorrectionException {
        try {
            ((ReedSolomonDecoder) target).decode(received, twoS);
        } catch (ReedSolomonException e) {
            throw new CorrectionException(e.getMessage());
        }
    }
}
