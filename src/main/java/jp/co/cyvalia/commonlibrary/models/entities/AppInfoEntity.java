/*
 * Holds the app's meta information (version plus novel, manga and blog category data), reads and
 * writes it as JSON, and caches one loaded copy in static fields. getAppInfoEntity lazily loads
 * the saved JSON through getSavedEntity, which parses it with custom Gson deserializers for the
 * wrapper types. getCategoryThumbnails then merges thumbnails from the cached entity's three
 * category groups. saveToPreferences writes an entity back with matching serializers, skipping the
 * write when the version check says so, and clearAppInfoEntity drops both caches so the next call
 * reloads.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import jp.co.cyvalia.commonlibrary.models.AppInfoJsonModel;
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys;
import jp.co.cyvalia.commonlibrary.models.data.meta.AppInfoVersion;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryId;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryName;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategorySlug;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogCategoryInfos;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogSubCategoryInfos;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas.MangaCategoryInfos;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas.MangaOriginalCategoryInfos;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.novels.NovelCategoryInfos;
import jp.co.cyvalia.commonlibrary.models.json.AppInfoVersionDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.AppInfoVersionSerializer;
import jp.co.cyvalia.commonlibrary.models.json.BlogCategoryInfosDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.BlogCategoryInfosSerializer;
import jp.co.cyvalia.commonlibrary.models.json.BlogSubCategoryInfosSerializer;
import jp.co.cyvalia.commonlibrary.models.json.CategoryIdDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.CategoryIdSerializer;
import jp.co.cyvalia.commonlibrary.models.json.CategoryNameDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.CategoryNameSerializer;
import jp.co.cyvalia.commonlibrary.models.json.CategorySlugDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.CategorySlugSerializer;
import jp.co.cyvalia.commonlibrary.models.json.CategoryThumbnailDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.CategoryThumbnailSerializer;
import jp.co.cyvalia.commonlibrary.models.json.MangaCategoryInfosDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.MangaCategoryInfosSerializer;
import jp.co.cyvalia.commonlibrary.models.json.MangaOriginalCategoryInfosDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.MangaOriginalCategoryInfosSerializer;
import jp.co.cyvalia.commonlibrary.models.json.NovelCategoryInfosDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.NovelCategoryInfosSerializer;
import jp.co.cyvalia.commonlibrary.models.json.SubCategoryInfosDeserializer;

/**
 * アプリ固有のメタ情報エンティティ
 */
public class AppInfoEntity extends VolleyResultEntity{

    /**
     * Gson builds this class through its no-arg constructor, so fields missing from the JSON keep
     * these initial values instead of becoming null.
     */
    @SerializedName("app_info_version")
    public AppInfoVersion appInfoVersion = new AppInfoVersion();

    @SerializedName("novel_category_info")
    public NovelCategoryInfoEntity novelCategoryInfo = new NovelCategoryInfoEntity();

    @SerializedName("manga_category_info")
    public MangaCategoryInfoEntity mangaCategoryInfo = new MangaCategoryInfoEntity();

    @SerializedName("blog_category_info")
    public BlogCategoryInfoEntity blogCategoryInfo = new BlogCategoryInfoEntity();

    /**
     * Has no initial value, so it stays null when the JSON lacks official_manga.
     */
    @SerializedName("official_manga")
    public OfficialMangaInfoEntity officialMangaInfo;

    /**
     * Process-wide caches, where the thumbnails are only ever built from the cached entity, which
     * is why clearAppInfoEntity resets them together.
     */
    private static CategoryThumbnails mCategoryThumbnails;
    private static AppInfoEntity mAppInfoEntity;

    public static void clearAppInfoEntity() {
        mAppInfoEntity = null;
        mCategoryThumbnails = null;
    }

    /**
     * Returns the cached entity, loading it from the saved JSON on first use or after
     * clearAppInfoEntity.
     */
    public static AppInfoEntity getAppInfoEntity(Context context) {
        if (mAppInfoEntity == null) {
            mAppInfoEntity = getSavedEntity(context);
        }
        return mAppInfoEntity;
    }

    /**
     * Builds the merged thumbnail map on first use from the cached entity, loading that entity too
     * if needed.
     */
    public static CategoryThumbnails getCategoryThumbnails(Context context) {
        if (mCategoryThumbnails == null) {
            mCategoryThumbnails = getAppInfoEntity(context).createCategoryThumbnails();
        }
        return mCategoryThumbnails;
    }

