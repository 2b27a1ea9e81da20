/*
 * Builds Animator graphs that make a TagItem appear and disappear by driving its SCALE, ALPHA and
 * circle radius properties through ObjectAnimator. Both the enter and exit graphs begin with the
 * same pulse, which reads the item's current radii when it is built. The item must therefore
 * already hold its resting radii before either factory is called. Callers receive animators that
 * have not been started.
 */
package com.selsalor.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.selsalor.TagItem;

public class TagAnimator {

    /**
     * Plays the pulse, scale-in and fade-in one after another, for 400 + 300 + 200 = 900 ms in
     * all. Scale reaches full size before the fade begins.
     */
    public static Animator createEnterAnimator(TagItem tagItem) {
        AnimatorSet enterAnim = new AnimatorSet();

        enterAnim.playSequentially(
                createPulseAnimator(tagItem),
                createScaleInAnimator(tagItem),
                createFadeInAnimator(tagItem)
        );

        return enterAnim;
    }

    /**
     * Pulses for 400 ms, then shrinks and fades together for 400 ms, for 800 ms in all. Both
     * second-stage tracks start from 1f whatever the item's current scale or alpha.
     */
    public static Animator createExitAnimator(TagItem tagItem) {
        AnimatorSet prolongedPulseAnim = createPulseAnimator(tagItem);
        AnimatorSet scaleOutAnim = new AnimatorSet();

        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(tagItem, TagItem.SCALE, 1f, 0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(tagItem, TagItem.ALPHA, 1f, 0f);

        scaleOutAnim.playTogether(scaleAnim, alphaAnim);
        // The duration set on the AnimatorSet applies to both of its children.
        scaleOutAnim.setDuration(400);
        scaleOutAnim.setInterpolator(new DecelerateInterpolator());

        AnimatorSet exitAnim = new AnimatorSet();
        exitAnim.playSequentially(prolongedPulseAnim, scaleOutAnim);

        return exitAnim;
    }

    private static Animator createFadeInAnimator(TagItem tagItem) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(tagItem, TagItem.ALPHA, 0f, 1f);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    private static Animator createScaleInAnimator(TagItem tagItem) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(tagItem, TagItem.SCALE, 0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    // Both circles shrink and grow by 10 around their current radii, then settle back.
    public static AnimatorSet createPulseAnimator(TagItem tagItem) {
        int radius = tagItem.getCircleRadius();
        int innerRadius = tagItem.getCircleInnerRadius();

        // For a radius of 30 the keyframes are 20 → 40 → 30, spread over 400 ms. The last keyframe
        // returns to the value read above, so repeated pulses don't drift.
        ObjectAnimator radiusAnimator = ObjectAnimator.ofInt(tagItem, TagItem.CIRCLE_RADIUS, radius - 10, radius + 10, radius);
        ObjectAnimator radiusInnerAnimator = ObjectAnimator.ofInt(tagItem, TagItem.CIRCLE_INNER_RADIUS, innerRadius - 10, innerRadius + 10, innerRadius);
        AnimatorSet pulse = new AnimatorSet();
        pulse.playTogether(radiusAnimator, radiusInnerAnimator);
        pulse.setDuration(400);

        return pulse;
    }

}
