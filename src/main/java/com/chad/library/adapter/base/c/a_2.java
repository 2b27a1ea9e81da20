package com.chad.library.adapter.base.c;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 *
 *      单布局Item
 */

public abstract class a_2 {
    /**
     * The four display states. State a hides every view; each of the others shows exactly one
     * view.
     */
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;
    public static final int d_3 = 4;

    public void a(int state) {
        this.e = state;
    }

    public int a() {
        return e;
    }

    // 当前的状态
    private int e = a;


    /**
     * 按当前状态切换各View的显示
     *
     */
    public void a(BaseViewHolder holder) {
        // A value other than the four constants leaves every view's visibility as it was.
        switch (e) {
            case a:
                a(holder, false);
                b(holder, false);
                c(holder, false);
                break;
            case b:
                a(holder, true);
                b(holder, false);
                c(holder, false);
                break;
            case c:
                a(holder, false);
                b(holder, true);
                c(holder, false);
                break;
            case d_3:
                a(holder, false);
                b(holder, false);
                c(holder, true);
                break;
            default:
                break;
        }
    }

    /**
     * 当前布局的id
     */
    @LayoutRes
    public abstract int d();

    @IdRes
    protected abstract int e();

    @IdRes
    protected abstract int f();

    /**
     * 返回0时不使用状态d_3对应的View.
     */
    @IdRes
    protected abstract int g();


    private void a(BaseViewHolder holder, boolean visible) {
        holder.setVisible(e(), visible);
    }

    private void b(BaseViewHolder holder, boolean visible) {
        holder.setVisible(f(), visible);
    }

    private void c(BaseViewHolder holder, boolean visible) {
        // Zero means no view is bound, so setVisible is skipped.
        int thirdId = g();
        if (thirdId != 0) {
            holder.setVisible(thirdId, visible);
        }
    }


    private boolean f = false;

    public final void a(boolean flag) {
        this.f = flag;
    }

    public final boolean b() {
        // With no view for state d_3 this returns true whatever the flag is.
        if (g() == 0) {
            return true;
        }

        return f;
    }

    /**
     * Returns the raw flag and ignores g(), unlike b().
     */
    @Deprecated
    public boolean c() {
        return f;
    }
}
