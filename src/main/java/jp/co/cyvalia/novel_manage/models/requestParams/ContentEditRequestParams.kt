/*
 * Holds the fields of a content edit request and fills a fresh instance from the saved novel
 * information. createParam takes the content id from the bean and reads every other value from a
 * NovelsInformationModel built on this object's context. It turns stored list indices into ids and
 * a captured image into a base64 string, and it leaves the receiver itself unchanged.
 */
package jp.co.cyvalia.novel_manage.models.requestParams

import android.content.Context
import android.graphics.Bitmap

import java.io.Serializable

import jp.co.cyvalia.commonlibrary.annotation.Exclude
import jp.co.cyvalia.commonlibrary.models.data.NovelsComplete
import jp.co.cyvalia.commonlibrary.models.data.NovelsVolume
import jp.co.cyvalia.commonlibrary.models.data.Rating
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams
import jp.co.cyvalia.commonlibrary.utils.BitmapUtils
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys

import unnamed.NewNovelFragmentBean
import unnamed.NovelsInformationModel

class ContentEditRequestParams(context: Context) : BaseRequestParams(context) {

    companion object {
        val TAG = "ContentEditRequestParams"
    }

    var citi_cont_id: Int = 0
    var category_id: Int = 0
    var volume: Int = 0
    var progress: Int = 0
    var r_sitei: Int = 0
    var use_comment: Boolean = false
    var title: String? = null
    var image: String? = null
    var del_image: Boolean = false
    var content_abstract: String? = null
    var information: Information? = null
    @Exclude
    val context: Context

    class Information : Serializable {
        var text: String? = null
    }

    init {
        this.context = context
    }

    /**
     * Each index is dereferenced with !!, so a null index throws, and an index outside its enum or
     * category list throws as well. For example, ratingIndex 2 selects Rating.values()[2] and
     * sends that entry's id.
     */
    fun createParam(bean: NewNovelFragmentBean): ContentEditRequestParams {
        val entity = NovelsInformationModel(context)
        val params = ContentEditRequestParams(context)
        params.citi_cont_id = (bean.citi_cont_id)
        params.category_id = (AppInfoEntity.getAppInfoEntity(params.context).novelCategoryInfo.novelCategoryInfos[entity.categoryIndex!!].categoryId())
        params.volume = (NovelsVolume.values()[entity.volumeIndex!!].id)
        params.progress = (NovelsComplete.values()[entity.progressIndex!!].id)
        params.r_sitei = (Rating.values()[entity.ratingIndex!!].id)
        // Comments count as accepted when this preference was never written, because the default
        // is true.
        params.use_comment = (entity.preferences.getBoolean(SharedPrefsKeys.NovelsInformation.IS_ACCEPT_COMMENT.code, true))
        // An empty captured URI leaves image null; otherwise the picture is loaded and sent as
        // base64 text, whatever del_image holds.
        if (entity.capturedImageUri().isEmpty()) {
            params.image = (null)
        } else {
            val bitmap: Bitmap = BitmapUtils.getBitmapFromUri(params.context,
                                                              entity.capturedImageUri())
            params.image = (BitmapUtils.encodeTobase64(bitmap))
        }
        params.del_image = (entity.isImageDeleted)
        params.title = (entity.title)
        params.content_abstract = (entity.introduction)
        return params
    }
}
