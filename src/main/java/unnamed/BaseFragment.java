package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 新規作品・作品情報編集の各入力ステップの基底クラス。The next button saves the step's input
 * (saveInput); the last step submits instead (onSubmitClicked).
 */
public abstract class BaseFragment extends Fragment implements CaptureSupport {

    @Override
    public void onNextButtonClicked() {
        saveInput();
    }

    /**
     * 入力を確認して保存し、次のステップへ進む
     */
    public void saveInput() {
        onSubmitClicked();
    }

    /**
     * 入力内容を送信する
     */
    public void onSubmitClicked() {
    }
}
