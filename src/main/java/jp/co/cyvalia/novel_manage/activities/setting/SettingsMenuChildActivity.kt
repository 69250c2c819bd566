/*
 * Hosts one settings submenu, chosen by the string in Intent.action. The drawer is locked closed.
 * The user-settings menu first requires login: without it, the login screen is launched through
 * resultLauncher, whose results go to ActivityResultDispatcher. Otherwise showMenuFragment places
 * the matching fragment.
 */
package jp.co.cyvalia.novel_manage.activities.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.novel_manage.R
import jp.co.cyvalia.novel_manage.activities.NovelManageLoginActivity
import unnamed.ActivityResultDispatcher
import unnamed.ActivitySettingsMenuBinding
import unnamed.BaseSettingsFragment
import unnamed.SettingsFragment
import unnamed.UserSettingsFragment

class SettingsMenuChildActivity : AppCompatActivity(), UserSettingsFragment.OnLogoutListener {
    lateinit var binding: ActivitySettingsMenuBinding
    /**
     * Registering in a field initializer meets the rule that registerForActivityResult be called
     * before the activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_menu)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The layout is shared with SettingsMenuActivity, but this screen has no side menu, so the
        // drawer stays shut.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The action is required; createIntent does not set it, so callers must.
        val menuType = intent.action
                ?: throw IllegalStateException("表示するメニューをIntent.actionで指定する必要があります。")

        // Only the user-settings menu checks login; other menus are shown directly.
        if (menuType == getString(R.string.menu_settings_user_settings) && !LoginModel.isLogin(this)) {
            // ログインしていない場合、ログイン画面へ送る
            resultLauncher.launch(NovelManageLoginActivity.createIntent(this))
        } else {
            showMenuFragment(menuType)
        }
    }

    /**
     * Chooses the fragment by menu type, falling back to BaseSettingsFragment for any unknown
     * type. Every branch passes the type under the same bundle key.
     */
    fun showMenuFragment(menuType: String) {
        val fragment: Fragment
        val transaction = supportFragmentManager.beginTransaction()
        if (menuType == getString(R.string.menu_settings_user_settings)) {
            val bundle = Bundle()
            bundle.putString("bundle_key_menu_type", menuType)
            fragment = UserSettingsFragment()
            fragment.arguments = bundle
        } else if (menuType == getString(R.string.menu_settings_settings)) {
            val bundle = Bundle()
            bundle.putString("bundle_key_menu_type", menuType)
            fragment = SettingsFragment()
            fragment.arguments = bundle
        } else {
            val bundle = Bundle()
            bundle.putString("bundle_key_menu_type", menuType)
            fragment = BaseSettingsFragment()
            fragment.arguments = bundle
        }
        // replace swaps out any fragment already shown, so calling this again changes the visible
        // menu.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // No action is set here; without one, onCreate throws.
            return Intent(context, SettingsMenuChildActivity::class.java)
        }
    }
}
