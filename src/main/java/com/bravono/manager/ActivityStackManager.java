/*
 * Keeps two bounded, app-wide stacks of open activities and finishes the oldest one when a stack
 * is full, which caps how many screens of each kind stay alive. Both stacks are static, so they
 * are shared however the singleton is reached. Callers push an activity when it opens and remove
 * it later; removing it also finishes that activity.
 */
package com.bravono.manager;

import android.app.Activity;

import com.common.util.LogUtils;

import java.util.Stack;

/**
 * Activity栈的管理
 */
@SuppressWarnings("WeakerAccess")
public class ActivityStackManager {
    private final String tag = getClass().getSimpleName();
    //栈空间的最大数量
    private final int maxStackSize = 5;
    /** 单例 */
    private static volatile ActivityStackManager instance = null;

    private ActivityStackManager() { }

    public static ActivityStackManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    //商品详情的栈
    private static Stack<Activity> productDetailStack = new Stack<>();
    //第二个栈
    private static Stack<Activity> secondaryStack = new Stack<>();

    /**
     * 向商品详情栈添加Activity
     *
     * @param activity Activity
     */
    public void pushProductDetail(Activity activity) {
        //当超过指定的栈最大空间，则最底层的activity移除
        if (productDetailStack.size() >= maxStackSize) {
            // The bottom of the stack is the oldest push. For example, with A to E held, pushing F
            // removes and finishes A, leaving B to F.
            Activity finishActivity = productDetailStack.firstElement();
            if (finishActivity != null && productDetailStack.contains(finishActivity)) {
                productDetailStack.remove(finishActivity);
                finishActivity.finish();
            }
        }
        // If the same activity is pushed twice it takes two slots, and remove drops only its first
        // occurrence.
        productDetailStack.add(activity);
        LogUtils.debug(tag, "添加商品详情,栈的数量: " + productDetailStack.size());
    }

    /**
     * 商品详情Activity出栈
     *
     * @param activity Activity
     */
    public void removeProductDetail(Activity activity) {
        if (activity != null && productDetailStack.contains(activity)) {
            productDetailStack.remove(activity);
            activity.finish();
            LogUtils.debug(tag, "移除商品详情,栈的数量: " + productDetailStack.size());
        }
    }

    /**
     * 向secondaryStack添加Activity
     *
     * @param activity Activity
     */
    public void pushSecondary(Activity activity) {
        //当超过指定的栈最大空间，则最底层的activity移除
        if (secondaryStack.size() >= maxStackSize) {
            Activity finishActivity = secondaryStack.firstElement();
            if (finishActivity != null && secondaryStack.contains(finishActivity)) {
                secondaryStack.remove(finishActivity);
                finishActivity.finish();
            }
        }
        secondaryStack.add(activity);
    }

    /**
     * secondaryActivity出栈
     *
     * @param activity Activity
     */
    public void removeSecondary(Activity activity) {
        if (activity != null && secondaryStack.contains(activity)) {
            secondaryStack.remove(activity);
            activity.finish();
        }
    }
}
