package jp.co.cyvalia.novel_manage.activities

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.snackbar.Snackbar
import de.greenrobot.event.EventBus
import java.io.IOException
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.fragments.camera.CaptureImageFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.loaders.APImageLoader
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.user.ProfileUpdateModel
import jp.co.cyvalia.commonlibrary.models.user.UserProfileModel
import jp.co.cyvalia.commonlibrary.models.user.entities.ProfileUpdateEntity
import jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity
import jp.co.cyvalia.commonlibrary.models.user.requestparams.UserProfileRequestParams
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.commonlibrary.utils.BitmapUtils
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils
import jp.co.cyvalia.novel_manage.R
import unnamed.ActivityResultCallback2
import unnamed.ActivityResultDispatcher
import unnamed.ClickListener
import unnamed.EventBusRegistrar
import unnamed.MyProfileBinding
import unnamed.ViewClickDispatcher

class MyProfileActivity : AppCompatActivity(), DialogOkFragment.APDialogOKCallback,
        CaptureImageFragment.OnCaptureImageFragmentInteractionListener,
        DialogOkFragment.DialogOKCallback {
    lateinit var binding: MyProfileBinding
    var profileImageBase64: String? = null
    /**
     * Lazy so the request queue is fetched with this activity as context only on first use, after
     * construction.
     */
    private val requestQueueLazy = lazy { RequestQueueManager.getInstance().getRequestQueue(this) }
    private val controllerLazy = lazy { EventBusRegistrar(this) }
    private val imageLoaderLazy = lazy { RequestQueueManager.getInstance().getImageLoader(this) }

    fun hideProgressBar() {
        binding.progressBarMasked?.progressbar?.visibility = View.GONE
    }

    val controller: EventBusRegistrar by controllerLazy

    /**
     * Shows the picked image and keeps its Base64 form in profileImageBase64.
     */
    override fun onCaptureImage(uri: Uri) {
        val bitmap: Bitmap? = try {
            MediaStore.Images.Media.getBitmap(contentResolver, uri)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        binding.profileImage.setImageBitmap(bitmap)
        profileImageBase64 = BitmapUtils.encodeTobase64(bitmap!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        //イベントをセット
        binding.profileImage.setOnClickListener(ViewClickDispatcher(this))
        binding.updateButton.setOnClickListener(ClickListener(this))

        //モデルとパラメータを設定し実行
        val params = UserProfileRequestParams(this)
        params.mine = true
        val model = UserProfileModel(this,
                requestQueueLazy.value, TAG)
        controller.setModel(model, params)
        controller.execute()
    }

    /**
     * EventBus delivers by the method name onEvent and the parameter type, so renaming these
     * handlers stops delivery. A login request starts the login screen through activityLauncher.
     */
    fun onEvent(event: NeedsLoginModelController.NeedsLoginEvent) {
        activityLauncher.launch(event.loginIntent)
    }

    override fun onOkDialogPositiveButtonClicked(dialog: DialogOkFragment) {
        // Only the API error dialog closes the screen. Other OK dialogs leave it open.
        if (dialog.tag == DIALOG_TAG_API_REQUEST_ERROR) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Events reach this activity only while it is resumed. Results posted while paused are not
        // delivered here.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * ユーザープロフィール表示処理が完了したときに呼ばれます。
     */
    fun onEvent(event: UserProfileModel.SuccessEvent) {
        hideProgressBar()
        // The cast throws if the model posts results of another type.
        val entity: UserProfileEntity = event.results as UserProfileEntity
        binding.setEntity(entity)
        // プロフィール画像の描画
        if (entity.user_info.prof_image_url == null) {
            binding.profileImage.setImageResource(jp.co.cyvalia.commonlibrary.R.drawable.user_profile_no_image)
        } else {
            val imageListener = APImageLoader.getImageListener(binding.profileImage,
                    binding.profileImageProgress,
                    jp.co.cyvalia.commonlibrary.R.drawable.user_profile_no_image)
            imageLoaderLazy.value.get(entity.user_info.prof_image_url, imageListener)
        }
        // The update button is enabled and shown only here, once the loaded profile is bound.
        binding.updateButton.setEnabled(true)
        binding.updateButton.setVisibility(View.VISIBLE)
    }

    override fun onOkDialogPositiveButtonClicked() {
        finish()
    }

    fun onEvent(event: UserProfileModel.FailureEvent) {
        hideProgressBar()
        // The dialog gets DIALOG_TAG_API_REQUEST_ERROR so that pressing OK finishes the activity.
        DialogOkFragment.newInstance("",
                event.results.body.error_message_list, true).show(fragmentManager,
                DIALOG_TAG_API_REQUEST_ERROR)
    }

    fun onEvent(successEvent: ProfileUpdateModel.SuccessEvent) {
        hideProgressBar()
        successEvent.let {
            val profileUpdateEntity = it.results as ProfileUpdateEntity
            val loginEntity = LoginModel.getLoginEntity(this)
            // The name comes from the text field and the image URL from the response. Both are
            // saved into the stored login entity so other screens read the new values.
            loginEntity.body.p_name = binding.userNameEdit.text.toString()
            loginEntity.body.profile_img_url = profileUpdateEntity.profile_img_url
            LoginModel.saveUserInfo(this, loginEntity)
            // Notify updated user profile image url
            Fresco.getImagePipeline().evictFromCache(Uri.parse(profileUpdateEntity.profile_img_url))
            SnackBarUtils.newSnackBarWithDismissBtn(binding.myProfileRoot, R.string.complete,
                    Snackbar.LENGTH_LONG).show()
        }
    }

    fun onEvent(failureEvent: ProfileUpdateModel.FailureEvent) {
        hideProgressBar()
        ApiUtils.showErrorDialog(failureEvent, fragmentManager, TAG)
    }

    /**
     * registerForActivityResult must be called before the activity is started. Property
     * initializers run at construction, which satisfies this.
     */
    val permissionLauncher = this.registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ActivityResultCallback2(this))

    val activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this))

    companion object {
        private const val DIALOG_TAG_API_REQUEST_ERROR = "dialog_tag_api_request_error"
        private val TAG = MyProfileActivity::class.java.simpleName
    }
}
