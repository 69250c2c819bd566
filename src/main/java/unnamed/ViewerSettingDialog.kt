/*
 * Shows the viewer settings in an undimmed bottom sheet and reports each change to the hosting
 * context. onAttach captures the host as the listener, and onCreateView loads the stored settings
 * and binds them to the layout. It also routes button, switch and radio-group events to this
 * fragment or helper listeners. onClick then edits the loaded settings object in place, and
 * onStart sizes the window and scroll area. Binding and settings are lateinit, so they are only
 * usable after onCreateView.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils

class ViewerSettingDialog : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: DataBindingBase
    lateinit var settingBean: ViewerSettings

    interface OnChangeSettingListener {
        fun onSettingChanged(settings: ViewerSettings)
        fun onTextSizeChanged(size: Int)
    }

    lateinit var onChangeSettingListener: OnChangeSettingListener

    /**
     * Any host that does not implement OnChangeSettingListener fails here with ClassCastException,
     * so the listener is always set before a click can reach onClick.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnChangeSettingListener) {
            onChangeSettingListener = context
        } else {
            throw ClassCastException("activity does not implement the Listener.")
        }
    }

    /**
     * Each step button moves one value by one, staying within resource limits that may be reached
     * but not passed. For example, with an upper limit of 5 and an index of 4, the index becomes
     * 5, and a further tap returns early without notifying.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.text_size_up_button ->
                if (settingBean.fontSizeIndex < ResourcesUtils.getInt(requireContext(), R.integer.text_size_upper_limit)) {
                    settingBean.fontSizeIndex++
                } else {
                    return
                }
            R.id.text_size_down_button ->
                if (settingBean.fontSizeIndex > ResourcesUtils.getInt(requireContext(), R.integer.text_size_lower_limit)) {
                    settingBean.fontSizeIndex--
                } else {
                    return
                }
            // Tapping the label flips the switch, then falls through to the notification like any
            // other handled id.
            R.id.font_resize_by_pinch_text -> {
                binding.fontResizeByPinchSwitch.toggle()
            }
            R.id.line_spacing_up_button ->
                if (settingBean.lineHeight < ResourcesUtils.getInt(requireContext(), R.integer.line_spacing_upper_limit)) {
                    settingBean.lineHeight++
                } else {
                    return
                }
            R.id.line_spacing_down_button ->
                if (settingBean.lineHeight > ResourcesUtils.getInt(requireContext(), R.integer.line_spacing_loewer_limit)) {
                    settingBean.lineHeight--
                } else {
                    return
                }
        }
        // Reached after a successful step, a label tap or any unmatched id, and it passes the same
        // mutated settings instance each time.
        onChangeSettingListener.onSettingChanged(settingBean)
    }

    /**
     * グレー部分を透明にするメソッド
     *
     * @param savedInstanceState savedInstanceState
     * @return BottomSheetDialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the fragment's theme.
        val dialog = BottomSheetDialog(requireContext(), theme)

        //ダイアログ外の薄暗さを消す
        dialog.window?.setDimAmount(0f)

        dialog.setOnShowListener(BottomSheetShowListener(dialog))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DataBindingBase>(inflater, R.layout.fragment_viewer_setting, container, false)
        settingBean = SettingsStore.load(requireContext())
        binding.setModel(settingBean)

        // フォントサイズUP
        binding.textSizeUpButton.setOnClickListener(this)
        // フォントサイズDOWN
        binding.textSizeDownButton.setOnClickListener(this)
        // フォントサイズ文字
        binding.fontResizeByPinchText.setOnClickListener(this)
        // ピンチでフォントサイズの可変
        binding.fontResizeByPinchSwitch.setOnCheckedChangeListener(FontResizeCheckedListener(this))
        // 行間問題ｕｐボタン
        binding.lineSpacingUpButton.setOnClickListener(this)
        // 行間詰問題DOWNボタン
        binding.lineSpacingDownButton.setOnClickListener(this)
        // Both toggle groups share one listener class, told apart only by the 0 or 1 argument.
        binding.horizontalScrollGroup.setOnCheckedChangeListener(ToggleCheckedListener(this, 0))
        binding.backgroundColorGroup.setOnCheckedChangeListener(BackgroundRadioListener(this))
        binding.displayModeGroup.setOnCheckedChangeListener(ToggleCheckedListener(this, 1))

        return binding.root
    }

    /**
     * Sizing waits until onStart because only then does the dialog have a window; if there is no
     * dialog, nothing is changed.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            val displayMetrics = DisplayMetrics().apply {
                window?.windowManager?.defaultDisplay?.getMetrics(this)
            }

            // Width is capped at the max dimension on wide screens. For example, with a 1200 px
            // display and a 900 px max the width becomes 900, while a 720 px display gets
            // MATCH_PARENT.
            window?.attributes = window?.attributes?.apply {
                width =
                        if (displayMetrics.widthPixels > resources.getDimensionPixelSize(R.dimen.setting_dialog_max_width)) {
                            resources.getDimensionPixelSize(R.dimen.setting_dialog_max_width)
                        } else {
                            WindowManager.LayoutParams.MATCH_PARENT
                        }
            }

            binding.settingScrollView.run {
                layoutParams = binding.settingScrollView.layoutParams.apply {
                    // Integer division gives half the display height, for example 1920 becomes 960
                    // pixels.
                    height = displayMetrics.heightPixels / 2
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
