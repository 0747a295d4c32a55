/*
 * Binds each AppScreenBean row to three things: the app's icon and name, looked up by package
 * name; the raw package name; and an icon plus a label for its screenOrientation value. That value
 * is expected to lie in 1 to 9, because it picks one of nine drawables and, minus one, indexes
 * app_orientation_arr.
 */
package app.adapter;

import flc.ast.R;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.AppScreenBean;

import app.binding.ImageTripleTextBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class ScreenOrientationAdapter extends BaseDBRVAdapter<AppScreenBean, ImageTripleTextBaseBinding> {
    public ScreenOrientationAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageTripleTextBaseBinding> baseViewHolder, AppScreenBean item) {
        super.convert(baseViewHolder, item);
        ImageTripleTextBaseBinding binding = baseViewHolder.getDataBinding();
        binding.leftImage.setImageDrawable(AppUtils.getAppIcon(item.getPackageName()));
        binding.thirdText.setText(AppUtils.getAppName(item.getPackageName()));
        binding.secondText.setText(item.getPackageName());
        // A value outside 1 to 9 matches no case and leaves resId at 0, which clears the right
        // image. A value of 0 or less then throws ArrayIndexOutOfBoundsException at the label
        // lookup.
        int resId = 0;
        switch (item.screenOrientation) {
            case 1:
                resId = R.drawable.ic_app_orientation_1;
                break;
            case 2:
                resId = R.drawable.ic_app_orientation_2;
                break;
            case 3:
                resId = R.drawable.ic_app_orientation_3;
                break;
            case 4:
                resId = R.drawable.ic_app_orientation_4;
                break;
            case 5:
                resId = R.drawable.ic_app_orientation_5;
                break;
            case 6:
                resId = R.drawable.ic_app_orientation_6;
                break;
            case 7:
                resId = R.drawable.ic_app_orientation_7;
                break;
            case 8:
                resId = R.drawable.ic_app_orientation_8;
                break;
            case 9:
                resId = R.drawable.ic_app_orientation_9;
                break;
        }
        binding.rightImage.setImageResource(resId);
        String[] strArray = getContext().getResources().getStringArray(R.array.app_orientation_arr);
        // The 1-based value becomes a 0-based index: orientation 3 reads strArray[2], matching
        // ic_app_orientation_3 above.
        binding.firstText.setText(strArray[item.screenOrientation - 1]);
    }
}
