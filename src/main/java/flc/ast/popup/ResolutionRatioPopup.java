/*
 * Bottom popup listing R.array.record_resolution_arr. A tap on a row dismisses the popup and sends
 * the row's position to ResolutionRatioCallback.onItem; for example, tapping the third string
 * reports 2. The title and subtitle texts route to ResolutionRatioPopupListener with codes 0 and
 * 1.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;

import app.adapter.BgmSelectAdapter;
import app.binding.StkTextListAltBase;
import app.popup.click.ResolutionRatioCallback;
import app.popup.click.ResolutionRatioPopupListener;

import java.util.Arrays;
import java.util.List;

public class ResolutionRatioPopup extends BottomPopupView {

    public BgmSelectAdapter adapter;
    public ResolutionRatioCallback listener;

    public ResolutionRatioPopup(Context context) {
        super(context);
    }

    public void setListener(ResolutionRatioCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_resolution_ratio;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StkTextListAltBase binding = DataBindingUtil.bind(getPopupImplView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BgmSelectAdapter();
        binding.recyclerView.setAdapter(adapter);
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.record_resolution_arr));
        adapter.setList(data);

        // Unlike OrientationPopup, the tap does not call setSelectedPos, so the adapter's marked
        // row stays as it was.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            dismiss();
            listener.onItem(position);
        });

        // Code 0 goes with the title text and code 1 with the subtitle text. Both listeners also
        // receive this popup.
        binding.titleText.setOnClickListener(new ResolutionRatioPopupListener(this, 0));
        binding.subtitleText.setOnClickListener(new ResolutionRatioPopupListener(this, 1));
    }
}
