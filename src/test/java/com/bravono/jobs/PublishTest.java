/*
 * Robolectric tests that walk the whole publishing flow: picking photos, editing them with tags
 * and a filter, composing and publishing, keeping a draft, linking a work, and the emoji keyboard.
 * MediaStoreProvider stands in for the device's media store, so photo() can write real JPEG files
 * with ImageIO and register them, and the picker lists them from its cursor. openPicker,
 * openEditor, editor and openPublish are the entry points later steps build on. next() reads the
 * edited photos from the extra the editor passes on, so tag positions and filters are checked as
 * data rather than pixels. openPicker sets the main and pickRequest fields, which a test later
 * uses to hand the picker's result back to Main.
 */
package com.bravono.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bramerel.picker.utils.CameraHelper;
import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.entity.EditPicInfo;
import com.bravono.entity.PublicSkipInfo;
import com.bravono.enumerate.PicFilterType;
import com.bravono.items.TopicItem;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.EditPictureActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.PublishActivity;
import com.bravono.widget.TagEditImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.util.PreferenceUtils;
import com.common.widget.ShowView;
import com.selsalor.TagDirection;
import com.selsalor.TagItem;
import com.ixlefen.EmojiImageCache;
import com.ixlefen.EmojiManager;
import com.selsalor.widget.TextTagView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static com.bravono.AppDriver.click;
import static com.bravono.AppDriver.findView;
import static com.bravono.AppDriver.follow;
import static com.bravono.AppDriver.idle;
import static com.bravono.AppDriver.started;
import static com.bravono.AppDriver.visibleTexts;
import static com.bravono.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J56 photo picker, J25 editing the photos and J55 tag views, J26 compose and publish, J27 link a work, J54 emoji. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /** The device's media store: the photo files put there, newest first, in the picker's columns. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Paths in the order they were inserted; query reads them backwards, so the newest photo
         * comes first.
         */
        final List<String> paths = new ArrayList<>();

        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Each row has five values in the order listed in the comment, so the picker's
            // projection must ask for exactly those columns; MatrixCursor rejects a row whose
            // length differs from its column count.
            MatrixCursor c = new MatrixCursor(columns); // _ID, DATA, DISPLAY_NAME, DATE_ADDED, BUCKET_DISPLAY_NAME
            for (int i = paths.size() - 1; i >= 0; i--) {
                // Id and DATE_ADDED are both i + 1, so after inserting a, b and c the rows come
                // out as c (3), b (2), a (1).
                c.addRow(new Object[]{i + 1, paths.get(i), new File(paths.get(i)).getName(), i + 1, "Camera"});
            }
            return c;
        }

        @Override public Uri insert(Uri uri, ContentValues v) {
            // Only the file path is kept; the returned Uri is the table Uri itself, not a row Uri.
            paths.add(v.getAsString(MediaStore.Images.Media.DATA));
            return uri;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Delete and update change nothing and report zero rows, so the store only grows during a
         * test.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private MainActivity main;
    private Intent pickRequest;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        app = RuntimeEnvironment.getApplication();
        // Granting storage read access lets the picker query the media store without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY routes the app's media queries and photo()'s
        // inserts to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** A photo file of the given size, put in the media store. */
    private String photo(String name, int w, int h) throws Exception {
        File f = new File(app.getExternalFilesDir(null), name);
        // A real black JPEG of w × h pixels, so code that decodes it sees its true size, for
        // example a 300 × 600 tall picture.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f.getAbsolutePath();
    }

    private static void signIn() {
        AppDriver.signIn("13800000001", "123456");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Signed in, Main's publish button: the picker with its grid filled (camera cell first). */
    private RecyclerView openPicker(int photos) {
        signIn();
        main = AppDriver.main();
        click(main.findViewById(R.id.main_tab_send_view));
        // The picker's intent is kept so its result can later be delivered to Main by hand.
        pickRequest = started();
        RecyclerView grid = follow().findViewById(R.id.recyclerView);
        // The grid has one extra child, the camera cell at position 0, so three photos give four
        // children.
        waitFor(() -> grid.getChildCount() == photos + 1);
        return grid;
    }

    /** The editor as Main opens it on the picked photos. */
    private FragmentActivity openEditor(String... paths) {
        // Starts the editor the same way Main does after a pick, skipping the picker.
        EditPictureActivity.start(AppDriver.main(), new ArrayList<>(Arrays.asList(paths)));
        return editor();
    }

    /** The editor the app opened, its pager filled. */
    private static FragmentActivity editor() {
        FragmentActivity edit = (FragmentActivity) follow();
        ViewPager pager = edit.findViewById(R.id.edit_picture_viewpager);
        // The editor is ready once its pager has at least one page.
        waitFor(() -> pager.getChildCount() > 0);
        return edit;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The editor's "下一步": the compose screen. */
    private PublishActivity openPublish() throws Exception {
        FragmentActivity edit = openEditor(photo("a.jpg", 400, 300));
        click(edit.findViewById(R.id.custom_toolbar_next_btn));
        return (PublishActivity) follow();
    }

    /** The photos the editor hands to the compose screen on "下一步". */
    private static List<EditPicInfo> next(FragmentActivity edit) {
        click(edit.findViewById(R.id.custom_toolbar_next_btn));
        // The editor passes its photos as a PublicSkipInfo in the "key_public_skip_info" extra of
        // the intent it starts.
        return ((PublicSkipInfo) started().getSerializableExtra("key_public_skip_info")).getEditPhotos();
    }

    /** The dialog fragment shown last. */
    private static View dialog(FragmentActivity a) {
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        // Takes the most recently added fragment, so it must be called right after the dialog
        // opens.
        return all.get(all.size() - 1).getView();
    }

    /** Taps the picture, then SelectTagDialog's item: 0 goods tag, 1 text tag. */
    private static void tapPicture(TagEditImageView image, int choice) {
        click(image.findViewById(R.id.img_tag_img));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // SelectTagDialog's choices are an AlertDialog list, picked by index as the method's
        // comment gives.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        idle();
    }

    private static TagEditImageView addTextTag(FragmentActivity edit, String text) {
        // Returns the picture view so the caller can tap it again or find the tag views inside it.
        TagEditImageView image = findView(edit.getWindow().getDecorView(), TagEditImageView.class);
        tapPicture(image, 1);
        View add = dialog(edit);
        ((EditText) add.findViewById(R.id.dialog_add_tag_desc_edit_text)).setText(text);
        click(add.findViewById(R.id.dialog_add_tag_ok_btn));
        return image;
    }

    @Test
    public void publishButtonPicksPhotosPreviewsThemOpensTheEditorAndBackReturnsToThem() throws Exception {
        String a = photo("a.jpg", 400, 300);
        String b = photo("b.jpg", 300, 400);
        photo("c.jpg", 300, 300);
        // With a, b and c inserted, the grid is camera, c, b, a, so children 3 then 2 select a and
        // then b, in that order.
        RecyclerView grid = openPicker(3);
        Activity picker = (Activity) grid.getContext();
        click(grid.getChildAt(3).findViewById(R.id.picker_check_view));
        click(grid.getChildAt(2).findViewById(R.id.picker_check_view));
        // Tapping a photo itself, not its check box, opens the preview, which shows the selection
        // count.
        click(grid.getChildAt(2).findViewById(R.id.picker_image));
        Activity preview = follow();
        assertEquals("2", text(preview.findViewById(R.id.selected_count_text)));
        click(preview.findViewById(R.id.selected_finish_view));
        // Finishing in the preview also finishes the picker, which leaves its result set.
        assertTrue(picker.isFinishing());
        // The test runner does not deliver results on its own, so the picker's result code and
        // intent are handed to Main.
        shadowOf(main).receiveResult(pickRequest, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        Intent edit = started();
        assertEquals(EditPictureActivity.class.getName(), edit.getComponent().getClassName());
        // Main opens the editor with the paths in the order they were selected, not the grid's
        // order.
        assertEquals(Arrays.asList(a, b), edit.getSerializableExtra("key_photos"));
        // back in the editor: the picker again, with the two still selected
        click(editor().findViewById(R.id.common_toolbar_back));
        // Back from the editor reopens the picker with both photos still selected.
        Activity again = follow();
        waitFor(() -> "2".equals(text(again.findViewById(R.id.selected_count_text))));
    }

    @Test
    public void noPhotoGoesNoFurtherSelectionStopsAtSixAndACameraShotJoinsSelected() throws Exception {
        for (int i = 0; i < 6; i++) {
            photo("p" + i + ".jpg", 100, 100);
        }
        // Six photos give a grid of seven children.
        RecyclerView grid = openPicker(6);
        Activity picker = (Activity) grid.getContext();
        click(picker.findViewById(R.id.picker_ok_view));
        // With nothing selected, OK only shows a toast and the picker stays open.
        assertEquals("你没有选择照片，无法进入下一步", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        PublishActivity.start(main, new ArrayList<EditPicInfo>());
        // Started with an empty photo list, the compose screen finishes at once.
        assertTrue(follow().isFinishing());
        for (int i = 1; i <= 5; i++) {
            // Children 1 to 5 are photos, so five are selected and one more is allowed.
            click(grid.getChildAt(i).findViewById(R.id.picker_check_view));
        }
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        // Registering an app for the capture intent lets the camera cell's tap resolve and start
        // it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(grid.getChildAt(0));
        Intent shoot = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The "shot" is written where CameraHelper expects the camera's file before RESULT_OK is
        // returned.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", CameraHelper.getTakeImageFile());
        shadowOf(picker).receiveResult(shoot, Activity.RESULT_OK, null);
        // The shot joins the grid, 1 + 7 = 8 children, and is selected, bringing the count to six.
        waitFor(() -> grid.getChildCount() == 8);
        View count = picker.findViewById(R.id.selected_count_text);
        assertEquals("6", text(count));
        click(grid.getChildAt(7).findViewById(R.id.picker_check_view));
        // A seventh selection is refused with the toast, and the count stays at six.
        assertEquals("每个动态最多只支持6张图片哦", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(count));
    }

    @Test
    public void editorAddsTextAndGoodsTagsDeletesOneAndAppliesAFilter() throws Exception {
        signIn();
        FragmentActivity edit = openEditor(photo("a.jpg", 400, 300));
        TagEditImageView image = addTextTag(edit, "开箱");
        // Choice 0 opens the list of bought goods; tapping the first one closes it and tags the
        // picture with it.
        tapPicture(image, 0);
        Activity buy = follow();
        RecyclerView bought = ((ShowView) buy.findViewById(R.id.my_buy_show_view)).getRecyclerView();
        waitFor(() -> bought.getChildCount() > 0);
        click(bought.getChildAt(0));
        assertTrue(buy.isFinishing());
        assertTrue(visibleTexts(edit).containsAll(Arrays.asList("开箱", "钢之旅人 等身抱枕")));

        click(findView(image, TextTagView.class).findViewById(R.id.tag_clear_right));
        // Removing a tag asks for confirmation, and the right button confirms.
        click(dialog(edit).findViewById(R.id.common_dialog_right));
        assertFalse(visibleTexts(edit).contains("开箱"));

        applyBlackAndWhite(edit);
        EditPicInfo pic = next(edit).get(0);
        // The second filter entry maps to PicFilterType.Grayscale.
        assertEquals(PicFilterType.Grayscale, pic.getFilterType());
        assertEquals(1, pic.getTags().size());
        // Only the goods tag remains, and its id "3" is the goods item chosen from the list.
        assertEquals("3", pic.getTags().get(0).getId());
    }

    /** The editor's filter list: 黑白. */
    private static void applyBlackAndWhite(FragmentActivity edit) {
        click(edit.findViewById(R.id.edit_picture_filter_view));
        RecyclerView filters = edit.findViewById(R.id.edit_picture_filter_recycler_view);
        // The filter list is ready once its three entries are laid out; index 1 is the one this
        // helper picks.
        waitFor(() -> filters.getChildCount() == 3);
        click(filters.getChildAt(1));
    }

    @Test
    public void tapOnATagDotTurnsItAndADraggedTagStaysInsideThePicture() throws Exception {
        FragmentActivity edit = openEditor(photo("tall.jpg", 300, 600));
        TagEditImageView image = addTextTag(edit, "左上");
        TagItem dot = findView(image, TagItem.class);
        // Down and up at the same point, 10 ms apart, count as a tap on the dot rather than a
        // drag.
        float x = dot.getWidth() * 0.5f, y = dot.getHeight() * 0.5f;
        dot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dot.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The tap turns the tag so it faces LEFT.
        assertEquals(TagDirection.LEFT, findView(image, TextTagView.class).getDirection());
        TagItem tag = findView(image, TagItem.class);
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The tag is dragged to the view's top-left corner, (0, 0), past the picture's edges.
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 0, 0));
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 0, 0));
        EditPicInfo pic = next(edit).get(0);
        // a tall picture fills the height: dragged to the corner the tag stops at its left edge and its 3:4 top
        assertEquals(0f, pic.getTags().get(0).getX(), 0.01f);
        // The stored position is a fraction of the picture's size, so the clamped values can be
        // compared with 0 and with the photo's own top limit.
        assertEquals(pic.getYStartLimitScale(), pic.getTags().get(0).getY(), 0.001f);
        assertTrue(pic.getYStartLimitScale() > 0.1f);
    }

    @Test
    public void composedPostIsPublishedAndShownWithItsTagInItsDetailAndTheFeed() throws Exception {
        signIn();
        FragmentActivity edit = openEditor(photo("a.jpg", 400, 300));
        addTextTag(edit, "开箱");
        applyBlackAndWhite(edit);
        click(edit.findViewById(R.id.custom_toolbar_next_btn));
        Activity publish = follow();
        type(publish, R.id.publish_title_edit_text, "新到的抱枕");
        // The content includes an emoji as a surrogate pair, so text outside the Basic
        // Multilingual Plane goes through publishing.
        type(publish, R.id.publish_content_edit_text, "很软\uD83D\uDE04");
        click(publish.findViewById(R.id.toolbar_right_text_view));
        // A successful publish starts the new post's detail screen.
        waitFor(() -> started() != null);
        Activity detail = follow();
        assertTrue(detail instanceof DynamicDetailActivity);
        waitFor(() -> visibleTexts(detail).containsAll(Arrays.asList("新到的抱枕", "开箱")));
        View tag = findView(detail.getWindow().getDecorView(), TextTagView.class);
        // On the detail screen the tag has no clear button, since it can no longer be edited.
        assertEquals(View.GONE, tag.findViewById(R.id.tag_clear_right).getVisibility());
        // Publishing removes the saved draft, so the preference falls back to the default "".
        assertEquals("", PreferenceUtils.getDefaultString("publish_draft", ""));
        Activity home = AppDriver.main();
        waitFor(() -> visibleTexts(home).contains("新到的抱枕"));
        // The new post is first in Main's feed, read from the adapter's data rather than the
        // screen.
        TopicItem item = (TopicItem) ((BaseQuickAdapter<?, ?>) findView(home.getWindow().getDecorView(), ShowView.class)
                .getRecyclerView().getAdapter()).getData().get(0);
        // the file the filter wrote was published, not the photo
        assertTrue(item.getTopic().getGoods_pic().get(0).getImg_path().matches(".*/\\d+\\.jpg"));
    }

    @Test
    public void draftIsKeptOnTheWayBackToTheEditorAndRestored() throws Exception {
        PublishActivity publish = openPublish();
        type(publish, R.id.publish_title_edit_text, "草稿标题");
        // Back from the compose screen returns to the editor, and the typed title is kept as a
        // draft.
        click(publish.findViewById(R.id.common_toolbar_back));
        click(editor().findViewById(R.id.custom_toolbar_next_btn));
        // Going forward again restores the draft title into the new compose screen.
        assertEquals("草稿标题", text(follow().findViewById(R.id.publish_title_edit_text)));
    }

    @Test
    public void linkedWorkIsFoundByPinyinAndShownOnTheComposeScreen() throws Exception {
        // the works catalogue loads on Wi-Fi only
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // The Wi-Fi network must be in place before the flow opens, because the catalogue load
        // checks it then.
        PublishActivity publish = openPublish();
        click(publish.findViewById(R.id.publish_related_works_view));
        Activity works = follow();
        RecyclerView list = works.findViewById(R.id.related_works_recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        // Typing the pinyin "maomi" narrows the search list to the single matching work.
        type(works, R.id.related_works_search_edit, "maomi");
        RecyclerView found = works.findViewById(R.id.related_works_search_recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));
        click(works.findViewById(R.id.toolbar_right_text_view));
        // Confirming closes the works screen and hands the choice back to the compose screen.
        assertTrue(works.isFinishing());
        View linked = publish.findViewById(R.id.publish_related_works_info_view);
        assertEquals("猫咪日常", text(linked));
        // The compose screen shows the linked work's name and makes that view visible.
        assertEquals(View.VISIBLE, linked.getVisibility());
    }

    @Test
    public void emojiKeyboardTabsInsertAndDeleteInTheContent() throws Exception {
        PublishActivity publish = openPublish();
        EditText content = publish.findViewById(R.id.publish_content_edit_text);
        // Focus puts the cursor in the content field, so emoji taps insert there.
        content.requestFocus();
        click(publish.findViewById(R.id.publish_menu_emoji));
        View keyboard = publish.findViewById(R.id.publish_emoji_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        click(keyboard.findViewById(R.id.emojis_tab_2_nature));
        ViewPager tabs = keyboard.findViewById(R.id.emojis_pager);
        // The nature tab moves the pager to page 1.
        assertEquals(1, tabs.getCurrentItem());
        GridView grid = findView(tabs.getChildAt(1), GridView.class);
        click(grid.getChildAt(0));
        click(grid.getChildAt(1));
        // Two taps append the grid's first two emoji in order, each as a surrogate pair.
        assertEquals("\uD83D\uDC36\uD83D\uDC3A", text(content));
        // the emoji is drawn from its picture on the app's cdn host
        String picture = EmojiManager.getInstance().getImageUrl("\uD83D\uDC36");
        // The wait ends when the picture for the first emoji, fetched from its URL, is in the
        // cache.
        waitFor(() -> EmojiImageCache.getInstance().getBitmap(picture) != null);
        click(((View) grid.getParent()).findViewById(R.id.emojicon_grid_delete));
        // Delete removes the whole last emoji, both UTF-16 units, and leaves the first intact.
        assertEquals("\uD83D\uDC36", text(content));
    }
}
