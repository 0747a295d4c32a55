/*
 * doBackground emits every contact from ContactUtil.getAllContact. accept drops contacts that lack
 * a name or a phone number and adds the rest to the activity's mail list as kind-3
 * TransferResources. Each one has an empty uri, a size of 1 and the phone number as its last
 * argument. The count is then shown, and a null or empty input clears the selection and shows the
 * contact tip.
 */
package app.ast.activity;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import bean.TransferResource;

import flc.ast.R;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public final class ContactLoadCallback implements RxUtil.Callback<List<ContactInfo>> {
    public final SendFileActivity activity;

    public ContactLoadCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<ContactInfo> contactInfoList) {
        SendFileActivity activity = this.activity;
        if (contactInfoList != null && contactInfoList.size() != 0) {
            // After a removal, i is stepped back so the element shifted into slot i is checked
            // too. Trace [A, blank, blank, B]: at i=1 the first blank is removed and i returns to
            // 0. At i=1 again the second blank is removed. B is kept.
            for (int i = 0; i < contactInfoList.size(); i++) {
                if (TextUtils.isEmpty(contactInfoList.get(i).getName())
                        || TextUtils.isEmpty(contactInfoList.get(i).getPhone())) {
                    // This edits the received list in place.
                    contactInfoList.remove(i);
                    i--;
                }
            }
            for (ContactInfo contactInfo : contactInfoList) {
                SendFileActivity.getMailList(activity).add(new TransferResource("", contactInfo.getName(), 1L, 3, contactInfo.getPhone()));
            }
            // The empty check ran before filtering, so a list whose every contact was dropped
            // still reaches here and shows "0/" plus the earlier total.
            activity.mDataBinding.tvSendMailCount.setText("0/" + SendFileActivity.getMailList(activity).size());
            return;
        }
        activity.mDataBinding.ivSendMail.setSelected(false);
        activity.mDataBinding.tvSendMailCount.setText(R.string.choose_contact_tip);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<ContactInfo>> e) {
        e.onNext(ContactUtil.getAllContact());
    }
}
