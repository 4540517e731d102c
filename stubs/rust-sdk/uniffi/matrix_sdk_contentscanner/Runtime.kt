// Stand-in for the runtime part of the content scanner's generated bindings, which is not
// reachable here: the buffer and string conversion they use, the status a native call reports,
// and the library objects that the bindings touch at load time. The native library is never
// loaded: calling the contract-version function fails with UnsatisfiedLinkError.
package uniffi.matrix_sdk_contentscanner

open class RustBuffer(val bytes: ByteArray = ByteArray(0)) {
    val len: Long get() = bytes.size.toLong()

    class ByValue(bytes: ByteArray = ByteArray(0)) : RustBuffer(bytes)
}

/** A string alone in a buffer is its UTF-8 bytes. */
object FfiConverterString {
    fun lift(value: RustBuffer.ByValue): String = value.bytes.toString(Charsets.UTF_8)

    fun lower(value: String): RustBuffer.ByValue = RustBuffer.ByValue(value.toByteArray(Charsets.UTF_8))
}

class UniffiRustCallStatus {
    @JvmField var code: Byte = UNIFFI_CALL_SUCCESS
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean = code == UNIFFI_CALL_SUCCESS
    fun isError(): Boolean = code == UNIFFI_CALL_ERROR
    fun isPanic(): Boolean = code == UNIFFI_CALL_UNEXPECTED_ERROR
}

interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/** For calls that declare no error: an error status there is itself unexpected. */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException =
        InternalException("Unexpected error status from a call that declares no error")
}

class InternalException(message: String) : Exception(message)

interface Disposable {
    fun destroy()
}

internal object IntegrityCheckingUniffiLib {
    external fun ffi_matrix_sdk_contentscanner_uniffi_contract_version(): Int
}

internal object UniffiLib
