/*
 * Builds a five-category emoji panel: a ViewPager of tab fragments, one per emoji array, plus five
 * image buttons kept in step with the current page. A button click moves the pager. Each page
 * change marks the matching button selected and posts refresh_cmd over EventBus. The static input
 * and backspace helpers edit any EditText directly and use no fragment state.
 */
package com.ixlefen.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.fragment.BaseFragment;
import com.ixlefen.adapter.FragmentAdapter;
import com.ixlefen.CarEmojis;
import com.ixlefen.EmojiData;
import com.ixlefen.EmojiEvent;
import com.ixlefen.Emojicon;
import com.ixlefen.EmojiResourceIds;
import com.ixlefen.NatureEmojis;
import com.ixlefen.ObjectEmojis;
import com.ixlefen.PunctuationEmojis;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmojiFragment extends BaseFragment {


    @BindView(EmojiResourceIds.id.emojis_pager)
    ViewPager mViewPager;

    @BindView(EmojiResourceIds.id.emojis_tab_1_people)
    ImageButton tab1People;
    @BindView(EmojiResourceIds.id.emojis_tab_2_nature)
    ImageButton tab2Nature;
    @BindView(EmojiResourceIds.id.emojis_tab_3_objects)
    ImageButton tab3Objects;
    @BindView(EmojiResourceIds.id.emojis_tab_4_cars)
    ImageButton tab4Cars;
    @BindView(EmojiResourceIds.id.emojis_tab_5_punctuation)
    ImageButton tab5Punctuation;


    public static EmojiFragment newInstance() {
        EmojiFragment fragment = new EmojiFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return EmojiResourceIds.layout.fragment_emoji;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();

        // Order matters: each tab's list index is the page index used by onPageSelected and by the
        // five click handlers, from people at 0 to punctuation at 4.
        fragmentList.add(EmojiTabFragment.newInstance(EmojiData.people));
        fragmentList.add(EmojiTabFragment.newInstance(NatureEmojis.NATURE_EMOJIS));
        fragmentList.add(EmojiTabFragment.newInstance(ObjectEmojis.OBJECT_EMOJIS));
        fragmentList.add(EmojiTabFragment.newInstance(CarEmojis.cars));
        fragmentList.add(EmojiTabFragment.newInstance(PunctuationEmojis.punctuation));


        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tab1People.setSelected(position == 0);
                tab2Nature.setSelected(1 == position);
                tab3Objects.setSelected(2 == position);
                tab4Cars.setSelected(3 == position);
                tab5Punctuation.setSelected(4 == position);

                // Posted on every page change. A subscriber such as EmojiGridFragment.onEvent
                // redraws on it, subject to its 50 ms throttle.
                EventBus.getDefault().post(new EmojiEvent("refresh_cmd"));
            }
        });
        // The pager opens on page 0 without a page change, so the listener above does not run and
        // the first button has to be marked by hand.
        tab1People.setSelected(true);
    }

    /**
     * A null editText or emojicon makes this a no-op. A negative selection start appends the text.
     * Otherwise the selection is replaced, ordered with min and max because a backward selection
     * has start after end: with start 5 and end 2, characters 2 to 5 are replaced, and with start
     * equal to end the emoji is inserted at the cursor.
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getText());
        } else {
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getText(), 0,
                    emojicon.getText().length());
        }
    }

    /**
     * Sends one synthetic key-down of KEYCODE_DEL to the field. Unlike input, there is no null
     * check, so editText must not be null.
     */
    public static void backspace(EditText editText) {
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }

    /**
     * Each handler only moves the pager, and the button states then follow through onPageSelected.
     */
    @OnClick(EmojiResourceIds.id.emojis_tab_1_people)
    void peopleClicked() {
        mViewPager.setCurrentItem(0);
    }

    @OnClick(EmojiResourceIds.id.emojis_tab_2_nature)
    void natureClicked() {
        mViewPager.setCurrentItem(1);
    }

    @OnClick(EmojiResourceIds.id.emojis_tab_3_objects)
    void objectsClicked() {
        mViewPager.setCurrentItem(2);
    }

    @OnClick(EmojiResourceIds.id.emojis_tab_4_cars)
    void carsClicked() {
        mViewPager.setCurrentItem(3);
    }

    @OnClick(EmojiResourceIds.id.emojis_tab_5_punctuation)
    void punctuationClicked() {
        mViewPager.setCurrentItem(4);
    }
}
