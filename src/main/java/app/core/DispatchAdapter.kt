/*
 * Adapts one object to many unrelated callback and helper roles: each constructor picks a role by
 * storing an integer kind and a role-specific target, and every method casts target to the type
 * its role expects. A method called on an instance built for a different role fails with a
 * ClassCastException, so callers must pair constructors and methods. The kind is read again only
 * by get, accept and toString, and by the kind-only constructor when it chooses a target. Roles
 * include fling decay maths, analytics and log routing, token-refresh backoff, recaptcha task
 * chaining, consent-source maps and a compare-and-set state store.
 */
package app.core

import analytics.EventBridge
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import anim.AnimationsProvider
import anim.FloatAnimation
import anim.FloatDecaySpec
import anim.FloatSpring
import anim.ValueVector
import auth.ConfigFetchError
import auth.TokenRefresher
import base.Checks
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.internal.firebase_auth_api.d9_2
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import connector.MeasurementConnector
import crash.CrashHandlerCore
import crash.TaskAwait
import crash.UncaughtExceptionTask
import datastore.ClosedState
import datastore.FailedState
import datastore.InvalidState
import datastore.StoreState
import datastore.Uninitialized
import datastore.VersionedState
import emoji.FixedState
import emoji.LoadCallback
import errors.NetworkFailure
import events.EventListenerAdapter
import events.EventRules
import fling.FlingConstants
import fling.FlingDefaults
import fling.FlingModel
import fling.FlingSpline
import host.HostView
import layout.DepthOrder
import layout.FocusNode
import layout.NodeSet
import listeners.BundleListener
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventLogger
import measurement.LogChannel
import measurement.LogEventTask
import measurement.MeasurementComponent
import measurement.MeasurementConfig
import measurement.MeasurementHost
import measurement.MeasurementService
import options.ClientOptions
import platform.PlatformHelpers
import remote.ApiClient
import remote.ApiService
import remote.BasicClient
import remote.BasicService
import remote.ParcelCodec
import remote.ResultCallback
import requests.ApiRequest
import requests.BasicRequest
import runtime.StateFactory
import runtime.ValueState
import session.AuthSession
import settings.SettingsSource
import state.StateCell
import state.StateCells
import storage.StorageHandle
import text.EmojiLoader
import threading.ThreadChecks
import units.PackedVelocity
import units.ScreenDensity
import util.Failures
import velocity.AxisTracker
import velocity.VelocityEstimator
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReadWriteLock
import kotlin.math.exp

class DispatchAdapter : m_2<Any?, Any?>, OnFailureListener, Continuation<Any?, Any?>, FloatDecaySpec, AnimationsProvider, BundleListener, EventLogger {
	/**
	 * Role selector fixed at construction; get, accept and toString branch on it, while other
	 * methods rely only on target's runtime type.
	 */
	@JvmField
	val kind: Int
	/**
	 * Role-specific payload; its type is set by the constructor and must match whatever the later
	 * calls cast it to.
	 */
	@JvmField
	var target: Any? = null

	/**
	 * Kind 24 holds only a mutable flag seeded with initial.
	 */
	constructor(initial:Boolean){
		this.kind = 24
		this.target = AtomicBoolean(initial)
	}

	/**
	 * Only options is kept; api is not stored.
	 */
	constructor(api: g_2, options : ClientOptions, kind:Int) {this.kind = kind; this.target = options}
	
	/**
	 * The client is only null-checked; the action becomes target and is executed later in then.
	 */
	constructor(client: com.google.android.gms.internal.firebase_auth_api.j_2, action:RecaptchaAction){
		this.kind = 12
		this.target = action
		Objects.requireNonNull<Any>(client)
	}
	
	constructor(sdk: AppMeasurementSdk, bridge: EventBridge){
		this.kind = 3
		this.target = bridge
		// Registering here means the SDK can call back into this adapter as soon as construction
		// reaches this line.
		sdk.a(EventListenerAdapter(this, 1))
	}
	
	constructor(view: HostView){
		this.kind = 6
		// Held weakly, so this adapter alone does not keep the view from being collected.
		this.target = WeakReference<Any>(view)
	}
	
	constructor(storage: StorageHandle, config: MeasurementConfig){
		this.kind = 22
		this.target = storage
	}

