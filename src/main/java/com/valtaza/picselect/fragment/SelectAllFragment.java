package com.valtaza.picselect.fragment;

/**
 * The picker's page of all pictures and videos.
 */
public class SelectAllFragment extends MediaGridFragment {
    @Override
    protected int getListType() {
        return 0;
    }
}
