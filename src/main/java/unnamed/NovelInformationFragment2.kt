/*
 * First step of creating a novel. The user enters a title, which is checked for length and stored
 * in NovelsInformationModel before the host moves on. The host activity must implement Listener,
 * and it is told when the step is shown, completed, or left by the up button. The stored title is
 * read in onCreate and shown in onActivityCreated. Any later change sets MessageDialogFragment's
 * shared flag.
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

/**
 * 新規作品のタイトル入力(最初のステップ)
 */
class NovelInformationFragment2 : BaseFragment(), TextWatcher {
    companion object {
        val TAG: String = NovelInformationFragment2::class.java.simpleName
    }

    interface Listener {
        fun onTitleShown()
        fun onTitleCompleted()
        fun onTitleCanceled()
    }

    lateinit var binding: NewNovelTitleBinding
    lateinit var informationModel: NovelsInformationModel
    lateinit var listener: Listener
    var originalText = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement Listener.
        listener = context as Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        informationModel = NovelsInformationModel(requireContext())
        setHasOptionsMenu(true)
        // Kept so edits can be compared against it; it is empty for a title that was never stored.
        originalText = informationModel.title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_novel_title, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listener.onTitleShown()
        // The watcher is added only after the stored title is filled in, so filling it does not
        // count as an edit.
        binding.titleEditText.setText(informationModel.title)
        binding.titleEditText.addTextChangedListener(this)
    }

    /**
     * 字数チェックをして、OKなら保存して次へ。ダメならエラーダイアログ。
     */
    override fun saveInput() {
        val title = binding.titleEditText.text.toString()
        val min = resources.getInteger(R.integer.novel_information_title_length_min)
        val max = resources.getInteger(R.integer.novel_information_title_length_max)
        // The bounds come from integer resources, and the error message names the title field and
        // both bounds.
        if (!ValidateUtils.validateLength(title, min, max)) {
            SupportDialogOkFragment.newInstance(
                getString(R.string.error),
                getString(R.string.input_error_length, getString(R.string.title_activity_new_novel_title), min, max),
                false).show(parentFragmentManager, TAG)
            return
        }
        // The title is saved only after validation passes, and the listener is told after the
        // save, so the next step already reads the new title.
        informationModel.putTitle(title)
        listener.onTitleCompleted()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // 元のテキストから変わった場合のみ、戻る時に破棄の確認をする
        if (originalText != s.toString()) {
            // Set once and never cleared here, so typing the original text back still leaves it
            // set.
            MessageDialogFragment.sDialogShown = true
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button cancels the step instead of taking the default handling; returning
            // true consumes the event.
            listener.onTitleCanceled()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
