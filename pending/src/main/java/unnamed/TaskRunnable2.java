/*
 * Packs one of two deferred jobs into a Runnable, chosen by which constructor was used. Kind 0
 * schedules a transport event through a dispatcher, and kind 1 finishes a web view page load. The
 * untyped fields are cast back to the constructor's types in run, so each must keep the type its
 * constructor gave it.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Objects;

import jp.co.cyvalia.viewerlibrary.views.ViewerWebView;
import jp.co.cyvalia.viewerlibrary.views.ViewerWebView.ViewerWebViewClient;

public final class TaskRunnable2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object event;
    public final Object callback;
    public final Object context;

    public TaskRunnable2(ViewerWebViewClient owner, WebView event, String callback, ViewerWebView context) {
        this.kind = 1;
        this.owner = owner;
        this.event = event;
        this.callback = callback;
        this.context = context;
    }

    public TaskRunnable2(AsyncJobDispatcher owner, TaskItem event, ScheduleCallback callback, LogEvent2 context) {
        this.kind = 0;
        this.owner = owner;
        this.event = event;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        // kind is set only by the constructors: 0 for scheduling, and 1 for the page load, which
        // the default branch handles.
        switch (this.kind) {
            case 0:
                AsyncJobDispatcher dispatcher = (AsyncJobDispatcher) this.owner;
                TaskItem taskItem = (TaskItem) this.event;
                ScheduleCallback source = (ScheduleCallback) this.callback;
                LogEvent2 logEvent = (LogEvent2) this.context;
                Objects.requireNonNull(dispatcher);
                try {
                    BackendProcessor transportBackend = dispatcher.scheduler.get(taskItem.getBackendName());
                    // An unknown backend name is reported to the callback as an
                    // IllegalArgumentException, and nothing is scheduled.
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", taskItem.getBackendName());
                        AsyncJobDispatcher.LOGGER.warning(format);
                        source.onScheduled(new IllegalArgumentException(format));
                        return;
                    }
                    LogEvent2 encodedEvent = transportBackend.wrap(logEvent);
                    // The wrapped event goes to a CompositeTask run inside the tracker's critical
                    // section; the callback gets null, meaning success, only after that returns.
                    dispatcher.requestTracker.runCriticalSection(new CompositeTask(dispatcher, taskItem, encodedEvent));
                    source.onScheduled(null);
                    return;
                } catch (Exception exception) {
                    AsyncJobDispatcher.LOGGER.warning("Error scheduling event " + exception.getMessage());
                    source.onScheduled(exception);
                    return;
                }
            default:
                ViewerWebViewClient.finishPageLoad((ViewerWebViewClient) this.owner, (WebView) this.event, (String) this.callback, (ViewerWebView) this.context);
                return;
        }
    }
}
