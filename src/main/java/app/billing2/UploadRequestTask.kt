/*
 * Holds three untyped slots whose meaning is fixed by whichever constructor ran, tagged by an
 * integer kind. Each method casts the slots to the types its own layout needs, so calling a method
 * on an instance built for another layout fails with a ClassCastException. One layout builds and
 * runs an HTTPS GET from a base URL, query parameters and headers. Another records applier
 * operations as integer codes plus object arguments, then replays them in order against a
 * NodeApplier. Others wrap a RequestState's params, print a linked chain of values, or handle an
 * upload result or a billing override failure.
 */
package app.billing2

import app.ui.ActionLambda2
import android.util.Log
import android.view.View
import applier.NodeApplier
import bridge.BridgeListener
import checks.Assert
import collection.HashUtil
import collection.ObjectStack
import collection.OpBuffer
import collection.OpConstants
import collection.OpList
import com.google.android.gms.common.api.internal.ApiRunnable
import com.google.android.gms.internal.play_billing.BillingLogger
import density.DensityConfig
import density.DensityOptions
import di.DependencyResolver
import drawing.RequestConfig
import drawscope.RequestState
import focus.FocusNode
import http.HttpConfig
import lambdas.ConfigLambda
import network.HttpResponse
import purchases.BillingConnection
import purchases.BillingResults
import runtime.DisposableOp
import runtime.OpApplyException
import runtime.OpLogger
import app.account2.OpTarget
import app.account2.OwnerCallback
import support.HostWrapper
import tracking.ObserverRegistry
import tracking.OpResultBuffer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import javax.net.ssl.HttpsURLConnection

class UploadRequestTask : UploadCallback, OpTarget {
    /**
     * Set once by each constructor; in the code shown only toString reads it, to choose the
     * chained-value printout for kind 8.
     */
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 9 layout: first is the base URL and second the query parameters; third starts as an
     * empty map that putParam fills and performGet sends as request headers.
     */
    constructor(url: String, params: HashMap<String, String?>) {
        kind = 9
        first = url
        second = params
        third = HashMap<String, String?>()
    }

    /**
     * Kind 4 layout: third is the RequestState that the getters and setters below read and write
     * through its params.
     */
    constructor(config: RequestState) {
        kind = 4
        third = config
        first = HostWrapper(this)
    }

    constructor(owner: OwnerCallback) {
        kind = 6
        first = OpResultBuffer(0)
        second = DependencyResolver()
        third = ActionLambda2(22, this, owner)
    }

