/*
 * Category lookups for blog, manga, novel and official manga. Every function calls
 * AppInfoEntity.getSavedEntity(context) again and keeps nothing in this object, so each result
 * follows whatever entity that call returns at that moment. The functions return a whole category
 * info section, the master category ID of a section, or whether a given ID belongs to a section.
 * Callers that need several values in a row can read the section once through blogCategoryInfo,
 * mangaCategoryInfo or novelCategoryInfo rather than calling getSavedEntity repeatedly.
 */
package jp.co.cyvalia.commonlibrary.utils

import android.content.Context

import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity
import jp.co.cyvalia.commonlibrary.models.entities.BlogCategoryInfoEntity
import jp.co.cyvalia.commonlibrary.models.entities.MangaCategoryInfoEntity
import jp.co.cyvalia.commonlibrary.models.entities.NovelCategoryInfoEntity

/**
 * カテゴリー判定処理をまとめたクラス
 */
object CategoryUtils {

    /**
     * ブログカテゴリー取得
     * @param context Context
     */
    @JvmStatic
    fun blogCategoryInfo(context: Context): BlogCategoryInfoEntity {
        return AppInfoEntity.getSavedEntity(context).blogCategoryInfo
    }

    /**
     * ブログのマスターカテゴリーID取得
     * @param context Context
     */
    @JvmStatic
    fun blogMasterCategory(context: Context): Int {
        // Blog, manga and novel read the master ID through master_category_info.categoryId(), a
        // method call. Official manga uses a different shape, masterCategoryInfo.categoryId.
        return AppInfoEntity.getSavedEntity(context).blogCategoryInfo.master_category_info.categoryId()
    }

    /**
     * ブログカテゴリー判定
     * @param categoryId カテゴリーID
     */
    @JvmStatic
    fun isBlog(context: Context, categoryId: Int): Boolean {
        // The membership test is left to the section entity's contains. isManga and isNovel do the
        // same with their own sections.
        return AppInfoEntity.getSavedEntity(context).blogCategoryInfo.contains(categoryId)
    }

    /**
     * 漫画カテゴリー判定
     * @param categoryId カテゴリーID
     */
    @JvmStatic
    fun isManga(context: Context, categoryId: Int): Boolean {
        return AppInfoEntity.getSavedEntity(context).mangaCategoryInfo.contains(categoryId)
    }

    /**
     * 小説カテゴリー判定
     * @param categoryId カテゴリーID
     */
    @JvmStatic
    fun isNovel(context: Context, categoryId: Int): Boolean {
        return AppInfoEntity.getSavedEntity(context).novelCategoryInfo.contains(categoryId)
    }

    /**
     * 漫画カテゴリー取得
     * @param context Context
     */
    @JvmStatic
    fun mangaCategoryInfo(context: Context): MangaCategoryInfoEntity {
        return AppInfoEntity.getSavedEntity(context).mangaCategoryInfo
    }

    /**
     * 漫画のマスターカテゴリーID取得
     * @param context Context
     */
    @JvmStatic
    fun mangaMasterCategory(context: Context): Int {
        return AppInfoEntity.getSavedEntity(context).mangaCategoryInfo.master_category_info.categoryId()
    }

    /**
     * 小説カテゴリー取得
     * @param context Context
     */
    @JvmStatic
    fun novelCategoryInfo(context: Context): NovelCategoryInfoEntity {
        return AppInfoEntity.getSavedEntity(context).novelCategoryInfo
    }

    /**
     * 小説のマスターカテゴリーID取得
     * @param context Context
     */
    @JvmStatic
    fun novelMasterCategory(context: Context): Int {
        return AppInfoEntity.getSavedEntity(context).novelCategoryInfo.master_category_info.categoryId()
    }

    /**
     * 公式マンガのマスターカテゴリーID取得
     * @param context Context
     */
    @JvmStatic
    fun officialMangaMasterCategory(context: Context): Int {
        // Unlike the other master ID getters, this reads a property rather than calling
        // categoryId().
        return AppInfoEntity.getSavedEntity(context).officialMangaInfo.masterCategoryInfo.categoryId
    }
}
