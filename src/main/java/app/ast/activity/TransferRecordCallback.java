/*
 * Filters transfer records against the activity's selected filter and updates the record screen
 * with the result. doBackground walks the records, keeps those whose type matches, and emits the
 * filtered list; accept shows the recycler and fills the adapter chosen by filterType when that
 * list has items, or shows the empty text otherwise, and stores the outcome through setHasRecords.
 */
package app.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.TransferResource;

import stark.common.basic.utils.RxUtil;

public final class TransferRecordCallback implements RxUtil.Callback {
    public final TransferRecordActivity activity;

    /**
     * Picks the adapter in accept; the filtering itself uses the activity's selected filter, read
     * in doBackground.
     */
    public final int filterType;

    /**
     * Raw list that doBackground casts to List<TransferResource>, so every element must be a
     * TransferResource.
     */
    public final List records;

    public TransferRecordCallback(int filterType, TransferRecordActivity activity, List records) {
        this.activity = activity;
        this.records = records;
        this.filterType = filterType;
    }

    @Override
    public void doBackground(ObservableEmitter e) {
        List<TransferResource> list = new ArrayList<>();
        // Keep only the records whose type matches the selected filter
        for (TransferResource appInfo : (List<TransferResource>) records) {
            // Filter codes map to record types as 0 to 2, 1 to 4, 2 to 1, 3 to 3 and 4 to 5; any
            // other filter code keeps nothing. For example, filter 1 over records of types 4, 2, 4
            // keeps the two type-4 records. The filter is read again for each record.
            int type = TransferRecordActivity.getSelectedFilter(activity).type;
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type == 4 && appInfo.type == 5) {
                                list.add(appInfo);
                            } else {
                                continue;
                            }
                        } else {
                            if (appInfo.type == 3) {
                                list.add(appInfo);
                            } else {
                                continue;
                            }
                        }
                    } else {
                        if (appInfo.type == 1) {
                            list.add(appInfo);
                        } else {
                            continue;
                        }
                    }
                } else {
                    if (appInfo.type == 4) {
                        list.add(appInfo);
                    } else {
                        continue;
                    }
                }
            } else {
                if (appInfo.type == 2) {
                    list.add(appInfo);
                } else {
                    continue;
                }
            }
        }
        // The list is emitted even when empty so accept can switch to the empty-text view.
        e.onNext(list);
    }

    @Override
    public void accept(Object o) {
        List<TransferResource> list = (List<TransferResource>) o;
        if (!CollectionUtils.isEmpty(list)) {
            TransferRecordActivity.setHasRecords(activity, true);
            this.activity.mDataBinding.firstRecycler.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.text.setVisibility(View.GONE);
            TransferRecordActivity.showRecords(TransferRecordActivity.getRecordAdapter(activity, filterType), activity, list);
        } else {
            TransferRecordActivity.setHasRecords(activity, false);
            this.activity.mDataBinding.firstRecycler.setVisibility(View.GONE);
            this.activity.mDataBinding.text.setVisibility(View.VISIBLE);
        }
    }
}
