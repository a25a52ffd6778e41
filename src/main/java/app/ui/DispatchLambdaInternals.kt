/*
 * Dispatches each invoke call on the fixed kind, pairing the caller's input with the stored time
 * value. Every branch reads time in some role: a Spec argument for drawing, a handle position, a
 * stored timestamp, the lower bound of a SQL query, or the frame time handed to a waiting block.
 * Branches share no state and both fields are read-only, so repeated calls with the same input
 * repeat the same work. The result type depends on kind: the draw call's result, Unit, null, a
 * list of WorkSpec rows, or Unit again.
 */
package app.ui

import app.data.Data
import app.executor.Preconditions
import app.work.WorkSpec

/**
 * The library kinds of DispatchLambda, split off from it: 0 draws the text cursor handle (Compose
 * foundation's drawCursorHandle over its internal createHandleImage), 1 marks the cursor handle's
 * semantics (foundation's internal SelectionHandleInfo), 2 writes a timestamp field into a
 * library encoder's sink, 3 is WorkManager's own generated WorkSpecDao query of recently completed
 * work (getRecentlyCompletedWork over its workspec table), and any other kind (4 in DispatchLambda)
 * resumes a frame awaiter (Compose runtime's BroadcastFrameClock). They copy internals whose
 * classes no file or served library holds (or holds as internal), so this file stays out of the
 * build. Each branch casts input to the type its kind expects, so a mismatched pair fails with
 * ClassCastException.
 */
