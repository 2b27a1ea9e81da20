/*
 * Builds a PickerConfig through chained setters. On start it publishes the config through
 * PickerManager and adds a ResultFragment with no view to the calling activity. That fragment
 * launches PickerActivity for a result; when the result returns, it pushes the chosen list into a
 * PublishSubject and completes it. PickerManager holds a single config, so starting another picker
 * replaces the options of the previous one. A PublishSubject does not replay, so the caller has to
 * subscribe before the result arrives.
 */
package com.bramerel.picker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.bramerel.picker.bean.ImageItem;
import com.bramerel.picker.ui.PickerActivity;
import com.bramerel.picker.ui.PickerFragment;
import com.bramerel.picker.utils.ImageLoader;
import com.bramerel.picker.utils.PickerConfig;
import com.bramerel.picker.utils.PickerManager;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Entry of the photo picker: {@code RxPhotoPicker.of().single(false).camera(true).limit(6)
 * .start(activity)} opens PickerActivity, and the returned Observable emits the chosen images
 * once and completes. Leaving the picker without choosing completes it with no item.
 */
public class RxPhotoPicker {

    /**
     * The tag under which the ResultFragment is added to the caller's fragment manager.
     */
    private static final String RESULT_FRAGMENT_TAG = "RxPhotoPicker";

    /**
     * Each of() call starts from a fresh config, so options never carry over from an earlier run.
     */
    private final PickerConfig mConfig = new PickerConfig();

    /**
     * Sets the loader every picker screen shows images with; call once, e.g. in the Application.
     */
    public static void init(ImageLoader imageLoader) {
        PickerManager.getInstance().setImageLoader(imageLoader);
    }

    public static RxPhotoPicker of() {
        return new RxPhotoPicker();
    }

    /** True: a tap on an image returns that image at once. */
    public RxPhotoPicker single(boolean single) {
        mConfig.setSingle(single);
        return this;
    }

    /** True: the grid starts with a camera cell. */
    public RxPhotoPicker camera(boolean showCamera) {
        mConfig.setShowCamera(showCamera);
        return this;
    }

    /** Most images that may be selected. */
    public RxPhotoPicker limit(int max) {
        mConfig.setMaxValue(max);
        return this;
    }

    /** True: back in the picker asks before leaving. */
    public RxPhotoPicker showExitDialog(boolean show) {
        mConfig.setShowExitDialog(show);
        return this;
    }

    /** Image paths that start out selected. */
    public RxPhotoPicker setSelectedImages(List<String> paths) {
        mConfig.setSelectedImages(paths);
        return this;
    }

    public Observable<List<ImageItem>> start(Activity activity) {
        // The config is stored before the fragment is added, so it is in place by the time
        // PickerActivity starts.
        PickerManager.getInstance().setConfig(mConfig);
        ResultFragment fragment = new ResultFragment();
        // Assigned before the transaction so that onCreate finds a non-null subject.
        fragment.subject = PublishSubject.create();
        // The commit runs later, so the subject is returned before the picker has even started.
        activity.getFragmentManager().beginTransaction()
                .add(fragment, RESULT_FRAGMENT_TAG)
                .commitAllowingStateLoss();
        return fragment.subject;
    }

    /**
     * Invisible fragment that starts the picker for a result and hands the result to the subject.
     */
    public static class ResultFragment extends Fragment {
        /**
         * Compared in onActivityResult so that results for other requests are ignored.
         */
        private static final int REQUEST_PICK = 0x5043;

        /**
         * Package-private so that start can assign it; it stays null in a fragment the system
         * creates on its own.
         */
        PublishSubject<List<ImageItem>> subject;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept over configuration changes of the caller, so the subject is still there.
            setRetainInstance(true);
            if (subject == null) {
                // Recreated by the system after the caller went away: nobody waits for a result.
                remove();
                return;
            }
            // The picker is launched only on a first creation, never on a restore, so one run
            // opens it once.
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(getActivity(), PickerActivity.class), REQUEST_PICK);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (subject != null) {
                // A cancel, missing data or a missing extra emits nothing, but onCompleted still
                // follows, so the subscriber sees an empty completion.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The extra stored under PickerFragment.MEDIA_RESULT is expected to be a
                    // serializable list of ImageItem.
                    List<ImageItem> items = (List<ImageItem>) data.getSerializableExtra(PickerFragment.MEDIA_RESULT);
                    if (items != null) {
                        subject.onNext(items);
                    }
                }
                subject.onCompleted();
            }
            // After handling its own request the fragment removes itself, so each fragment serves
            // exactly one run.
            remove();
        }

        private void remove() {
            // getFragmentManager returns null once the fragment is detached, and then there is
            // nothing to remove from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
