/*
 * Maps each of a fixed set of configuration flags to a lookup of one measurement setting. Each
 * shared constant carries an index, and getValue switches on that index and returns the setting
 * boxed. Every case first reads FlagRegistry.flags, then calls get on a holder before asking a
 * flag set for the keyed value. Callers keep a constant and call getValue whenever they need the
 * current value. Only the double test flag is built here and published into a shared cache; every
 * other case fetches its value through calls on the flag sets.
 */
package app.billing2;

import com.google.android.gms.internal.measurement.ad_2;
import com.google.android.gms.internal.measurement.dd_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.o6_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.config.FlagConverter;

public final class ConfigFlag implements ValueSupplier {

    /**
     * Shared instances, one for each index from 0 to 29; the index alone decides which switch case
     * getValue runs.
     */
    public static final ConfigFlag DEFAULT_STRING_FLAG = new ConfigFlag(0);
    public static final ConfigFlag MAX_PUBLIC_EVENTS_PER_DAY = new ConfigFlag(1);
    public static final ConfigFlag MAX_REALTIME_EVENTS_PER_DAY = new ConfigFlag(2);
    public static final ConfigFlag UPLOAD_URL = new ConfigFlag(3);
    public static final ConfigFlag SGTM_SERVICE_UPLOAD_APPS_LIST = new ConfigFlag(4);
    public static final ConfigFlag SGTM_UPLOAD_RETRY_INTERVAL = new ConfigFlag(5);
    public static final ConfigFlag SGTM_UPLOAD_RETRY_MAX_WAIT = new ConfigFlag(6);
    public static final ConfigFlag SGTM_BATCH_RETRY_MAX_WAIT = new ConfigFlag(7);
    public static final ConfigFlag SGTM_UPLOAD_MAX_QUEUED_BATCHES = new ConfigFlag(8);
    public static final ConfigFlag SGTM_UPLOAD_MIN_DELAY_AFTER_STARTUP = new ConfigFlag(9);
    public static final ConfigFlag SGTM_UPLOAD_MIN_DELAY_AFTER_BACKGROUND = new ConfigFlag(10);
    public static final ConfigFlag CONFIG_CACHE_TIME = new ConfigFlag(11);
    public static final ConfigFlag UPLOAD_WINDOW_INTERVAL = new ConfigFlag(12);
    public static final ConfigFlag REALTIME_UPLOAD_INTERVAL = new ConfigFlag(13);
    public static final ConfigFlag UPLOAD_MINIMUM_DELAY = new ConfigFlag(14);
    public static final ConfigFlag STALE_DATA_DELETION_INTERVAL = new ConfigFlag(15);

    public static final ConfigFlag INITIAL_UPLOAD_DELAY_TIME = new ConfigFlag(16);
    public static final ConfigFlag UPLOAD_RETRY_TIME = new ConfigFlag(17);
    public static final ConfigFlag UPLOAD_MAX_QUEUE_TIME = new ConfigFlag(18);
    public static final ConfigFlag LIFETIME_VALUE_MAX_CURRENCY_TRACKED = new ConfigFlag(19);
    public static final ConfigFlag SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS = new ConfigFlag(20);
    public static final ConfigFlag TEST_BOOLEAN_FLAG = new ConfigFlag(21);
    public static final ConfigFlag CONFIG_URL_AUTHORITY = new ConfigFlag(22);
    public static final ConfigFlag TEST_CACHED_LONG_FLAG = new ConfigFlag(23);
    public static final ConfigFlag TEST_DOUBLE_FLAG = new ConfigFlag(24);
    public static final ConfigFlag UPLOAD_MAX_ITEM_SCOPED_CUSTOM_PARAMETERS = new ConfigFlag(25);

    public static final ConfigFlag MAX_BUNDLES_PER_ITERATION = new ConfigFlag(26);
    public static final ConfigFlag REDACTION_APP_INSTANCE_ID_TTL = new ConfigFlag(27);
    public static final ConfigFlag RB_ATTRIBUTION_MIN_AD_SERVICES_VERSION = new ConfigFlag(28);
    public static final ConfigFlag RB_ATTRIBUTION_URI_SCHEME = new ConfigFlag(29);

