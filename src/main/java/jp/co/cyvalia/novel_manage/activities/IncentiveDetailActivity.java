/*
 * Detail screen for one incentive score target. The target entity and the high score arrive as
 * intent extras and are copied into a new IncentiveDetailFragment's arguments under bundle keys.
 * The fragment is then placed into the container. The toolbar's up arrow closes the screen.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity;

import unnamed.IncentiveDetailFragment;
import unnamed.ToolbarBinding;

/**
 * インセンティブ採用予定詳細画面 View
 */
public class IncentiveDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public ToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incentive_detail);

        Intent intent = getIntent();
        // Both extras must be present; if either is missing, no fragment is added and the
        // container stays empty.
        if (intent.hasExtra("intent_key_score_target_entity") &&
                intent.hasExtra("intent_key_high_score")) {
            IncentiveProspectiveEntity.ScoreTargetEntity entity = (IncentiveProspectiveEntity.ScoreTargetEntity) intent.getSerializableExtra("intent_key_score_target_entity");
            // The default 0 is never used, because the extra was checked above.
            int highScore = intent.getIntExtra("intent_key_high_score", 0);
            Bundle args = new Bundle();
            args.putSerializable("bundle_key_score_target_entity", entity);
            args.putInt("bundle_key_high_score", highScore);
            Fragment fragment = new IncentiveDetailFragment();
            fragment.setArguments(args);
            replaceFragment(fragment);
        }

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        // The up arrow is handled in onOptionsItemSelected, where android.R.id.home finishes the
        // activity.
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * replace, not add, so the container holds only this fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
