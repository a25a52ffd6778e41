/*
 * Runs one of three delayed jobs, picked by taskType, and casts payload to match. Type 0 refreshes
 * a scheduled timer and records the current time in the app's plan. Type 1 starts an upload. Any
 * other type sends at most one pending trigger notification broadcast and then schedules the next
 * run.
 */
package app.billing2;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import app.compat.BroadcastCompat;

public final class MeasurementTask extends DelayedTask {
    public final int taskType;
    public final Object payload;
    public MeasurementTask(Object taskId, TaskHandler listener, int kind) {
        super(listener);
        this.taskType = kind;
        this.payload = taskId;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                app.schedule.ScheduledAction timer = ((app.schedule.ScheduledAction) payload);
                ServiceHost serviceHost = ((ServiceHost) timer.host);
                serviceHost.checkThread();
                AppMeasurementImpl app = (AppMeasurementImpl) serviceHost.app;
                // Reading the clock only dereferences it. The time comes from
                // SystemClock.elapsedRealtime, read separately for the timer and for the plan, so
                // the two values can differ slightly.
                app.clock.getClass();
                timer.update(false, false, SystemClock.elapsedRealtime());
                Plan logger = app.plan;
                AppMeasurementImpl.checkInitialized(logger);
                app.clock.getClass();
                logger.recordTime(SystemClock.elapsedRealtime());
                break;
            }
            case 1: {
                AuthScreen authScreen = (AuthScreen) this.payload;
                authScreen.checkReady();
                MeasurementLogger logger = ((AppMeasurementImpl) authScreen.app).logger;
                AppMeasurementImpl.checkLogger(logger);
                logger.verbose.log("Starting upload from DelayedRunnable");
                authScreen.manager.upload();
                break;
            }
            default: {
                MeasurementController appMeasurement = ((MeasurementController) this.payload);
                appMeasurement.worker().checkThread();
                // Takes at most one app per run; an empty queue yields null, and then no broadcast
                // is sent.
                String appId = (String) appMeasurement.pendingApps.pollFirst();
                if (appId != null) {
                    appMeasurement.clock().getClass();
                    appMeasurement.lastNotificationTime = SystemClock.elapsedRealtime();
                    appMeasurement.logger().verbose.logValue(appId, "Sending trigger URI notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(appId);
                    Context context = appMeasurement.app.context;
                    // Below API 34 a plain broadcast is sent; from 34 on, the broadcast carries
                    // BroadcastOptions configured by BroadcastCompat.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastOptions options = BroadcastOptions.makeBasic();
                        options = BroadcastCompat.configure(options);
                        BroadcastCompat.send(context, intent, options.toBundle());
                    }
                }
                // Called whether or not an app was polled, so the chain of runs continues after
                // the queue drains.
                appMeasurement.scheduleNext();
                break;
            }
        }
    }

}
