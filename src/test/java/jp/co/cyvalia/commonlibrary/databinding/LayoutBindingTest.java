package jp.co.cyvalia.commonlibrary.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import unnamed.ActivityNewChapterBinding;
import unnamed.GeneratedBinding;
import unnamed.LayoutRes;
import unnamed.MemoItemBinding;
import unnamed.MemoListRowBinding;
import unnamed.NewChapterActivityBinding;
import unnamed.ShowIndexHeaderBinding;
import unnamed.ViewerActivityBinding;

/** A screen's layout binds: the binding of each layout finds the views and includes it holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void dataBindingUtilBindsTheLibraryLayouts() {
        // a screen with includes: toolbar_shadow in a tagged frame, progress_bar_masked in the root
        ActivityEditEmailBinding screen = DataBindingUtil.inflate(inflater, R.layout.activity_edit_email, null, false);
        assertTrue(screen instanceof ActivityEditEmailBindingImpl);
        assertNotNull(screen.toolbar);
        assertNotNull(screen.editEmailNewEmail);
        assertSame(screen.editEmailNewEmailInput, screen.editEmailNewEmail.getParent().getParent());
        assertTrue(screen.editPassProgress instanceof ProgressBarMaskedBindingImpl);
        assertSame(screen.getRoot(), screen.editPassProgress.progressbar.getParent());

        // a row with a variable: the tag's name is bound into the row
        ListItemTagBinding row = DataBindingUtil.inflate(inflater, R.layout.list_item_tag, null, false);
        TagInfo tag = new TagInfo();
        tag.setTagName("異世界");
        row.setTagInfo(tag);
        row.executePendingBindings();
        assertEquals("異世界", ((TextView) ((ViewGroup) row.getRoot()).getChildAt(0)).getText().toString());
        assertNotNull(row.deleteTagButton);

        DialogDateTimePickerBinding picker = DialogDateTimePickerBinding.inflate(inflater, null, false);
        assertNotNull(picker.datePicker);
        assertNotNull(picker.timePicker);
    }

    @Test
    public void appAndViewerBindingsBindTheirLayouts() {
        // built as their mappers build them
        View chapterRoot = inflater.inflate(jp.co.cyvalia.novel_manage.R.layout.activity_new_chapter, null);
        NewChapterActivityBinding chapter = new ActivityNewChapterBinding(null, chapterRoot);
        assertNotNull(chapter.titleEditText);
        assertNotNull(chapter.confirmButton);
        assertTrue(chapter.progressBinding instanceof ProgressBarMaskedBindingImpl);
        assertNotNull(chapter.progressBinding.progressbar);

        // the row the memo adapter inflates by number is the mapper's memo_list_row
        View memoRoot = inflater.inflate(2131493034, null);
        MemoItemBinding memo = new MemoListRowBinding(null, memoRoot);
        assertNotNull(memo.memoText);
        assertSame(memo.checkBox.getParent(), memo.checkBoxLayout);

        // the viewer's header, by the id its mapper takes from LayoutRes
        GeneratedBinding header = new ShowIndexHeaderBinding(null, inflater.inflate(LayoutRes.novels_viewer_header, null));
        assertNotNull(header.closeButton);
        assertNotNull(header.titleText);
        assertSame(header.getRoot(), header.rootLayout);

        // DataBindingUtil reaches the viewer's mapper through the app's: the viewer screen with
        // its header and footer, the web view container and the story image view
        ViewerActivityBinding viewer = DataBindingUtil.inflate(inflater, LayoutRes.activity_novels_viewer, null, false);
        assertTrue(viewer.rightPanel instanceof ShowIndexHeaderBinding);
        assertNotNull(viewer.leftPanel.moveNextBlockBtn);
        assertNotNull(viewer.webViewContainer.getWebView());
        assertSame(viewer.webViewContainer.getWebView(), viewer.webViewContainer.binding.webView);
        assertNotNull(viewer.episodeImage.binding.imageView);
    }
}