	/**
	 * Builds one spring per vector component, each starting from that component's value, so get(i)
	 * returns the spring for component i.
	 */
	constructor(dampingRatio: Float, stiffness: Float, vector: ValueVector){
		this.kind = 19
		val size = vector.size()
		val springs = Array(size) {i-> FloatSpring(dampingRatio, stiffness, vector.valueAt(i))}
		this.target = springs
	}

	constructor(density: ScreenDensity){
		this.kind = 17
		// Kind 17 backs the decay-spec methods, which all read this model.
		this.target = FlingModel(FlingDefaults.friction, density)
	}

	/**
	 * Kind 2 leaves target null; any kind not listed below gets an empty HashSet, which
	 * getUnmodifiableSet expects.
	 */
	constructor(kind: Int){
		this.kind = kind
		when(kind){
			2 -> {}
			5-> this.target = VelocityEstimator()
			8 -> this.target = PlatformHelpers.createAsyncHandler(Looper.getMainLooper())
			13-> this.target = NodeSet(DepthOrder.instance)
			14-> this.target = StateCells.create(Uninitialized.instance)
			25-> this.target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
			else-> this.target = HashSet<Any?>()
		}
	}

	constructor(target: Any?, kind: Int){
		this.kind = kind
		this.target = target
	}

	/**
	 * Copies into a fresh EnumMap, so later edits to the argument map do not reach this adapter.
	 */
	constructor(map: EnumMap<ConsentType, ConsentSource>){
		this.kind = 25
		val map1 = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
		this.target = map1
		map1.putAll(map)
	}

	override val initialValue: Float
		get() = 0.0f

	/**
	 * For kind 19 index selects a spring; every other kind ignores index and returns target
	 * itself.
	 */
	override fun get(index : Int): FloatAnimation {
		return when (this.kind) {
			19 ->(target as Array<FloatSpring>)[index]
			else ->target as FloatAnimation
		}
	}

	/**
	 * Progress is elapsed milliseconds over the estimated duration, fed to the spline. Example:
	 * 100,000,000 ns gives 100 ms; with a 400 ms duration progress is 0.25. A duration of zero or
	 * less jumps to progress 1, the end of the curve.
	 */
	override fun computePositionAtTime(start: Float, velocity: Float, playTimeNanos: Long): Float {
		val elapsed = playTimeNanos/1000000L
		val estimate = (target as FlingModel).estimate(velocity)
		val duration = estimate.duration
		val progress = if (duration >0L) elapsed.toFloat()/duration else 1.0f
		val distance = estimate.distance
		return Math.signum(estimate.initialVelocity) * distance * FlingSpline.sample(progress).distanceCoefficient + start
	}

	override fun getVelocityAtTime(velocity: Float, playTimeNanos: Long): Float {
		val elapsed = playTimeNanos/1000000L
		val estimate = (target as FlingModel).estimate(velocity)
		val duration = estimate.duration
		val coefficient = FlingSpline.sample(if (duration > 0L) elapsed.toFloat()/duration else 1.0f).velocityCoefficient
		// The final factor of 1000 scales the per-duration-unit result up to a per-second
		// velocity, matching the millisecond elapsed time used above.
		return Math.signum(estimate.initialVelocity) * coefficient * estimate.distance / duration * 1000.0f
	}

	/**
	 * Truncates to whole milliseconds before multiplying by 1,000,000, so the nanosecond result is
	 * always a multiple of one millisecond.
	 */
	override fun computeDuration(velocity: Float): Long {
		return (exp(((target as FlingModel).splineDeceleration(velocity)/ (FlingConstants.decelerationRate - 1.0))) * 1000.0).toLong() * 1000000L
	}

