/*
 * Passes each ApiClient onEvent call to a b7_2 listener. When that call throws RemoteException, it
 * logs a warning through the service's AppMeasurementImpl instead of passing the exception on.
 */
package app.billing2;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerProxy implements ApiClient {
    public final b7_2 listener;
    public final AppMeasurementDynamiteService service;
    public EventListenerProxy(AppMeasurementDynamiteService appDynamite, b7_2 listener) {
        this.service = appDynamite;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String appId, String name, Bundle extras, long timestamp) {
        try {
            this.listener.f(appId, name, extras, timestamp);
        } catch (RemoteException e) {
            // The exception is swallowed. It is logged only if the service's a field is non-null;
            // otherwise the failure goes unrecorded.
            AppMeasurementImpl serviceMeasurement = this.service.a;
            if (serviceMeasurement != null) {
                MeasurementLogger logger = serviceMeasurement.logger;
                AppMeasurementImpl.checkLogger(logger);
                logger.warning.logValue(e, "Event listener threw exception");
            }
        }
    }

}
