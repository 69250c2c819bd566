/*
 * Edits the introduction text of a novel held in NovelsInformationModel. onAttach takes the host
 * as IntroductionListener, and onCreate reads the stored introduction into originalText.
 * onActivityCreated then notifies the host, fills the EditText and registers this fragment as its
 * TextWatcher. Any edit that makes the text differ from originalText sets the shared
 * MessageDialogFragment.sDialogShown flag. saveInput stores the text only when its length is
 * within the resource limits and then calls onInputSaved, while onPause stores it unconditionally.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment
import jp.co.cyvalia.commonlibrary.utils.ValidateUtils

class NovelIntroductionFragment : BaseFragment(), TextWatcher {
    companion object {
        val TAG: String = NovelIntroductionFragment::class.java.simpleName
    }

    lateinit var binding: IntroductionBinding

    lateinit var informationModel: NovelsInformationModel

    /**
     * Introduction as read in onCreate; onTextChanged compares the field's current text against
     * it.
     */
    var originalText = ""

    /**
     * Assigned in onAttach, which runs before onActivityCreated calls onInputReady, so the
     * lateinit is set by then.
     */
    lateinit var listener: IntroductionListener

    interface IntroductionListener {
        fun onInputReady()
        fun onInputSaved()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        informationModel = NovelsInformationModel(requireContext())
        setHasOptionsMenu(true)
        originalText = informationModel.getIntroduction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_novel_introduction, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        listener.onInputReady()
        with(binding.introductionEditText) {
            // The text is set before the watcher is added, so loading the stored value does not
            // itself set sDialogShown.
            setText(informationModel.getIntroduction())
            addTextChangedListener(this@NovelIntroductionFragment)
        }
    }

    /**
     * データ入力が終わったので保存する
     * 字数チェックをして、OKなら保存、戻る処理へ飛ばす。
     * ダメなら戻さずエラーダイアログ。
     */
    override fun saveInput() {
        val min = resources.getInteger(R.integer.novel_information_introduction_length_min)
        val max = resources.getInteger(R.integer.novel_information_introduction_length_max)
        // On a length failure an error dialog is shown and the method returns without saving or
        // notifying the listener.
        if (!ValidateUtils.validateLength(getInputText(), min, max)) {
                SupportDialogOkFragment.newInstance(
                    getString(R.string.error),
                    getString(R.string.input_error_length,
                        getString(R.string.novel_information_name_text),
                        min,
                        max
                    ),false).show(requireFragmentManager(), TAG)
            return
        }
        // Unregistered before saving, so edits after a successful save no longer set the flag.
        binding.introductionEditText.removeTextChangedListener(this)
        informationModel.setIntroduction(getInputText())
        listener.onInputSaved()
    }

    fun getInputText(): String {
        return binding.introductionEditText.text!!.toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as IntroductionListener
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener.  */
            throw ClassCastException(context.toString()
                    + " は OnNewNovelIntroductionFragmentListenerを実装する必要があります。")
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // For loaded text "abc", typing "abcd" sets the flag; deleting back to "abc" returns early
        // here but leaves the flag true, since nothing here resets it.
        if (originalText == binding.introductionEditText.text!!.toString()) {
            return
        }
        // 元のテキストから変わった場合のみフラグを立てる
        MessageDialogFragment.sDialogShown = true
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun onPause() {
        super.onPause()
        // Stored without the length check of saveInput, so the model keeps whatever was typed when
        // the fragment pauses.
        informationModel.setIntroduction(getInputText())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireFragmentManager().popBackStack()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
