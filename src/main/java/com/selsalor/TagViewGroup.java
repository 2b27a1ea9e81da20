package com.selsalor;

import android.animation.Animator;
import android.content.Context;

/**
 * {@link TagItem} under its display-side name: hide and show animators are its exit and enter
 * animators.
 */
public class TagViewGroup extends TagItem {

    public TagViewGroup(Context context) {
        super(context);
    }

    public TagViewGroup setHideAnimator(Animator animator) {
        setExitAnimator(animator);
        return this;
    }

    public TagViewGroup setShowAnimator(Animator animator) {
        setEnterAnimator(animator);
        return this;
    }
}
