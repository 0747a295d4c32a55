/*
 * Bottom popup listing R.array.record_voice_arr. Tapping a row dismisses the popup and passes its
 * index to VoiceCallback.onItem without marking the row in the adapter. The title and subtitle
 * texts route to VoicePopupListener with codes 0 and 1, and each listener also holds this popup.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;

import app.adapter.BgmSelectAdapter;
import app.binding.StkTextListThirdBase;
import app.popup.click.VoiceCallback;
import app.popup.click.VoicePopupListener;

import java.util.Arrays;
import java.util.List;

public class VoicePopup extends BottomPopupView {

    public BgmSelectAdapter adapter;
    public VoiceCallback listener;

    public VoicePopup(Context context) {
        super(context);
    }

    public void setListener(VoiceCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_voice;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StkTextListThirdBase binding = DataBindingUtil.bind(getPopupImplView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh adapter is built in onCreate and exposed through the public field, which stays
        // null until the popup is created.
        adapter = new BgmSelectAdapter();
        binding.recyclerView.setAdapter(adapter);
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.record_voice_arr));
        adapter.setList(data);

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            dismiss();
            listener.onItem(position);

        });

        binding.titleText.setOnClickListener(new VoicePopupListener(this, 0));
        binding.subtitleText.setOnClickListener(new VoicePopupListener(this, 1));
    }
}
