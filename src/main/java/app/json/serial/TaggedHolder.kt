/*
 * Holds three generic slots (data, extra, count) whose meaning depends on kind, and each
 * constructor fixes kind. By kind, one instance serves as a path stack rendered by toPathString,
 * an HTTP status line, a bounded queue guarded by a lock, a lifecycle-callback registry saved and
 * restored through Bundles, a SparseArray cursor, a typed preference reader, a growable key/value
 * pair array handed to the build methods, or a seek helper that scans input for sync words or
 * 188-byte packets. Methods cast the slots without checking kind. Each method must therefore be
 * called only on an instance built by the matching constructor, or a cast fails.
 */
package app.json.serial

import android.os.Bundle
import android.os.Looper
import android.util.SparseArray
import androidx.collection.ArrayMap
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.A6
import com.google.android.gms.internal.ads.Al
import com.google.android.gms.internal.ads.Dy
import com.google.android.gms.internal.ads.Fa
import com.google.android.gms.internal.ads.Ky
import com.google.android.gms.internal.ads.Ly
import com.google.android.gms.internal.ads.OI
import com.google.android.gms.internal.ads.PI
import com.google.android.gms.internal.ads.U_2
import com.google.android.gms.internal.ads.V
import com.google.android.gms.internal.ads.Vs
import com.google.android.gms.internal.ads.YH
import com.google.android.gms.internal.ads.a9
import com.google.android.gms.internal.ads.ap
import com.google.android.gms.internal.ads.c0_2
import com.google.android.gms.internal.ads.cd
import com.google.android.gms.internal.ads.f0_2
import com.google.android.gms.internal.ads.fs
import com.google.android.gms.internal.ads.fz
import com.google.android.gms.internal.ads.h0_2
import com.google.android.gms.internal.ads.nt
import com.google.android.gms.internal.ads.nw
import com.google.android.gms.internal.ads.oK
import com.google.android.gms.internal.ads.q9
import com.google.android.gms.internal.ads.ro
import com.google.android.gms.internal.ads.u8
import com.google.android.gms.internal.measurement.H_2
import com.google.android.gms.internal.measurement.L1_2
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import kotlinx.serialization.descriptors.StructureKind
import okhttp3.Protocol

internal class TaggedHolder : V, ap {
    /**
     * Primary slot. Depending on the constructor it holds the protocol, the queue lock, the
     * callback map, a SparseArray, a preference key, the pair array, or the path entries read by
     * toPathString.
     */
    @JvmField
    var data: Any? = null
    /**
     * Secondary slot. Depending on the constructor it holds the status message, the queue, a
     * scratch buffer, the last restored Bundle, a preference default, a pending build error, or
     * the IntArray of per-level indexes read by toPathString.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Integer slot. Depending on the constructor it holds a status code, sync word, sequence
     * counter, preference type code, pair count, cursor position, restored flag, or the top path
     * level.
     */
    @JvmField
    var count: Int = 0
    /**
     * Fixed at construction, and toString, zzb and c branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Sets only kind, and t is not read. The other slots keep their defaults until the caller
     * fills them.
     */
    constructor(t: Char, targetType: Int) {
        this.kind = targetType
    }

    /**
     * Used by zza, where count is passed to N1.b_2 and a count of 1 also clears listener.i.
     */
    constructor(context: Int, builder: a9?, builder2: a9?) {
        this.kind = 11
        this.count = context
        this.data = builder
        this.extra = builder2
    }

    /**
     * Seek mode for c: count is the sync word that scanForPosition looks for, and extra gets a
     * fresh f0_2 whose field a it returns.
     */
    constructor(streamInfo: h0_2?, syncWord: Int) {
        this.kind = 4
        this.data = streamInfo
        this.count = syncWord
        this.extra = f0_2()
    }

    /**
     * runOnExecutor reads the ExecutorService from extra.c.
     */
    constructor(executorHolder: L1_2?, payload: ByteArray?) {
        this.kind = 8
        this.extra = executorHolder
        this.data = payload
    }

