/*
 * Maps each image tag view id and layout to the matching value in the app's generated R class.
 * Every constant is a direct copy, so TagResources.id.x always equals R.id.x and
 * TagResources.layout.x equals R.layout.x.
 */
package com.selsalor;

/**
 * Resource ids of the image tag views: the app's own ids (com.bravono.R).
 */
public class TagResources {
    /**
     * Ids for the two halves of a tag, left and right, each with an arrow image, a clear control,
     * a container layout and a text view.
     */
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

    /**
     * The two tag layouts, one for goods tags and one for text tags.
     */
    public static final class layout {
        public static final int view_goods_tag = com.bravono.R.layout.view_goods_tag;
        public static final int view_text_tag = com.bravono.R.layout.view_text_tag;
    }
}
