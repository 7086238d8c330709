/*
 * Gathers static helpers with no shared state: canonicalizeHost turns a host string into a
 * canonical form, sending any input with a colon through parseIpv6 and printing the resulting 16
 * bytes back as compressed lowercase hex, while other hosts go through IDN ASCII conversion and a
 * character check. resolveSerializer builds a serializer for a KType by trying caches first, then
 * building one from the serializers of its type arguments. The Parcel pair must be used in
 * matching write and read order. executeForResult turns a Retrofit call into an ApiResult.
 */
package app.network

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import android.os.Parcelable
import app.result.ApiResult
import app.result.Empty
import app.result.FailureResult
import app.result.SuccessResult
import com.ralnevo.Shortsnews.data.remote.model.DataResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import okhttp3.internal.parseHexDigit
import okio.Buffer
import retrofit2.Response

/**
 * Subclasses supply the four reflective queries below; none of the companion functions calls them.
 */
abstract class HostAddressUtils {
    abstract fun isRecord(clazz: Class<*>): Boolean
    
    abstract fun getRecordComponentNames(clazz: Class<*>): Array<String>?
    
    abstract fun findConstructor(clazz: Class<*>): Constructor<*>
    
    abstract fun findMethod(clazz: Class<*>, field: Field): Method

    companion object {
        @JvmStatic
        fun resolveSerializer(
            lookup: U3.f,
            type: KType,
            isRuntime: Boolean,
        ): N3.b_2? {
            // clazz is taken before the cast below, which throws ClassCastException if type is not
            // an R3.M_2.
            val clazz = R3.e0_2.h(type)

            type as R3.M_2

            val isNullable = type.c()

            val args = ArrayList<KType>()
            for (argument in type.a()) {
                // A star projection has no type and is refused.
                val argumentType = (argument as KTypeProjection).type
                args.add(requireNotNull(argumentType) { "Star projections in type arguments are not allowed, but had $argument" })
            }

            // Look in the serializer caches first.
            val cached: N3.b_2? = if (args.isEmpty()) {
                // With no type arguments the cache is skipped only when R3.e0_2.g(clazz) holds and
                // lookup.b has an entry for clazz, so the search below runs instead.
                if (!R3.e0_2.g(clazz) || lookup.b(clazz, emptyList()) == null) {
                    if (isNullable) N3.l.b.e(clazz) else N3.l.a.e(clazz)
                } else {
                    null
                }
            } else if (!(lookup as U3.d).f) {
                (if (!isNullable) N3.l.c.g(clazz, args) else N3.l.d.g(clazz, args)).getOrNull()
            } else {
                // Generic types skip the cache when the lookup's f flag is set; otherwise the
                // cache is chosen by isNullable, and a failed cache lookup becomes null through
                // getOrNull.
                null
            }
            // A cache hit returns at once, so the nullable wrapping at the end is not applied to
            // it.
            if (cached != null) {
                return cached
            }

            val serializer: N3.b_2?


            if (args.isEmpty()) {
                // Three sources are tried in order and the first non-null wins: u1.b_2.i, then
                // lookup.b, then N3.f only when R3.e0_2.g(clazz) holds.
                serializer =
                    u1.b_2.i(clazz) ?:
                    lookup.b(clazz, emptyList()) ?:
                    (if (R3.e0_2.g(clazz)) {
                        N3.f(clazz)
                    } else {
                        null
                    })
            } else {
                // A null from u1.b_2.j for the argument list ends the search with null, so clazz
                // itself is never looked up.
                val resolvedArgs = u1.b_2.j(lookup, args, isRuntime)
                    ?: return null

                // Same order as above but with resolvedArgs; the lambda hands over the classifier
                // of the first type argument.
                serializer =
                    u1.b_2.f(clazz, resolvedArgs) { args[0].classifier } ?:
                    lookup.b(clazz, resolvedArgs) ?:
                    (if (R3.e0_2.g(clazz)) {
                        N3.f(clazz)
                    } else {
                        null
                    })
            }

            return when {
                // For a nullable type a found serializer is passed through e1.c.r; a null
                // serializer stays null.
                isNullable -> serializer?.let { e1.c.r(it) }
                else -> serializer
            }
        }

        @JvmStatic
        fun canonicalizeHost(input: String): String? {
            // A host name that contains a colon is an IPv6 address.
            if (input.contains(':')) {
                // Brackets are stripped by parsing between 1 and length-1, so "[::1]" is parsed
                // over "::1".
                val inetAddress = if (input.startsWith("[") && input.endsWith("]")) {
                    parseIpv6(1, input.length - 1, input)
                } else {
                    parseIpv6(0, input.length, input)
                } ?: return null

                val address = inetAddress.address
                // Example "::1": bytes 0..14 are zero and byte 15 is 1, so the run is offset 0,
                // length 14, and the loop below writes ":", then ":" and "1", giving "::1".
                if (address.size == 16) {
                    // Find the longest run of at least two zero groups, which is written as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var runStart = 0
                    while (runStart < address.size) {
                        var runEnd = runStart
                        // Steps one group (two bytes) at a time; runEnd stays even, so
                        // address[runEnd + 1] stays within the array.
                        while (runEnd < 16 && address[runEnd] == 0.toByte() && address[runEnd + 1] == 0.toByte()) {
                            runEnd += 2
                        }
                        val runLength = runEnd - runStart
                        // Four bytes means two groups, so a lone zero group prints as "0"; strict
                        // > keeps the first of equal-length runs.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart
                            longestRunLength = runLength
                        }
                        // Skips the group that ended the run.
                        runStart = runEnd + 2
                    }

                    val buffer = Buffer()
                    var i = 0
                    while (i < address.size) {
                        if (i == longestRunOffset) {
                            buffer.writeByte(':'.code)
                            i += longestRunLength
                            // A run reaching the end needs a second colon, giving "1::" rather
                            // than "1:".
                            if (i == 16) buffer.writeByte(':'.code)
                        } else {
                            if (i > 0) buffer.writeByte(':'.code)
                            // Bytes are masked to undo sign extension; the group prints in
                            // lowercase hex without leading zeros, e.g. bytes 0x0d, 0xb8 give
                            // "db8".
                            val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                            buffer.writeHexadecimalUnsignedLong(group.toLong())
                            i += 2
                        }
                    }
                    return buffer.readUtf8()
                }
                if (address.size == 4) return inetAddress.hostAddress  // An IPv4-mapped IPv6 address.

                throw AssertionError("Invalid IPv6 address: '$input'")
            }

            try {
                // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, caught
                // below; Locale.US keeps lowercasing independent of the device locale.
                val result = IDN.toASCII(input).lowercase(Locale.US)

                // The result is invalid if any of these holds:
                // * it contains a character outside the allowed list;
                // * it is empty;
                // * it contains a colon but is not an IP address.

                if (result.isEmpty()) return null

                for (i in result.indices) {
                    val c = result[i]
                    // A colon here marks a non-IP name, since inputs with a colon returned
                    // earlier.
                    if (c.code <= '\u001f'.code ||
                        c.code >= '\u007f'.code ||
                        c in " #%/:?@[\\]"
                    ) {
                        return null
                    }
                }

                return result
            } catch (_: IllegalArgumentException) {
                return null
            }
        }