    /**
     * Preference or record mode: count 1 reads a Boolean, 2 a Long, 3 a Double, and any other
     * value a String in getPreferenceValue.
     */
    constructor(key: String?, versionString: Any?, code: Int) {
        this.kind = 9
        this.data = key
        this.extra = versionString
        this.count = code
    }

    /**
     * A preamble of 7 builds the queue, with data as a plain lock object and extra as a
     * LinkedList. Any other value builds the callback registry, an ArrayMap wrapped as
     * synchronized, with count 0 meaning not yet restored.
     */
    constructor(preamble: Int, preamble2: Byte) {
        kind = preamble
        when (preamble) {
            7 -> {
                data = Any()
                extra = LinkedList<Any?>()
            }

            else -> {
                data = Collections.synchronizedMap(ArrayMap<Any?, Any?>())
                count = 0
            }
        }
    }

    /**
     * Packet-scan mode for c: count goes to Al.p, data converts packet timestamps, and extra is
     * the fs read buffer.
     */
    constructor(version: Int, adjuster: Vs?) {
        this.kind = 5
        this.count = version
        this.data = adjuster
        this.extra = fs()
    }

    constructor(message: Int, data: String?, length: Int, dictionary: ArrayList<*>?, bytes: ByteArray?) {
        this.kind = 6
        this.count = length
        // The list is exposed read-only, and a null dictionary becomes the shared empty list.
        this.data = if (dictionary == null) Collections.EMPTY_LIST else Collections.unmodifiableList(dictionary)
        this.extra = bytes
    }

    /**
     * Pair-array mode: both branches allocate room for type pairs, so type 4 gives 8 slots, with
     * count pairs in use.
     */
    constructor(type: Int, n: Int) {
        kind = n
        when (n) {
            14 -> {
                data = arrayOfNulls<Any?>(type * 2)
                count = 0
            }

            else -> {
                data = arrayOfNulls<Any?>(type + type)
                count = 0
            }
        }
    }

    /**
     * A cursor of -1 tells floorValue that no position has been chosen yet.
     */
    constructor(builder: OI?) {
        this.kind = 12
        this.data = SparseArray<Any?>()
        this.extra = builder
        this.count = -1
    }

    constructor(protocol: Protocol?, code: Int, message: String?) {
        this.kind = 1
        this.data = protocol
        this.count = code
        this.extra = message
    }

    /**
     * The type codes match getPreferenceValue, with Long as 2 and Boolean as 1.
     */
    companion object {
        @JvmStatic
        fun ofLong(key: String?, value: Long): TaggedHolder = TaggedHolder(key, value, 2)

        @JvmStatic
        fun ofBoolean(key: String?, value: Boolean): TaggedHolder = TaggedHolder(key, value, 1)
    }

    private fun noop() {}

