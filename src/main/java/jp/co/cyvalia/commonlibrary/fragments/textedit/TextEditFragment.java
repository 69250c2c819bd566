/*
 * Hosts an EditText whose starting text, hint, length limit and footer visibility come from the
 * arguments written by newInstance. onCreateView applies these settings and puts in the starting
 * text only on a fresh start. onViewCreated then attaches the watchers and sends the current text
 * to the activity once. The activity gets each change as a TextWatcher callback, as an
 * OnSaveTextListener call with the full text, or both, depending on what it implements. getText
 * and isEdited read the live binding, so they work only while the view exists.
 */
package jp.co.cyvalia.commonlibrary.fragments.textedit;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import jp.co.cyvalia.commonlibrary.databinding.FragmentTextEditBinding;

/**
 * 本文などのテキストを編集するFragment
 * The text starts as "first_log_text" and is limited to "insert_text_max_size" characters. Each
 * change goes to the activity when it is a TextWatcher or an OnSaveTextListener.
 */
public class TextEditFragment extends Fragment {

    public static final String TAG = TextEditFragment.class.getSimpleName();

    private static final String BUNDLE_KEY_FIRST_TEXT = "first_log_text";
    private static final String BUNDLE_KEY_HINT_RESOURCE = "bundle_key_hint_resource";
    private static final String BUNDLE_KEY_MAX_SIZE = "insert_text_max_size";
    private static final String BUNDLE_KEY_ENABLE_FUNCTIONS = "bundle_key_enable_functions";

    /**
     * Set in onCreateView; getText and isEdited dereference it, so calling either one before the
     * view is created throws a NullPointerException.
     */
    public FragmentTextEditBinding binding;

    /**
     * テキスト変更時に呼び出し元へ通知する
     */
    public interface OnSaveTextListener {
        void onSaveText(String text);
    }

    /**
     * @param hintResourceId  ヒントの文字列リソース（0ならヒントなし）
     * @param maxLength       入力できる最大文字数
     * @param enableFunctions true: 編集用ツールバーを表示する
     */
    public static TextEditFragment newInstance(String text, @StringRes int hintResourceId, int maxLength, boolean enableFunctions) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_FIRST_TEXT, text);
        args.putInt(BUNDLE_KEY_HINT_RESOURCE, hintResourceId);
        args.putInt(BUNDLE_KEY_MAX_SIZE, maxLength);
        args.putBoolean(BUNDLE_KEY_ENABLE_FUNCTIONS, enableFunctions);
        TextEditFragment fragment = new TextEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTextEditBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();

        binding.editFooter.getRoot().setVisibility(
                args.getBoolean(BUNDLE_KEY_ENABLE_FUNCTIONS, false) ? View.VISIBLE : View.GONE);
        int maxLength = args.getInt(BUNDLE_KEY_MAX_SIZE, 0);
        // A limit of zero or less installs no filter, so any length is allowed. For example,
        // maxLength 400 installs a LengthFilter that cuts off typed or pasted text beyond 400
        // characters. setFilters replaces any filters set in the layout.
        if (maxLength > 0) {
            binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        int hintResourceId = args.getInt(BUNDLE_KEY_HINT_RESOURCE, 0);
        // 0 is never a valid resource id, so it stands for "no hint" and leaves the layout's own
        // hint in place.
        if (hintResourceId != 0) {
            binding.editText.setHint(hintResourceId);
        }
        // On recreation the EditText restores the edited text itself.
        if (savedInstanceState == null) {
            binding.editText.setText(getFirstText());
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added after the first text is set, so only the user's edits are reported.
        if (getActivity() instanceof TextWatcher) {
            // The activity's watcher receives all three TextWatcher callbacks with the raw
            // Editable for each change, next to the fragment's own listener below.
            binding.editText.addTextChangedListener((TextWatcher) getActivity());
        }
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change sends the whole current text, not only the changed part.
                notifySaveText();
            }
        });
        // Sends the text as it stands now, so the activity holds a value even if the user never
        // types.
        notifySaveText();
    }

    private void notifySaveText() {
        if (getActivity() instanceof OnSaveTextListener) {
            ((OnSaveTextListener) getActivity()).onSaveText(getText());
        }
    }

    private String getFirstText() {
        String text = requireArguments().getString(BUNDLE_KEY_FIRST_TEXT);
        // Missing or null text becomes an empty string, so setText and the equals in isEdited
        // never receive null.
        return (text == null) ? "" : text;
    }

    /**
     * 編集中のテキストを取得
     */
    public String getText() {
        return binding.editText.getText().toString();
    }

    /**
     * 最初のテキストから変更されているか
     */
    public boolean isEdited() {
        // Whole strings are compared: typing a character and deleting it again counts as not
        // edited.
        return !getText().equals(getFirstText());
    }
}
