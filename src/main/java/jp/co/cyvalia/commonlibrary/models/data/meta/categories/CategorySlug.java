/*
 * Wraps a category slug string, which is null when built with no argument, and clones by a field
 * copy.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories;

public class CategorySlug implements Cloneable {
    public CategorySlug() {
        super();
    }

    public CategorySlug(String categorySlug) {
        this.categorySlug = categorySlug;
    }

    public String print() {
        return categorySlug;
    }

    @Override
    public CategorySlug clone() {
        CategorySlug clone = new CategorySlug();
        try {

            // The copy refers to the same String; the prebuilt instance is kept only if
            // super.clone throws.
            clone = (CategorySlug) super.clone();

        }  catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    private String categorySlug;
}
