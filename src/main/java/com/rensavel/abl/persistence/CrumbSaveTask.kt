/*
 * Two entry points share one item list. subscribe treats the items as breadcrumbs: it queues them
 * in the repository and inserts them into the dao before completing. onComplete treats the same
 * list as task handlers: it parses the downloaded file into named float tensors, renames them,
 * builds a Model, then asks each handler for its rule file with a callback holding that model.
 * Each stage leaves its result null on any problem, and a null result skips every later stage, so
 * handlers are called only when all stages succeed.
 */
package com.rensavel.abl.persistence

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import app.model.ModelDownloadCallbackFactory
import org.json.JSONObject
import timber.log.Timber

/**
 * Saves breadcrumb items to the cached repo and the breadcrumb dao, or builds a model from a
 * downloaded weights file for the task handlers given as items.
 */
internal class CrumbSaveTask(private val mItems: ArrayList<Any>) : CompletableOnSubscribe,
    FileDownloadTask.Callback {
    /**
     * The casts are unchecked. If queueing or inserting throws, onComplete is never reached, and
     * Completable.create reports the exception as an error instead.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        Timber.b("Repo saving %d breadcrumbs", mItems.size)
        BreadcrumbRepository.breadcrumbQueue.addAll(mItems as ArrayList<Breadcrumb>)
        BreadcrumbRepository.getBreadcrumbDao().insertAll(mItems as ArrayList<Breadcrumb>)
        emitter.onComplete()
    }

    override fun onComplete(file: File) {
        val items = mItems

        // Weights file: 4-byte little-endian header length, a JSON header mapping tensor names
        // to their shapes, then the little-endian float data of each tensor in sorted name order
        var weights: HashMap<String, MTensor>? = null
        // When CrashShieldHandler.b returns true for Utils, parsing is skipped and weights stays
        // null.
        if (!CrashShieldHandler.b(Utils::class.java)) {
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the whole file length, and the byte array is sized
                    // to it before the single readFully.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than four bytes has no header length, so weights stays null.
                    if (available >= 4) {
                        val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = headerBuffer.int
                        // Tensor data begins right after the header. For example, a 20-byte header
                        // puts the first tensor at offset 24.
                        var offset = headerLength + 4
                        // This rejects negative or oversized header lengths before the header
                        // bytes are sliced into a String.
                        if (headerLength >= 0 && headerLength <= available - 4) {
                            val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = header.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (index in 0 until length) {
                                keys[index] = names.getString(index)
                            }
                            // Sorting makes tensors consume the data in name order, which is the
                            // order the file layout expects.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, MTensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = header.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                val remaining = (available - offset).toLong()
                                // The count starts at 4 bytes per float and is multiplied by each
                                // dimension. Shape [2,3] gives 24 bytes, or 6 floats, and an empty
                                // shape gives one float. The loop stops as soon as the total
                                // exceeds what is left, so the product cannot keep growing.
                                var byteTotal = 4L
                                for (dim in shape.indices) {
                                    shape[dim] = shapeArray.getInt(dim)
                                    if (shape[dim] < 0) {
                                        byteTotal = -1L
                                        break
                                    }
                                    byteTotal *= shape[dim]
                                    if (byteTotal > remaining) {
                                        break
                                    }
                                }
                                // One bad tensor abandons the whole file, because complete becomes
                                // false and weights is never set.
                                if (byteTotal < 0 || byteTotal > remaining) {
                                    complete = false
                                    break
                                }
                                val size = (byteTotal / 4).toInt()
                                val byteCount = size * 4
                                val next = offset + byteCount
                                if (next > available) {
                                    complete = false
                                    break
                                }
                                // The buffer covers only this tensor's bytes and is read
                                // little-endian, matching the file format.
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = MTensor(shape)
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, size)
                                parsed[key] = tensor
                                offset = next
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                // Only non-Exception throwables reach here. Ordinary exceptions are swallowed by
                // the inner catch and leave weights null.
                CrashShieldHandler.a(Utils::class.java, e)
            }
        }

        // Rename the tensors through the model's key mapping
        var mapped: HashMap<String, MTensor>? = null
        if (weights != null) {
            val renamed = HashMap<String, MTensor>()
            // The mapping is null when the shield check is true or reading Model.n fails; names
            // are then kept unchanged.
            val keyMapping: Map<String, String>? = if (!CrashShieldHandler.b(Model::class.java)) {
                try {
                    Model.n
                } catch (e: Throwable) {
                    CrashShieldHandler.a(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            var complete = true
            for ((name, tensor) in weights) {
                var key = name
                // Names absent from the mapping keep their own name. A name mapped to null aborts
                // the renaming, so no model is built.
                if (keyMapping != null && keyMapping.containsKey(name)) {
                    val mappedKey = keyMapping[name]
                    if (mappedKey == null) {
                        complete = false
                        break
                    }
                    key = mappedKey
                }
                // If two names map to the same key, the later one in HashMap iteration order
                // overwrites the earlier.
                renamed[key] = tensor
            }
            if (complete) {
                mapped = renamed
            }
        }

        var model: Model? = null
        if (mapped != null) {
            // A constructor exception leaves the model null, so no handler is contacted.
            model = try {
                Model(mapped)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            for (handler in items as ArrayList<ModelManager.TaskHandler>) {
                // The name joins handler.a and handler.d with an underscore and adds "_rule". For
                // example, "abc" and "1" give "abc_1_rule".
                val ruleFile: String = handler.a + "_" + handler.d + "_rule"
                ModelManager.TaskHandler.Companion.b(
                    handler.c,
                    ruleFile,
                    ModelDownloadCallbackFactory(handler, model)
                )
            }
        }
    }
}
