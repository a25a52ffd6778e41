/*
 * Declares the measurement operations a caller can invoke: reading session and screen state and
 * app identifiers, setting consent and default event parameters, managing conditional and user
 * properties, and logging events by origin and name.
 */
package app.billing2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    long getSessionId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    String getAppInstanceId();

    void setConsent(Bundle consent);

    void setDefaultEventParams(String value);

    void clearConditionalProperty(String name);

    List getConditionalProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setUserProperty(String origin, String name, Bundle params);

    void logEvent(String origin, String name, Bundle params);


    int getMaxUserProperties(String origin);

}
