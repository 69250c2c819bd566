/*
 * Headless fragment that lets the user pick an image from the gallery or the camera, passes it
 * through the uCrop activity, and hands the cropped file's Uri to a listener. captureImage adds
 * the fragment, and onCreate then starts the flow. cropImage first presets mTmpImgUri, so onCreate
 * skips the chooser and opens the crop screen at once. onCaptureResult resolves the picked image
 * and opens the crop screen; onCropResult rotates the cropped file, reports it, and removes the
 * fragment. A cancelled pick, a cancelled crop or a crop error removes the fragment without
 * calling the listener. The listener is the parent fragment if there is one, otherwise the host
 * context.
 */
package jp.co.cyvalia.commonlibrary.fragments.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.IOException;

import jp.co.cyvalia.commonlibrary.exceptions.PermissionDeniedException;
import jp.co.cyvalia.commonlibrary.utils.BitmapUtils;
import jp.co.cyvalia.commonlibrary.utils.CameraUtils;

/**
 * {@link OnCaptureImageFragmentInteractionListener} 型の親が無い場合に失敗する。
 */

public class CaptureImageFragment extends Fragment {
    public static final String TAG = CaptureImageFragment.class.getSimpleName();

    /**
     * Keys for the saved instance state; the image type key is used in the arguments bundle
     * instead.
     */
    private static final String BUNDLE_KEY_CROPPED_IMAGE_URI = "bundlekey_cropped_image_uri";
    private static final String BUNDLE_KEY_TMP_IMAGE_URI = "bundlekey_tmp_image_uri";
    private static final String BUNDLE_KEY_IMAGE_TYPE = "imageType";

    private static final String CHOOSER_TITLE = "画像を選択";

