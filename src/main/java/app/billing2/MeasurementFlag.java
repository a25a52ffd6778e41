/*
 * Defines a fixed set of measurement flag handles and turns any handle into its current value on
 * demand. Each handle is a MeasurementFlag instance holding an integer ordinal. Callers pick a
 * constant and call resolve(), which switches on the ordinal to a branch. That branch reads
 * FlagRegistry.flags, calls get() on a static b field, passes a fixed key string and literal to a
 * static a field, and returns the result of get() on what comes back. Nothing is cached here, so
 * every resolve() call repeats these steps, and the runtime type of the result depends on the
 * branch: Integer, Long or String.
 */
package app.billing2;

import java.util.List;

/**
 * Implements ValueSupplier so these handles can be passed wherever a ValueSupplier is expected,
 * with resolve() as the method shown for it. Instances compare by reference because equals is not
 * overridden here, so two handles built with the same ordinal resolve alike but are not ==.
 */
public final class MeasurementFlag implements ValueSupplier {
  /**
   * The thirty constants use ordinals 0 through 29 with no gaps or repeats, and each ordinal
   * selects the matching case in resolve(). A new constant needs a new case; otherwise its ordinal
   * falls through to the final lookup that serves ordinal 29.
   */
  public static final MeasurementFlag maxErrorEventsPerDay = new MeasurementFlag(0);
  public static final MeasurementFlag maxConversionsPerDay = new MeasurementFlag(1);
  public static final MeasurementFlag maxStoredEventsPerApp = new MeasurementFlag(2);
  public static final MeasurementFlag sgtmGoogleSignalUrl = new MeasurementFlag(3);
  /**
   * sgtmGoogleSignalUrl and sgtmUploadBackoffHttpCodes resolve to plain Strings, so any splitting
   * or parsing of the returned text happens at the caller, not in this class.
   */
  public static final MeasurementFlag sgtmUploadBackoffHttpCodes = new MeasurementFlag(4);
  public static final MeasurementFlag monitoringSamplePeriodMillis = new MeasurementFlag(5);
  public static final MeasurementFlag sgtmBatchRetryInterval = new MeasurementFlag(6);
  public static final MeasurementFlag sgtmBatchRetryMaxCount = new MeasurementFlag(7);
  public static final MeasurementFlag sgtmUploadBatchesRetrievalLimit = new MeasurementFlag(8);
  public static final MeasurementFlag sgtmUploadMinDelayAfterBroadcast = new MeasurementFlag(9);
  public static final MeasurementFlag sgtmBatchLongQueuingThreshold = new MeasurementFlag(10);
  public static final MeasurementFlag uploadBackoffPeriod = new MeasurementFlag(11);
  public static final MeasurementFlag uploadInterval = new MeasurementFlag(12);
  public static final MeasurementFlag debugUploadInterval = new MeasurementFlag(13);
  public static final MeasurementFlag alarmManagerMinimumInterval = new MeasurementFlag(14);
  public static final MeasurementFlag refreshBlacklistedConfigInterval = new MeasurementFlag(15);
  public static final MeasurementFlag configUrlScheme = new MeasurementFlag(16);
  public static final MeasurementFlag uploadRetryCount = new MeasurementFlag(17);
  public static final MeasurementFlag googleSignalMaxQueueTime = new MeasurementFlag(18);
  public static final MeasurementFlag audienceFilterResultMaxCount = new MeasurementFlag(19);
  public static final MeasurementFlag serviceClientReconnectMillis = new MeasurementFlag(20);
  /**
   * Ordinals 21 to 23 are the only ones whose branches call get() on p4_2.b and look up through
   * r4_2.a, instead of the d3_2 and f3_2 pair that every other branch uses.
   */
  public static final MeasurementFlag testStringFlag = new MeasurementFlag(21);
  public static final MeasurementFlag testLongFlag = new MeasurementFlag(22);
  public static final MeasurementFlag testIntFlag = new MeasurementFlag(23);
  public static final MeasurementFlag experimentMaxIds = new MeasurementFlag(24);
  public static final MeasurementFlag maxEventParameterValueLength = new MeasurementFlag(25);
  public static final MeasurementFlag sdkAttributionCacheTtl = new MeasurementFlag(26);
  public static final MeasurementFlag uploadMaxBundles = new MeasurementFlag(27);
  public static final MeasurementFlag maxDailyDcuRealtimeEvents = new MeasurementFlag(28);
  /**
   * Ordinal 29 has no case label. It is served by the code after the switch, which also catches
   * any ordinal outside 0 to 28.
   */
  public static final MeasurementFlag rbAttributionUriAuthority = new MeasurementFlag(29);

  /**
   * The ordinal is the only state of a handle and is set once in the constructor; resolve() reads
   * nothing else from the instance.
   */
  public final int ordinal;

  /**
   * The constructor is public and accepts any int without checking. So new MeasurementFlag(99) or
   * new MeasurementFlag(-1) is a usable handle whose resolve() returns the same value as
   * rbAttributionUriAuthority.
   */
  public MeasurementFlag(int index) {
    this.ordinal = index;
  }

