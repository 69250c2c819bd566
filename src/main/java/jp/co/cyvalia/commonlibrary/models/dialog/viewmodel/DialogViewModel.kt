/*
 * ViewModel whose MutableLiveData holds the current ObservableDialog for observers to watch.
 */
package jp.co.cyvalia.commonlibrary.models.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.cyvalia.commonlibrary.fragments.dialog.ObservableDialog

class DialogViewModel : ViewModel() {
    val dialogState = MutableLiveData<ObservableDialog>()
}