    /**
     * Not range-checked, so any value outside 0 to 28 reads the same setting as index 29.
     */
    public final int index;
    /**
     * Public, so extra instances can be built; they are distinct objects from the constants, so
     * compare flags by index rather than by identity.
     */
    public ConfigFlag(int i) {
        index = i;
    }
    /**
     * The boxed type depends on the index: Integer for 1, 2, 8, 19, 25, 26 and 28; Long for 5 to
     * 7, 9 to 18, 20, 23 and 27; String for 0, 3, 4, 22 and the default; Boolean for 21; Double
     * for 24.
     */
    @Override
    public final Object getValue() {
        // Every case has the same shape: read the registry, call a holder's get and drop the
        // result, then fetch and cast the keyed value. An unmatched index lands in default, so a
        // new flag needs its own case placed before default.
        switch (index) {
            case 0: {
                // Reading this static field triggers FlagRegistry's class initialization before
                // any flag is looked up; the local itself is never used.
                List flags = FlagRegistry.flags;
                // The cast checks the runtime type of q3_2.b.a.a and throws ClassCastException on
                // a mismatch; the local is otherwise unused. The string comes from s3_2 rather
                // than from a keyed lookup.
                com.google.android.gms.internal.measurement.r3_2 source = (com.google.android.gms.internal.measurement.r3_2) com.google.android.gms.internal.measurement.q3_2.b.a.a;
                return (String) com.google.android.gms.internal.measurement.s3_2.c.get();
            }
            case 1: {
                List flags = FlagRegistry.flags;
                // The result is discarded, so the call is made only for its effect, and it runs
                // before the f3_2 lookup.
                com.google.android.gms.internal.measurement.d3_2.b.get();
                // The Long is narrowed to int, which keeps only its low 32 bits: 4294967297 would
                // come back as 1. The int-returning cases therefore rely on values staying within
                // int range.
                return (int) ((Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.max_public_events_per_day", 50000L, 72).get()).longValue();
            }
            case 2: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.max_realtime_events_per_day", 10L, 74).get()).longValue();
            }
            case 3: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                // String flags go through h, whose arguments come in the order number, key,
                // literal; f takes key, literal, number.
                return (String) com.google.android.gms.internal.measurement.f3_2.a.h(78, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 4: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (String) com.google.android.gms.internal.measurement.f3_2.a.h(44, "measurement.sgtm.service_upload_apps_list", "").get();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                // Long flags are returned as the boxed value unchanged, so callers of these
                // indices must cast to Long, not Integer.
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.sgtm.upload.retry_interval", 600000L, 51).get();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.sgtm.upload.retry_max_wait", 21600000L, 52).get();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.sgtm.batch.retry_max_wait", 21600000L, 43).get();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.sgtm.upload.max_queued_batches", 5000L, 47).get()).longValue();
            }
            case 9: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.sgtm.upload.min_delay_after_startup", 5000L, 50).get();
            }
            case 10: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.sgtm.upload.min_delay_after_background", 600000L, 48).get();
            }
            case 11: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.config.cache_time", 86400000L, 5).get();
            }
            case 12: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.window_interval", 3600000L, 79).get();
            }
            case 13: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.realtime_upload_interval", 10000L, 33).get();
            }
            case 14: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.minimum_delay", 500L, 28).get();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.stale_data_deletion_interval", 86400000L, 53).get();
            }
            case 16: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.initial_upload_delay_time", 15000L, 64).get();
            }
            case 17: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.retry_time", 1800000L, 77).get();
            }
            case 18: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.max_queue_time", 518400000L, 73).get();
            }
            case 19: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.lifetimevalue.max_currency_tracked", 4L, 17).get()).longValue();
            }
            case 20: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.service_client.idle_disconnect_millis", 5000L, 36).get();
            }
            case 21: {
                List flags = FlagRegistry.flags;
                // The test flags at indices 21, 23 and 24 use the p4_2 and r4_2 pair instead of
                // d3_2 and f3_2. Here the Boolean lookup goes through b, with the number first and
                // the key second.
                com.google.android.gms.internal.measurement.p4_2.b.get();
                return (Boolean) com.google.android.gms.internal.measurement.r4_2.a.b(0, "measurement.test.boolean_flag", false).get();
            }
            case 22: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (String) com.google.android.gms.internal.measurement.f3_2.a.h(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 23: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.p4_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.r4_2.a.f("measurement.test.cached_long_flag", -1L, 1).get();
            }
            case 24: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.p4_2.b.get();
                // The double flag is built in place. Slot 2 of the flag set's AtomicReferenceArray
                // holds the shared flag object once one exists.
                e6_2 flagSet = com.google.android.gms.internal.measurement.r4_2.a;
                AtomicReferenceArray cache = (AtomicReferenceArray) flagSet.b;
                dd_2 flag = (dd_2) cache.get(2);
                if (null == flag) {
                    // A new ad_2 is built only when the slot is empty, using the FlagConverter
                    // stored in the flag set's c field.
                    FlagConverter converter = (FlagConverter) ((o6_2) flagSet.c).b;
                    flag = new ad_2("measurement.test.double_flag", converter);
                    // Publish the new flag unless another thread already cached one
                    do {
                        // compareAndSet installs the new flag only if the slot is still null; on
                        // success, this thread's flag is the one all later calls find.
                        if (cache.compareAndSet(2, null, flag)) {
                            return (Double) flag.get();
                        }
                    } while (cache.get(2) == null);
                    flag = (dd_2) cache.get(2);
                    // Dereferences the flag read back from the slot before its value is taken.
                    flag.getClass();
                }
                // Reached when the slot already held a flag, or after another thread won the race
                // to fill it.
                return (Double) flag.get();
            }
            case 25: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.upload.max_item_scoped_custom_parameters", 27L, 23).get()).longValue();
            }
            case 26: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.max_bundles_per_iteration", 100L, 3).get()).longValue();
            }
            case 27: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.redaction.app_instance_id.ttl", 7200000L, 62).get();
            }
            case 28: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.f3_2.a.f("measurement.rb.attribution.client.min_ad_services_version", 7L, 26).get()).longValue();
            }
            // Index 29 and every other index not matched above, including negative ones, end up
            // here.
            default: {
                List flags = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.b.get();
                return (String) com.google.android.gms.internal.measurement.f3_2.a.h(60, "measurement.rb.attribution.uri_scheme", "https").get();
            }
        }
    }

}
