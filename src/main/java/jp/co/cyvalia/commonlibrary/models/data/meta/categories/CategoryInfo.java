/*
 * Holds one category's id, name, thumbnail string and slug, each in its own wrapper, read from
 * JSON keys of the same names through Gson annotations. The accessors unwrap these to plain
 * values, and clone copies each wrapper, so the copy shares no wrapper with the original.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories;

import com.google.gson.annotations.SerializedName;

public class CategoryInfo implements Cloneable{
    /**
     * Fills every field with an empty wrapper, so accessors work on an instance built this way;
     * the name, thumbnail and slug strings inside are null and the id is 0.
     */
    public CategoryInfo() {
        category_id = new CategoryId();
        category_name = new CategoryName();
        thumbnail = new CategoryThumbnail();
        slug = new CategorySlug();
    }

    public int categoryId() {
        return category_id.intValue();
    }

    public boolean categoryIdEquals(int categoryId) {
        return category_id.equals(categoryId);
    }

    public String categoryName() {
        return category_name.print();
    }

    public CategoryThumbnail getThumbnail() {
        return thumbnail;
    }
    public String slug(){
        return slug.print();
    }

    public String thumbnail() {
        return thumbnail.print();
    }
    public CategoryInfo clone() {
        CategoryInfo clone = new CategoryInfo();
        try {
            // If a field is null, the exception is caught and the fields not yet copied keep the
            // empty wrappers from the no-arg constructor.
            clone.category_id = this.category_id.clone();
            clone.category_name = this.category_name.clone();
            clone.thumbnail = this.thumbnail.clone();
            clone.slug = this.slug.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
    public CategoryInfo(int categoryId, String categoryName, String thumbnail, String slug) {
        this.category_id = new CategoryId(categoryId);
        this.category_name = new CategoryName(categoryName);
        this.thumbnail = new CategoryThumbnail(thumbnail);
        this.slug = new CategorySlug(slug);
    }

    @SerializedName("category_id")
    private CategoryId category_id;
    @SerializedName("category_name")
    private CategoryName category_name;
    @SerializedName("thumbnail")
    private CategoryThumbnail thumbnail;
    @SerializedName("slug")
    private CategorySlug slug;
}
