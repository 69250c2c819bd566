package jp.co.cyvalia.novel_manage.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import de.greenrobot.event.EventBus
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.commonlibrary.utils.KeyBoardUtils
import jp.co.cyvalia.commonlibrary.utils.SupportFragmentUtils
import jp.co.cyvalia.novel_manage.R
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo
import jp.co.cyvalia.novel_manage.models.requestParams.ContentEditRequestParams
import unnamed.BaseMaskedToolbarBinding
import unnamed.CaptureSupport
import unnamed.EventBusRegistrar
import unnamed.MessageDialogFragment
import unnamed.NewNovelFragmentBean
import unnamed.NovelContentEditModel
import unnamed.NovelInformationFragment
import unnamed.NovelInformationFragment2
import unnamed.NovelIntroductionFragment
import unnamed.NovelsInformationModel

class NewNovelActivity : AppCompatActivity(), NovelInformationFragment2.Listener,
    NovelIntroductionFragment.IntroductionListener, NovelInformationFragment.OnNovelInformationListener,
    View.OnClickListener {
    /**
     * Created at construction and added as a fragment in onCreate. Back handling on the first step
     * delegates to it.
     */
    private val navigator = MessageDialogFragment.newInstance()

    private val bindingLazy = lazy { DataBindingUtil.setContentView<BaseMaskedToolbarBinding>(this,
        R.layout.activity_new_novel) }
    private val binding: BaseMaskedToolbarBinding by bindingLazy

    private val controllerLazy = lazy {
        val controller = EventBusRegistrar(this)
        controller.setCallerForReRegisterEventBus(this)
        return@lazy controller
    }
    private val controller: NeedsLoginModelController by controllerLazy

    private lateinit var bean: NewNovelFragmentBean
    private var isEditingExisting = false
    private lateinit var novelsInformationModel: NovelsInformationModel
    /**
     * Blocks a second submit while a request is in flight. It is cleared only on failure, because
     * success finishes the activity.
     */
    private var isRequesting = false

    override fun onInitialized() {
        supportActionBar?.title = getString(R.string.title_activity_new_novel_information)
        binding.nextButton.text = getString(jp.co.cyvalia.commonlibrary.R.string.input_field_complete)
    }

    override fun onInputReady() {
        supportActionBar?.title = getString(R.string.title_activity_new_novel_introduction)
        binding.nextButton.text = getString(jp.co.cyvalia.commonlibrary.R.string.input_field_next)
    }

    override fun onBackPressed() {
        // Fragments are checked newest first, skipping dead ones, and only the topmost known step
        // reacts. If none matches, back does nothing, since super is never called.
        val fragments = supportFragmentManager.fragments.toMutableList()
        fragments.reverse()
        for (fragment in fragments) {
            if (SupportFragmentUtils.isAlive(fragment).not()) continue
            if (fragment.tag == NovelInformationFragment.TAG) {
                (fragment as NovelInformationFragment).requireFragmentManager().popBackStack()
                break
            }
            if (fragment.tag == NovelIntroductionFragment.TAG) {
                (fragment as NovelIntroductionFragment).requireFragmentManager().popBackStack()
                break
            }
            if (fragment.tag == NovelInformationFragment2.TAG) {
                navigator.goBack()
                break
            }
        }
    }

    override fun onClick(v: View) {
        // Only clicks on the view whose id equals this constant are handled. They go to the first
        // alive CaptureSupport fragment, and indexing throws if there is none.
        if (v.id == R.id.next_button) {
            supportFragmentManager.fragments.filter {
                SupportFragmentUtils.isAlive(it)
            }.filterIsInstance(CaptureSupport::class.java)[0].onNextButtonClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_novel)

        novelsInformationModel = NovelsInformationModel(this)

        binding.nextButton.setOnClickListener(this)
        // A bean extra means an existing novel is edited, which changes the result sent on
        // success.
        if (intent.hasExtra(beanExtraKey)) {
            isEditingExisting = true
            bean = intent.getSerializableExtra(beanExtraKey) as NewNovelFragmentBean
        } else {
            bean = NewNovelFragmentBean()
        }

        // The call binds to the lambda before ?:, so the block runs only when savedInstanceState
        // is null. After a restore the in-progress input kept in preferences is not wiped. On a
        // fresh start preferences are cleared and seeded from the bean.
        savedInstanceState ?: {
            novelsInformationModel.run {
                // Preferencesのデータをクリアする
                val editor = getPreferences().edit()
                editor.clear()
                editor.apply()
                // 保存したい項目をPreferencisの中へ保存する
                putTitle(bean.title)
                setIntroduction(bean.content_abstract)
                categoryIndex = bean.categoryIndex
                volumeIndex = bean.volumeIndex
                progressIndex = bean.progressIndex
                ratingIndex = bean.ratingIndex
                val acceptCommentEditor = getPreferences().edit()
                acceptCommentEditor.putBoolean(SharedPrefsKeys.NovelsInformation.IS_ACCEPT_COMMENT.code,
                    bean.useComment)
                acceptCommentEditor.apply()
                setCapturedImageUri(null)
            }
        }.invoke()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.progressBarMasked.progressbar.visibility = View.GONE

        fragmentManager.beginTransaction().run {
            (fragmentManager.findFragmentByTag(MessageDialogFragment.TAG) as? MessageDialogFragment)?.let { remove(it) }
            add(navigator, MessageDialogFragment.TAG)
            commit()
        }
        // The first step is added only on a fresh start, without the back stack. After a restore
        // the fragment manager brings back the current step.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.new_novel_container, NovelInformationFragment2(), NovelInformationFragment2.TAG)
                commit()
                // The next button's tag always holds the tag of the step just shown.
                binding.nextButton.tag = NovelInformationFragment2.TAG
            }
        }
    }

    fun onEvent(successEvent: NovelContentEditModel.SuccessEvent) {
        binding.progressBarMasked.progressbar.visibility = View.GONE

        // A changed cover invalidates the whole bitmap cache so the old cover is not shown from
        // cache.
        if (novelsInformationModel.run { isCoverImageChanged() }) {
            RequestQueueManager.getInstance().bitMapCache.deleteCache()
        }

        // Draft preferences are cleared so the next launch starts empty.
        novelsInformationModel.run { // Preferencesのデータをクリアする
            val editor = getPreferences().edit()
            editor.clear()
            editor.apply()
        }
        if (isEditingExisting) {
            // Editing returns the updated content info, while a new novel returns only RESULT_OK.
            setResult(Activity.RESULT_OK,
                ContentsManagementActivity.createIntent(this, successEvent.results as NovelContentInfo))
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onTitleCompleted() {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.new_novel_container, NovelIntroductionFragment(), NovelIntroductionFragment.TAG)
            // On the back stack, so back returns to the title step.
            addToBackStack(null)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            commit()
            binding.nextButton.tag = NovelIntroductionFragment.TAG
        }
    }

    override fun onTitleShown() {
        supportActionBar?.title = getString(R.string.title_activity_new_novel_title)
        binding.nextButton.text = getString(jp.co.cyvalia.commonlibrary.R.string.input_field_next)
    }

    override fun onInputSaved() {
        supportFragmentManager.beginTransaction().run {
            // The info fragment receives the current cover URL under "bundle_key_cover_url".
            val args = Bundle().apply { putSerializable("bundle_key_cover_url", bean.cover_url) }
            val fragment = NovelInformationFragment().apply { arguments = args }
            replace(R.id.new_novel_container, fragment, NovelInformationFragment.TAG)
            addToBackStack(null)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            commit()
            KeyBoardUtils.hideSoftKeyBoard(this@NewNovelActivity)
            binding.nextButton.tag = NovelInformationFragment.TAG
        }
    }

    override fun onTitleCanceled() {
        navigator.goBack()
    }

    override fun onSubmit() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        val params = ContentEditRequestParams(this).createParam(bean)
        val model = NovelContentEditModel(this,
            RequestQueueManager.getInstance().getRequestQueue(this), TAG)
        controller.setModel(model, params)
        controller.execute()

        binding.progressBarMasked.progressbar.visibility = View.VISIBLE
    }

    fun onEvent(failureEvent: NovelContentEditModel.FailureEvent) {
        // Reset so the user can submit again after the error dialog.
        isRequesting = false
        binding.progressBarMasked.progressbar.visibility = View.GONE
        ApiUtils.showErrorDialog(failureEvent, supportFragmentManager, TAG)
    }

    companion object {
        private val TAG = NewNovelActivity::class.java.simpleName
        val beanExtraKey = NewNovelFragmentBean.INTENT_KEY
    }
}
