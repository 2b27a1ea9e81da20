/*
 * Mirrors some of the app's generated resource values under nested classes named id, layout and
 * styleable. This lets the emoji keyboard's code refer to them as EmojiResourceIds.id.x, in the
 * same form as R.id.x. Each field holds the value of the field with the same name in
 * com.bravono.R.
 */
package com.ixlefen;

/**
 * Resource ids of the emoji keyboard: the app's own ids (com.bravono.R), kept as compile-time constants for the ButterKnife annotations and switch labels.
 */
public final class EmojiResourceIds {
    public static final class id {
        public static final int emojicon_grid_delete = com.bravono.R.id.emojicon_grid_delete;
        public static final int emojicon_grid_gridview = com.bravono.R.id.emojicon_grid_gridview;
        public static final int emojicon_grid_item_icon = com.bravono.R.id.emojicon_grid_item_icon;
        public static final int emojis_pager = com.bravono.R.id.emojis_pager;
        public static final int emojis_tab_1_people = com.bravono.R.id.emojis_tab_1_people;
        public static final int emojis_tab_2_nature = com.bravono.R.id.emojis_tab_2_nature;
        public static final int emojis_tab_3_objects = com.bravono.R.id.emojis_tab_3_objects;
        public static final int emojis_tab_4_cars = com.bravono.R.id.emojis_tab_4_cars;
        public static final int emojis_tab_5_punctuation = com.bravono.R.id.emojis_tab_5_punctuation;
        public static final int emojis_tab_indicator = com.bravono.R.id.emojis_tab_indicator;
        public static final int emojis_tab_viewpager = com.bravono.R.id.emojis_tab_viewpager;
    }

    public static final class layout {
        public static final int emoji_grid = com.bravono.R.layout.emoji_grid;
        public static final int emoji_grid_item = com.bravono.R.layout.emoji_grid_item;
        public static final int emoji_tab = com.bravono.R.layout.emoji_tab;
        public static final int fragment_emoji = com.bravono.R.layout.fragment_emoji;
    }

    public static final class styleable {
        /**
         * This field refers to the same array object as the app's styleable. The two index fields
         * that follow are positions in that array, read after calling obtainStyledAttributes with
         * it, as EmojiTextView does.
         */
        public static final int[] Emojicon = com.bravono.R.styleable.Emojicon;
        public static final int Emojicon_emojiconAlignment = com.bravono.R.styleable.Emojicon_emojiconAlignment;
        public static final int Emojicon_emojiconSize = com.bravono.R.styleable.Emojicon_emojiconSize;
    }
}
