/*
 * Wraps a category name string, which is null when built with no argument, and clones by a field
 * copy.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories;

public class CategoryName implements Cloneable {
    public CategoryName() {
        super();
    }

    public CategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String print() {
        return categoryName;
    }

    @Override
    public CategoryName clone() {
        CategoryName clone = new CategoryName();
        try {

            // super.clone copies the string reference; the prebuilt instance is returned only if
            // that call throws.
            clone = (CategoryName) super.clone();

        }  catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    private String categoryName;
}
