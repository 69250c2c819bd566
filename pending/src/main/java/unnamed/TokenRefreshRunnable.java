/*
 * Runnable that, when run, calls g() on the held FirebaseMessaging only if b() on that instance's
 * g field returns true; otherwise it does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshRunnable implements Runnable {

    @NonNull
    public FirebaseMessaging messaging;

    public TokenRefreshRunnable(@NonNull FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        final FirebaseMessaging firebaseMessaging = this.messaging;
        if (firebaseMessaging.g.b()) {
            firebaseMessaging.g();
        }
    }

}
