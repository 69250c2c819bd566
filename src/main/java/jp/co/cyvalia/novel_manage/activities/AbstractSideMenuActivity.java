/*
 * Base class for screens with a drawer. onCreate installs the subclass's content view and toolbar,
 * links a drawer toggle, adds a profile header to the menu list and fills the list with one row
 * per SideMenuOrder value. On each onResume the header's name and picture are refreshed from the
 * saved login, and the NEW mark from the topics prefs. A row tap is mapped back to a
 * SideMenuOrder, and that screen is started; the current screen is finished unless it is the
 * contents list. A NeedsLoginEvent delivered to onEvent opens the login screen through
 * loginLauncher, and a successful return calls onLoggedIn.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.beans.SideMenuRowDataBean;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.databinding.SidemenuHeaderBinding;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.TopicsModel;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.views.adapters.SideMenuAdapter;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import unnamed.MyProfileNavigationListener;

/**
 * サイドメニュー(ドロワー)を持つ画面の基底クラス
 * Subclasses set their binding before calling super.onCreate, because onCreate reads the four
 * views below from it. The rows follow SideMenuOrder; a row opens its screen.
 */
public abstract class AbstractSideMenuActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    public DrawerLayout drawerLayout;
    public SidemenuHeaderBinding sideMenuHeader;
    /**
     * Set in onCreate; its bindView override adds the NEW mark on top of the base row binding.
     */
    public SideMenuAdapter sideMenuAdapter;
    /**
     * Shows the NEW mark on the TOPICS row while the topics prefs hold unread topics.
     */
    public boolean existNewTopics;

    /**
     * The login screen that the login controller asks for when the saved login is refused.
     */
    public final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_OK goes on to onLoggedIn; a cancelled login leaves the screen as it
                // was.
                if (result.getResultCode() == RESULT_OK) {
                    onLoggedIn();
                }
            });

    /**
     * Called once in onCreate, before any other lookup; the view it returns must contain the views
     * that the three getters below return, because they are read after setContentView.
     */
    public abstract View getContentView();

    public abstract DrawerLayout getDrawerLayout();

    public abstract ListView getListView();

    public abstract Toolbar getToolbar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        setSupportActionBar(getToolbar());

        drawerLayout = getDrawerLayout();
        // The toggle links the toolbar's navigation icon to the drawer. syncState matches the icon
        // to the drawer's current open or closed state, which matters when the drawer is restored
        // open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
                R.string.sidemenu_open, R.string.sidemenu_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // ヘッダー(ユーザー名とアイコン) タップでプロフィール編集へ
        ListView listView = getListView();
        // Inflated with the list as parent but not attached, so it gets ListView layout params;
        // addHeaderView attaches it.
        sideMenuHeader = SidemenuHeaderBinding.inflate(getLayoutInflater(), listView, false);
        sideMenuHeader.getRoot().setOnClickListener(new MyProfileNavigationListener(this));
        // Passing false for isSelectable keeps header taps out of onItemClick, so the header's own
        // click listener handles them. The header still takes list position 0 and shifts every row
        // down by one.
        listView.addHeaderView(sideMenuHeader.getRoot(), null, false);

        // Rows are built in enum declaration order, so a row's adapter index equals its
        // SideMenuOrder ordinal; bindView, the selected position and onItemClick all depend on
        // this.
        List<SideMenuRowDataBean> rows = new ArrayList<>();
        for (SideMenuOrder order : SideMenuOrder.values()) {
            rows.add(new SideMenuRowDataBean(
                    BitmapFactory.decodeResource(getResources(), order.iconRes()),
                    BitmapFactory.decodeResource(getResources(), order.offIconRes()),
                    getString(order.titleRes())));
        }
        sideMenuAdapter = new SideMenuAdapter(this, rows) {
            @Override
            public void bindView(SideMenuRowDataBean item, int position, View view) {
                super.bindView(item, position, view);
                // position here is the adapter index without the header, so it can be compared
                // directly with the ordinal.
                boolean newMark = existNewTopics && position == SideMenuOrder.TOPICS.ordinal();
                ((ViewHolder) view.getTag()).newMark.setVisibility(newMark ? View.VISIBLE : View.GONE);
            }
        };
        // 現在の画面の行を選択状態にする
        int position = SideMenuOrder.getOrdinalByClass(getClass());
        // The adapter uses row indexes, but the ListView's checked item uses list positions that
        // include the header. For example, the row with ordinal 2 and one header is checked at
        // position 3.
        sideMenuAdapter.setSelectedPosition(position);
        listView.setAdapter(sideMenuAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(position + listView.getHeaderViewsCount(), true);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a profile or topics change made on another screen
        // shows up when the user comes back.
        reloadSideMenu();
    }

    /**
     * Row positions count the header, so the first row is at getHeaderViewsCount().
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Turns the list position back into an ordinal: position 3 with one header picks
        // SideMenuOrder.values()[2].
        SideMenuOrder order = SideMenuOrder.values()[position - getListView().getHeaderViewsCount()];
        // Tapping the row of the screen already shown only closes the drawer.
        if (order.activity() == getClass()) {
            return;
        }
        // 作品一覧はタスクの底に残し、他の画面は開いた画面に置き換える
        Intent intent = new Intent(this, order.activity());
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target in the task
        // and removes the activities above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if (getClass() != SideMenuOrder.CONTENTS_LIST.activity()) {
            finish();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(NeedsLoginModelController.NeedsLoginEvent event) {
        // The event carries the login intent; the result comes back to the callback of
        // loginLauncher.
        loginLauncher.launch(event.loginIntent);
    }

    /**
     * Back from a login that the login controller asked for. Screens that load in onResume while
     * nothing has loaded yet need nothing more; the others load their data here.
     */
    public void onLoggedIn() {
    }

    /**
     * ヘッダーのユーザー情報とお知らせの新着表示を更新する
     */
    public void reloadSideMenu() {
        LoginEntity loginEntity = LoginModel.getLoginEntity(this);
        sideMenuHeader.username.setText(loginEntity.body.p_name);
        // An empty image URL leaves whatever image the view already shows.
        if (!loginEntity.body.profile_img_url.isEmpty()) {
            sideMenuHeader.profileImage.setImageURI(loginEntity.body.profile_img_url);
        }
        refreshNewTopicsMarks();
    }

    public void refreshNewTopicsMarks() {
        // notifyDataSetChanged re-runs bindView, which reads existNewTopics, so the flag has to be
        // updated before the call.
        existNewTopics = TopicsModel.isExistNewTopics(this, SharedPrefsKeys.TopicsManage.class);
        sideMenuAdapter.notifyDataSetChanged();
    }
}
