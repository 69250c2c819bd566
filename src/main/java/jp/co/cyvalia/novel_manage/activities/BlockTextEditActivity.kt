/*
 * Screen for editing one text block of a novel's content. It hosts BlockTextEditFragment and hands
 * the edited text back to the caller. createIntent packs the text, the NovelContentInfo and the
 * block id; onCreate reads them back and gives the fragment its starting text, the max_text_size
 * limit and citi_cont_id. Leaving through the next button, the up arrow or the back key goes
 * through finishMySelf, which returns the text as RESULT_OK under "edited_text" and sets
 * isFinished. If the screen is paused otherwise and the fragment reports edits, onPause saves a
 * draft to the "editing.block" preferences. The three values also survive recreation through the
 * saved-instance bundle.
 */
package jp.co.cyvalia.novel_manage.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import jp.co.cyvalia.commonlibrary.extensions.addFlagsForSingleton
import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment
import jp.co.cyvalia.commonlibrary.utils.KeyBoardUtils
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.novel_manage.fragments.contents.BlockTextEditFragment
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo

import unnamed.ActivityBinding

class BlockTextEditActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        private const val KEY_INTENT_EDIT_BLOCK_TEXT = "intent_key_edit_block_text"
        private const val KEY_INTENT_NOVEL_CONTENT_INFO = "intent_key_novelContentInfo"
        private const val KEY_INTENT_CONTENT_BLOCK_ID = "intent_key_contentBlockId"


        /**
         * onCreate checks for and reads these three extras, and the same keys are reused in the
         * saved-instance bundle.
         */
        fun createIntent(
            context: Context,
            text: String,
            novelContentInfo: NovelContentInfo,
            id: Int
        ): Intent {
            val intent = Intent(context, BlockTextEditActivity::class.java)
            intent.putExtra(KEY_INTENT_EDIT_BLOCK_TEXT, text)
            intent.putExtra(KEY_INTENT_NOVEL_CONTENT_INFO, novelContentInfo)
            intent.putExtra(KEY_INTENT_CONTENT_BLOCK_ID, id)
            intent.addFlagsForSingleton()
            return intent
        }
    }

    /**
     * The layout becomes the content view only when binding is first read. In onCreate that first
     * read is the toolbar setup, which comes after the fragment transaction is committed.
     */
    private val binding: ActivityBinding by lazy {
        DataBindingUtil.setContentView<ActivityBinding>(
            this,
            R.layout.activity_block_text_edit
        )
    }
    /**
     * This is set just before a normal finish, so onPause does not store a draft for text that has
     * already been returned.
     */
    private var isFinished: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!intent.hasExtra(KEY_INTENT_EDIT_BLOCK_TEXT)) {
            finishMySelf()
        }
        if (!intent.hasExtra(KEY_INTENT_NOVEL_CONTENT_INFO)) {
            finishMySelf()
        }
        if (!intent.hasExtra(KEY_INTENT_CONTENT_BLOCK_ID)) {
            finishMySelf()
        }

        editBlockText = intent.getStringExtra(KEY_INTENT_EDIT_BLOCK_TEXT) ?: ""
        novelContentInfo = intent.getSerializableExtra(KEY_INTENT_NOVEL_CONTENT_INFO) as NovelContentInfo
        // A missing id reads as Int.MIN_VALUE.
        contentBlockId = intent.getIntExtra(KEY_INTENT_CONTENT_BLOCK_ID, Int.MIN_VALUE)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it would drop that restored fragment.
        if (savedInstanceState == null) {
            val citiControlId = novelContentInfo.citi_cont_id
            val insertMaxSize = this.resources.getInteger(R.integer.max_text_size)
            val fragment = BlockTextEditFragment().apply {
                arguments = Bundle().apply {
                    putString("first_log_text", editBlockText)
                    putInt("insert_text_max_size", insertMaxSize)
                    putInt("bundle_key_citi_cont_id", citiControlId)
                }
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                .commit()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.nextButton.setOnClickListener(this)
    }

    override fun onClick(buttonView: View?) {
        if (buttonView != null) {
            if (buttonView.id == R.id.next_button) {
                finishMySelf()
            }
        }
    }

    fun finishMySelf() {
        // The cast is nullable, so when the container holds no fragment the activity finishes
        // without setting a result and only hides the keyboard.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as TextEditFragment?
                ?: run {
                    finish()
                    KeyBoardUtils.hideSoftKeyBoard(this)
                    return
                }

        // The caller receives the fragment's current text under "edited_text".
        setResult(Activity.RESULT_OK, Intent().putExtra("edited_text", fragment.getText()))
        isFinished = true
        finish()
        KeyBoardUtils.hideSoftKeyBoard(this)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment != null && fragment is BlockTextEditFragment) {
            // While the story image list is shown, back closes the list instead of leaving the
            // screen.
            if (fragment.binding.storyImageList.visibility == View.VISIBLE) {
                fragment.closeStoryImageList()
            } else {
                finishMySelf()
            }
        } else {
            finishMySelf()
        }
    }

    override fun onPause() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as BlockTextEditFragment
        // A draft is kept only when the screen is left without finishMySelf and the fragment
        // reports edits. NovelContentInfo is stored as Gson JSON because preferences hold only
        // simple values.
        if (isFinished.not() && fragment.isEdited()) {
            val text = fragment.getText()
            val info = novelContentInfo
            val blockId = contentBlockId
            val sharedPreferences =
                getSharedPreferences("editing.block", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString(SharedPrefsKeys.EditingBlock.EDITING_BLOCK_TEXT.code, text)
            edit.putString(
                SharedPrefsKeys.EditingBlock.EDITING_NOVEL_CONTENT_INFO.code,
                Gson().toJson(info)
            )
            edit.putInt(SharedPrefsKeys.EditingBlock.EDITING_NOVEL_CONTENT_BLOCK_ID.code, blockId)
            // apply writes asynchronously, so onPause is not blocked on disk.
            edit.apply()
        }
        super.onPause()
    }

    /**
     * These are set in onCreate from the intent and then overwritten in onRestoreInstanceState,
     * which runs after onCreate on recreation.
     */
    private lateinit var editBlockText: String
    private lateinit var novelContentInfo: NovelContentInfo
    private var contentBlockId: Int = 0

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        editBlockText = savedInstanceState.getString(KEY_INTENT_EDIT_BLOCK_TEXT)!!
        novelContentInfo =
            savedInstanceState.getSerializable(KEY_INTENT_NOVEL_CONTENT_INFO) as NovelContentInfo
        contentBlockId = savedInstanceState.getInt(KEY_INTENT_CONTENT_BLOCK_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_INTENT_EDIT_BLOCK_TEXT, editBlockText)
        outState.putSerializable(KEY_INTENT_NOVEL_CONTENT_INFO, novelContentInfo)
        outState.putInt(KEY_INTENT_CONTENT_BLOCK_ID, contentBlockId)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow returns the result the same way as the next button.
                finishMySelf()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
