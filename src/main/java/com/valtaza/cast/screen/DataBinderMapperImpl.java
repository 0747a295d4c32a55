/*
 * Turns an inflated app layout into its generated binding object. getDataBinder first rejects
 * layout ids absent from layoutIds, then checks that the root view's tag names the same layout in
 * LayoutIdLookup.layoutIdMap, and only then builds the binding. Some layouts go straight to a
 * binding constructor that takes the root alone. The rest have their views gathered by
 * ViewDataBinding.mapBindings and are finished by rooted. getLayoutId answers the reverse
 * question, from tag to id, through the same lookup map.
 */
package com.valtaza.cast.screen;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CaptureBinding;
import app.binding.ClickableRecyclerBinding;
import app.binding.ClickableRowBinding;
import app.binding.ContainerBindingImpl;
import app.binding.ContentPageBinding;
import app.binding.ControlPanelBinding;
import app.binding.DividerBindingImpl;
import app.binding.DualRecyclerImageBinding;
import app.binding.EditFieldsBindingImpl;
import app.binding.FormScrollBinding;
import app.binding.FrameListBinding;
import app.binding.ScreenAppBinding;
import app.binding.ImageRecyclerLabelBinding;
import app.binding.ImageRecyclerTextBinding;
import app.binding.ImageRecyclerDualTextBinding;
import app.binding.ImageTextBinding;
import app.binding.RoundImageTitleBindingImpl;
import app.binding.ImageTextFrameBinding;
import app.binding.ImageTextItemBinding;
import app.binding.ImageTextSeparatorBinding;
import app.binding.ImageTripleTextBinding;
import app.binding.InputFormBinding;
import app.binding.LinearListBinding;
import app.binding.LinearRowBinding;
import app.binding.LinearTextPairBinding;
import app.binding.ListDetailBindingImpl;
import app.binding.ListPanelAltBindingImpl;
import app.binding.ListPanelBindingImpl;
import app.binding.ListPanelSecondaryBindingImpl;
import app.binding.MultiRelativeCardBinding;
import app.binding.PickerBindingImpl;
import app.binding.PickerFormBinding;
import app.binding.RadioTextBinding;
import app.binding.RecycleImageItemBinding;
import app.binding.RecycleImageListBinding;
import app.binding.RecyclerTextBindingImpl;
import app.binding.RecyclerTextImplBinding;
import app.binding.RecyclerTitleBindingImpl;
import app.binding.RelativeRecyclerBinding;
import app.binding.RelativeStkLayoutBinding;
import app.binding.RoundImageBindingImpl;
import app.binding.RoundImageTextBinding;
import app.binding.ScrollTextBinding;
import app.binding.SearchPageBinding;
import app.binding.SingleTextBindingImpl;
import app.binding.SlideRecyclerImplBinding;
import app.binding.StkTextListAltBinding;
import app.binding.StkTextListBinding;
import app.binding.StkTextListThirdBinding;
import app.binding.StkTextPairBinding;
import app.binding.TextBindingImpl;
import app.binding.TextHeaderBinding;
import app.binding.TextOnlyBinding;
import app.binding.TextSeparatorBinding;
import app.binding.TitleBindingImpl;
import app.binding.TopBarBinding;
import app.binding.ShowQrBinding;
import app.binding.TwoImageRecyclerBinding;
import app.binding.VideoPlayerBinding;
import app.binding.MainBinding;
import app.binding.ScrollGridBinding;
import app.cast.LayoutIdLookup;

