package com.valtaza.picselect.fragment;

/**
 * The picker's page of videos only.
 */
public class SelectVideoFragment extends MediaGridFragment {
    @Override
    protected int getListType() {
        return 1;
    }
}