        /** Decodes the IPv6 address in [input] between [start] and [end], or returns null if it is malformed. */
        @JvmStatic
        fun parseIpv6(start: Int, end: Int, input: String): InetAddress? {
            // b is the next byte to fill, compress the byte index where "::" sits, and groupOffset
            // the input index of the current group.
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1

            var i = start
            while (i < end) {
                // A ninth group would overflow the 16 bytes.
                if (b == 16) return null

                if (i + 2 <= end && input.startsWith("::", i)) {
                    // Only one "::" is allowed.
                    if (compress != -1) return null
                    // "::" stands for at least one zero group, so b skips two bytes; compress
                    // marks where later groups start before they are shifted right.
                    b += 2
                    compress = b
                    // A trailing "::" has no group after it, so parsing ends.
                    if (i + 2 == end) break
                    groupOffset = i + 2
                } else {
                    // Every group after the first must be preceded by ':' or, for an IPv4 tail,
                    // '.'.
                    if (b != 0) {
                        if (input.startsWith(":", i)) {
                            i++
                        } else if (input.startsWith(".", i)) {
                            // A '.' turns the previous group into the start of a dotted IPv4 suffix.
                            val addressOffset = b - 2
                            var ipv4Index = addressOffset
                            var pos = groupOffset
                            while (pos < end) {
                                if (ipv4Index == 16) return null
                                if (ipv4Index != addressOffset) {
                                    if (input[pos] != '.') return null
                                    pos++
                                }
                                var value = 0
                                var digitEnd = pos
                                while (digitEnd < end) {
                                    val c = input[digitEnd]
                                    if (c < '0' || c > '9') break
                                    // Leading zeros are not allowed.
                                    if (value == 0 && pos != digitEnd) return null
                                    value = value * 10 + (c - '0')
                                    if (value > 255) return null
                                    digitEnd++
                                }
                                // Each octet needs at least one digit, so "1..2" fails.
                                if (digitEnd - pos == 0) return null
                                address[ipv4Index] = value.toByte()
                                ipv4Index++
                                pos = digitEnd
                            }
                            // Exactly four octets must have been read, ending four bytes past
                            // addressOffset.
                            if (ipv4Index != b + 2) return null
                            b += 2
                            // The IPv4 tail must end the address.
                            break
                        } else {
                            return null
                        }
                    }
                    groupOffset = i
                }

                // Read a group of one to four hex digits.
                var value = 0
                i = groupOffset
                while (i < end) {
                    val hexDigit = input[i].parseHexDigit()
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // A group with no digits or more than four, such as "12345", is malformed.
                if (groupLength == 0 || groupLength > 4) return null

                address[b] = (value ushr 8 and 0xff).toByte()
                address[b + 1] = (value and 0xff).toByte()
                b += 2
            }

            // Expand the "::" into the zero groups it stands for.
            if (b != 16) {
                // Fewer than eight groups without "::" is malformed.
                if (compress == -1) return null
                val compressedLength = b - compress
                // Example "1::2": compress is 4, bytes 4..5 hold 2 and b is 6, so those two bytes
                // move to 14..15 and bytes 4..13 become zero.
                System.arraycopy(address, compress, address, 16 - compressedLength, compressedLength)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }

            // With a 16-byte array no name lookup happens; an IPv4-mapped address comes back as an
            // Inet4Address, whose 4-byte address canonicalizeHost checks for.
            return InetAddress.getByAddress(address)
        }
        
        @JvmStatic
        fun <T> readParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            // Reads the marker written by writeParcelable; 0 means null and nothing more is read.
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }
        