	override fun computeDistance(start: Float, velocity: Float): Float {
		val model = target as FlingModel
		val deceleration = model.splineDeceleration(velocity)
		val rate = FlingConstants.decelerationRate
		val coefficient = (model.friction * model.physicalCoefficient).toDouble()
		val distance = (exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
		// The magnitude comes from the spline deceleration; the sign follows velocity, and start
		// offsets it to an end position.
		return Math.signum(velocity) * distance + start
	}

	override fun logAnalyticsEvent(appId: String?, name: String?, bundle: Bundle?) {
		val service = target as MeasurementService
		// With a null or empty appId nothing is scheduled; the error is logged only when a host
		// exists.
		if (TextUtils.isEmpty(appId)){
			val host = service.host
			if (host != null){
				val log = host.log
				MeasurementHost.checkInitialized(log)
				log.error.logValue(name, "AppId not known when logging event")
			}
		} else {
			// Logging runs later on the service's worker rather than on the caller's thread.
			service.scheduler().runOnWorker(LogEventTask(this, appId, name, bundle))
		}
	}

	override fun logAppExceptionEvent(bundle: Bundle?) {
		val connector = target as MeasurementConnector
		var containsKey = false
		// Stops early when either the origin or the event is blocked, before the bundle is
		// touched.
		if (EventRules.blockedOrigins.contains("clx") || EventRules.blockedEvents.contains("_ae")) {
			return
		}
		val keys = EventRules.reservedKeys
		val count = keys.length
		var i = 0
		// Stops at the first reserved key found in the bundle
		while (true) {
			if (i >= count) {
				break
			}
			containsKey = bundle!!.containsKey(keys.get(i) as String)
			if (containsKey) {
				break
			} else {
				i++
			}
		}
		// A bundle that already carries any reserved key is dropped unlogged.
		if (containsKey) {
			return
		}
		// bundle must be non-null once this point is reached, or the !! throws.
		bundle!!.putLong("_r", 1L)
		connector.sdk.logEvent("clx", "_ae", bundle)
	}

	/**
	 * On success the prior task's result must be a recaptcha client, and the stored action is run
	 * on it.
	 */
	override fun then(task: Task<Any?>): Any? {
		return if (task.isSuccessful) {
            (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
		} else {
			val exception = task.exception
			Checks.checkNotNull(exception)
			// A config-fetch failure is turned into an already-successful task so the chain
			// continues; any other exception is passed on as a failed task.
			if (exception is ConfigFetchError){
				if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
					Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
				}
                Tasks.forResult("")
			} else{
                Tasks.forException<Any>(exception!!)
			}
		}
	}

	override fun onFailure(e: Exception) {
		// Only network failures reschedule; other exceptions are ignored here.
		if (e is NetworkFailure) {
			TokenRefresher.logger.o("Failure to refresh token; scheduling refresh after failure")
			val refresher = (target as AuthSession).refresher as TokenRefresher
			val seconds = refresher.retryDelaySeconds.toInt()
			// Doubles the delay up to 960 seconds; unexpected values fall back to 30
			refresher.retryDelaySeconds = if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
				// Example: 30 becomes 60 and 480 becomes 960; 960 stays 960; any other value such
				// as 45 resets to 30.
				if (seconds != 960) 30L else 960L
			} else {
				2L * refresher.retryDelaySeconds
			}
			val currentTimeMillis = System.currentTimeMillis()
			refresher.nextRefreshTime = currentTimeMillis + refresher.retryDelaySeconds * 1000L
			TokenRefresher.logger.o("Scheduling refresh for " + refresher.nextRefreshTime)
			// The delayed post and nextRefreshTime use the same updated delay, so both describe
			// the same moment.
			refresher.handler.postDelayed(refresher.refreshTask, refresher.retryDelaySeconds * 1000L)
		}
	}

	/**
	 * level is 1-based: 1 selects debug, 2 error, 4 info, 5 warning, and any other level verbose.
	 * For error and warning, monitored wins first, otherwise withDetails chooses between the
	 * detailed and unmonitored channel.
	 */
	fun logWithLevel(level: Int, message: String?, list: List<*>, monitored: Boolean, withDetails: Boolean) {
		val component = target as MeasurementComponent

		val channel: LogChannel
		val levelIndex = level - 1
		if (levelIndex == 0) {
			val log = (component.owner as MeasurementHost).log
			MeasurementHost.checkInitialized(log)
			channel = log.debug
		} else if (levelIndex == 1) {
			if (monitored) {
				val log = (component.owner as MeasurementHost).log
				MeasurementHost.checkInitialized(log)
				channel = log.errorMonitored
			} else if (!withDetails) {
				val log = (component.owner as MeasurementHost).log
				MeasurementHost.checkInitialized(log)
				channel = log.errorUnmonitored
			} else {
				val log = (component.owner as MeasurementHost).log
				MeasurementHost.checkInitialized(log)
				channel = log.error
			}
		} else if (levelIndex == 3) {
			val log = (component.owner as MeasurementHost).log
			MeasurementHost.checkInitialized(log)
			channel = log.info
		} else if (levelIndex != 4) {
			val log = (component.owner as MeasurementHost).log
			MeasurementHost.checkInitialized(log)
			channel = log.verbose
		} else if (monitored) {
			val log = (component.owner as MeasurementHost).log
			MeasurementHost.checkInitialized(log)
			channel = log.warningMonitored
		} else if (!withDetails) {
			val log = (component.owner as MeasurementHost).log
			MeasurementHost.checkInitialized(log)
			channel = log.warningUnmonitored
		} else {
			val log = (component.owner as MeasurementHost).log
			MeasurementHost.checkInitialized(log)
			channel = log.warning
		}
		// One argument goes through logValue, two or three are passed with the message, and any
		// other count, including zero, logs the message alone.
		val size = list.size
		if (size == 1) {
			channel.logValue(list[0], message)
		} else if (size != 2) {
			if (size != 3) {
				channel.log(message)
			} else {
				channel.log(message, list[0], list[1], list[2])
			}
		} else {
			channel.log(message, list[0], list[1])
		}
	}

