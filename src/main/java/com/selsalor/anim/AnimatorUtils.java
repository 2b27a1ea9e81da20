package com.selsalor.anim;

import android.animation.Animator;

import com.selsalor.TagViewGroup;

/**
 * Show and hide animators of a {@link TagViewGroup}: the enter and exit animators of
 * {@link TagAnimator}.
 */
public class AnimatorUtils {

    public static Animator createShowAnimator(TagViewGroup group) {
        return TagAnimator.createEnterAnimator(group);
    }

    public static Animator createHideAnimator(TagViewGroup group) {
        return TagAnimator.createExitAnimator(group);
    }
}
