/*
 * One class implements many callback interfaces and routes each callback to the object held in
 * target, cast to whatever type that callback expects. The kind value, fixed at construction,
 * picks the branch in the callbacks that serve several uses (o, b, get, invoke, onPayOk). Methods
 * without a switch ignore kind and assume target has the one type they cast to. A mismatched kind
 * and target therefore only fails, with a ClassCastException, when the callback runs.
 */
package app.media;

import android.view.Display;
import android.view.View;

import B2.B_2;
import B2.o_2;
import B2.y_2;

import com.alipay.sdk.app.H5PayActivity;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.screenshot.ScreenShotService;
import com.valtaza.usersysui.lib.base.BasePhoneLoginFragment;
import com.valtaza.usersysui.lib.base.BaseThirdLoginFragment;

import d0.f0_2;

import flc.ast.fragment.CastFragment;
import flc.ast.fragment.HomeFragment;

import i2.I_2;
import i2.L_2;
import i2.O_2;
import i2.Z_2;
import i2.n0_2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import o.b0_2;

import overlay.FloatPanel;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class CallbackAdapter implements B_2, J.j_2, ObservableOnSubscribe, d0.m_2, y.a_2, b5.d_2,
        IUserSysEvent.IPayEventCallback, Supplier, l3.h_2, v.A_2, p2.c_2, FloatPanel.Callback {
    /**
     * Branch selector for the shared callbacks; any value that a switch does not match falls to
     * that switch's default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public long c(long timeUs) {
        p2.n_2 source = (p2.n_2) this.target;
        // Scales timeUs by source.e per second, then passes the result with bounds 0 and source.j
        // - 1 to l3.y_2.j; for example, e = 1000 and timeUs = 2,500,000 give 2500.
        return l3.y_2.j((source.e * timeUs) / 1000000, 0L, source.j - 1);
    }

    public void d(Display display) {
        m3.o_2 helper = (m3.o_2) this.target;
        if (display != null) {
            // Gives the frame period in nanoseconds, truncated by the cast: at 60 Hz it is
            // 16,666,666.
            long refreshPeriod = (long) (1.0E9d / display.getRefreshRate());
            helper.k = refreshPeriod;
            // Integer 80% of the period: 16,666,666 * 80 / 100 = 13,333,332.
            helper.l = (refreshPeriod * 80) / 100;
            return;
        }
        l3.b_2.L("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both fields are set to Long.MIN_VALUE + 1 instead of a measured period.
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public String o(J.i_2 arg) {
        // Each branch stores the argument on its target and returns a descriptive tag string.
        switch (this.kind) {
            case 1:
                ((E.y_2) target).k.set(arg);
                return "textureViewImpl_waitForNextFrame";
            case 25:
                o.i_2 session = (o.i_2) target;
                // getClass() throws if session is null, before the task is created.
                session.getClass();
                E.h_2 task = new E.h_2(session, arg, 18);
                session.b.execute(task);
                return "updateSessionConfigAsync";
            default:
                i2.k_2 state = (i2.k_2) target;
                state.e = arg;
                // The tag embeds the target's toString().
                return "WaitForRepeatingRequestStart[" + state + "]";
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Ignores obj and returns the future already held in the target's j field.
        return ((u.p_2) target).j;
    }

    @Override
    public void b(boolean value) {
        switch (this.kind) {
            case 9:
                BasePhoneLoginFragment.onPhoneLoginCallback((BasePhoneLoginFragment) target, value);
                break;
            default:
                BaseThirdLoginFragment.onThirdLoginCallback((BaseThirdLoginFragment) target, value);
                break;
        }
    }

    @Override
    public Object get() {
        Object result;
        // Kinds 13, 14 and 15 return target itself, each cast to a different type; any other kind
        // returns the y field of an I_2 target.
        switch (this.kind) {
            case 13:
                result = (O_2) target;
                break;
            case 14:
                result = (h3.t_2) target;
                break;
            case 15:
                result = (i2.l_2) target;
                break;
            default:
                result = ((I_2) target).y;
                break;
        }
        return result;
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        n0_2 listener = (n0_2) obj;
        // obj is always the listener; kind chooses which listener method gets target, except kind
        // 19, which passes target's a.L.
        switch (kind) {
            case 19:
                listener.onMediaMetadataChanged(((i2.z_2) target).a.L);
                break;
            case 17:
                listener.onCues((List) target);
                break;
            case 16:
                listener.onMediaMetadataChanged((Z_2) target);
                break;
            case 18:
                listener.onCues((X2.c_2) target);
                break;
            case 20:
                listener.onMetadata((C2.c_2) target);
                break;
            case 21:
                listener.onDeviceInfoChanged((i2.m_2) target);
                break;
            default:
                listener.onVideoSizeChanged((m3.t_2) target);
                break;
        }
    }

    @Override
    public void onPayOk(boolean value) {
        switch (this.kind) {
            case 11:
                CastFragment.runCastSettingsAction((CastFragment) target, value);
                break;
            default:
                HomeFragment.handlePayResult((HomeFragment) target, value);
                break;
        }
    }

    @Override
    public void p(v.B_2 icon) {
        b0_2 collector = (b0_2) this.target;
        // getClass() throws if the collector is null; an icon whose b() returns null is not added.
        collector.getClass();
        u.O_2 iconHandler = icon.b();
        if (iconHandler != null) {
            collector.a.add(iconHandler);
        }
    }

    @Override
    public int a(Object obj) {
        L_2 format = (L_2) this.target;
        o_2 codecInfo = (o_2) obj;
        // Scores 1 when codecInfo.c(format) is true, 0 when false and -1 when it throws y_2; as a
        // B_2 ranker, this score can feed CodecComparator kind 0, which orders higher scores
        // first.
        try {
            return codecInfo.c(format) ? 1 : 0;
        } catch (y_2 e) {
            return -1;
        }
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        PictureSelectActivity.loadPictures((PictureSelectActivity) target, observableEmitter);
    }

    /**
     * Kind 8 (ScreenShotService's float panel): a touch outside the panel means the screen below
     * may have scrolled, so the service takes the next frame while it is recording.
     */
    @Override
    public void onTouchOutside() {
        ScreenShotService.onPanelTouched((ScreenShotService) target);
    }

    @Override
    public f0_2 w(View view, f0_2 insets) {
        // Returns the insets produced by H5PayActivity.a unchanged.
        return H5PayActivity.a((View) target, view, insets);
    }
}
