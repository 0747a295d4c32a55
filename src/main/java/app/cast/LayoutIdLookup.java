/*
 * Static lookup from a layout key string to that layout's resource id. It is built once when the
 * class is initialized, and this class never changes it afterwards. Every key is "layout/", then
 * the resource name, then "_0", and its value is the R.layout id of that same name. The class is
 * abstract and holds only this table, so code reads it through the static field without an
 * instance.
 */
package app.cast;

import java.util.HashMap;

import flc.ast.R;

/**
 * The app module's binding layouts: "layout/NAME_0" to the layout's id.
 */
public abstract class LayoutIdLookup {
    /**
     * Raw HashMap whose keys are String and whose values are int ids boxed to Integer. get
     * therefore returns Object, which the caller must cast. It returns null for any key not
     * listed, such as a name without the "_0" suffix.
     */
    public static final HashMap layoutIdMap = new HashMap();

    static {
        // Example of the pattern: the key "layout/activity_main_0" maps to R.layout.activity_main.
        // Removing "layout/" and "_0" from any key leaves its resource name.
        layoutIdMap.put("layout/activity_main_0", R.layout.activity_main);
        layoutIdMap.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIdMap.put("layout/absedit_form_0", R.layout.absedit_form);
        layoutIdMap.put("layout/absimage_text2_0", R.layout.absimage_text2);
        layoutIdMap.put("layout/dialog_select_time_0", R.layout.dialog_select_time);
        layoutIdMap.put("layout/dialog_sel_lock_type_0", R.layout.dialog_sel_lock_type);
        layoutIdMap.put("layout/absrecycle_image_list_0", R.layout.absrecycle_image_list);
        layoutIdMap.put("layout/activity_file_receive_progress_0", R.layout.activity_file_receive_progress);
        layoutIdMap.put("layout/fragment_cast_0", R.layout.fragment_cast);
        layoutIdMap.put("layout/dialog_supervision_mode_0", R.layout.dialog_supervision_mode);
        layoutIdMap.put("layout/absvideo_scan_qr_0", R.layout.absvideo_scan_qr);
        layoutIdMap.put("layout/activity_white_list_0", R.layout.activity_white_list);
        layoutIdMap.put("layout/activity_transfer_record_0", R.layout.activity_transfer_record);
        layoutIdMap.put("layout/activity_cast_record_0", R.layout.activity_cast_record);
        layoutIdMap.put("layout/activity_app_0", R.layout.activity_app);
        layoutIdMap.put("layout/activity_contact_0", R.layout.activity_contact);
        layoutIdMap.put("layout/activity_audio_0", R.layout.activity_audio);
        layoutIdMap.put("layout/activity_send_resource_0", R.layout.activity_send_resource);
        layoutIdMap.put("layout/dialog_locking_time_0", R.layout.dialog_locking_time);
        layoutIdMap.put("layout/dialog_password_0", R.layout.dialog_password);
        layoutIdMap.put("layout/dialog_loop_count_0", R.layout.dialog_loop_count);
        layoutIdMap.put("layout/activity_screen_app_0", R.layout.activity_screen_app);
        layoutIdMap.put("layout/relative_image_0", R.layout.relative_image);
        layoutIdMap.put("layout/activity_sel_theme_0", R.layout.activity_sel_theme);
        // Keys must match exactly: "layout/f_permission_0" finds only this entry, with no prefix
        // or case-insensitive matching.
        layoutIdMap.put("layout/f_permission_0", R.layout.f_permission);
        layoutIdMap.put("layout/f_result_audio_0", R.layout.f_result_audio);
        layoutIdMap.put("layout/slide_recycler_0", R.layout.slide_recycler);
        layoutIdMap.put("layout/f_result_picture_0", R.layout.f_result_picture);
        layoutIdMap.put("layout/activity_play_video_0", R.layout.activity_play_video);
        layoutIdMap.put("layout/f_locking_machine_0", R.layout.f_locking_machine);
        layoutIdMap.put("layout/fragment_record_screen_0", R.layout.fragment_record_screen);
        // HashMap keeps no insertion order, so code that iterates this map sees the entries in no
        // particular order, not in the order of these lines.
        layoutIdMap.put("layout/activity_send_file_0", R.layout.activity_send_file);
        layoutIdMap.put("layout/activity_strict_mode_0", R.layout.activity_strict_mode);
        layoutIdMap.put("layout/activity_file_scan_qr_0", R.layout.activity_file_scan_qr);
        layoutIdMap.put("layout/item_screen_app_use_0", R.layout.item_screen_app_use);
        layoutIdMap.put("layout/item_select_orientation_0", R.layout.item_select_orientation);
        layoutIdMap.put("layout/fragment_sel_audio_0", R.layout.fragment_sel_audio);
        layoutIdMap.put("layout/fragment_sel_album_0", R.layout.fragment_sel_album);
        layoutIdMap.put("layout/item_cast_screen_0", R.layout.item_cast_screen);
        layoutIdMap.put("layout/item_cast_record_video_0", R.layout.item_cast_record_video);
        layoutIdMap.put("layout/item_select_media_0", R.layout.item_select_media);
        layoutIdMap.put("layout/item_screen_app_0", R.layout.item_screen_app);
        layoutIdMap.put("layout/fragment_same_step_0", R.layout.fragment_same_step);
        layoutIdMap.put("layout/item_audio_0", R.layout.item_audio);
        layoutIdMap.put("layout/popup_float_0", R.layout.popup_float);
        layoutIdMap.put("layout/popup_orientation_edit_0", R.layout.popup_orientation_edit);
        layoutIdMap.put("layout/popup_bgm_0", R.layout.popup_bgm);
        layoutIdMap.put("layout/fragment_time_0", R.layout.fragment_time);
        layoutIdMap.put("layout/fragment_time_control_0", R.layout.fragment_time_control);
        layoutIdMap.put("layout/item_cast_record_image_0", R.layout.item_cast_record_image);
        layoutIdMap.put("layout/item_send_app_0", R.layout.item_send_app);
        layoutIdMap.put("layout/popup_orientation_0", R.layout.popup_orientation);
        layoutIdMap.put("layout/popup_resolution_ratio_0", R.layout.popup_resolution_ratio);
        layoutIdMap.put("layout/popup_voice_0", R.layout.popup_voice);
        layoutIdMap.put("layout/item_cast_record_tab_0", R.layout.item_cast_record_tab);
        layoutIdMap.put("layout/item_transfer_count_0", R.layout.item_transfer_count);
        layoutIdMap.put("layout/item_bgm_0", R.layout.item_bgm);
        layoutIdMap.put("layout/item_orientation_edit_0", R.layout.item_orientation_edit);
        layoutIdMap.put("layout/item_popup_option_0", R.layout.item_popup_option);
        layoutIdMap.put("layout/item_screen_tab_0", R.layout.item_screen_tab);
        layoutIdMap.put("layout/popup_clear_0", R.layout.popup_clear);
        layoutIdMap.put("layout/fragment_orientation_0", R.layout.fragment_orientation);
        layoutIdMap.put("layout/activity_use_saying_0", R.layout.activity_use_saying);
        // This is the 64th put. All 64 keys differ, so no entry replaces an earlier one, and
        // reordering these lines changes nothing a lookup returns.
        layoutIdMap.put("layout/activity_use_state_0", R.layout.activity_use_state);
    }
}
