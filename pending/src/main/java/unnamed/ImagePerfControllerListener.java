/*
 * Turns image request callbacks into timestamped updates of one ImagePerfData object and hands
 * them to a perf listener as events and completions. acquireRequest always yields the shared
 * defaultRequest because its condition is the constant false, so every callback changes the same
 * object. When useHandlerThread reports true, each dispatch becomes a Message sent to a lazily
 * created handler thread; otherwise the listener is called synchronously. Events use message what
 * 1 and completions what 2.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.util.Objects;

/**
 * Reports image request phases to a perf listener. Reports go directly on the caller's thread or
 * through a background handler of its own.
 */
public class ImagePerfControllerListener extends MessageInfoHolder implements Closeable {

    /**
     * One per instance, so its messages reach this instance's controllerListener.
     */
    public Handler handler;
    /**
     * Source of every timestamp; each callback reads it once, so all the times it sets agree.
     */
    public final Clock clock;
    public final ImagePerfListener controllerListener;
    public final ValueProvider2<Boolean> useHandlerThread;
    public final ImagePerfData defaultRequest;
    public final ValueProvider2<Boolean> backgroundThreadEnabled;

    public ImagePerfControllerListener(Clock clock, ImagePerfData request, ImagePerfListener controllerListener, ValueProvider2<Boolean> booleanValueProvider1, ValueProvider2<Boolean> booleanValueProvider2) {
        this.clock = clock;
        this.defaultRequest = request;
        this.controllerListener = controllerListener;
        this.useHandlerThread = booleanValueProvider1;
        this.backgroundThreadEnabled = booleanValueProvider2;
    }

    public final ImagePerfData acquireRequest() {
        return Boolean.FALSE.booleanValue() ? new ImagePerfData() : defaultRequest;
    }

    /**
     * Reads the flag on every call, so switching it off later sends new reports synchronously
     * while an existing handler stays alive. Inside the class lock the field is checked again, so
     * one instance creates its handler at most once.
     */
    public final boolean ensureHandlerThread() {
        boolean threadEnabled = this.useHandlerThread.get().booleanValue();
        if (threadEnabled && handler == null) {
            synchronized (ImagePerfControllerListener.class) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread("ImagePerfControllerListener2Thread");
                    handlerThread.start();
                    // getLooper waits until the new thread has prepared its looper, so the handler
                    // is bound to a running queue.
                    Looper looper = handlerThread.getLooper();
                    Objects.requireNonNull(looper);
                    handler = new ImagePerfHandler(looper, this.controllerListener);
                }
            }
        }
        return threadEnabled;
    }

    public final void dispatchEvent(ImagePerfData data, int imageEventStatsDebugLevel) {
        // When the flag is false, the listener is called directly instead, which needs
        // controllerListener to be a DefaultImagePerfListener or the cast throws.
        if (ensureHandlerThread()) {
            Handler handler = this.handler;
            Objects.requireNonNull(handler);
            Message obtainMessage = handler.obtainMessage();

            // arg1 carries the status, and obj carries a reference to the data object itself, not
            // a copy.
            obtainMessage.what = 1;
            obtainMessage.arg1 = imageEventStatsDebugLevel;
            obtainMessage.obj = data;
            this.handler.sendMessage(obtainMessage);
            return;
        }
        ((DefaultImagePerfListener) this.controllerListener).onEvent(data, imageEventStatsDebugLevel);
    }

    /**
     * Same routing as dispatchEvent, except that what 2 ends in onCompletion.
     */
    public final void dispatchCompletion(ImagePerfData data, int imageEventStatsDebugLevel) {
        if (ensureHandlerThread()) {
            Handler handler = this.handler;
            Objects.requireNonNull(handler);
            Message obtainMessage = handler.obtainMessage();

            obtainMessage.what = 2;
            obtainMessage.arg1 = imageEventStatsDebugLevel;
            obtainMessage.obj = data;
            this.handler.sendMessage(obtainMessage);
            return;
        }
        ((DefaultImagePerfListener) this.controllerListener).onCompletion(data, imageEventStatsDebugLevel);
    }

    @Override
    public void onSubmit(String str, Object obj, ImageListener obj2) {
        long j = this.clock.now();
        RequestSource requestSource = (RequestSource) obj;
        ImagePerfData imagePerfData = acquireRequest();

        imagePerfData.listener = obj2;
        imagePerfData.submitTime = j;
        // Submit and start share one timestamp. Status 0 marks the submit event.
        imagePerfData.startTime = j;
        imagePerfData.requestId = str;
        imagePerfData.requestSource = requestSource;

        dispatchEvent(imagePerfData, 0);
    }

    @Override
    public void onCancellation(String str, ImageListener ImageListener) {
        long nowMs = this.clock.now();
        ImagePerfData imagePerfData = acquireRequest();

        imagePerfData.listener = ImageListener;
        imagePerfData.requestId = str;
        // A request already in phase 3, 5 or 6 gets no cancellation event. For example, phase 3
        // yields only the completion with status 2, while phase 1 first yields event 4 with
        // cancelTime set.
        int i2 = imagePerfData.currentPhase;
        if (!(i2 == 3 || i2 == 5 || i2 == 6)) {
            imagePerfData.cancelTime = nowMs;
            dispatchEvent(imagePerfData, 4);
        }

        imagePerfData.phase = 2;
        imagePerfData.completeTime = nowMs;

        dispatchCompletion(imagePerfData, 2);
    }

    @Override
    public void onFailure(String str, Throwable th, ImageListener ImageListener) {
        long now = this.clock.now();
        ImagePerfData imagePerfData = acquireRequest();

        imagePerfData.listener = ImageListener;
        imagePerfData.failureTime = now;
        imagePerfData.requestId = str;
        imagePerfData.exception = th;

        // The failure event (status 5) goes out before phase and completeTime are set; the
        // completion then reports status 2, the same status a cancellation reports.
        dispatchEvent(imagePerfData, 5);
        imagePerfData.phase = 2;
        imagePerfData.completeTime = now;

        dispatchCompletion(imagePerfData, 2);
    }

    @Override
    public void onSuccess(String str, Object obj, ImageListener ImageListener) {
        long now = this.clock.now();
        ImagePerfData j = acquireRequest();
        // Called before any field is set here; the other callbacks do not call it.
        j.data_reset();

        j.loadStartTime = now;
        j.requestId = str;
        j.image = obj;
        j.listener = ImageListener;

        // Event 3 comes before completion 1, and loadStartTime and successTime share one
        // timestamp.
        dispatchEvent(j, 3);
        j.phase = 1;
        j.successTime = now;
        dispatchCompletion(j, 1);
    }

    @Override
    public void close() {
        ImagePerfData j = acquireRequest();
        // Clears the shared request data. The handler thread is not stopped.
        j.clear();
    }

    public static class ImagePerfHandler extends Handler {
        public final ImagePerfListener listener;

        public ImagePerfHandler(@NonNull Looper looper, @NonNull ImagePerfListener listener) {
            super(looper);
            this.listener = listener;
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            // A message without obj throws NullPointerException here; what values other than 1 and
            // 2 are ignored.
            Object obj = message.obj;
            Objects.requireNonNull(obj);
            ImagePerfData imagePerfData = (ImagePerfData) obj;

            int what = message.what;
            if (what != 1) {
                if (what == 2) {
                    ((DefaultImagePerfListener) this.listener).onCompletion(imagePerfData, message.arg1);
                }
            } else {
                ((DefaultImagePerfListener) this.listener).onEvent(imagePerfData, message.arg1);
            }
        }
    }
}