    /**
     * Fills every slot exactly as given, which lets callers build layouts no dedicated constructor
     * creates, such as the one onUploadResult reads (first app id, second UploadBatch, third
     * MeasurementController).
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes the same values as the constructor above but in a different order (third first, kind
     * last), so callers must match the slot each argument lands in.
     */
    constructor(
        third: Any?,
        first: Any?,
        second: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(view: View) {
        kind = 15
        first = view
        // LazyThreadSafetyMode.NONE does no locking, so this value should be first read from a
        // single thread.
        second = lazy(LazyThreadSafetyMode.NONE, ConfigLambda(this, 16))
        third = HostWrapper(view)
    }

    constructor(listener: BridgeListener) {
        kind = 10
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = listener
    }

    /**
     * Kind 8 layout: second and third both start at the same BillingHolder head node, and toString
     * walks the chain from the node after that head.
     */
    constructor(className: String) {
        kind = 8
        val node = BillingHolder(9)
        second = node
        third = node
        first = className
    }

    constructor(url: URL, config: HttpConfig, name: String) {
        kind = 16
        second = url
        third = config
        first = name
    }

    /**
     * Kind 7 layout: first holds the integer op codes, second the object arguments, and the
     * recording methods below append to both in step.
     */
    constructor(target: Any?) {
        kind = 7
        first = OpBuffer()
        second = ObjectStack()
        third = target
    }

    constructor() {
        kind = 13
        val emptyGroup = OpConstants.EMPTY_GROUP
        first = OpList()
    }

    /**
     * Reads first as the app id, second as the UploadBatch and third as the MeasurementController,
     * so the instance must have been built with that layout.
     */
    override fun onUploadResult(
        uploadBatchEntriesKey: String,
        status: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<String, String>?
    ) {
        val batchId = (second as UploadBatch).id
        val controller = (third as MeasurementController)
        val appId = (first as String)

        controller.worker().checkOnWorkerThread()
        controller.checkInitialized()

        // 处理响应
        try {
            // A null body becomes empty so the failure branch can still decode it.
            val body = body ?: ByteArray(0)

            // Success needs status 200 or 204 and no error; for example, a 200 that comes with an
            // error takes the failure branch.
            if ((status == 200 || status == 204) && error == null) {
                // 上传成功
                val database = controller.database
                MeasurementController.requireInitialized(database)
                database.deleteBatch(batchId)
                controller.log().verbose.logPair("Successfully uploaded batch from upload queue. appId, status", appId, status)
                val network = controller.network
                MeasurementController.requireInitialized(network)
                // When online and the same app still has pending batches, the next upload starts
                // at once; the return still runs the finally block below.
                if (network.isConnected()) {
                    val store = controller.database
                    MeasurementController.requireInitialized(store)
                    if (store.hasPendingBatches(appId)) {
                        controller.uploadForApp(appId)
                        return
                    }
                }
                controller.scheduleUpload()
            } else {
                // 上传失败，下次重试
                val text = String(body, StandardCharsets.UTF_8)
                // With no error, the log gets at most the first 32 characters of the body, so a
                // 100-character body is cut to 32; otherwise the Throwable itself is logged.
                val str = if (error == null) text.substring(0, Math.min(32, text.length)) else error
                controller.log().warning.logTriple("Network upload failed. Will retry later. appId, status, error", appId, status, str)
                val database = controller.database
                MeasurementController.requireInitialized(database)
                // The batch is kept and marked failed rather than deleted, so a later scheduled
                // upload retries it.
                database.markBatchFailed(batchId)
                controller.scheduleUpload()
            }
        } finally {
            // Runs on every path, including the early return and any exception, so the uploading
            // flag never stays set.
            controller.uploading = false
            controller.finishUpload()
        }
    }

    @Throws(IOException::class)
    fun performGet(): HttpResponse {
        Assert.checkBlockingThread()

        var respCode: Int
        val reader = StringBuilder()
        var stream: InputStream? = null
        // Query parameters are encoded into the URL by appendQuery, which can throw
        // UnsupportedEncodingException before any connection opens.
        val url = URL(appendQuery(first as String, second as HashMap<String, String?>))
        val message = "GET Request URL: $url"
        // Level 2 is Log.VERBOSE, so the URL is logged only when verbose logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }

        var connection: HttpsURLConnection? = null

        try {
            connection = url.openConnection() as HttpsURLConnection
            // Both timeouts are 10 seconds, so a stalled connect or read fails with an IOException
            // instead of blocking forever.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"

            // 添加请求头
            for ((key, value) in third as HashMap<*, *>) {
                connection.addRequestProperty(key as String?, value as String?)
            }
            // 发起请求并获取响应码
            connection.connect()
            respCode = connection.responseCode
            // For error statuses HttpURLConnection throws an IOException here, so those calls
            // propagate an exception instead of returning a response.
            stream = connection.inputStream
            stream?.let {
                val reader2 = BufferedReader(InputStreamReader(it, "UTF-8"))
                val buffer = CharArray(8192)

                // 循环读取内容
                var n: Int
                // Reads 8192 characters at a time until the end of the stream and appends only the
                // n characters each read returned.
                while ((reader2.read(buffer).also { n = it }) != -1) {
                    reader.append(buffer, 0, n)
                }
            }
        } finally {
            // The stream is closed before disconnecting, and both run even when connecting or
            // reading throws.
            stream?.close()
            connection?.disconnect()
        }

        // 返回 Response 对象
        return HttpResponse(
            respCode,
            if (stream != null) reader.toString() else null
        )
    }

    fun getConfig() = (third as RequestState).params.config

    fun getTimestamp() = (third as RequestState).params.timestamp

    /**
     * Records tag 5 followed by opCode in the int buffer and pushes args as one object;
     * applyChanges reads them back in that order.
     */
    final override fun addOperation(opCode: Int, args: Any?) {
        val buffer = first as OpBuffer
        buffer.add(5)
        buffer.add(opCode)
        (second as ObjectStack).add(args)
    }

    override fun addUpdate(updateFn: Any?) {
        val buffer = first as OpBuffer
        buffer.add(1)
        (second as ObjectStack).add(updateFn)
    }

    override fun addClear() {
        val buffer = first as OpBuffer
        buffer.add(8)
    }

    /**
     * Tag 6 replay casts the stored argument to FocusNode?, so any other argument type fails only
     * at apply time, not here.
     */
    final override fun addIndexedOp(opCode: Int, args: Any?) {
        val buffer = first as OpBuffer
        buffer.add(6)
        buffer.add(opCode)
        (second as ObjectStack).add(args)
    }

    /**
     * Tag 0 takes no operands.
     */
    final override fun onEnd() {
        val buffer = first as OpBuffer
        buffer.add(0)
    }

    /**
     * Tag 3 stores three int operands in the order applyChanges passes them to addTriple.
     */
    override fun addTriple(opCode: Int, arg1: Int, arg2: Int) {
        val buffer = first as OpBuffer
        buffer.add(3)
        buffer.add(opCode)
        buffer.add(arg1)
        buffer.add(arg2)
    }

    override fun addPair(opCode: Int, arg1: Int) {
        val buffer = first as OpBuffer
        buffer.add(2)
        buffer.add(opCode)
        buffer.add(arg1)
    }

    /**
     * Entries added here become request headers in performGet.
     */
    fun putParam(key: String?, value: String?) {
        (third as HashMap<String?, String?>).put(key, value)
    }

    override fun addLambdaOp(
        factory: Any?,
        block: Any?.(Any?) -> Unit
    ) {
        // The block is pushed before the factory, and replay reads the block first and then the
        // factory value, so this order must match.
        val buffer = first as OpBuffer
        buffer.add(7)

        val args = second as ObjectStack
        args.add(block)
        args.add(factory)
    }

    override fun complete() {}

    // 按记录顺序重放操作，失败时带上出错的操作位置抛出
    fun applyChanges(
        runtime: NodeApplier,
        observers: ObserverRegistry
    ) {
        // Two cursors walk the recorded data: ti over ints and ai over objects. For example,
        // buffer [2, 7, 3, 0] with no objects replays addPair(7, 3) and then onEnd.
        val buffer = first as OpBuffer
        val size = buffer.size
        val args = second as ObjectStack
        val released = ObjectStack()

        var ti = 0
        var ai = 0

        try {
            try {
                while (ti < size) {
                    // ti now points past the tag; when an exception is reported, ti - 1 is the
                    // last int consumed, which is the tag itself only for codes with no int
                    // operands.
                    val type = ti++
                    val opType = buffer.get(type)
                    when (opType) {
                        0 -> runtime.onEnd()

                        1 -> {
                            val arg = args.get(ai++)
                            runtime.addUpdate(arg)
                        }

                        2, 3 -> {
                            val type = ti++
                            var arg0 = buffer.get(type)
                            if (opType == 2) {
                                runtime.addPair(arg0, buffer.get(ti++))
                            } else {
                                val type = ti++
                                val arg1 = buffer.get(type)
                                runtime.addTriple(arg0, arg1, buffer.get(ti++))
                            }
                        }

                        // Nothing in this class records tag 4, but replay still handles it.
                        4 -> runtime.clearAll()

                        5 -> {
                            val type = ti++
                            val opType = buffer.get(type)
                            val arg = args.get(ai++)
                            runtime.addOperation(opType, arg);
                        }

                        6 -> {
                            val type = ti++
                            val arg0 = buffer.get(type)
                            val arg1 = args.get(ai++) as FocusNode?
                            runtime.addIndexedOp(arg0, arg1)
                        }

                        7 -> {
                            @Suppress("UNCHECKED_CAST")
                            val block = args.get(ai++) as Any?.(Any?) -> Unit
                            val value = args.get(ai++)
                            // The block runs with the applier's current node as its receiver and
                            // the recorded value as its argument.
                            val node = runtime.currentNode()
                            block.invoke(node, value)
                        }

                        8 -> {
                            val readObj = runtime.current
                            // Only a DisposableOp that the observers track is disposed, but every
                            // cleared node goes into released for the exception report.
                            if (readObj is DisposableOp && observers.tracked.contains(readObj)) {
                                readObj.dispose()
                            }
                            released.add(readObj)
                            runtime.addClear()
                        }
                    }
                }
                // Every recorded object must be consumed by the int stream; a leftover count is
                // reported through OpLogger.fail.
                if (ai != args.size) {
                    OpLogger.fail("Applier operation size mismatch")
                }
                // Both buffers are reset only after a full successful pass, so on failure the
                // exception still carries the unconsumed data.
                args.clear()
                buffer.size = 0
            } catch (e: Exception) {
                throw OpApplyException(args, released, buffer, ti - 1, e)
            }

        } finally {
            // complete is called on the runtime whether replay succeeds or throws.
            runtime.complete()
        }
    }

    /**
     * These setters change the RequestState's params in place, so anything else holding that
     * RequestState sees the change.
     */
    fun setConfig(config: RequestConfig) {
        (third as RequestState).params.config = config
    }

    fun setListener(listener: DensityConfig) {
        (third as RequestState).params.listener = listener
    }

    fun setOptions(options: DensityOptions) {
        (third as RequestState).params.options = options
    }

    fun setTimestamp(timestamp: Long) {
        (third as RequestState).params.timestamp = timestamp
    }

    override fun toString(): String {
        return when (kind) {
            8 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                // The head node's own value is skipped; printing starts at its successor.
                var node = (second as BillingHolder).second as BillingHolder?
                var separator = ""
                while (node != null) {
                    val arg = node.first
                    builder.append(separator)
                    // Wrapping an array in a one-element array and trimming the outer brackets
                    // prints nested contents; for example, an int array of 1 and 2 gives "[[1,
                    // 2]]", which is cut to "[1, 2]".
                    if (arg != null && arg.javaClass.isArray) {
                        val desc = Arrays.deepToString(arrayOf(arg))
                        builder.append(desc, 1, desc.length - 1)
                    } else {
                        builder.append(arg)
                    }
                    node = node.second as BillingHolder?
                    separator = ", "
                }
                builder.append('}')
                builder.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Timeouts log with code 102 and other errors with 95; in both cases the runnable in second is
     * run afterwards.
     */
    fun onOverrideFailure(e: Throwable?) {
        val ref = third as BillingConnection
        if (e is TimeoutException) {
            ref.logFailure(102, 28, BillingResults.OVERRIDE_ERROR)
            BillingLogger.warn("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", e)
        } else {
            ref.logFailure(95, 28, BillingResults.OVERRIDE_ERROR)
            BillingLogger.warn("BillingClientTesting", "An error occurred while retrieving billing override.", e)
        }
        (second as ApiRunnable).run()
    }

    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(baseUrl: String, paramsBuilder: HashMap<String, String?>): String {
            val builder = StringBuilder()
            val it = paramsBuilder.entries.iterator()
            if (it.hasNext()) {
                var entry = it.next()
                builder.append(entry.key)
                builder.append("=")
                builder.append(entry.value?.let {
                    URLEncoder.encode(it, "UTF-8")
                } ?: "")
                while (it.hasNext()) {
                    entry = it.next()
                    builder.append("&")
                    builder.append(entry.key)
                    builder.append("=")
                    builder.append(entry.value?.let {
                        URLEncoder.encode(it, "UTF-8")
                    } ?: "")
                }
            }
            val paramsStr = builder.toString()
            // With no parameters the base URL is returned unchanged, so no trailing ? is added.
            if (paramsStr.isEmpty()) return baseUrl

            // A base URL that already has a query gets an & before the new pairs unless it already
            // ends with one; for example, base "h?a=1" gets the suffix "&b=2".
            return if (baseUrl.contains("?")) {
                val paramsSuffix = if (baseUrl.endsWith("&")) paramsStr else "&$paramsStr"
                HashUtil.concat(baseUrl, paramsSuffix)
            } else {
                HashUtil.join(baseUrl, "?", paramsStr)
            }
        }
    }

}
