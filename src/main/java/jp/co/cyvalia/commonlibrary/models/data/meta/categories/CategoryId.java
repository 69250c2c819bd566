/*
 * Immutable integer category id whose equality and hash code both depend only on the value, so
 * separately built instances with the same number match as map keys.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public final class CategoryId implements Cloneable {
    public CategoryId() {
        categoryId = 0;
    }

    public CategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Compares against a raw int; it is an overload, not an override of equals(Object).
     */
    public boolean equals(int value) {
        return (categoryId == value);
    }

    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        builder.append(this.categoryId);
        return builder.toHashCode();
    }

    public int intValue() {
        return categoryId;
    }
    @Override
    public CategoryId clone() {
        CategoryId clone = new CategoryId();
        try {

            // super.clone copies the single int field; the prebuilt instance is returned only if
            // that call throws.
            clone = (CategoryId) super.clone();

        }  catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass())  return false;
        CategoryId o = (CategoryId) obj;
        return new EqualsBuilder()
                .append(this.categoryId, o.categoryId)
                .isEquals();
    }

    private final int categoryId;
}
