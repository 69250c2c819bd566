package jp.co.cyvalia.novel_manage.fragments.contents;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.views.DetectableKeyboardEventLinearLayout;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.StoryImageManagementActivity;

import unnamed.ActivityResultDispatcher;
import unnamed.ClickListener;
import unnamed.ViewClickDispatcher;

/**
 * Edits an episode's body. The footer's story image button opens the novel's story images (the
 * site's page, api/adminCont/storyImageList/{citi_cont_id}/1/): picking one and tapping insert
 * puts its tag ([image:id]) at the cursor; the page's add link opens the story image screen.
 */
public class BlockTextEditFragment extends TextEditFragment implements DetectableKeyboardEventLinearLayout.KeyboardListener {

    /** The tag of the story image picked in the list. */
    public String imageId;
    /** The picked image's tag as shown on the insert button. */
    public String savedVisitedLabel = "";
    /** The list was asked for and opens once the keyboard is out of the way. */
    public boolean visited;
    public boolean isImageInserted;
    public View mEditFooter;
    public DetectableKeyboardEventLinearLayout mRootView;
    public WebView storyImageLoader;
    public final ActivityResultLauncher<Intent> storyImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultDispatcher(this));

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's onCreateView creates binding, so every binding access below has to come
        // after this call.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        mRootView = binding.editContainer;
        mRootView.setKeyboardListener(this);
        mEditFooter = binding.editFooter.getRoot();
        mEditFooter.setVisibility(View.VISIBLE);
        storyImageLoader = binding.textEditWebView;
        storyImageLoader.getSettings().setJavaScriptEnabled(true);
        storyImageLoader.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Any ordinary link returns false, so the WebView loads it itself.
                if (!"native".equals(uri.getScheme())) {
                    return false;
                }
                if ("selectImage".equals(uri.getHost())) {
                    imageId = uri.getQueryParameter("story_image_tag");
                    savedVisitedLabel = getString(R.string.block_text_story_image_tag, imageId);
                    binding.textEditInsertStoryImageBtn.setText(savedVisitedLabel);
                    binding.textEditInsertStoryImageBtn.setEnabled(true);
                } else if ("addImage".equals(uri.getHost())) {
                    // The content ID is taken from the fragment's arguments, which
                    // requireArguments demands are present.
                    storyImageLauncher.launch(new Intent(requireContext(), StoryImageManagementActivity.class)
                            .putExtra("intent_key_citi_cont_id", requireArguments().getInt("bundle_key_citi_cont_id")));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar hides whenever any page finishes, including pages reached by
                // ordinary links.
                binding.textEditProgress.progressbar.setVisibility(View.GONE);
            }
        });
        binding.editFooter.openStoryImageList.setOnClickListener(new ClickListener(this));
        binding.textEditInsertStoryImageBtn.setOnClickListener(new ViewClickDispatcher(this));
        return root;
    }

    public void showStoryImageList() {
        // Clearing the flag first stops onKeyboardHidden from reopening the list in a loop.
        visited = false;
        binding.storyImageList.setVisibility(View.VISIBLE);
        // Page 1 of the novel's story image list, built from the content ID in the arguments.
        storyImageLoader.loadUrl(ApiUtils.getApiUrl("api/adminCont/storyImageList/"
                + requireArguments().getInt("bundle_key_citi_cont_id") + "/1/"));
    }

    public void closeStoryImageList() {
        visited = false;
        binding.storyImageList.setVisibility(View.GONE);
        binding.textEditProgress.progressbar.setVisibility(View.GONE);
        // Only the button's label goes back to the default; imageId and savedVisitedLabel keep
        // their last values.
        binding.textEditInsertStoryImageBtn.setText(R.string.insert_story_image);
        mEditFooter.setVisibility(View.VISIBLE);
    }

    /** Puts text in place of the selection, or at the cursor. */
    public void insertText(String text) {
        EditText editText = binding.editText;
        // Both ends are ordered and clamped to 0, because the selection can run backwards and
        // EditText reports -1 without a cursor. A selection from 10 back to 4 becomes start 4, end
        // 10; with no cursor the text goes in at 0.
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        Editable editable = editText.getText();
        editable.replace(start, end, text);
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        // Showing the list is put off until the keyboard is gone.
        if (visited) {
            showStoryImageList();
        }
    }
}