        @JvmStatic
        fun writeParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            if (parcelable != null) {
                // The marker must come before the object so readParcelable knows whether to call
                // the creator.
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }
        
        @JvmStatic
        fun addSuppressed(throwable: Throwable, exception: Throwable) {
            try {
                // Throwable.addSuppressed is reached through reflection; any failure is ignored
                // and nothing is attached.
                Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                    .invoke(throwable, exception)
            } catch (unused: Exception) {
            }
        }

        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // Signed bytes -128..-65 are 0x80..0xBF, the UTF-8 continuation bytes: 0xBF (-65)
            // gives false, 0xC0 (-64) gives true, and ASCII bytes give true.
            return b > -65
        }

        @JvmStatic
        fun <T> findApplication(context: Context, typeClass: Class<T>): T {
            // An Application returned directly is used; otherwise the ContextWrapper chain is
            // unwrapped until one is found.
            val app = context.applicationContext
                .let {
                    when (it) {
                        is Application -> it
                            
                        else -> {
                            var context = it
                            while (true) {
                                // A context in the chain that is not a ContextWrapper, including a
                                // null baseContext, ends the search with IllegalStateException.
                                context = context as? ContextWrapper
                                    ?: throw IllegalStateException("Could not find an Application in the given context: $it")
                                    
                                context = context.baseContext
                                if (context is Application) {
                                    break
                                }
                            }
                            context as Application
                        }
                    }
                }
            
            // The found Application and typeClass go to u1.b_2.d for the result.
            return u1.b_2.d(typeClass, app)
        }
        
        @JvmStatic
        fun <T : Enum<T>> enumEntries(entries: Array<T>): j3.b_2<T> {
            return j3.b_2(entries)
        }
    }
}

suspend fun <T> executeForResult(block: suspend () -> Response<DataResponse<T>>): ApiResult<T> {
    return try {
        // block runs inside try, so its exceptions become a FailureResult below.
        val response = block()
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with no body or empty data yields Empty rather than a
            // SuccessResult.
            if (body == null || body.data.isEmpty())
                Empty
            else
                SuccessResult(body.data)
        } else {
            // Non-successful responses keep the message, status code and error body text; string()
            // consumes the error body.
            FailureResult(
                message = response.message(),
                code = response.code(),
                errorBody = response.errorBody()?.string()
            )
        }
    } catch (e: CancellationException) {
        // Cancellation of the caller goes on up; it is not a failed request.
        throw e
    } catch (e: Exception) {
        // Any other exception from block yields a FailureResult with no code and no body.
        FailureResult(message = e.localizedMessage ?: "Unknown error", code = null, errorBody = null)
    }
}
