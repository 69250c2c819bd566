/*
 * Shows the story images of one content id in a WebView and lets the user upload a captured image
 * or delete the selected one. The page reports selection and add requests through the
 * WebViewHost.HostCallbacks methods. A capture is checked for size, confirmed in a dialog, then
 * sent base64-encoded, while a delete sends the selected path. Both requests run through an
 * EventBusRegistrar held in pendingImageRequest, and their results come back to the onEvent
 * handlers. onPause cancels requests by tag and onResume resends the pending one, so the screen
 * stays locked until a result arrives.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.extensions.PermissionExtensionKt;
import jp.co.cyvalia.commonlibrary.fragments.camera.CaptureImageFragment;
import jp.co.cyvalia.commonlibrary.fragments.camera.ImageTypes;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.BitmapUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;
import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.requestParams.AddStoryImageRequestParams;
import jp.co.cyvalia.novel_manage.models.requestParams.DelStoryImageRequestParams;

import org.apache.commons.io.FilenameUtils;

import unnamed.ActivityResultCallback2;
import unnamed.ActivityResultDispatcher;
import unnamed.AddStoryImageModel;
import unnamed.ClickListener;
import unnamed.ContextValidator2;
import unnamed.DeleteStoryImageModel;
import unnamed.EventBusRegistrar;
import unnamed.ProgressWebBinding;
import unnamed.TutorialHelper;
import unnamed.WebViewHost;

/**
 * 画像アップロードに用いるアクティビティ。
 */
