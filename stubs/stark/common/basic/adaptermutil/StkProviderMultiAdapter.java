package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Replacement for the stark framework's StkProviderMultiAdapter: a BRVAH provider adapter to which callers
 * add item providers. A null item is shown by the {@link StkEmptyProvider} if one was added, which then
 * takes {@code spanCount} columns of a grid (a whole row when that is the grid's width); every other item is shown by the first other
 * provider added.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private final int mSpanCount;
    private int mItemType;
    private boolean mHasItemType;
    private boolean mHasEmptyProvider;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        super(null);
        mSpanCount = Math.max(1, spanCount);
        setGridSpanSizeLookup((GridLayoutManager gridLayoutManager, int viewType, int position) ->
                viewType == StkEmptyProvider.ITEM_TYPE ? Math.min(mSpanCount, gridLayoutManager.getSpanCount()) : 1);
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkEmptyProvider) {
            mHasEmptyProvider = true;
        } else if (!mHasItemType) {
            mHasItemType = true;
            mItemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        if (mHasEmptyProvider && data.get(position) == null) {
            return StkEmptyProvider.ITEM_TYPE;
        }
        return mItemType;
    }
}