    /**
     * Both launchers are registered as field initializers, so registration happens when the
     * fragment is constructed, before it starts, as the Activity Result API requires.
     */
    @NonNull
    private final ActivityResultLauncher<Intent> launcherCaptureImage =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCaptureResult);

    @NonNull
    private final ActivityResultLauncher<Intent> launcherCrop =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);

    /**
     * Set in onAttach and cleared in onDetach; callBackListener does nothing while it is null.
     */
    private OnCaptureImageFragmentInteractionListener mListener;
    /**
     * Source image for the crop: the Uri handed to cropImage, the camera output file, or the
     * gallery pick as resolved by getImageUri.
     */
    private Uri mTmpImgUri;
    /**
     * Destination file passed to uCrop; it is replaced by the Uri uCrop returns in its result.
     */
    private Uri mCroppedImageUri;
    /**
     * Read from the arguments in onCreate; resizeBitmap uses its width and height as the size
     * limits.
     */
    private ImageTypes mImageTypes;
    /**
     * Set by captureImage, or from the parent fragment manager in onCreate, and removeMySelf
     * needs it.
     */
    private FragmentManager mManager;

    public CaptureImageFragment() {
        // Required empty public constructor
    }

    /**
     * onCreate reads the arguments without a null check, so instances need to come from here
     * rather than from the bare constructor.
     */
    public static CaptureImageFragment newInstance(ImageTypes type) {
        CaptureImageFragment fragment = new CaptureImageFragment();
        Bundle args = createBundle(type);
        fragment.setArguments(args);
        return fragment;
    }

    private static Bundle createBundle(ImageTypes type) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_IMAGE_TYPE, type);
        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            if (parent instanceof OnCaptureImageFragmentInteractionListener) {
                mListener = (OnCaptureImageFragmentInteractionListener) parent;
            } else {
                throw new UnsupportedOperationException(parent + "はOnCaptureImageFragmentInteractionListenerを実装する必要があります。");
            }
        } else {
            if (context instanceof OnCaptureImageFragmentInteractionListener) {
                mListener = (OnCaptureImageFragmentInteractionListener) context;
            } else {
                throw new UnsupportedOperationException(context + "はOnCaptureImageFragmentInteractionListenerを実装する必要があります。");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImageTypes = (ImageTypes) getArguments().getSerializable(BUNDLE_KEY_IMAGE_TYPE);
        // Keeps the manager that captureImage stored; after recreation that field is null, so the
        // parent fragment manager is used instead.
        if (mManager == null) mManager = getParentFragmentManager();
        // On recreation only the Uris are restored and nothing is relaunched. A result from the
        // chooser or crop activity still pending arrives through the launchers that the new
        // instance registers.
        if (savedInstanceState != null) {
            // 画面回転
            if (savedInstanceState.containsKey(BUNDLE_KEY_TMP_IMAGE_URI)) {
                mTmpImgUri = Uri.parse(savedInstanceState.getString(BUNDLE_KEY_TMP_IMAGE_URI));
            }
            if (savedInstanceState.containsKey(BUNDLE_KEY_CROPPED_IMAGE_URI)) {
                mCroppedImageUri = Uri.parse(savedInstanceState.getString(BUNDLE_KEY_CROPPED_IMAGE_URI));
            }
        } else {
            // On first creation this is non-null only when cropImage set it before adding the
            // fragment.
            if (mTmpImgUri != null) {
                // 既にカメラから画像を取ってきてある場合はトリミングアプリでトリミングしてすぐ保存
                openCropApp();
            } else {
                // カメラから画像を取る
                mTmpImgUri = CameraUtils.getOutputMediaFileUri(getContext());
                Intent captureIntent = CameraUtils.createImgCaptureIntent(mTmpImgUri);
                Intent galleryIntent = CameraUtils.createGalleryIntent();

                // The gallery intent is the chooser's main target, and the camera capture is
                // offered as an extra initial intent.
                Intent chooser = Intent.createChooser(galleryIntent, CHOOSER_TITLE);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});

                launcherCaptureImage.launch(chooser);
            }
        }
    }

    private void onCaptureResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        switch (resultCode) {
            case Activity.RESULT_OK:
                // For a gallery pick, the data Uri's bitmap is copied through saveBitmap. For the
                // camera, the file already in mTmpImgUri is kept.
                mTmpImgUri = getImageUri(result.getData());
                openCropApp();
                break;
            case Activity.RESULT_CANCELED:
                removeMySelf();
                break;
        }
    }

    /**
     * uCrop puts the written file's Uri in EXTRA_OUTPUT_URI. RESULT_ERROR is handled like a
     * cancel, so the fragment goes away without the listener being told.
     */
    public void onCropResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        switch (resultCode) {
            case Activity.RESULT_OK:
                Intent resultData = result.getData();
                mCroppedImageUri = resultData.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                // The cropped file is rotated in place before the listener receives its Uri.
                BitmapUtils.rotateImage(requireContext(), mCroppedImageUri);
                callBackListener(mCroppedImageUri);
                break;
            case UCrop.RESULT_ERROR:
            case Activity.RESULT_CANCELED:
                removeMySelf();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a late result cannot call back into a host that is no longer attached.
        mListener = null;
    }

    /**
     * Adding the fragment triggers onCreate, which launches the chooser or the crop screen.
     * commitAllowingStateLoss lets the add go through even after the host has saved its state.
     */
    public void captureImage(@NonNull FragmentManager manager, String tag) {
        mManager = manager;
        FragmentTransaction tx = manager.beginTransaction();
        tx.add(this, tag);
        tx.commitAllowingStateLoss();
    }

    /**
     * トリミングアプリにで見てる画像をトリミングしてもらう
     *
     * @param manager
     * @param tag
     * @param uri     画像を選んで表示したURI
     */
    public void cropImage(@NonNull FragmentManager manager, String tag, Uri uri) {
        // Must be set before captureImage, because onCreate checks mTmpImgUri to decide whether to
        // open the crop screen straight away.
        mTmpImgUri = uri;
        captureImage(manager, tag);
    }

    /**
     * The fragment removes itself only after a successful callback; when no listener is attached
     * it stays in place.
     */
    private void callBackListener(Uri tmpUri) {
        if (mListener != null) {
            mListener.onCaptureImage(tmpUri);
            removeMySelf();
        }
    }

    private void removeMySelf() {
        // Without a stored manager there is no transaction to remove this fragment from.
        if (mManager == null) return;
        FragmentTransaction tx = mManager.beginTransaction();
        tx.remove(this);
        tx.commitAllowingStateLoss();
    }

    /**
     * トリミングアプリを開く
     */
    private void openCropApp() {
        // Each crop gets a newly created output file. Its Uri is kept in the field, so
        // onSaveInstanceState can store it.
        mCroppedImageUri = Uri.fromFile(CameraUtils.createOutputMediaFile(requireContext()));
        Bundle options = new Bundle();
        options.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, true);
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable(UCrop.EXTRA_INPUT_URI, mTmpImgUri);
        extras.putParcelable(UCrop.EXTRA_OUTPUT_URI, mCroppedImageUri);
        // The free-style flag is merged into the same extras, so UCropActivity reads the input,
        // the output and the options from one bundle.
        extras.putAll(options);
        intent.setClass(requireContext(), UCropActivity.class);
        intent.putExtras(extras);
        launcherCrop.launch(intent);
    }

    /**
     * On an IOException the error is logged and null is returned; getImageUri then passes that
     * null on to saveBitmap.
     */
    private Bitmap getBmpFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), uri);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Example: if a gallery pick returns content Uri U and saveBitmap returns S, the result is S.
     * If saveBitmap returns null or throws PermissionDeniedException, the result is U. If the
     * Intent is null or has no data, as after a camera capture, the result is mTmpImgUri.
     */
    private Uri getImageUri(Intent intent) {
        if (intent != null && intent.getData() != null) {
            Bitmap bmpFromUri = getBmpFromUri(intent.getData());
            try {
                Uri savedUri = CameraUtils.saveBitmap(requireContext(), bmpFromUri);
                // 保存に失敗した場合も選択した画像のURIを使う
                return savedUri != null ? savedUri : intent.getData();
            } catch (PermissionDeniedException e) {
                // 保存できない場合は選択した画像のURIを使う
                return intent.getData();
            }
        }
        return mTmpImgUri;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both Uris are stored as strings and parsed back in onCreate. The cropped one is stored
        // only once openCropApp or a crop result has set it.
        outState.putString(BUNDLE_KEY_TMP_IMAGE_URI, mTmpImgUri.toString());
        if (mCroppedImageUri != null) {
            outState.putString(BUNDLE_KEY_CROPPED_IMAGE_URI, mCroppedImageUri.toString());
        }
    }

    /**
     * Decodes in two passes: first the bounds only, then a sub-sampled bitmap that
     * BitmapUtils.resize fits into the type's limits. Example: for PROFILE (420×420), a 400×300
     * file is returned unchanged, while a 3000×2000 file is decoded, resized and saved as a new
     * Uri. The result is null when saving throws PermissionDeniedException. Only srcBitmap is
     * recycled here.
     */
    private Uri resizeBitmap(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);

        int maxWidth = mImageTypes.getWidth();
        int maxHeight = mImageTypes.getHeight();
        int width = options.outWidth;
        int height = options.outHeight;

        if (width <= maxWidth && height <= maxHeight) {
            return uri;
        }

        // Decide the sub-sampling size.
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;

        // Load the bitmap with considering the sub-sampling.
        Bitmap srcBitmap = BitmapFactory.decodeFile(uri.getPath(), options);

        Bitmap dstBitmap = BitmapUtils.resize(srcBitmap, maxWidth, maxHeight);
        try {
            return CameraUtils.saveBitmap(getContext(), dstBitmap);
        } catch (PermissionDeniedException e) {
            e.printStackTrace();
            return null;
        } finally {
            srcBitmap.recycle();
        }
    }

    /**
     * Receives the Uri of the cropped and rotated image file.
     */
    public interface OnCaptureImageFragmentInteractionListener {
        void onCaptureImage(Uri tmpImageUri);
    }
}