	fun notifyViewVisibility(view: View?, virtualId: Int, isVisible: Boolean) {
		// The visibility call exists only from API 27, so older devices do nothing; target must be
		// an AutofillManager and view non-null.
		if (Build.VERSION.SDK_INT >= 27) {
			(target as AutofillManager?)!!.notifyViewVisibilityChanged(view!!, virtualId, isVisible)
		}
	}

	fun initializeAsync(): ValueState {
		val loader = EmojiLoader.get()
		// Load state 1 returns an already-true state without touching the lock.
		if (loader.loadState() == 1) {
            return FixedState(true)
		} else {
			val state = StateFactory.createMutable(false)
			val callback = LoadCallback(state, this)
			(loader.lock as ReadWriteLock).writeLock().lock()
			try {
				// States 1 and 2 post the callback to the main handler with that state at once;
				// otherwise it is queued for later notification.
				if (loader.state == 1 || loader.state == 2) {
					loader.mainHandler.post(u_2(Arrays.asList(callback), loader.state, null))
				} else {
					loader.callbacks.add(callback)
				}
				// The returned state starts false and is updated through the callback.
				return state
			} finally {
				(loader.lock as ReadWriteLock).writeLock().unlock()
			}
		}
	}

	/**
	 * Returns a snapshot; the cell may change right after this read.
	 */
	fun getCurrentValue(): StoreState {
		return (target as StateCell).value as StoreState
	}

	fun getUnmodifiableSet(): Set<Any?> {
		synchronized(target as HashSet<Any?>) {
			// The result is a read-only view, not a copy, so later changes to the set show
			// through; the lock covers only creating the view.
			return Collections.unmodifiableSet(target as HashSet<Any?>)
		}
	}