  // Each branch touches the flag registry and the flag provider before reading its flag value.
  @Override
  public final Object resolve() {
    // Every case ends in a return, so no branch falls into the next; an unmatched ordinal drops to
    // the code after the switch. Branches that cast with (int) give a boxed Integer, (Long)
    // branches give a Long and (String) branches give a String. A caller casting the Object must
    // therefore match the constant's branch, e.g. Integer for maxErrorEventsPerDay and Long for
    // uploadInterval.
    switch (this.ordinal) {
      case 0:
        {
          // Reading the static FlagRegistry.flags triggers initialization of FlagRegistry on first
          // use, before the lookup below runs. The same read opens every branch.
          List registered = FlagRegistry.flags;
          // The result of get() on d3_2.b is discarded, so the call runs only for its effects. The
          // same call comes before the lookup in each d3_2 and f3_2 branch.
          com.google.android.gms.internal.measurement.d3_2.b.get();
          // The value from get() is cast to Long and then narrowed to int, which keeps only the
          // low 32 bits. A stored 1000 comes back as 1000, but 4294967297 would come back as 1 and
          // 3000000000 as -1294967296.
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.upload.max_error_events_per_day", 1000L, 69)
                          .get())
                  .longValue();
        }
      case 1:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.upload.max_conversions_per_day", 10000L, 68)
                          .get())
                  .longValue();
        }
      case 2:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.store.max_stored_events_per_app", 100000L, 20)
                          .get())
                  .longValue();
        }
      case 3:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          // String branches call h with the integer first and the key second. That is a different
          // order from the f calls, which take key, long literal, then integer. The String cast
          // throws ClassCastException if get() yields a non-null value of another type.
          return (String)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .h(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d")
                  .get();
        }
      case 4:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (String)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .h(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504")
                  .get();
        }
      case 5:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          // Long-valued branches return the boxed Long from get() as it is, without narrowing, so
          // the full 64-bit range reaches the caller.
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.monitoring.sample_period_millis", 86400000L, 29)
                  .get();
        }
      case 6:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.sgtm.batch.retry_interval", 1800000L, 41)
                  .get();
        }
      case 7:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.sgtm.batch.retry_max_count", 10L, 42)
                          .get())
                  .longValue();
        }
      case 8:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.sgtm.upload.batches_retrieval_limit", 5L, 46)
                          .get())
                  .longValue();
        }
      case 9:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.sgtm.upload.min_delay_after_broadcast", 1000L, 49)
                  .get();
        }
      case 10:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.sgtm.batch.long_queuing_threshold", 240000L, 40)
                  .get();
        }
      case 11:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.upload.backoff_period", 43200000L, 63)
                  .get();
        }
      case 12:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.upload.interval", 3600000L, 65)
                  .get();
        }
      case 13:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.upload.debug_upload_interval", 1000L, 9)
                  .get();
        }
      case 14:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.alarm_manager.minimum_interval", 60000L, 27)
                  .get();
        }
      case 15:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.upload.refresh_blacklisted_config_interval", 604800000L, 34)
                  .get();
        }
      case 16:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (String)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .h(8, "measurement.config.url_scheme", "https")
                  .get();
        }
      case 17:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          // uploadRetryCount goes through the same Long-to-int narrowing as case 0, so only values
          // that fit in 32 bits come back unchanged.
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.upload.retry_count", 6L, 76)
                          .get())
                  .longValue();
        }
      case 18:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.upload.google_signal_max_queue_time", 605000L, 15)
                  .get();
        }
      case 19:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.audience.filter_result_max_count", 200L, 22)
                          .get())
                  .longValue();
        }
      case 20:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.service_client.reconnect_millis", 1000L, 38)
                  .get();
        }
      case 21:
        {
          List registered = FlagRegistry.flags;
          // The test flags are the only branches on the p4_2 and r4_2 path, so editing one of them
          // leaves the d3_2 and f3_2 lookups of every other constant untouched.
          com.google.android.gms.internal.measurement.p4_2.b.get();
          return (String)
              com.google.android.gms.internal.measurement.r4_2
                  .a
                  .h(5, "measurement.test.string_flag", "---")
                  .get();
        }
      case 22:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.p4_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.r4_2
                  .a
                  .f("measurement.test.long_flag", -1L, 4)
                  .get();
        }
      case 23:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.p4_2.b.get();
          // testIntFlag narrows like the other int branches. A negative literal such as -2 fits in
          // 32 bits and stays -2 after the cast.
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.r4_2
                          .a
                          .f("measurement.test.int_flag", -2L, 3)
                          .get())
                  .longValue();
        }
      case 24:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.experiment.max_ids", 50L, 21)
                          .get())
                  .longValue();
        }
      case 25:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.upload.max_event_parameter_value_length", 500L, 19)
                          .get())
                  .longValue();
        }
      case 26:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (Long)
              com.google.android.gms.internal.measurement.f3_2
                  .a
                  .f("measurement.sdk.attribution.cache.ttl", 604800000L, 61)
                  .get();
        }
      case 27:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.upload.max_bundles", 100L, 67)
                          .get())
                  .longValue();
        }
      case 28:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.d3_2.b.get();
          // maxDailyDcuRealtimeEvents is the last case label, so 28 is the highest ordinal matched
          // inside the switch.
          return (int)
              ((Long)
                      com.google.android.gms.internal.measurement.f3_2
                          .a
                          .f("measurement.dma_consent.max_daily_dcu_realtime_events", 1L, 18)
                          .get())
                  .longValue();
        }
    }
    // Fallback for ordinal 29 and for any unmatched ordinal. It repeats the registry read and the
    // d3_2.b call used by the cases, so an out-of-range handle still goes through the same steps
    // before its lookup.
    List registered = FlagRegistry.flags;
    com.google.android.gms.internal.measurement.d3_2.b.get();
    // Returns a String, so code that resolves an unknown ordinal gets a String even if it expected
    // the Integer or Long of a real constant. A cast to those types then fails at the caller.
    return (String)
        com.google.android.gms.internal.measurement.f3_2
            .a
            .h(56, "measurement.rb.attribution.uri_authority", "google-analytics.com")
            .get();
  }
}
