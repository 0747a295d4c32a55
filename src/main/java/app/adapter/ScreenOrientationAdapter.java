package app.adapter;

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
    public void convert(BaseDataBindingHolder<ImageTripleTextBaseBinding> baseViewHolder, AppScreenBean s) {
        super.convert(baseViewHolder, s);
        ImageTripleTextBaseBinding binding = baseViewHolder.getDataBinding();
        binding.leftImage.setImageDrawable(AppUtils.getAppIcon(s.getPackageName()));
        binding.thirdText.setText(AppUtils.getAppName(s.getPackageName()));
        binding.secondText.setText(s.getPackageName());
        int resId = 0;
        // screenOrientation is read as 1 to 9. It picks the right-hand image here and, minus one,
        // the label entry below.
        switch (s.screenOrientation) {
            case 1:
                resId = 2131231121;
                break;
            case 2:
                resId = 2131231123;
                break;
            case 3:
                resId = 2131231127;
                break;
            case 4:
                resId = 2131231125;
                break;
            case 5:
                resId = 2131231133;
                break;
            case 6:
                resId = 2131231135;
                break;
            case 7:
                resId = 2131231131;
                break;
            case 8:
                resId = 2131231129;
                break;
            case 9:
                resId = 2131231119;
                break;
        }
        binding.rightImage.setImageResource(resId);
        String[] strArray = getContext().getResources().getStringArray(2130903050);
        // A value of 1 reads entry 0 of the string array.
        binding.firstText.setText(strArray[s.screenOrientation - 1]);
    }
}
