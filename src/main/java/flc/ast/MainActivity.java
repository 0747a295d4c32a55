package flc.ast;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.binding.MainBinding;
import com.valtaza.playphone.lib.LockService;
import flc.ast.fragment.CastFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.OrientationFragment;
import flc.ast.fragment.RecordScreenFragment;
import flc.ast.fragment.SameStepFragment;
import flc.ast.fragment.TimeControlFragment;
import flc.ast.fragment.TimeFragment;
import stark.common.basic.base.BaseNoModelFragment;

/**
 * The launcher: a bottom tab bar over the tab pages, in the order of their page types.
 */
public class MainActivity extends BaseAc<MainBinding> {
    private final List<BaseNoModelFragment<?>> pages = new ArrayList<>(Arrays.asList(new HomeFragment(),
            new SameStepFragment(), new CastFragment(), new OrientationFragment(), new TimeControlFragment(),
            new TimeFragment(), new RecordScreenFragment()));
    private static final int[] TAB_NAMES = {R.string.tab_home, R.string.tab_transfer, R.string.tab_cast,
            R.string.tab_orientation, R.string.tab_lock, R.string.tab_usage, R.string.tab_record};

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        pages.sort(Comparator.comparingInt(BaseNoModelFragment::getPageType));
        for (int i = 0; i < pages.size(); i++) {
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.item_main_tab, mDataBinding.tabBar, false);
            tab.setText(TAB_NAMES[i]);
            tab.setTag(i);
            tab.setOnClickListener(this);
            mDataBinding.tabBar.addView(tab);
        }
        showPage(0);
    }

    @Override
    public void initData() {
        LockService.start(this);
    }

    @Override
    public void onClickCallback(View v) {
        showPage((Integer) v.getTag());
    }

    /** Shows the page at this position of the tab bar and marks its tab. */
    public void showPage(int position) {
        Fragment page = pages.get(position);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, page).commitNow();
        for (int i = 0; i < mDataBinding.tabBar.getChildCount(); i++) {
            mDataBinding.tabBar.getChildAt(i).setSelected(i == position);
        }
    }
}
