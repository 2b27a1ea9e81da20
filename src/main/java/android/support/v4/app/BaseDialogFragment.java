/*
 * Gives subclasses a dialog fragment with no title bar, a window four fifths of the screen wide,
 * and views bound with ButterKnife. The framework calls onCreateDialog, then onCreateView, which
 * inflates the subclass layout, then onViewCreated, which binds the views and calls init. Because
 * of that order, init can already use bound fields. onStart sizes the window each time the dialog
 * starts, and onDestroyView releases the bindings. The cancel-on-outside flag is kept in a field
 * so that a value set before the dialog exists is applied when it is created.
 */
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The app's base dialog fragment (kept in the support package): a title-less dialog showing
 * getLayoutId(), with ButterKnife bound and init() called once the view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Defaults to true and is read in onCreateDialog, so a value set before show still takes
     * effect.
     */
    private boolean mCanceledOnTouchOutside = true;
    private Unbinder mUnbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature only works before content is added to the window, which is why it
        // runs here on the freshly created, still empty dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment puts the returned view into the dialog
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before init so that subclass code in init sees its bound views.
        mUnbinder = ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment has no dialog, and then there is no window to size.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        // On a 1080-pixel-wide screen this gives 1080 * 4 / 5 = 864 pixels, while the height
        // follows the content.
        if (window != null) {
            // Four fifths of the screen width.
            window.setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Stays null if no view was ever created, so there is nothing to unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        // If the dialog already exists the change applies at once; otherwise onCreateDialog picks
        // up the field.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * Cancels the dialog (as a back press would) and removes the fragment.
     */
    public void cancel() {
        // Cancelling the dialog notifies its cancel listener and then dismisses it, which removes
        // the fragment. Without a dialog, the fragment is removed directly, even after state was
        // saved.
        if (getDialog() != null) {
            getDialog().cancel();
        } else {
            dismissAllowingStateLoss();
        }
    }

    public void show(FragmentActivity activity) {
        // The tag is the subclass's simple name, so each dialog type is added under its own tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
