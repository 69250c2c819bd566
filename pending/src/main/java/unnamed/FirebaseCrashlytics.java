package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Objects;

public class FirebaseCrashlytics {

  @VisibleForTesting public final AsyncTaskRunner a;

  public FirebaseCrashlytics(@NonNull AsyncTaskRunner core) {
    this.a = core;
  }

  /**
   * Looks up the {@link FirebaseCrashlytics} instance among the app's components.
   *
   * @return the {@link FirebaseCrashlytics} instance
   */
  @NonNull
  public static FirebaseCrashlytics a() {
    sv app = sv.b();
    app.a();
    FirebaseCrashlytics crashlytics = app.d.a(FirebaseCrashlytics.class);

    // A missing component fails here with NullPointerException and this message instead of
    // returning null.
    Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
    return crashlytics;
  }

  // Stores the converted value, then hands the updated data to the controller's task runner.
  public void b(@NonNull String identifier) {
    yk controller = a.controller;
    ReportData reportData = controller.d;
    // The converted value replaces the previous one before the task is queued.
    reportData.value = reportData.converter.convert(identifier);
    ReportData reportData1 = controller.d;
    // The task receives the ReportData instance that was just updated.
    controller.e.b(new ReportDataTask(controller, reportData1));
  }
}
