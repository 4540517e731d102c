// Stand-in for the runtime part of the native SDK's generated bindings, which is not reachable
// here: the buffer that values cross the boundary in and the converters of the plain types. The
// native library is never loaded; a RustBuffer holds its bytes on the JVM heap. Values are
// written big-endian, the ByteBuffer default.
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

open class RustBuffer(val bytes: ByteArray = ByteArray(0)) {
    val len: Long get() = bytes.size.toLong()

    class ByValue(bytes: ByteArray = ByteArray(0)) : RustBuffer(bytes)
}

interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)
}

/** A converter whose values cross the boundary as the bytes that write puts in a buffer. */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        val buf = ByteBuffer.wrap(value.bytes)
        val item = read(buf)
        if (buf.hasRemaining()) {
            throw RuntimeException("${buf.remaining()} bytes left over after reading a value")
        }
        return item
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        val buf = ByteBuffer.allocate(allocationSize(value).toInt())
        write(value, buf)
        return RustBuffer.ByValue(buf.array().copyOf(buf.position()))
    }
}

/** A string alone in a buffer is its UTF-8 bytes; inside a buffer it has a 4-byte length first. */
object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String = value.bytes.toString(Charsets.UTF_8)

    override fun lower(value: String): RustBuffer.ByValue = RustBuffer.ByValue(value.toByteArray(Charsets.UTF_8))

    override fun read(buf: ByteBuffer): String {
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes.toString(Charsets.UTF_8)
    }

    override fun allocationSize(value: String): ULong = 4UL + value.toByteArray(Charsets.UTF_8).size.toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}

object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes
    }

    override fun allocationSize(value: ByteArray): ULong = 4UL + value.size.toULong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}

object FfiConverterULong : FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong = value.toULong()
    override fun lower(value: ULong): Long = value.toLong()
    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())
    override fun allocationSize(value: ULong): ULong = 8UL
    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

object FfiConverterFloat : FfiConverter<Float, Float> {
    override fun lift(value: Float): Float = value
    override fun lower(value: Float): Float = value
    override fun read(buf: ByteBuffer): Float = buf.getFloat()
    override fun allocationSize(value: Float): ULong = 4UL
    override fun write(value: Float, buf: ByteBuffer) {
        buf.putFloat(value)
    }
}

/** Marks the constructor of an object that wraps a handle it was given. */
object UniffiWithHandle

/** The whole SDK is one native library; the content scanner's bindings name it the same way. */
fun findLibraryName(componentName: String): String = uniffi.matrix_sdk_contentscanner.findLibraryName(componentName)

internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // The contract version these bindings were generated for, as in the content scanner's.
    if (lib.ffi_matrix_sdk_ffi_uniffi_contract_version() != 30) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}
