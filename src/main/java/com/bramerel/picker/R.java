package com.bramerel.picker;

/**
 * Resource ids of the photo picker: the app's own resources (com.bravono.R) under the picker's names.
 */
public final class R {
    public static final class id {
        public static final int fl_container = com.bravono.R.id.fl_container;
        public static final int img_loading_view = com.bravono.R.id.img_loading_view;
        public static final int item_folder_name = com.bravono.R.id.item_folder_name;
        public static final int item_folder_preview = com.bravono.R.id.item_folder_preview;
        public static final int item_folder_selected_flag = com.bravono.R.id.item_folder_selected_flag;
        public static final int iv_select_title = com.bravono.R.id.iv_select_title;
        public static final int picker_check_img = com.bravono.R.id.picker_check_img;
        public static final int picker_check_view = com.bravono.R.id.picker_check_view;
        public static final int picker_image = com.bravono.R.id.picker_image;
        public static final int picker_ok_view = com.bravono.R.id.picker_ok_view;
        public static final int recyclerView = com.bravono.R.id.recyclerView;
        public static final int selected_count_text = com.bravono.R.id.selected_count_text;
        public static final int selected_finish_text = com.bravono.R.id.selected_finish_text;
        public static final int selected_finish_view = com.bravono.R.id.selected_finish_view;
        public static final int toolbar_arrow_image = com.bravono.R.id.toolbar_arrow_image;
        public static final int toolbar_back_btn = com.bravono.R.id.toolbar_back_btn;
        public static final int toolbar_check_text = com.bravono.R.id.toolbar_check_text;
        public static final int toolbar_check_view = com.bravono.R.id.toolbar_check_view;
        public static final int toolbar_title_text = com.bravono.R.id.toolbar_title_text;
        public static final int toolbar_title_view = com.bravono.R.id.toolbar_title_view;
        public static final int touch_img_view = com.bravono.R.id.touch_img_view;
        public static final int vp_preview = com.bravono.R.id.vp_preview;
    }

    public static final class layout {
        public static final int activity_picker = com.bravono.R.layout.activity_picker;
        public static final int activity_preview = com.bravono.R.layout.activity_preview;
        public static final int fragment_picker = com.bravono.R.layout.fragment_picker;
        public static final int item_camera = com.bravono.R.layout.item_camera;
        public static final int item_folder = com.bravono.R.layout.item_folder;
        public static final int item_picker = com.bravono.R.layout.item_picker;
        public static final int item_pre = com.bravono.R.layout.item_pre;
        public static final int toolbar_picker_grid_layout = com.bravono.R.layout.toolbar_picker_grid_layout;
        public static final int toolbar_picker_preview_layout = com.bravono.R.layout.toolbar_picker_preview_layout;
    }

    public static final class drawable {
        public static final int picker_arrow_down = com.bravono.R.drawable.picker_arrow_down;
        public static final int picker_arrow_up = com.bravono.R.drawable.picker_arrow_up;
        public static final int picker_checked = com.bravono.R.drawable.picker_checked;
        public static final int picker_uncheck = com.bravono.R.drawable.picker_uncheck;
    }

    public static final class string {
        public static final int load_image_error = com.bravono.R.string.load_image_error;
        public static final int permissions_error = com.bravono.R.string.permissions_error;
    }
}
