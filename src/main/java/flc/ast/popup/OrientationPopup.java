/*
 * Bottom popup listing R.array.record_orientation_arr. A tap marks the row through setSelectedPos,
 * dismisses the popup and sends the position to OrientationCallback.onItem. The title and subtitle
 * texts route to OrientationPopupListener with codes 0 and 1. The initial selectedPosition is left
 * as BgmSelectAdapter's no-argument constructor sets it, whereas FloatPopup overrides it.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;

import app.adapter.BgmSelectAdapter;
import app.binding.StkTextListBase;
import app.popup.click.OrientationCallback;
import app.popup.click.OrientationPopupListener;

import java.util.Arrays;
import java.util.List;

public class OrientationPopup extends BottomPopupView {

    public BgmSelectAdapter adapter;
    public OrientationCallback listener;

    public OrientationPopup(Context context) {
        super(context);
    }

    public void setListener(OrientationCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_orientation;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StkTextListBase binding = DataBindingUtil.bind(getPopupImplView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BgmSelectAdapter();
        binding.recyclerView.setAdapter(adapter);
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.record_orientation_arr));
        adapter.setList(data);

        // The listener is read at tap time, so it may be set after the popup is built but must be
        // set before any row is tapped.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            adapter.setSelectedPos(position);
            dismiss();
            listener.onItem(position);
        });
        binding.titleText.setOnClickListener(new OrientationPopupListener(this, 0));
        binding.subtitleText.setOnClickListener(new OrientationPopupListener(this, 1));
    }
}
