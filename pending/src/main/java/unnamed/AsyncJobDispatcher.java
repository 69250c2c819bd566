/*
 * Passes each dispatched event to an executor instead of handling it on the caller's thread. The
 * event, its transport context and its callback go into a TaskRunnable2 together with this
 * dispatcher, whose public fields give the task the collaborators it needs; dispatch returns as
 * soon as the task is handed over.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class AsyncJobDispatcher implements EventScheduler {

  public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

  public final Executor executor;
  public final BackendRegistry scheduler;
  public final StateListener cacheWriter;
  public final EventStore statsCollector;
  public final WorkerRunner requestTracker;

  public AsyncJobDispatcher(
      Executor executor,
      BackendRegistry scheduler,
      StateListener cacheWriter,
      EventStore statsCollector,
      WorkerRunner requestTracker) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.cacheWriter = cacheWriter;
    this.statsCollector = statsCollector;
    this.requestTracker = requestTracker;
  }

  @Override
  public void dispatch(
      TransportContext transportContext, LogEvent2 event, ScheduleCallback effect) {
    executor.execute(new TaskRunnable2(this, transportContext, effect, event));
  }
}
