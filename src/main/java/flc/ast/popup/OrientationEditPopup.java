/*
 * Bottom popup listing R.array.app_orientation_arr in rows built from the item_orientation_edit
 * layout. No row starts marked. Tapping one marks it, dismisses the popup and reports its position
 * to OrientationEditCallback.onItem. The adapter field holds the same instance as the local
 * editAdapter.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;

import app.adapter.BgmSelectAdapter;
import app.binding.RecyclerTitleBinding;
import app.popup.click.OrientationEditCallback;
import app.popup.click.OrientationEditPopupListener;

import java.util.Arrays;
import java.util.List;

public class OrientationEditPopup extends BottomPopupView {

    public BgmSelectAdapter adapter;
    public OrientationEditCallback listener;

    public OrientationEditPopup(Context context) {
        super(context);
    }

    public void setListener(OrientationEditCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_orientation_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        RecyclerTitleBinding binding = DataBindingUtil.bind(getPopupImplView());

        // Same adapter class as in BgmPopup, but with the item_orientation_edit row layout and 1
        // as the third argument, where BgmPopup passes 0 and 0.
        BgmSelectAdapter editAdapter = new BgmSelectAdapter(R.layout.item_orientation_edit, 0, 1);
        // -1 matches no row, so the list opens with nothing marked until a tap.
        editAdapter.selectedPosition = -1;
        adapter = editAdapter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.app_orientation_arr));

        adapter.setList(data);

        // The listener field is read when a row is tapped, not when the popup is created, so
        // setListener must come before any tap.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            adapter.setSelectedPos(position);
            dismiss();
            listener.onItem(position);
        });

        // The title and action views share OrientationEditPopupListener, told apart by codes 0 and 1.
        binding.titleView.setOnClickListener(new OrientationEditPopupListener(this, 0));
        binding.actionView.setOnClickListener(new OrientationEditPopupListener(this, 1));
    }
}
