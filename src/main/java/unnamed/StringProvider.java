/*
 * Base for providers of up to three optional strings. Subclasses override only the getters they
 * need, and the others keep returning null.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 文字列を提供する抽象クラス（既定ではすべてnullを返す）
 */
public abstract class StringProvider<T> {

    @Nullable
    public String getPrimary(){
        return null;
    }

    @Nullable
    public String getSecondary() {
        return null;
    }

    @Nullable
    public String getTertiary() {
        return null;
    }
}
