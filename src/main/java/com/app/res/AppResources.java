package com.app.res;

/**
 * Application resource ids.
 */
public final class AppResources {
  /**
   * String resource ids.
   */
  public static final class StringRes {
    /**
     * Static final int ids are compile-time constants, so compiled callers hold a copy of the
     * value.
     */
    public static final int app_name = 2131296340;

  }

  /**
   * Drawable resource ids (image-loader placeholders).
   */
  public static final class drawable {
    public static final int default_avatar = com.bravono.R.drawable.default_avatar;
    public static final int default_pic = com.bravono.R.drawable.default_pic;
  }
}