    private static SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences("metaAppInfo", Context.MODE_PRIVATE);
    }


    public static AppInfoEntity getSavedEntity(Context context){
        // Parses the saved JSON, and a RuntimeException from parsing (such as Gson's
        // JsonSyntaxException on corrupt text) leads to deleting the saved JSON and parsing
        // whatever getSavedJson then returns.
        try {
            return AppInfoEntity.createInstanceFromJson(AppInfoJsonModel.getSavedJson(context));
        } catch (RuntimeException e) {
            // 保存済みJSONが壊れていれば削除して読み直す
            AppInfoJsonModel.removeSavedJson(context);
            // This retry sits outside the try, so if it fails as well the exception reaches the
            // caller.
            return AppInfoEntity.createInstanceFromJson(AppInfoJsonModel.getSavedJson(context));
        }
    }

    public static AppInfoEntity createInstanceFromJson(String json) {
        GsonBuilder gsonBuilder  =new GsonBuilder();

        // Each registered deserializer turns its JSON node into the matching wrapper type, while
        // everything else maps by Gson's default field reflection, using @SerializedName keys
        // where given.
        gsonBuilder
                .registerTypeAdapter(AppInfoVersion.class, new AppInfoVersionDeserializer())
                .registerTypeAdapter(BlogSubCategoryInfos.class, new SubCategoryInfosDeserializer())
                .registerTypeAdapter(NovelCategoryInfos.class, new NovelCategoryInfosDeserializer())
                .registerTypeAdapter(MangaCategoryInfos.class, new MangaCategoryInfosDeserializer())
                .registerTypeAdapter(MangaOriginalCategoryInfos.class, new MangaOriginalCategoryInfosDeserializer())
                .registerTypeAdapter(BlogCategoryInfos.class, new BlogCategoryInfosDeserializer())
                .registerTypeAdapter(CategoryId.class, new CategoryIdDeserializer())
                .registerTypeAdapter(CategoryName.class, new CategoryNameDeserializer())
                .registerTypeAdapter(CategoryThumbnail.class, new CategoryThumbnailDeserializer())
                .registerTypeAdapter(CategorySlug.class, new CategorySlugDeserializer());


        return gsonBuilder.create().fromJson(json, AppInfoEntity.class);

    }

    /**
     * 保存されているAppInfoEntityとappInfoのバージョンを比較する
     */
    private boolean isUpdated(Context context){

        // Reads the stored copy fresh through getSavedEntity rather than the static cache, so the
        // comparison is against the saved JSON.
        AppInfoEntity baseEntity = getSavedEntity(context);
        // The stored version decides, through AppInfoVersion.isUpdated, whether this entity's
        // version counts as updated.
        return baseEntity.appInfoVersion.isUpdated(this.appInfoVersion);
    }

    /**
     * Returns false and writes nothing when isUpdated reports true, and otherwise stores the JSON
     * and returns true. The static cache is left untouched, so getAppInfoEntity keeps returning
     * the old copy until clearAppInfoEntity is called.
     */
    public boolean saveToPreferences(Context context){
        if(isUpdated(context)) {
            return false;
        }

        final SharedPreferences.Editor editor = getPreferences(context).edit();
        // Registers a serializer for each wrapper type that createInstanceFromJson registers a
        // deserializer for.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(AppInfoVersion.class, new AppInfoVersionSerializer())
                .registerTypeAdapter(NovelCategoryInfos.class, new NovelCategoryInfosSerializer())
                .registerTypeAdapter(MangaCategoryInfos.class, new MangaCategoryInfosSerializer())
                .registerTypeAdapter(MangaOriginalCategoryInfos.class, new MangaOriginalCategoryInfosSerializer())
                .registerTypeAdapter(BlogCategoryInfos.class, new BlogCategoryInfosSerializer())
                .registerTypeAdapter(BlogSubCategoryInfos.class, new BlogSubCategoryInfosSerializer())
                .registerTypeAdapter(CategoryId.class, new CategoryIdSerializer())
                .registerTypeAdapter(CategoryName.class, new CategoryNameSerializer())
                .registerTypeAdapter(CategorySlug.class, new CategorySlugSerializer())
                .registerTypeAdapter(CategoryThumbnail.class, new CategoryThumbnailSerializer())
                .create();
        String json = gson.toJson(this);
        editor.putString(SharedPrefsKeys.MetaAppInfo.APP_INFO.getCode(),json);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a true result does not mean the disk write has finished.
        editor.apply();
        return true;
    }

    public CategoryThumbnails createCategoryThumbnails(){

        // Starts from the novel thumbnails object and adds to it, so it mutates whatever object
        // novelCategoryInfo.getCategoryThumbnails returns.
        CategoryThumbnails categoryThumbnails = novelCategoryInfo.getCategoryThumbnails();
        categoryThumbnails.addAll(mangaCategoryInfo.getCategoryThumbnails());
        // Merge order is novel, then manga, then blog.
        categoryThumbnails.addAll(blogCategoryInfo.getBlogCategoryThumbnails());
        // Stamps the merged map with the version it was built from.
        categoryThumbnails.setAppInfoVersion(appInfoVersion.getIntValue());

        return categoryThumbnails;
    }

}
