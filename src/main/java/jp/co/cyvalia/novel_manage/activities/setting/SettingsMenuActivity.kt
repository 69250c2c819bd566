/*
 * Top-level settings screen inside the side-menu layout. It hands the parent activity the drawer,
 * list view, toolbar and root view from its binding, then shows BaseSettingsFragment with the
 * settings_action_top menu type.
 */
package jp.co.cyvalia.novel_manage.activities.setting

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import jp.co.cyvalia.novel_manage.R
import jp.co.cyvalia.novel_manage.activities.AbstractSideMenuActivity
import unnamed.ActivitySettingsMenuBinding
import unnamed.BaseSettingsFragment

class SettingsMenuActivity : AbstractSideMenuActivity() {
    private lateinit var binding: ActivitySettingsMenuBinding

    override fun getContentView(): View {
        return binding.root
    }

    override fun getDrawerLayout(): DrawerLayout {
        return binding.drawerLayout
    }

    override fun getListView(): ListView {
        return binding.sideMenu.listView
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The getters above return views from the lateinit binding. It is inflated before
        // super.onCreate so that any of those getters called there finds it set.
        binding = ActivitySettingsMenuBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()
        val menuType = getString(R.string.settings_action_top)
        val bundle = Bundle()
        bundle.putString("bundle_key_menu_type", menuType)
        val fragment = BaseSettingsFragment()
        fragment.arguments = bundle
        // replace leaves a single fragment in the container.
        transaction.replace(
                R.id.fragment_container,
                fragment
        )
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home/up button simply closes this screen.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
