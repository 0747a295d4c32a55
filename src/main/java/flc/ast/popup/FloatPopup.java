/*
 * Bottom popup listing the strings of R.array.record_float_arr in one column. Tapping an entry
 * marks it, dismisses the popup and passes its position to FloatCallback.onItem. The title and
 * action views route to FloatPopupListener with codes 0 and 1.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;

import app.adapter.BgmSelectAdapter;
import app.binding.RecyclerTextBinding;
import app.popup.click.FloatCallback;
import app.popup.click.FloatPopupListener;

import java.util.Arrays;

public class FloatPopup extends BottomPopupView {

    /**
     * Created anew in onCreate and null until then.
     */
    public BgmSelectAdapter adapter;
    public FloatCallback listener;

    public FloatPopup(Context context) {
        super(context);
    }

    public void setListener(FloatCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_float;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        RecyclerTextBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BgmSelectAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The second entry (index 1) starts out selected. It is set before setList, so the first
        // bind of the rows already shows it marked.
        adapter.selectedPosition = 1;
        adapter.setList(Arrays.asList(getResources().getStringArray(R.array.record_float_arr)));

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            adapter.setSelectedPos(position);
            dismiss();
            listener.onItem(position);
        });

        binding.titleView.setOnClickListener(new FloatPopupListener(this, 0));
        binding.actionView.setOnClickListener(new FloatPopupListener(this, 1));
    }
}
