package com.selsalor;

/**
 * ButterKnife-style constant ids of the image tag views, equal to the app's own ids (com.bravono.R).
 */
public final class R2 {
    public static final class id {
        public static final int tag_angle_img_left = com.bravono.R.id.tag_angle_img_left;
        public static final int tag_angle_img_right = com.bravono.R.id.tag_angle_img_right;
        public static final int tag_clear_left = com.bravono.R.id.tag_clear_left;
        public static final int tag_clear_right = com.bravono.R.id.tag_clear_right;
        public static final int tag_left_layout = com.bravono.R.id.tag_left_layout;
        public static final int tag_right_layout = com.bravono.R.id.tag_right_layout;
        public static final int tag_text_left = com.bravono.R.id.tag_text_left;
        public static final int tag_text_right = com.bravono.R.id.tag_text_right;
    }
}