	fun handleUncaughtException(settings: SettingsSource, thread: Thread, e: Throwable) {
		val controller = target as CrashHandlerCore
		// Locking the controller makes concurrent crashes from different threads run one at a
		// time.
		synchronized(controller) {
			val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d("FirebaseCrashlytics", message, null)
			}
			ThreadChecks.checkBackgroundThread()
			val currentTimeMillis = System.currentTimeMillis()
			// The report is built on the common worker and this thread blocks until it finishes;
			// timeouts and other errors are logged, not rethrown.
			val task: Task<*> = controller.workers.common.submit(UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settings))
			try {
				TaskAwait.await(task)
			} catch (timeout: TimeoutException) {
				Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
			} catch (e2: java.lang.Exception) {
				Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
			}
		}
	}

	override fun accept(o: Any?, o1: Any?) {
		// Kind 9 uses the API client path with callback type 0 and call code 2; every other kind
		// uses the basic path with type 1 and code 1.
		when (this.kind) {
			9 -> {
				val client = o as ApiClient
				val source = o1 as TaskCompletionSource<*>
				val callback = ResultCallback(0, source)
				val service = client.getService() as ApiService
				val request = target as ApiRequest
				val parcel: Parcel = service.b()
				val marker = ParcelCodec.marker
				// The callback binder is written before the request, so the parcel carries them in
				// that order.
				parcel.writeStrongBinder(callback)
				ParcelCodec.writeValue(parcel, request)
				service.c(parcel, 2)
			}
			else -> {
				val client = o as BasicClient
				val source = o1 as TaskCompletionSource<*>
				val callback = ResultCallback(1, source)
				val service = client.getService() as BasicService
				val request = target as BasicRequest
				val parcel: Parcel = service.b()
				val marker = ParcelCodec.marker
				parcel.writeStrongBinder(callback)
				ParcelCodec.writeValue(parcel, request)
				service.c(parcel, 1)
			}
		}
	}

	fun getMaxVelocity(maximumVelocity: Long): Long {
		val estimator = target as VelocityEstimator
		// Both axes must be strictly positive; NaN fails too, because comparisons with NaN are
		// false.
		if (!(PackedVelocity.xOf(maximumVelocity) > 0.0f) || !(PackedVelocity.yOf(maximumVelocity) > 0.0f)) {
			Failures.illegalState("maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(maximumVelocity))
		}
		val xTracker = estimator.xTracker as AxisTracker
		val xVelocity = xTracker.velocity(PackedVelocity.xOf(maximumVelocity))
		val yTracker = estimator.yTracker as AxisTracker
		val yVelocity = yTracker.velocity(PackedVelocity.yOf(maximumVelocity))
		// The two axis velocities are packed back into one Long, in the same x and y layout the
		// input used.
		return PlatformHelpers.packFloats(xVelocity, yVelocity)
	}

	/**
	 * Only attached nodes may be added or removed; the check runs before the set is touched.
	 */
	fun addNode(node: FocusNode) {
		if (!node.isAttached()) {
			Failures.illegalState("DepthSortedSet.add called on an unattached node")
		}
		(target as NodeSet).add(node)
	}

	fun removeNode(node: FocusNode): Boolean {
		if (!node.isAttached()) {
			Failures.illegalState("DepthSortedSet.remove called on an unattached node")
		}
		return (target as NodeSet).remove(node)
	}

	/**
	 * Codes -20 and 0 both map to API; any code outside the listed ones records UNSET.
	 */
	fun setSourceFromCode(order: ConsentType, code: Int) {
		val source:ConsentSource
		when(code){
			-30 -> source = ConsentSource.TCF
			-20 -> source = ConsentSource.API
			-10 -> source = ConsentSource.MANIFEST
			0 -> source = ConsentSource.API
			30 -> source = ConsentSource.INITIALIZATION
			else -> source = ConsentSource.UNSET
		}
		(this.target as EnumMap<ConsentType, ConsentSource>)[order] = source
	}

	fun putSource(key: ConsentType, value:ConsentSource){
			(this.target as EnumMap<ConsentType, ConsentSource>)[key] = value
	}

	override fun toString(): String {
		return when (this.kind) {
			13-> (target as NodeSet).toString()
			25 -> {
				// Output is "1" followed by one symbol per consent type in enum order, with
				// missing entries shown as UNSET's symbol.
				val sb = StringBuilder("1")
				for (order in ConsentType.values()) {
					var source = (this.target as EnumMap<ConsentType, ConsentSource>)[order]
					if (source == null) {
						source = ConsentSource.UNSET
					}
					sb.append(source.symbol)
				}
				sb.toString()
			}
			else -> super.toString()
		}
	}

	/**
	 * Compare-and-set loop: a continue jumps to the loop test with state equal to current, so the
	 * swap stores the same value and ends the loop unless another thread changed the cell first,
	 * in which case it retries.
	 */
	fun updateState(newState: StoreState){
		val cell = this.target as StateCell
		var current:Any?
		var state:StoreState

		do {
			current = cell.value
			state = current as StoreState
			// Failed and uninitialized states are always replaced by newState.
			if (state !is FailedState && state != Uninitialized.instance) {
				if (state is VersionedState) {
					// Only a newer version replaces the stored data
					if (newState.version <= state.version) {
						continue
					}
				}
				else if (state is ClosedState) {
					// A closed store keeps its state; newState is discarded.
					continue
				}
				else if (state is InvalidState) {
					throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
				}
				else {
					throw d9_2(6)
				}
			}
			state = newState
		} while (!cell.compareAndSet(current, state))
	}

	/**
	 * Shared instance slot; being volatile, a write is seen by other threads' next read.
	 */
	companion object {
		@Volatile
		@JvmField
		var instance: DispatchAdapter? = null
	}
}