public class StoryImageManagementActivity extends AppCompatActivity implements
		CaptureImageFragment.OnCaptureImageFragmentInteractionListener,
		DialogOkCancelFragment.DialogOKCancellCallback, DialogOkFragment.DialogOKCallback, WebViewHost.HostCallbacks {
	public static final int DEFAULT_VALUE = 0;

	/**
	 * 詳細の取得に使う，目次Id
	 */
	public int citiContId;

	// アダプタ、モデル、コントローラ系
	/**
	 * WebViewを管理するホスト
	 */
	public WebViewHost webViewHost;
	/**
	 * 画像アップロードにて，ユーザーが選択した画像のURI
	 */
	public Uri imageUri;
	/**
	 * リクエストキュー
	 */
	public RequestQueue requestQueue;
	/**
	 * 選択された画像
	 */
	public SelectedImage selectedImage;
	/**
	 * バリデーション
	 */
	public ContextValidator2 validator;
	/**
	 * Set in onCreate; every view access (toolbar, progress bar, retry button, WebView) goes
	 * through it, so no view-touching method may run before onCreate.
	 */
	public ProgressWebBinding binding;
	// フラグなど
	public boolean deleteEnabled;
	/**
	 * The confirmed upload or delete whose result has not come yet. onPause cancels its request,
	 * so onResume sends it again.
	 */
	public EventBusRegistrar pendingImageRequest;

	/**
	 * パーミッションリクエストのためのランチャ
	 */
	public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
			new ActivityResultContracts.RequestPermission(),
			new ActivityResultDispatcher(this)
	);
	/**
	 * Used by showLoginError to open the login screen; its result is passed to
	 * ActivityResultCallback2 built with this activity.
	 */
	public final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback2(this)
	);


	/**
	 * {@link CaptureImageFragment}を起動します．保存用パーミッションがなければリクエストします．
	 */
	public final void startCapture() {
		// Capture starts only when write-storage permission is already held; otherwise the request
		// is launched and its result goes to ActivityResultDispatcher, so this call itself does
		// not start capture.
		if (PermissionExtensionKt.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// 保存用パーミッションがある場合
			CaptureImageFragment
					.newInstance(ImageTypes.STORY_IMAGE)
					.captureImage(getSupportFragmentManager(),
							CaptureImageFragment.TAG);
		} else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			// 保存用パーミッションがない場合
			permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
	}

	/**
	 * WebView上の選択中画像の枠線を消去します．
	 */
	public final void clearSelection() {
		// The Java-side selection is cleared first, then the page's clearSelection script removes
		// the highlight, so both sides agree nothing is selected.
		selectedImage.clear();
		webViewHost.webView.loadUrl("javascript:clearSelection()");
	}

	/**
	 * 履歴削除ボタンを無効化します．
	 */
	public final void disableDeleteMenu() {
		deleteEnabled = false;
		// invalidateOptionsMenu makes the system call onPrepareOptionsMenu, which copies
		// deleteEnabled onto the menu item; changing the field alone would not update the menu.
		invalidateOptionsMenu();
	}

	/**
	 * 履歴削除ボタンを有効化します．
	 */
	public final void enableDeleteMenu() {
		deleteEnabled = true;
		invalidateOptionsMenu();
	}

	/**
	 * プログレスバーを隠します．
	 */
	public final void hideProgress() {
		binding.progressBarMasked.progressbar.setVisibility(View.GONE);
	}

	/**
	 * リロードボタンを隠します．
	 */
	public final void hideRetryButton() {
		binding.retryButton.getRoot().setVisibility(View.GONE);
	}

	// region イベントハンドラ
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_story_image_management);
		// The id is required and must be non-negative: with no extra the read returns
		// Integer.MIN_VALUE, which is below 0, so the activity throws before any view or request
		// is set up.
		if (getIntent().getIntExtra("intent_key_citi_cont_id", Integer.MIN_VALUE) < 0) {
			throw new IllegalArgumentException("citi_cont_idがパラメータに必要");
		}
		citiContId = getIntent().getIntExtra("intent_key_citi_cont_id", Integer.MIN_VALUE);


		// Requests are built with the tag "StoryImageManagementActivity", the tag onPause uses to
		// cancel them.
		requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
		selectedImage = new SelectedImage();
		validator = new ContextValidator2(this);


		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Both start hidden; the progress bar is shown only while an upload or delete runs.
		hideProgress();
		hideRetryButton();

		webViewHost = new WebViewHost(this, binding.webView);
		// For citiContId 42 the path is api/adminCont/storyImageList/42/1/, which ApiUtils turns
		// into the full URL.
		String apiUrl = ApiUtils.getApiUrl(String.format("api/adminCont/storyImageList/%s/1/", citiContId));
		// Passing true also drops disk-cached files, so the list is fetched fresh rather than
		// shown from an old copy.
		webViewHost.webView.clearCache(true);
		webViewHost.webView.loadUrl(apiUrl);

		// チュートリアル表示
		TutorialHelper.showTutorialOnce(this, binding.container, TutorialType.STORY_IMAGE_MANAGEMENT);

		binding.retryButton.button.setOnClickListener(new ClickListener(this));
	}

	/**
	 * The delete item stays disabled from onCreateOptionsMenu until the list page reports it has
	 * loaded.
	 */
	@Override
	public void onPageLoaded() {
		// プログレスバーを消す
		hideProgress();
		// 削除ボタンを有効にする
		enableDeleteMenu();
	}

	@Override
	public void onAddImage() {
		// 選択された画像情報を破棄して、カメラ起動
		clearSelection();
		startCapture();
	}

	/**
	 * Stores what the page reports as selected; flaged later chooses which delete confirmation
	 * message is shown.
	 */
	@Override
	public void onImageSelected(String imagePath, boolean flaged) {
		selectedImage.imagePath = imagePath;
		selectedImage.flagged = flaged;
	}

	/**
	 * Only reveals the retry button; the message is not displayed.
	 */
	@Override
	public void showConnectionError(String message) {
		binding.retryButton.getRoot().setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the screen to idle (no progress, no retry, delete enabled, nothing selected) before
	 * showing the message.
	 */
	@Override
	public void showError(String message) {
		hideProgress();
		hideRetryButton();
		enableDeleteMenu();
		clearSelection();
		//ダイアログの表示
		DialogOkFragment.newInstance("",
				message, false).show(getFragmentManager(), "StoryImageManagementActivity");
	}

	@Override
	public void showLoginError(String message) {
		hideProgress();
		hideRetryButton();
		enableDeleteMenu();
		clearSelection();

		// ログイン画面表示
		Intent intent = NovelManageLoginActivity.createStartFromLoginControllerIntent(this);
		loginLauncher.launch(intent);
	}

	/**
	 * File size is checked before dimensions, so an oversized file is reported even if its
	 * dimensions fit. The limit appears in megabytes: a resource value of 5000000 bytes becomes 5
	 * in the message. Width and height must each be at or below their limits; an image exactly at
	 * the maximum passes.
	 */
	@Override
	public void onCaptureImage(Uri uri) {
		// ファイルサイズと縦横サイズをバリデートする
		ValidationResult result;
		try {
			// Decoding first means an unreadable image ends in the IOException branch with the
			// generic message.
			Bitmap bitmap = MediaStore.Images.Media.getBitmap(validator.getContext().getContentResolver(), uri);
			int maxFileSize = ResourcesUtils.getInt(validator.getContext(), R.integer.story_image_max_file_size);
			if (new File(uri.getPath()).length() > maxFileSize) {
				result = validator.result(false, R.string.story_image_file_size_over, maxFileSize / 1000000);
			} else {
				int maxWidth = ResourcesUtils.getInt(validator.getContext(), R.integer.story_image_max_width);
				int maxHeight = ResourcesUtils.getInt(validator.getContext(), R.integer.story_image_max_height);
				if (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight) {
					result = validator.result(true);
				} else {
					result = validator.result(false, R.string.story_image_size_over, StringUtils.format3DigitsComma(maxWidth));
				}
			}
		} catch (IOException e) {
			Log.e("uu0", "validateStoryImageSize: Bitmapの生成に失敗");
			result = validator.result(false, "予期せぬエラーが発生しました。");
		}
		// On any failure the method stops here, leaving imageUri unchanged and offering no upload.
		if (!result.isClear()) {
			// エラーが出たらダイアログで通知する
			DialogOkFragment.newInstance("",
					result.getResultMessage(), false).show(getFragmentManager(), "StoryImageManagementActivity");
			return;
		}

		// Kept for the positive-button handler, which decodes the image again from this URI after
		// the user confirms.
		imageUri = uri;

		//画像アップロード確認のダイアログ
		DialogOkCancelFragment.newInstance(
				getString(R.string.upload_image_check_message_title),
				getString(R.string.upload_image_check_message_text))
				.show(getFragmentManager(), "confirm_upload_image");
	}

	@Override
	public void onOkCancelDialogPositiveButtonClicked(DialogOkCancelFragment fragment) {

		// The dialog tag says which confirmation was accepted: confirm_upload_image from
		// onCaptureImage, confirm_delete_image from the delete menu item.
		if (fragment.getTag().equals("confirm_upload_image")) {
			// プログレスバーを表示
			binding.progressBarMasked.progressbar.setVisibility(View.VISIBLE);
			// 削除ボタンを無効化
			disableDeleteMenu();

			Bitmap image = null;
			try {
				image = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The image travels as base64 text together with the extension taken from the URI
			// path.
			final String image_base64 = BitmapUtils.encodeTobase64(image);
			// 画像アップロードのリクエストパラメータ
			AddStoryImageRequestParams requestParams = new AddStoryImageRequestParams(this);
			requestParams.citi_cont_id = citiContId;
			requestParams.story_image = image_base64;
			// For a path ending in photo.jpg the extension is jpg.
			requestParams.extension = FilenameUtils.getExtension(imageUri.getPath());

			// 画像アップロードのリクエスト
			AddStoryImageModel addStoryImageModel = new AddStoryImageModel(this,
					requestQueue, "StoryImageManagementActivity");
			EventBusRegistrar addImageModelController = new EventBusRegistrar(this);
			addImageModelController.setCallerForReRegisterEventBus(this);
			addImageModelController.setModel(addStoryImageModel, requestParams);
			// Stored before execute so onResume can resend the request if onPause cancels it; the
			// matching onEvent handler clears it.
			pendingImageRequest = addImageModelController;
			addImageModelController.execute();
		} else if (fragment.getTag().equals("confirm_delete_image")) {
			// プログレスバーを表示
			binding.progressBarMasked.progressbar.setVisibility(View.VISIBLE);
			// 削除ボタンを無効化
			disableDeleteMenu();
			DelStoryImageRequestParams requestParams = new DelStoryImageRequestParams(this);
			requestParams.citi_cont_id = citiContId;
			// Only the single selected path is sent, even though the parameter is a list.
			requestParams.story_image_list = new ArrayList<String>() {{
				add(selectedImage.imagePath);
			}};

			// 画像削除のリクエスト
			DeleteStoryImageModel delStoryImageModel = new DeleteStoryImageModel(this,
					requestQueue, "StoryImageManagementActivity");
			EventBusRegistrar delImageModelController = new EventBusRegistrar(this);
			delImageModelController.setModel(delStoryImageModel, requestParams);
			delImageModelController.setCallerForReRegisterEventBus(this);
			pendingImageRequest = delImageModelController;
			delImageModelController.execute();
		}
	}

	@Override
	public void onOkCancelDialogNegativeButtonClicked(DialogOkCancelFragment fragment) {
		// do nothing
	}

	@Override
	public void onOkDialogPositiveButtonClicked(DialogOkFragment fragment) {
		// Only a dialog shown with callback true reaches here. Every OK dialog on this screen is
		// shown with false, so OK only dismisses the notice, validation and request error dialogs.
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_log_many_history, menu);
		// Starts disabled; onPrepareOptionsMenu then applies deleteEnabled.
		menu.findItem(R.id.action_delete_history).setEnabled(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_delete_history) {
			// isEmpty covers both null and empty, so a cleared selection shows the select-an-image
			// prompt instead of a delete confirmation.
			if (org.apache.commons.lang3.StringUtils.isEmpty(selectedImage.imagePath)) {
				// 画像が選択されていない場合
				String title = "";
				String message = getString(R.string.please_select_delete_image);
				DialogOkFragment.newInstance(
						title, message, false)
						.show(getFragmentManager(), "StoryImageManagementActivity");
			} else {
				// flagged is set together with imagePath in onImageSelected, so when a path is
				// present it is non-null here; true picks delete_image_check_message_history.
				DialogOkCancelFragment.newInstance("",
						getString(selectedImage.flagged ? R.string.delete_image_check_message_history :
								R.string.delete_image_check_message))
						.show(getFragmentManager(), "confirm_delete_image");
			}

			return true;
		} else if (id == android.R.id.home) {
			finish();
			return true;
		} else if (id == R.id.action_reload) {
			reloadList();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * 一覧をリロードする
	 */
	public final void reloadList() {
		// 削除ボタンを無効化する
		disableDeleteMenu();
		// 選択状態を破棄する
		selectedImage.clear();
		// 再ロードする
		webViewHost.reload();
		// The retry button is visible only after showConnectionError; in that case it is hidden
		// along with the WebView.
		if (binding.retryButton.getRoot().getVisibility() == View.VISIBLE) {
			// リトライボタンが出ていれば消す
			hideRetryButton();
			binding.webView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		menu.findItem(R.id.action_delete_history).setEnabled(deleteEnabled);
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels every request carrying this tag, including an upload or delete in flight;
		// pendingImageRequest still holds it for onResume.
		requestQueue.cancelAll("StoryImageManagementActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pendingImageRequest != null) {
			// The cancelled request reported nothing, so the controller still counts it as running.
			pendingImageRequest.finishExecuting();
			pendingImageRequest.execute();
		}
	}

	/**
	 * EventBus受け取る
	 *
	 * @param event 処理結果の情報を含む
	 */
	@SuppressWarnings("unused")
	public void onEvent(AddStoryImageModel.Success event) {
		// Cleared first so a later onResume does not resend a finished upload. The reload
		// refetches the list, and onPageLoaded then hides the progress bar and re-enables
		// deletion.
		pendingImageRequest = null;
		Toast.makeText(this, R.string.toast_image_upload_completed, Toast.LENGTH_SHORT).show();
		webViewHost.reload();
	}

	/**
	 * EventBus受け取る
	 *
	 * @param event 処理結果の情報を含む
	 */
	@SuppressWarnings("unused")
	public void onEvent(AddStoryImageModel.Failure event) {
		// The upload is not retried; the screen goes back to idle and shows the server's error
		// messages.
		pendingImageRequest = null;
		hideProgress();
		enableDeleteMenu();
		DialogOkFragment.newInstance("",
				event.getResults().body.error_message_list, false).show(getFragmentManager(), "StoryImageManagementActivity");
	}

	/**
	 * EventBus受け取る
	 *
	 * @param event 処理結果の情報を含む
	 */
	@SuppressWarnings("unused")
	public void onEvent(DeleteStoryImageModel.Success event) {
		// removeImage drops the element from the page without a reload; the path is read before
		// selectedImage.clear below, which would make it null.
		pendingImageRequest = null;
		String script = String.format("javascript:removeImage('%s')", selectedImage.imagePath);
		webViewHost.webView.loadUrl(script);
		hideProgress();
		enableDeleteMenu();
		selectedImage.clear();
		Toast.makeText(this, R.string.toast_image_delete_completed, Toast.LENGTH_SHORT).show();
	}

	/**
	 * EventBus受け取る
	 *
	 * @param event 処理結果の情報を含む
	 */
	@SuppressWarnings("unused")
	public void onEvent(DeleteStoryImageModel.Failure event) {
		// Same recovery as a failed upload: the screen returns to idle, the selection is kept, and
		// the server's messages are shown.
		pendingImageRequest = null;
		hideProgress();
		enableDeleteMenu();
		DialogOkFragment.newInstance("",
				event.getResults().body.error_message_list, false).show(getFragmentManager(), "StoryImageManagementActivity");
	}
	// endregion イベントハンドラ

	public static class SelectedImage {
		/**
		 * Both fields null means nothing is selected; clear restores that state.
		 */
		public String imagePath;
		/**
		 * Boxed so that an unset value can be null rather than defaulting to false.
		 */
		public Boolean flagged;

		public void clear() {
			imagePath = null;
			flagged = null;
		}
	}
}