/**
 * The app module's mapper: builds the binding of each app layout; other modules' layouts are left to the
 * mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Set of known layout ids, stored as id to itself, so a present id reads back as itself and a
     * missing one reads back as 0 because SparseIntArray.get returns 0 for an absent key. Its
     * capacity is sized from the lookup map, and it is filled once when the class loads.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(LayoutIdLookup.layoutIdMap.size());

    static {
        // Only the map's values are used, and each must be an Integer or the cast throws while the
        // class is being initialized.
        for (Object layoutId : LayoutIdLookup.layoutIdMap.values()) {
            layoutIds.put((Integer) layoutId, (Integer) layoutId);
        }
    }

    @Override
    public final List collectDependencies() {
        // Each call builds a new list holding new instances of the three dependency mappers.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.valtaza.common.res.DataBinderMapperImpl());
        arrayList.add(new stark.common.basic.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for a single root view of layout i. It returns null for an id missing
     * from layoutIds or from the switch. It throws when the root has no tag, or a tag that maps to
     * another layout. Otherwise it returns a new binding on each call.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // This runs before any tag check, so a layout this mapper does not know yields null
        // instead of an exception. Example: an id never placed in layoutIds reads back as 0 and
        // fails the test.
        if (layoutIds.get(i) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // An untagged root cannot be matched to any layout, so inflation stops with an exception
        // rather than going on with an unchecked view.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must be a key of LayoutIdLookup.layoutIdMap whose value equals i. A tag naming a
        // different layout yields a different Integer, and an unknown tag yields null from get;
        // both throw here. Integer.equals compares values, so boxing i does not matter.
        if (!Integer.valueOf(i).equals(LayoutIdLookup.layoutIdMap.get(tag))) {
            throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
        }
        // Holds the slot array from mapBindings. Its length is the count passed in, slot 0 is the
        // root, and later slots hold the views that the binding's id table or tags assign to each
        // index.
        Object[] views;
        // Cases that pass only view rely on a constructor that takes the root alone. Cases that
        // call mapBindings pass the mapped slots, each cast to its view class, and then go through
        // rooted. A layout whose views have a different class than the cast makes that case throw
        // ClassCastException.
        switch (i) {
            case R.layout.activity_main:
                return new MainBinding(view);
            case R.layout.fragment_home:
                return new ScrollGridBinding(view);
            case R.layout.absedit_form:
                return new FormScrollBinding(view);
            case R.layout.absimage_text2:
                return new ImageTextFrameBinding(view);
            case R.layout.dialog_select_time:
                return new PickerFormBinding(view);
            case R.layout.dialog_sel_lock_type:
                return new RadioTextBinding(view);
            case R.layout.absrecycle_image_list:
                return new RecycleImageListBinding(view);
            case R.layout.activity_file_receive_progress:
                return new RecycleImageItemBinding(view);
            case R.layout.fragment_cast:
                return new ScrollTextBinding(view);
            case R.layout.dialog_supervision_mode:
                return new TextOnlyBinding(view);
            case R.layout.absvideo_scan_qr:
                return new ShowQrBinding(view);
            case R.layout.activity_white_list:
                return new ContainerBindingImpl(view);
            case R.layout.activity_transfer_record:
                return new DualRecyclerImageBinding(view);
            case R.layout.activity_cast_record:
                return new ListDetailBindingImpl(view);
            case R.layout.activity_app:
                return new ListPanelBindingImpl(view);
            case R.layout.activity_contact:
                return new ListPanelSecondaryBindingImpl(view);
            case R.layout.activity_audio:
                return new ListPanelAltBindingImpl(view);
            case R.layout.activity_send_resource:
                return new ImageRecyclerDualTextBinding(view);
            case R.layout.dialog_locking_time:
                return new EditFieldsBindingImpl(view);
            case R.layout.dialog_password:
                return new InputFormBinding(view);
            case R.layout.dialog_loop_count:
                return new PickerBindingImpl(view);
            case R.layout.activity_screen_app:
                return new ScreenAppBinding(view);
            case R.layout.relative_image:
                return new ClickableRowBinding(view);
            case R.layout.activity_sel_theme:
                return new ClickableRecyclerBinding(view);
            case R.layout.f_permission:
                return new LinearRowBinding(view);
            case R.layout.f_result_audio:
                return new ControlPanelBinding(view);
            case R.layout.slide_recycler:
                return new SlideRecyclerImplBinding(view);
            case R.layout.f_result_picture:
                return new TwoImageRecyclerBinding(view);
            case R.layout.activity_play_video:
                return new VideoPlayerBinding(view);
            case R.layout.f_locking_machine:
                return new ContentPageBinding(view);
            case R.layout.fragment_record_screen:
                return new FrameListBinding(view);
            case R.layout.activity_send_file:
                return new MultiRelativeCardBinding(view);
            case R.layout.activity_strict_mode:
                return new SearchPageBinding(view);
            case R.layout.activity_file_scan_qr:
                return new CaptureBinding(view);
            case R.layout.item_screen_app_use:
                // Example of the mapping pattern: 5 slots are requested, slot 0 is the root and
                // slots 1 to 4 feed the constructor. The count must exceed the highest slot read,
                // here 4. Arguments follow the constructor's parameter order, not slot order, so
                // the three text views come from slots 4, 3 and 2 in that order.
                views = ViewDataBinding.mapBindings(component, view, 5, null, ImageTextItemBinding.sViewsWithIds);
                return rooted(new ImageTextItemBinding(component, view, (ImageView) views[1], (TextView) views[4], (TextView) views[3], (TextView) views[2]), view);
            case R.layout.item_select_orientation:
                views = ViewDataBinding.mapBindings(component, view, 3, null, DividerBindingImpl.viewIds);
                return rooted(new DividerBindingImpl(component, view, (ImageView) views[1], (View) views[2]), view);
            case R.layout.fragment_sel_audio:
                views = ViewDataBinding.mapBindings(component, view, 4, null, ImageRecyclerLabelBinding.viewIdMap);
                return rooted(new ImageRecyclerLabelBinding(component, view, (ImageView) views[3], (RecyclerView) views[1], (TextView) views[2]), view);
            case R.layout.fragment_sel_album:
                views = ViewDataBinding.mapBindings(component, view, 4, null, ImageRecyclerTextBinding.viewIdMap);
                return rooted(new ImageRecyclerTextBinding(component, view, (ImageView) views[3], (RecyclerView) views[1], (TextView) views[2]), view);
            case R.layout.item_cast_screen:
                views = ViewDataBinding.mapBindings(component, view, 3, null, ImageTextBinding.sViewsWithIds);
                // This constructor takes the root first and the component third, unlike the
                // neighbouring cases, which pass the component first.
                return rooted(new ImageTextBinding(view, (ImageView) views[1], (TextView) views[2], component), view);
            case R.layout.item_cast_record_video:
                views = ViewDataBinding.mapBindings(component, view, 3, null, RoundImageTitleBindingImpl.sViewsWithIds);
                return rooted(new RoundImageTitleBindingImpl(component, view, (RoundImageView) views[1], (StkTextView) views[2]), view);
            case R.layout.item_select_media:
                views = ViewDataBinding.mapBindings(component, view, 6, null, ImageTextSeparatorBinding.sViewsWithIds);
                return rooted(new ImageTextSeparatorBinding(component, view, (ImageView) views[1], (ImageView) views[3], (StkTextView) views[2], (View) views[4], (View) views[5]), view);
            case R.layout.item_screen_app:
                views = ViewDataBinding.mapBindings(component, view, 6, null, ImageTripleTextBinding.sViewsWithIds);
                return rooted(new ImageTripleTextBinding(component, view, (ImageView) views[1], (ImageView) views[5], (TextView) views[2], (TextView) views[3], (TextView) views[4]), view);
            case R.layout.fragment_same_step:
                // This is the largest mapping here: 15 slots, with slots 1 to 14 each read once
                // across image, linear, relative and text views.
                views = ViewDataBinding.mapBindings(component, view, 15, null, LinearListBinding.sViewsWithIds);
                return rooted(new LinearListBinding(component, view, (ImageView) views[2], (ImageView) views[3], (LinearLayout) views[4], (LinearLayout) views[6], (LinearLayout) views[8], (LinearLayout) views[10], (LinearLayout) views[12], (RelativeLayout) views[1], (RelativeLayout) views[14], (TextView) views[13], (TextView) views[7], (TextView) views[11], (TextView) views[9], (TextView) views[5]), view);
            case R.layout.item_audio:
                views = ViewDataBinding.mapBindings(component, view, 4, null, LinearTextPairBinding.sViewsWithIds);
                return rooted(new LinearTextPairBinding(component, view, (StkLinearLayout) views[1], (TextView) views[3], (TextView) views[2]), view);
            case R.layout.popup_float:
                views = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerTextBindingImpl.sViewsWithIds);
                return rooted(new RecyclerTextBindingImpl(component, view, (RecyclerView) views[1], (StkTextView) views[2], (StkTextView) views[3]), view);
            case R.layout.popup_orientation_edit:
                views = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerTitleBindingImpl.sViewsWithIds);
                return rooted(new RecyclerTitleBindingImpl(component, view, (RecyclerView) views[1], (StkTextView) views[2], (StkTextView) views[3]), view);
            case R.layout.popup_bgm:
                views = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerTextImplBinding.sViewsWithIds);
                return rooted(new RecyclerTextImplBinding(component, view, (RecyclerView) views[1], (StkTextView) views[3]), view);
            case R.layout.fragment_time:
                views = ViewDataBinding.mapBindings(component, view, 10, null, RelativeRecyclerBinding.viewIdMap);
                return rooted(new RelativeRecyclerBinding(component, view, (ImageView) views[1], (RelativeLayout) views[2], (RelativeLayout) views[3], (RecyclerView) views[4], (RecyclerView) views[5], (TextView) views[6], (TextView) views[7], (ImageView) views[8], (TextView) views[9]), view);
            case R.layout.fragment_time_control:
                views = ViewDataBinding.mapBindings(component, view, 11, null, RelativeStkLayoutBinding.viewIdMap);
                return rooted(new RelativeStkLayoutBinding(component, view, (RelativeLayout) views[1], (RelativeLayout) views[2], (TextView) views[3], (TextView) views[4], (ImageView) views[5], (StkLinearLayout) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10]), view);
            case R.layout.item_cast_record_image:
                views = ViewDataBinding.mapBindings(component, view, 2, null, RoundImageBindingImpl.viewIds);
                return rooted(new RoundImageBindingImpl(component, view, (RoundImageView) views[1]), view);
            case R.layout.item_send_app:
                views = ViewDataBinding.mapBindings(component, view, 4, null, RoundImageTextBinding.sViewsWithIds);
                return rooted(new RoundImageTextBinding(component, view, (RoundImageView) views[2], (ImageView) views[1], (TextView) views[3]), view);
            case R.layout.popup_orientation:
                views = ViewDataBinding.mapBindings(component, view, 4, null, StkTextListBinding.viewIdMap);
                return rooted(new StkTextListBinding(component, view, (RecyclerView) views[1], (StkTextView) views[2], (StkTextView) views[3]), view);
            case R.layout.popup_resolution_ratio:
                views = ViewDataBinding.mapBindings(component, view, 4, null, StkTextListAltBinding.viewIdMap);
                return rooted(new StkTextListAltBinding(component, view, (RecyclerView) views[1], (StkTextView) views[2], (StkTextView) views[3]), view);
            case R.layout.popup_voice:
                views = ViewDataBinding.mapBindings(component, view, 4, null, StkTextListThirdBinding.viewIdMap);
                return rooted(new StkTextListThirdBinding(component, view, (RecyclerView) views[1], (StkTextView) views[2], (StkTextView) views[3]), view);
            case R.layout.item_cast_record_tab:
                views = ViewDataBinding.mapBindings(component, view, 3, null, StkTextPairBinding.sViewsWithIds);
                return rooted(new StkTextPairBinding(component, view, (StkTextView) views[1], (TextView) views[2]), view);
            case R.layout.item_transfer_count:
                views = ViewDataBinding.mapBindings(component, view, 2, null, TextBindingImpl.viewIds);
                return rooted(new TextBindingImpl(component, view, (TextView) views[1]), view);
            case R.layout.item_bgm:
                views = ViewDataBinding.mapBindings(component, view, 2, null, TextHeaderBinding.sViewsWithIds);
                return rooted(new TextHeaderBinding(component, view, (TextView) views[1]), view);
            case R.layout.item_orientation_edit:
                // The root of this layout is itself the bound TextView, so no slot mapping is done
                // and the root is cast directly.
                return rooted(new SingleTextBindingImpl(component, view, (TextView) view), view);
            case R.layout.item_popup_option:
                views = ViewDataBinding.mapBindings(component, view, 2, null, TitleBindingImpl.viewIds);
                return rooted(new TitleBindingImpl(component, view, (TextView) views[1]), view);
            case R.layout.item_screen_tab:
                views = ViewDataBinding.mapBindings(component, view, 3, null, TextSeparatorBinding.sViewsWithIds);
                return rooted(new TextSeparatorBinding(component, view, (TextView) views[1], (View) views[2]), view);
            case R.layout.popup_clear:
                views = ViewDataBinding.mapBindings(component, view, 4, null, TopBarBinding.sViewsWithIds);
                // Like the item_cast_screen case, this constructor takes the root first and the
                // component after the first text view.
                return rooted(new TopBarBinding(view, (TextView) views[1], component, (StkTextView) views[2], (StkTextView) views[3]), view);
            case R.layout.fragment_orientation:
                // This is the only binding class here outside app.binding, so it is named with its
                // full package.
                return new databinding.OrientationBindingImpl(view);
            // These two layouts reuse the binding classes already returned for relative_image and
            // activity_app, so each of those classes must fit the view structure of both of its
            // layouts.
            case R.layout.activity_use_saying:
                return new ClickableRowBinding(view);
            case R.layout.activity_use_state:
                return new ListPanelBindingImpl(view);
            // Reached for an id that passed the layoutIds check but has no case here; it yields
            // null, just as an unknown id does.
            default:
                return null;
        }
    }

    /**
     * Ties a binding built from mapped views to its root, as the bindings' own root constructors do.
     */
    private static ViewDataBinding rooted(ViewDataBinding binding, View root) {
        // First clears the layout-name tag that getDataBinder checked, then records the binding on
        // the root through setRootTag, and finally has invalidateAll mark every expression dirty
        // so the first rebind sets all views. Clearing comes before setRootTag so that what
        // setRootTag records is not erased afterwards.
        root.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Reverse lookup from a layout tag string to its id. It gives 0 for a null tag or one missing
     * from LayoutIdLookup.layoutIdMap, and a stored value that is not an Integer makes the cast
     * throw.
     */
    @Override
    public final int getLayoutId(String str) {
        Integer num;
        if (str != null && (num = (Integer) LayoutIdLookup.layoutIdMap.get(str)) != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * Variant for layouts with several root views. For an id known here it never returns a
     * binding: it yields null when the first view has a tag and throws when it has none. An empty
     * array or an unknown id returns null before any view is read, so views[0] is not touched on
     * an empty array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        if (views.length == 0 || layoutIds.get(i) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
