package flc.ast.fragment;

import stark.common.basic.event.usersys.IUserSysEvent;

/**
 * Answer of the pay events of {@link SameStepFragment}: index 0 (PLAY_2, send files) goes on to the
 * contacts-and-media permission request, index 1 (PLAY_3, receive files) to the camera permission
 * request.
 */
public class PayCallback implements IUserSysEvent.IPayEventCallback {

    public final SameStepFragment fragment;
    public final int index;

    public PayCallback(SameStepFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onPayOk(boolean isPaid) {
        if (index == 0) {
            SameStepFragment.invokeContactsPermission(fragment, isPaid);
        } else {
            SameStepFragment.invokeCameraPermission(fragment, isPaid);
        }
    }
}
