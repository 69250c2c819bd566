package unnamed;

import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;

/**
 * 日記本文の編集フラグメント. 本文はTextEditFragmentで編集し、上限や初期テキストは引数で受け取る.
 */
public class DiaryBodyTextEditFragment extends TextEditFragment {
}
