/*
 * Lets the user choose how each block of a novel is published and, for a scheduled release, when.
 * onCreate binds the layout, reads the NovelContentInfo from the Intent, sets up the request queue
 * and event bus helper, builds the chapter list and then calls loadNovelInfo. initViews runs again
 * whenever the content info is updated. Choosing to publish a block stores that block and opens a
 * choice dialog, and a date and time picked afterwards mark the same block as reserved. Block edit
 * results arrive as event bus events, which are received only between onResume and onPause.
 */
package jp.co.cyvalia.novel_manage.activities

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.RequestQueue
import java.util.Calendar
import java.util.Date
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DateTimePickerDialog
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SingleChoiceDialogFragment
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.commonlibrary.utils.DateUtils
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus
import jp.co.cyvalia.novel_manage.models.entities.BlockEditEntity
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo
import org.apache.commons.lang3.time.DateUtils.truncate
import unnamed.ContentBindingBase2
import unnamed.BlockEditApiModel
import unnamed.EventBusRegistrar
import unnamed.NovelChapterAdapter
import unnamed.PublicationDateTimeValidator
import unnamed.PublishConfirmListener
import unnamed.RecyclerDividerDecoration
import unnamed.ViewClickDispatcher
import jp.co.cyvalia.novel_manage.R

class PublicationSettingsActivity : BlockEditActivity(), NovelChapterAdapter.ChapterPublishListener, DateTimePickerDialog.OnDateTimeSetListener {

    override fun onNovelContentInfoUpdated(novelInfo: NovelContentInfo) {
        initViews()
    }

    fun hideProgress() {
        // The ?. calls make this do nothing when the layout has no masked progress bar.
        binding.progressBarMasked?.progressbar?.visibility = View.GONE
    }

    fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The list fades in from transparent to opaque over 800 ms.
        val animationDuration = 800
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = animationDuration.toLong()
        binding.recyclerView.setAnimation(animation)
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // initViews can run more than once, so a divider is added only if none exists yet.
        // Otherwise each update would stack another divider.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(RecyclerDividerDecoration(this))

        // A new adapter is built each time from the current novelContentInfo and replaces the
        // previous one.
        adapter = NovelChapterAdapter(this, novelContentInfo)
        binding.recyclerView.setAdapter(adapter)

        binding.setClickListener(ViewClickDispatcher(this))

        hideProgress()
    }

    lateinit var binding: ContentBindingBase2
    lateinit var adapter: NovelChapterAdapter
    lateinit var requestQueue: RequestQueue
    /**
     * Holds the block last chosen for publishing. onDateTimeSet writes the reservation into it,
     * and while it is null a picked time changes nothing.
     */
    var blockInfo: ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo? = null
    lateinit var eventBusHelper: EventBusRegistrar

    override fun onPublishRequested(blockInfo: ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo, holder: NovelChapterAdapter.ChapterViewHolder) {
        this.blockInfo = blockInfo
        // The dialog lists the publication method items with item 0 preselected. Its listener
        // receives the block, this activity and the dialog itself.
        val fragment = SingleChoiceDialogFragment.newInstance(
                getString(R.string.publication_method_title),
                resources.getStringArray(R.array.publication_method_items),
                0)
        fragment.setOnSingleChoiceClickListener(PublishConfirmListener(blockInfo, this, fragment))
        fragment.show(fragmentManager, "PublicationSettingsActivity")
    }

    fun onEvent(event: BlockEditApiModel.BlockEditEvent) {
        hideProgress()
        // On success, the edited content info from the response goes back to the caller as the
        // result Intent and the screen closes. The cast assumes results is a BlockEditEntity.
        val resultIntent = ContentsManagementActivity.createIntent(this, (event.results as BlockEditEntity).novel_content_info)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun onEvent(event: BlockEditApiModel.BlockEditErrorEvent) {
        hideProgress()

        // BLOCK_NOT_FOUND goes to onBlockNotFound, and every other error code shows the generic
        // error dialog.
        if (event.results.errorCode == ApiErrorCodes.BLOCK_NOT_FOUND.code) {
            onBlockNotFound(event)
        } else {
            ApiUtils.showErrorDialog(event, fragmentManager, "PublicationSettingsActivity")
        }
    }

    override fun onDateTimeSet(datePickerView: DatePicker, timePickerView: TimePicker, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // DatePicker months are zero-based, so month + 1 gives the calendar month; for example,
        // March arrives as 2 and is passed on as 3.
        val scheduledTime = DateUtils.getDateFromIntDateTime(year, month + 1, day, hour, minute)

        val validator = PublicationDateTimeValidator(this)
        // A reservation time before the current minute is rejected
        val vr = if (scheduledTime!!.before(truncate(Date(), Calendar.MINUTE))) {
            val msg = R.string.publication_past_reservation_time
            validator.result(false, msg)
        } else {
            validator.result(true)
        }

        if (!vr.isClear) {
            // On rejection, a dialog with the past-time message appears and the block is left
            // unchanged.
            DialogOkFragment.newInstance("", getString(R.string.publication_past_reservation_time), false)
                    .show(fragmentManager, "PublicationSettingsActivity")
            return
        }

        // The change is made only to the block object in memory and redrawn through
        // notifyDataSetChanged. Nothing is sent to the server here.
        blockInfo?.public_state = PublicationStatus.RESERVED.statusCd
        blockInfo?.reservation_time = DateUtils.convertUnixTimeStamp(scheduledTime)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_publication_settings)
        // The Intent must carry novelContentInfo; without it the cast fails and onCreate throws.
        novelContentInfo = getIntent().getSerializableExtra("novelContentInfo") as NovelContentInfo
        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this)

        eventBusHelper = EventBusRegistrar(this)
        eventBusHelper.setCallerForReRegisterEventBus(this)

        initViews()

        loadNovelInfo()
    }

    override fun onResume() {
        super.onResume()

        // Registration is checked first because registering a subscriber twice raises an error in
        // this event bus.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()

        // Because the activity unregisters on pause, block edit events posted while the screen is
        // in the background are not delivered here.
        de.greenrobot.event.EventBus.getDefault().unregister(this)
    }

    /**
     * Back and Up both go through handleBack.
     */
    override fun onBackPressed() {
        handleBack()
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Up button is handled here, and every other item falls through to the
        // superclass.
        when (item.getItemId()) {
            android.R.id.home -> {
                handleBack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