    /**
     * Kind 0 renders the path. Kind 1 renders a status line in which any protocol other than
     * HTTP_1_0 prints as HTTP/1.1, so code 404 with message "Not Found" gives "HTTP/1.1 404 Not
     * Found".
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> return this.toPathString()
            1 -> {
                val result = StringBuilder()
                if (this.data == Protocol.HTTP_1_0) {
                    result.append("HTTP/1.0")
                } else {
                    result.append("HTTP/1.1")
                }
                return result.append(' ').append(this.count).append(' ').append(this.extra as String?).toString()
            }
        }
        return super.toString()
    }

    /**
     * Walks the first count + 1 entries of data, reading per-level indexes from extra. A StructureKind.LIST
     * descriptor with index 3 appends "[3]". An index of -1, or a negative one for other
     * descriptors, adds nothing for that level, and tombstones are skipped.
     */
    fun toPathString(): String {
        val builder = StringBuilder("\$")
        // count is the index of the top level, so count 1 walks two levels. A class descriptor at
        // element 2 followed by a list at index 0 gives "$.", then element name 2, then "[0]".
        val depth = count + 1
        for (index in 0 until depth) {
            val element = (data as Array<Any?>)[index]
            if (element is P3.g) {
                if (element.kind == StructureKind.LIST) {
                    if ((extra as IntArray)[index] != -1) {
                        builder.append("[")
                        builder.append((extra as IntArray)[index])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (extra as IntArray)[index]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.e(elementIndex))
                    }
                }
            } else if (element !== PathTombstone) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    val flags: Int
        get() {
            // Maps count 2 to 2048 and 3 to 512, and every other count to 0.
            return when (this.count) {
                2 -> {
                    2048
                }

                3 -> {
                    512
                }

                else -> {
                    0
                }
            }
        }

    /**
     * Builds c2.b_2 from data as a String, extra as a Long and count, as stored by the
     * key/value/code constructor.
     */
    fun buildRecord(): c2.b_2 {
        val missing = StringBuilder()
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return c2.b_2(this.data as String?, this.extra as Long?, this.count)
    }

    /**
     * Under the lock held in data, drops the oldest entry once 10 are queued, so size never passes
     * 10. Each item gets the next sequence number from count before c() runs and it is appended.
     */
    fun enqueue(adRequestInfoParcel: A6) {
        synchronized(data!!) {
            val adRequestInfoQueue = this.extra as LinkedList<A6>
            if (adRequestInfoQueue.size >= 10) {
                zzo.zze("Queue is full, current size = " + adRequestInfoQueue.size)
                adRequestInfoQueue.removeAt(0)
            }
            val i = this.count
            this.count = i + 1
            adRequestInfoParcel.l = i
            adRequestInfoParcel.c()

            adRequestInfoQueue.add(adRequestInfoParcel)
        }
    }

    /**
     * Removes at most one other queued entry. When zzK() is false it matches on o, and when zzK()
     * is true and zzL() false it matches on q. When both are true nothing is removed. The flags
     * are re-read for each entry, and an entry equal to the argument is never removed.
     */
    fun removeDuplicate(adRequestInfoParcel: A6) {
        synchronized(data!!) {
            val adRequestInfoQueue = this.extra as LinkedList<A6>
            val it = adRequestInfoQueue.iterator()
            while (it.hasNext()) {
                val saved = it.next()
                if (!zzv.zzp().d().zzK()) {
                    if (!adRequestInfoParcel.equals(saved) && saved.o.equals(adRequestInfoParcel.o)) {
                        it.remove()
                        return
                    }
                } else if (!zzv.zzp().d().zzL()) {
                    if (!adRequestInfoParcel.equals(saved) && saved.q.equals(adRequestInfoParcel.q)) {
                        it.remove()
                        return
                    }
                } else {
                    continue
                }
            }
        }
    }

    /**
     * Listener callback: count 1 clears listener.i, then listener.d.d is recomputed by ro.n. Event
     * 11 is then reported with a payload built from the current time, count, data and extra.
     */
    override fun zza(obj: Any?) {
        val listener = obj as PI
        val reserved = YH.Z
        val d1 = extra as a9
        val i = count
        val d2 = data as a9
        if (i == 1) {
            listener.i = false
        }
        val state = listener.d
        state.d = ro.n(listener.g, state.b as Ky, (state.e as oK), (state.a as Fa))
        val currentTimeMillis = listener.g()
        listener.i(currentTimeMillis, 11, N1.b_2(currentTimeMillis, i, d2, d1))
    }

    override fun zzb() {
        // Kind 4 does nothing here. Every other kind expects an fs in extra, as the kind-5
        // constructor stores, and calls h(0, nt.b) on it.
        when (kind) {
            4 -> {}
            else -> {
                val empty = nt.b
                (extra as fs).h(0, empty)
            }
        }
    }

    /**
     * Each callback writes into its own child Bundle stored under its tag, so restoreState can
     * hand back exactly that state. A null bundle saves nothing.
     */
    fun saveState(bundle: Bundle?) {
        if (bundle != null) {
            for (entry in (data as Map<String?, com.google.android.gms.common.api.internal.f>).entries) {
                val entryState = Bundle()
                entry.value.onSaveInstanceState(entryState)
                bundle.putBundle(entry.key, entryState)
            }
        }
    }

    /**
     * count 1 marks the registry as restored, which makes addCallback post later additions. With a
     * null bundle every callback's onCreate receives null.
     */
    fun restoreState(bundle: Bundle?) {
        this.count = 1
        this.extra = bundle
        for (entry in (data as Map<String?, com.google.android.gms.common.api.internal.f>).entries) {
            entry.value.onCreate(if (bundle != null) bundle.getBundle(entry.key) else null)
        }
    }

    // Returns the value of the entry with the greatest key not above the given one.
    fun floorValue(firstVisibleItem: Int): Any? {
        val sArray = data as SparseArray<Any?>
        // On first use the cursor starts at index 0.
        if (count == -1) {
            count = 0
        }

        // Steps back while the query is below the current key, then forward while the next key is
        // still at or below it. Keeping the cursor in count means nearby queries move only a few
        // steps. With keys 0, 10 and 20, cursor 0 and query 15, it stops at index 1. A query below
        // the first key stays at index 0.
        while (count > 0 && firstVisibleItem < sArray.keyAt(count)) {
            count--
        }

        while (count < sArray.size() - 1 && firstVisibleItem >= sArray.keyAt(count + 1)) {
            count++
        }
        return sArray.valueAt(count)
    }

    /**
     * Reads key from the preferences held by q9.a and falls back to the default when no holder is
     * set. A wrong stored type is retried as a String for Boolean and Double, and as an Int
     * widened to Long for Long.
     */
    fun getPreferenceValue(): Any? {
        val key = data as String?
        val defaultValue = extra
        val holder = q9.a.get() as u8?
        if (holder == null) {
            // With no holder but q9.b set, this throws instead of returning the default.
            if (q9.b.get() != null) {
                throw ClassCastException()
            }
            return defaultValue
        }

        val sharedPreferences = holder.a
        when (count - 1) {
            0 -> return try {
                sharedPreferences.getBoolean(key, defaultValue as Boolean)
            } catch (e: ClassCastException) {
                java.lang.Boolean.valueOf(
                    sharedPreferences.getString(
                        key,
                        (defaultValue as Boolean).toString()
                    )
                )
            }

            1 -> return try {
                (sharedPreferences.getLong(key, defaultValue as Long)) as Any
            } catch (e: ClassCastException) {
                (sharedPreferences.getInt(
                    key,
                    (defaultValue as Long).toInt()
                )).toLong()
            }

            2 -> return try {
                // Doubles go through Float, so a default of 0.1 comes back as 0.10000000149011612.
                sharedPreferences.getFloat(key, (defaultValue as Double).toFloat())
                    .toDouble()
            } catch (e: ClassCastException) {
                java.lang.Double.valueOf(
                    sharedPreferences.getString(
                        key,
                        (defaultValue as Double).toString()
                    )
                )
            }

            else -> return sharedPreferences.getString(key, defaultValue as String?)
        }
    }

    /**
     * Tests the two bytes at each position as a big-endian value against count. On a match it
     * peeks up to 14 more bytes into a 16-byte buffer and lets cd.x judge the candidate. Success
     * returns frameInfo.a. Within 6 bytes of the end, it moves to the end and returns
     * streamInfo.j.
     */
    fun scanForPosition(input: c0_2): Long {
        val frameInfo = extra as f0_2
        val streamInfo = data as h0_2
        while (input.zze() < input.zzd() - 6L) {
            val flag = count
            val startPosition = input.zze()
            val syncBytes = ByteArray(2)
            var offset = 0
            input.k(0, 2, syncBytes)
            // Masking with 255 stops negative bytes from sign-extending, so bytes 0x12 and 0x34
            // form 0x1234.
            if (((syncBytes[0].toInt() and 255) shl 8) or (syncBytes[1].toInt() and 255) == flag) {
                val headerBuffer = fs(16)
                System.arraycopy(syncBytes, 0, headerBuffer.a, 0, 2)
                val headerBytes = headerBuffer.a
                // Tolerates short reads. A -1 ends the peek early, and offset, the count of bytes
                // actually obtained, becomes the buffer limit.
                while (offset < 14) {
                    val read = input.j(2 + offset, 14 - offset, headerBytes)
                    if (read == -1) {
                        break
                    }
                    offset += read
                }
                headerBuffer.i(offset)
                // Both branches run the same zzj and c pair relative to startPosition before c(1),
                // so every iteration ends the same way whether or not the value matched.
                input.zzj()
                input.c((startPosition - input.zzf()).toInt())
                if (cd.x(headerBuffer, streamInfo, flag, frameInfo)) {
                    break
                }
            } else {
                input.zzj()
                input.c((startPosition - input.zzf()).toInt())
            }
            input.c(1)
        }
        if (input.zze() >= input.zzd() - 6L) {
            input.c((input.zzd() - input.zze()).toInt())
            return streamInfo.j
        }
        return (frameInfo.a)
    }

    /**
     * Refuses to build if extra already holds an error. It checks again after s1.m.a, which
     * receives this holder, and in either case throws the result of the error's a().
     */
    fun build(): s1.m {
        val error = extra as s1.e?
        if (error == null) {
            val size = count
            val map = s1.m.a(
                size,
                data as Array<Any?>,
                this
            )
            val errorAfter = extra as s1.e?
            if (errorAfter != null) {
                throw errorAfter.a()
            }
            return map
        }

        throw error.a()
    }

    /**
     * Same two-stage error check as build, using fz.c and a Ly error.
     */
    fun buildOrThrow(): fz {
        val error = extra as Ly?
        if (error == null) {
            val map = fz.c(this.count, data as Array<Any?>, this)
            val errorAfter = extra as Ly?
            if (errorAfter != null) {
                throw errorAfter.a()
            }
            return map
        }
        throw error.a()
    }

    /**
     * Grows the array when the next pair would not fit, using the size Dy.d gives from the old
     * size and the slots needed. Pair i occupies slots 2i and 2i+1, so the third pair goes to 4
     * and 5.
     */
    fun appendPair(key: Any?, value: Any?) {
        var arr = data as Array<Any?>
        if (2 * (count + 1) > arr.size) {
            this.data = Arrays.copyOf(arr, Dy.d(arr.size, (count + 1) * 2))
        }
        nw.q(key, value)
        // data must be re-read after the possible copy, otherwise the pair would land in the old
        // array.
        arr = data as Array<Any?>
        val index = count
        count = index + 1
        arr[2 * index] = key
        arr[2 * index + 1] = value
    }

    @Synchronized
    fun runOnExecutor() {
        ((extra as L1_2).c as ExecutorService).execute(com.google.android.gms.internal.ads.i_2(this, 9))
    }

    /**
     * Same layout and growth as appendPair, but sized by n1.w_2.d with m4.b_2.b called first, and
     * count is raised only after both slots are written.
     */
    fun putPair(key: Any?, value: Any?) {
        var entries = data as Array<Any?>
        if (2 * (count + 1) > entries.size) {
            this.data = Arrays.copyOf(entries, n1.w_2.d(entries.size, (count + 1) * 2))
        }
        m4.b_2.b(key, value)
        entries = data as Array<Any?>
        val placeAt = 2 * count
        entries[placeAt] = key
        entries[placeAt + 1] = value
        count = count + 1
    }

    /**
     * Grows once for the whole batch so putPair never reallocates mid-loop. With count 3 and 5
     * entries, 16 slots are needed.
     */
    fun putAll(collection: Collection<Map.Entry<*, *>>) {
        if (collection is Collection<*>) {
            val arr = data as Array<Any?>
            if (2 * (count + collection.size) > arr.size) {
                this.data = Arrays.copyOf(arr, n1.w_2.d(arr.size, 2 * (count + collection.size)))
            }
        }

        for (entry in collection) {
            putPair(entry.key, entry.value)
        }
    }

    fun addCallback(name: String?, callback: com.google.android.gms.common.api.internal.f?) {
        val existing = data as MutableMap<String?, com.google.android.gms.common.api.internal.f?>
        if (existing.containsKey(name)) {
            // Tags must be unique, and a repeated tag is rejected before the map changes.
            throw IllegalArgumentException("LifecycleCallback with tag ".plus(name).plus(" already added to this fragment."))
        }
        existing.put(name, callback)
        // When count > 0, meaning after restoreState, a task from M1.c for the new callback and
        // tag is posted to the main looper.
        if (count > 0) {
            val handler = H_2(Looper.getMainLooper(), 3)
            handler.post(M1.c(this, callback, name, 2))
        }
    }

    override fun c(input: c0_2, inputPosition: Long): U_2 {
        // Other kinds scan 188-byte packets read from the current position. Kind 4 compares two
        // sync-word frames instead.
        if (kind != 4) {
            val outputPosition = input.zzf()
            // Reads at most 112800 bytes, and fewer near the end of input.
            val bytesToSearch = Math.min(112800L, input.zzd() - outputPosition).toInt()
            val buffer = extra as fs
            buffer.g(bytesToSearch)
            input.k(0, bytesToSearch, buffer.a)
            val limit = buffer.c
            var lastPacketEnd = -1L
            // -9223372036854775807L equals Long.MIN_VALUE + 1, and it marks an unset timestamp
            // both here and in results.
            var timestamp = -9223372036854775807L
            var lastPacketStart = -1L
            while (buffer.s() >= 188) {
                val bytes = buffer.a
                // Advance to the next sync byte (0x47).
                var startOfPacketIndex = buffer.b
                while (startOfPacketIndex < limit && bytes[startOfPacketIndex] != 71.toByte()) {
                    startOfPacketIndex++
                }
                val end = startOfPacketIndex + 188
                // A packet running past the bytes read ends the scan.
                if (end > limit) {
                    break
                }
                val packetTimestamp = Al.p(buffer, startOfPacketIndex, count)
                if (packetTimestamp != -9223372036854775807L) {
                    val timeUs = (this.data as Vs).b(packetTimestamp)

                    // At the first time past the target, with no earlier timestamp the result is
                    // -1 with that time. Otherwise it is 0 at the previous packet's start.
                    if (timeUs > inputPosition) {
                        return if (timestamp == -9223372036854775807L) {
                            U_2(-1, timeUs, outputPosition)
                        } else {
                            U_2(0, -9223372036854775807L, outputPosition + lastPacketStart)
                        }
                    }
                    timestamp = timeUs
                    lastPacketStart = startOfPacketIndex.toLong()
                    // A time within 100000 units below the target counts as close enough, so this
                    // packet's start is returned.
                    if (100000L + timestamp > inputPosition) {
                        return U_2(0, -9223372036854775807L, outputPosition + lastPacketStart)
                    }
                }
                buffer.j(end)
                lastPacketEnd = end.toLong()
            }
            // With no time past the target, the result is -2 with the last time and the offset
            // just past the last whole packet, or U_2.d when no timestamp was seen.
            return if (timestamp != -9223372036854775807L) {
                U_2(-2, timestamp, outputPosition + lastPacketEnd)
            } else {
                U_2.d
            }
        } else {
            val outputPosition = input.zzf()
            val currentPos = scanForPosition(input)
            val n2 = input.zze()

            // The second scan starts at least 6 bytes further on, or data.c bytes when that is
            // larger.
            input.c(Math.max(6, (data as h0_2).c))
            val targetPos = scanForPosition(input)
            val n3 = input.zze()

            // A target between the two frames gives 0 at the first frame's end position. A target
            // at or past the second frame gives -2 with its value. Otherwise the result is -1 with
            // the first frame's value.
            return if (currentPos <= inputPosition && targetPos > inputPosition) {
                U_2(0, -9223372036854775807L, n2)
            } else if (targetPos <= inputPosition) {
                U_2(-2, targetPos, n3)
            } else {
                U_2(-1, currentPos, outputPosition)
            }
        }
    }
}
