/*
 * Small inline helpers that assemble strings with StringBuilder, close Compose composer groups,
 * map integer codes to token names, do simple arithmetic and wrap class-keyed maps. Some string
 * helpers return the finished String and others return the StringBuilder so more can be appended.
 * Several take parameters they never read and append only one argument. The helpers share no
 * state; the composer helpers must run while the groups and node they end or update are open.
 */
@file:JvmName("ComposeUtils")

package app.compose

import V1.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import java.util.Collections
import java.util.HashMap
import kotlin.math.sin

/**
 * Appends ch to the caller's builder, which keeps the char, and returns the whole builder text; s0
 * is ignored.
 */
inline fun appendCharChecked(ch: Char, @Suppress("UNUSED_PARAMETER") s0: String, sb: StringBuilder): String {
    sb.append(ch); return sb.toString()
}

@JvmName("concat")
inline fun concatIntString(number: Int, prefix: String, suffix: String): String {
    // The number lands between the two strings, so concatIntString(5, "a", "b") gives "a5b".
    val sb = StringBuilder(prefix); sb.append(number); sb.append(suffix); return sb.toString()
}

/**
 * Closes the replace group before the node that encloses it, so the inner group ends first. The
 * return value only reports whether a trace is running and does not depend on the two calls.
 */
inline fun finishNode(composer: Composer): Boolean {
    composer.endReplaceGroup()
    composer.endNode()
    return isTraceInProgress()
}

/**
 * Codes 1 to 10 map to fixed names; any other code, including 0 and negatives, yields the
 * four-letter text "null" rather than a null reference.
 */
fun tokenTypeName(type: Int): String = when (type) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

/** Returns [kind] unchanged for 1..4; any other value throws. */
fun normalizeKind(kind: Int): Int = when (kind) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> throw NullPointerException()
}

/**
 * Stores count as the remembered value first, then hands present and block to composer.apply.
 */
inline fun rememberAndApply(count: Int, composer: Composer, present: Int,
    noinline block: Function2<Composer, Int, Unit>) {
    composer.updateRememberedValue(count)
    composer.apply(present, block)
}

/**
 * concatMixed("x", 1, "y", 2, "z") gives "x1y2z".
 */
inline fun concatMixed(a: String, num1: Int, b: String, num2: Int, c: String): String {
    val sb = StringBuilder(a); sb.append(num1); sb.append(b); sb.append(num2); sb.append(c); return sb.toString()
}

@Suppress("NOTHING_TO_INLINE")
inline fun appendFloatChar(sb: StringBuilder, v: Float, c: Char): String {
    sb.append(v); sb.append(c); return sb.toString()
}

@Suppress("NOTHING_TO_INLINE")
inline fun appendIntChar(sb: StringBuilder, v: Int, c: Char): String {
    sb.append(v); sb.append(c); return sb.toString()
}

@Suppress("NOTHING_TO_INLINE")
inline fun prependBuilder(current: StringBuilder, s: String): String {
    // The result is s followed by the text of current; current itself is left unchanged.
    val sb = StringBuilder(s); sb.append(current); return sb.toString()
}

@Suppress("NOTHING_TO_INLINE")
inline fun appendBoolChar(sb: StringBuilder, v: Boolean, c: Char): String {
    sb.append(v); sb.append(c); return sb.toString()
}

@Suppress("UNUSED_PARAMETER")
inline fun buildChecked(a0: CharSequence, b0: String, a1: CharSequence, b1: String, v: CharSequence): StringBuilder {
    return StringBuilder().append(v)
}

@Suppress("UNUSED_PARAMETER")
inline fun buildWithCallback(a0: CharSequence, b0: String, cb: Function1<Int, Unit>, b1: String, v: CharSequence): StringBuilder {
    return StringBuilder().append(v)
}

@Suppress("UNUSED_PARAMETER")
inline fun buildWithEffect(a0: CharSequence, b0: String, eff: Function2<Composer, Int, Unit>, b1: String, v: CharSequence): StringBuilder {
    return StringBuilder().append(v)
}

/**
 * Returns the builder rather than a String, so callers can keep appending; (7, "a", "b") holds
 * "a7b".
 */
inline fun newBuilderWithInt(num: Int, a: String, b: String): StringBuilder {
    val sb = StringBuilder(a)
    sb.append(num)
    sb.append(b)
    return sb
}

inline fun newBuilderPair(a: String, b: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(a)
    sb.append(b)
    return sb
}

inline fun newBuilderTriple(a: String, b: String, c: String): StringBuilder {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    return sb
}

inline fun newBuilderMixed(a: String, num1: Int, b: String, num2: Int, c: String): StringBuilder {
    val sb = StringBuilder(a)
    sb.append(num1)
    sb.append(b)
    sb.append(num2)
    sb.append(c)
    return sb
}

inline fun concatLong(a: String, num: Long): String {
    val sb = StringBuilder(a)
    sb.append(num)
    return sb.toString()
}

inline fun concatStrings(a: String, b: String): String {
    val sb = StringBuilder(a)
    sb.append(b)
    return sb.toString()
}

inline fun concatThree(a: String, b: String, c: String): String {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

/**
 * sin(v) lies in [-1, 1], so for finite v the result stays within d - |k| to d + |k|; v = 0
 * returns d.
 */
fun sinScaleOffset(v: Double, k: Double, d: Double): Double = d + sin(v) * k

/**
 * Scales the difference and then offsets it: a=3, b=1, s=2, c=10 gives 10 + 2*2 = 14.
 */
fun scaleOffset(a: Float, b: Float, s: Float, c: Float): Float = c + (a - b) * s

fun invokeSum(a: Int, relX: Int, callback: Function1<Int, Unit>) {
    // Int addition wraps on overflow, so Int.MAX_VALUE + 1 reaches the callback as Int.MIN_VALUE.
    val sum = a + relX
    callback.invoke(sum)
}

fun createSingleEntryMap(key: Class<*>, value: a_2): HashMap<Class<*>, a_2> {
    val map = HashMap<Class<*>, a_2>()
    map.put(key, value)
    return map
}

fun unmodifiableCopy(map: HashMap<Class<*>, a_2>): Map<Class<*>, a_2> {
    // The source map is copied before it is wrapped, so later changes to the argument do not show
    // in the result, and the result rejects writes.
    return Collections.unmodifiableMap(HashMap(map))
}
