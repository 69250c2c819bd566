/*
 * Callbacks for a font request: success passes the typeface and a timeout flag, failure passes a
 * reason code.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class vw0 {
	public abstract void onFontRetrieved(Typeface typeface, boolean timedOut);

	public abstract void onFontRetrievalFailed(int reason);
}
