/*
 * Bottom popup that shows DataProvider's BGM list in a two-column grid and preselects the entry
 * equal to GlobalConfig's current BgmBean. Tapping an item only moves the selection. Tapping the
 * title text dismisses the popup and passes the adapter's selected position to the BgmCallback's
 * onVoiceManager. The listener therefore has to be set before the title is tapped.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.BgmSelectAdapter;
import app.binding.TitledRecyclerBinding;
import app.popup.click.BgmCallback;

import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.BottomPopupView;
import com.valtaza.playphone.lib.GlobalConfig;
import com.valtaza.playphone.lib.data.BgmBean;
import com.valtaza.playphone.lib.data.DataProvider;

import java.util.List;

public class BgmPopup extends BottomPopupView {

    /**
     * Position preselected when the global BgmBean is not found in the list.
     */
    public static final int defaultIndex = 0;
    public BgmCallback listener;

    public BgmPopup(Context context) {
        super(context);
    }

    public void setListener(BgmCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bgm;
    }

    /**
     * Returns the display's full real width in pixels, which includes system decoration areas;
     * returns -1 when the window service is not available.
     */
    @Override
    public int getMaxWidth() {
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        TitledRecyclerBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        BgmSelectAdapter adapter = new BgmSelectAdapter(R.layout.item_bgm, 0, 0);
        binding.recyclerView.setAdapter(adapter);

        binding.titleText.setOnClickListener(view -> {
            dismiss();
            listener.onVoiceManager(adapter.getSelectedPos());
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectedPos(position);
        });

        // indexOf relies on BgmBean equality: if the global bean matches the third entry,
        // selectPos is 2; if it matches none, selectPos is -1.
        List<BgmBean> bgmBeans = DataProvider.getBgmList();
        int selectPos = bgmBeans.indexOf(GlobalConfig.getInstance().getBgmBean());
        adapter.setNewInstance(bgmBeans);
        // Set after the list is attached. A -1 from indexOf falls back to defaultIndex, so the
        // first item is marked.
        adapter.selectedPosition = selectPos == -1 ? defaultIndex : selectPos;
    }
}
