// Stand-in for lany192's BlurDialog library BlurDialogFragment (JitPack-only): a support
// DialogFragment that, while shown, covers the activity with a blurred snapshot of it and can dim
// behind the dialog window.
package com.github.lany192.blurdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Subclasses tune the effect through the four protected hooks.
 */
public class BlurDialogFragment extends DialogFragment {

    private static final float DIM_AMOUNT = 0.5f;

    private ImageView mBlurView;

    /**
     * Whether the window behind the dialog is darkened as well.
     */
    protected boolean isDimmingEnable() {
        return false;
    }

    /**
     * Whether the blur also covers the area above the activity's content (status/action bar).
     */
    protected boolean isActionBarBlurred() {
        return false;
    }

    /**
     * The snapshot is shrunk by this factor before blurring.
     */
    protected float getDownScaleFactor() {
        return 4.0f;
    }

    /**
     * Blur radius in pixels of the shrunk snapshot.
     */
    protected int getBlurRadius() {
        return 8;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            if (isDimmingEnable()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(DIM_AMOUNT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        if (mBlurView == null && getActivity() != null) {
            addBlurView(getActivity());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mBlurView != null && mBlurView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBlurView.getParent()).removeView(mBlurView);
        }
        mBlurView = null;
    }

    private void addBlurView(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (!(decor instanceof FrameLayout)) {
            return;
        }
        int top = 0;
        if (!isActionBarBlurred()) {
            int[] location = new int[2];
            decor.findViewById(android.R.id.content).getLocationInWindow(location);
            top = location[1];
        }
        float factor = Math.max(1f, getDownScaleFactor());
        int width = (int) (decor.getWidth() / factor);
        int height = (int) ((decor.getHeight() - top) / factor);
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        canvas.scale(1f / factor, 1f / factor);
        canvas.translate(0, -top);
        decor.draw(canvas);
        blur(snapshot, getBlurRadius());

        mBlurView = new ImageView(activity);
        mBlurView.setScaleType(ImageView.ScaleType.FIT_XY);
        mBlurView.setImageBitmap(snapshot);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, decor.getHeight() - top);
        params.topMargin = top;
        ((FrameLayout) decor).addView(mBlurView, params);
    }

    /**
     * Box blur: one horizontal and one vertical averaging pass over the pixels.
     */
    private static void blur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[pixels.length];
        boxPass(pixels, out, w, h, radius, 1, w);
        boxPass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Averages each pixel with its neighbours along lines of length len (step apart), lines
     * being lineStep apart.
     */
    private static void boxPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
