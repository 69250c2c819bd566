/*
 * Builds a dialog telling the user that a permission is not granted. One button opens the system's
 * app-details settings screen for this package and the other cancels. The permission name travels
 * as a plain string argument. The resource overload resolves it to text with the given Context and
 * then delegates to the string overload.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class RuntimePermissionAlertDialogFragment : DialogFragment() {
    companion object {
        @JvmStatic
        val TAG: String = "RuntimePermissionAlertDialogFragment"
        private const val BUNDLE_KEY_PERMISSION_NAME = "bundlekey.permissionName"

        @JvmStatic
        fun newInstance(permission: String): RuntimePermissionAlertDialogFragment {
            val fragment = RuntimePermissionAlertDialogFragment()
            val args = Bundle().apply {
                putString(BUNDLE_KEY_PERMISSION_NAME, permission)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(context: Context, @StringRes permissionRes: Int): RuntimePermissionAlertDialogFragment {
            val permission = context.getString(permissionRes)
            return newInstance(permission)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment was built without newInstance, getString returns null and the message
        // template prints the text "null".
        val permissionName = requireArguments().getString(BUNDLE_KEY_PERMISSION_NAME)
        return AlertDialog.Builder(requireContext())
            .setMessage("$permissionName の権限が許可されていません。本機能を使用する場合はアプリ情報の「権限」から設定してください")
            .setPositiveButton("アプリ情報") { _, _ ->
                dismiss()
                // アプリ情報画面を開く
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" +
                        requireActivity().packageName))
                // Starts the settings screen in its own task instead of on top of this activity's
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            }
            .setNegativeButton("キャンセル") { _, _ -> dismiss() }
            .create()
    }
}
