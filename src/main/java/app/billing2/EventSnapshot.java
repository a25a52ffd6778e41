/*
 * Holds an immutable snapshot in one of two shapes, chosen by kind. Kind 0 carries an event's
 * name, origin, parameter Bundle and two timestamps, and converts to and from EventRecord. Kind 1
 * reuses the same fields for a modifier, an interaction, a content lambda and enter and exit
 * times. toString formats only kind 0.
 */
package app.billing2;

import android.os.Bundle;

import app.input.Interaction;
import app.text.BuilderHelper;
import app.ui2.ComposableLambda;
import app.util.HashUtilHelper;

public final class EventSnapshot {
    /**
     * Decides how the shared Object fields are read. toEventRecord casts params to Bundle, so
     * calling it on a kind 1 snapshot throws ClassCastException.
     */
    public final int kind;

    public final Object name;
    public final Object origin;
    public final Object params;

    public final long timestamp;
    public final long triggerTimestamp;


    /**
     * The parameter order is time, trigger time, params, name, origin, unlike EventRecord's
     * constructor, which takes the name first.
     */
    public EventSnapshot(long timeNs, long triggerTimeNs, Bundle params, String name, String origin) {
        kind = 0;

        this.name = name;
        this.origin = origin;
        this.params = params;

        this.timestamp = timeNs;
        this.triggerTimestamp = triggerTimeNs;
    }

    public static EventSnapshot fromEventRecord(EventRecord event) {
        String name = event.name;
        String origin = event.origin;
        EventParams params = event.params;

        Bundle bundle = params.toBundle();

        return new EventSnapshot(event.timestamp,
                event.triggerTimestamp,
                bundle,
                name,
                origin
        );
    }

    public EventRecord toEventRecord() {
        // Copies the Bundle so the returned record's params are not the same Bundle object the
        // snapshot holds.
        Bundle bundle = new Bundle((Bundle) params);
        EventParams params = new EventParams(bundle);

        return new EventRecord(
                (String) name,
                params,
                (String) origin,
                timestamp,
                triggerTimestamp
        );
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();

                String origin = (String) this.origin;
                String paramsText = ((Bundle) this.params).toString();

                HashUtilHelper.appendFields(sb, "origin=", origin, ",name=", (String) name);
                return BuilderHelper.appendFinal(sb, ",params=", paramsText);
            }
            default:
                return super.toString();
        }
    }

    public EventSnapshot(app.layout.Modifier id, long enterTime, long exitTime, Interaction interaction, ComposableLambda content) {
        kind = 1;

        this.name = id;
        this.timestamp = enterTime;
        this.triggerTimestamp = exitTime;
        this.origin = interaction;
        this.params = content;
    }
}