class DispatchLambdaInternals(val kind: Int, val time: Long) : ValueCallback {
    /**
     * The when is the whole body, so the chosen branch's last expression becomes the result. No
     * branch checks input for null first, so a null input fails on the cast just as a mismatched
     * type does.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                input as DrawScope
                // Half of the width, taken from the high 32 bits of the packed size
                val radius = Float.fromBits((input.params.packedSize() shr 32).toInt()) / 2f
                // radius is computed once and passed to both createShape and the FrameLambda, so
                // the shape and the draw block see the same value; a packed width of 48f gives 24f
                // in both.
                val layout = PlayerLayouts.createShape(input, radius)
                // Spec(5, time) wraps the stored time together with a constant; whatever onDraw
                // returns is the branch's result, and so invoke's result.
                input.onDraw(FrameLambda(radius, layout, Spec(5, time)))
            }
            1 -> {
                input as Sheet
                // The ControlState takes the stored time as its position, not as a clock reading,
                // along with a fixed handle, a Middle anchor and visible = true, and is stored
                // under ControlIds.handleInfoKey.
                input.set(
                    ControlIds.handleInfoKey,
                    ControlState(
                        handle = RecurrenceLabelLambda.Cursor,
                        position = time,
                        anchor = Anchor.Middle,
                        visible = true
                    )
                )
                // Returns Unit explicitly, so this branch's result does not depend on what
                // Sheet.set returns.
                Unit
            }
            2 -> {
                input as Sink
                // Writes the stored time under Tokens.timestampKey; this branch yields null rather
                // than Unit.
                input.putLong(Tokens.timestampKey, time)
                null
            }
            3 -> {
                input as Connection
                // Selects rows whose last_enqueue_time is at or after the bound parameter and
                // whose state is one of the three listed codes, newest enqueue first. With time =
                // 1000, a row enqueued at 999 is left out and one enqueued at 1000 is kept.
                val _stmt = input.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
                try {
                    // Index 1 is the only placeholder, and it is bound before the first step(), so
                    // the filter uses time.
                    _stmt.bindLong(1, time)
                    // All 33 column indexes are found by name once, before the loop. Each row is
                    // then read by index, so the column order that SELECT * returns does not
                    // matter.
                    val _columnIndexOfId = ChatIcons.columnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfState = ChatIcons.columnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerClassName = ChatIcons.columnIndexOrThrow(_stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName = ChatIcons.columnIndexOrThrow(_stmt, "input_merger_class_name")
                    val _columnIndexOfInput = ChatIcons.columnIndexOrThrow(_stmt, "input")
                    val _columnIndexOfOutput = ChatIcons.columnIndexOrThrow(_stmt, "output")
                    val _columnIndexOfInitialDelay = ChatIcons.columnIndexOrThrow(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration = ChatIcons.columnIndexOrThrow(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration = ChatIcons.columnIndexOrThrow(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount = ChatIcons.columnIndexOrThrow(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy = ChatIcons.columnIndexOrThrow(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration = ChatIcons.columnIndexOrThrow(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime = ChatIcons.columnIndexOrThrow(_stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration = ChatIcons.columnIndexOrThrow(_stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt = ChatIcons.columnIndexOrThrow(_stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground = ChatIcons.columnIndexOrThrow(_stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy = ChatIcons.columnIndexOrThrow(_stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount = ChatIcons.columnIndexOrThrow(_stmt, "period_count")
                    val _columnIndexOfGeneration = ChatIcons.columnIndexOrThrow(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride = ChatIcons.columnIndexOrThrow(_stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration = ChatIcons.columnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason = ChatIcons.columnIndexOrThrow(_stmt, "stop_reason")
                    val _columnIndexOfTraceTag = ChatIcons.columnIndexOrThrow(_stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions = ChatIcons.columnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType = ChatIcons.columnIndexOrThrow(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest = ChatIcons.columnIndexOrThrow(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging = ChatIcons.columnIndexOrThrow(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle = ChatIcons.columnIndexOrThrow(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow = ChatIcons.columnIndexOrThrow(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow = ChatIcons.columnIndexOrThrow(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay = ChatIcons.columnIndexOrThrow(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay = ChatIcons.columnIndexOrThrow(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers = ChatIcons.columnIndexOrThrow(_stmt, "content_uri_triggers")
                    // One WorkSpec is added per row. With no matching rows the loop body never
                    // runs and an empty list is returned.
                    val _result = ArrayList<WorkSpec>()
                    while (_stmt.step()) {
                        val _item: WorkSpec
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpState: WorkInfo.State
                        // State, backoff policy, out-of-quota policy and network type are stored
                        // as integers. Each is read as a Long, narrowed to Int and mapped through
                        // a ServiceIcons converter.
                        _tmpState = ServiceIcons.stateFromInt(_stmt.getLong(_columnIndexOfState).toInt())
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String?
                        _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInput: Data
                        val _tmp: ByteArray
                        _tmp = _stmt.getBlob(_columnIndexOfInput)
                        // The input and output blob columns are decoded into Data by
                        // Preconditions.dataFromBytes. If a decode throws, the exception
                        // propagates and the finally block still closes the statement.
                        _tmpInput = Preconditions.dataFromBytes(_tmp)
                        val _tmpOutput: Data
                        val _tmp_1: ByteArray
                        _tmp_1 = _stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = Preconditions.dataFromBytes(_tmp_1)
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: Int
                        // Integer columns come back as Long and are narrowed with toInt(), which
                        // keeps only the low 32 bits of a value outside the Int range.
                        _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: BackoffPolicy
                        _tmpBackoffPolicy = ServiceIcons.backoffPolicyFromInt(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        // Booleans are stored as integers: 0 reads as false, and any other value,
                        // such as 1 or 2, reads as true.
                        _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() != 0
                        val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                        _tmpOutOfQuotaPolicy = ServiceIcons.outOfQuotaPolicyFromInt(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: Int
                        _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int
                        _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int
                        _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                        val _tmpTraceTag: String?
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            // trace_tag may be SQL NULL; the isNull check maps that to a Kotlin
                            // null before any getText call is made.
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        // Three outcomes: NULL stays null, 0 becomes false, and any other number
                        // becomes true.
                        _tmpBackoffOnSystemInterruptions = _tmp_2?.let { it != 0 }
                        val _tmpRequiredNetworkType: NetworkType
                        _tmpRequiredNetworkType = ServiceIcons.networkTypeFromInt(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                        val _tmpRequiredNetworkRequest: NetworkRequest?
                        val _tmp_3: ByteArray
                        _tmp_3 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                        // The network request blob is decoded by
                        // ServiceIcons.networkRequestFromBytes, whose result is typed as nullable.
                        _tmpRequiredNetworkRequest = ServiceIcons.networkRequestFromBytes(_tmp_3)
                        val _tmpRequiresCharging: Boolean
                        _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        _tmpRequiresDeviceIdle = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        _tmpRequiresBatteryNotLow = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        _tmpRequiresStorageNotLow = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggers: ContentUriTriggers
                        val _tmp_4: ByteArray
                        _tmp_4 = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                        _tmpContentUriTriggers = ServiceIcons.triggersFromBytes(_tmp_4)
                        val _tmpConstraints: WorkConstraints
                        // The nine constraint columns read separately above are bundled here into
                        // the single WorkConstraints argument that WorkSpec takes.
                        _tmpConstraints = WorkConstraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
                        // Arguments are positional and must stay in WorkSpec's declared order; the
                        // constraints go tenth, between flex duration and run attempt count.
                        _item = WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                    }
                    // The list is the value of the try expression, and so invoke's result for kind
                    // 3.
                    _result
                } finally {
                    // Closing in finally releases the statement both after the last row and when
                    // any read, decode or constructor call throws.
                    _stmt.close()
                }
            }

            else -> {
                // Every kind other than 0 to 3 reaches this branch, so any unexpected kind number
                // is handled as a frame resume.
                val holder = input as ResumeHolder
                val block = holder.onFrame
                // Nothing runs unless both onFrame and continuation are set; if either is null,
                // the call just returns Unit.
                if (block != null) {
                    val cont = holder.continuation
                    if (cont != null) {
                        // runCatching turns an exception thrown by the block into a failed Result.
                        // The continuation is then resumed with that failure instead of the
                        // exception leaving invoke. The block receives the stored time as its
                        // argument.
                        cont.resumeWith(runCatching { block.invoke(time) })
                    }
                }
                Unit
            }
        }
}
