/*
 * Wraps every call across the native boundary and every call coming back from it. Outgoing calls
 * get a fresh status that the native side fills in. The status is then checked, and the call
 * either returns, throws the error lifted by the handler, or throws InternalException. Incoming
 * trait calls run Kotlin code and record any failure in the status they were given. The rest picks
 * the library name, checks the contract version, forces initialization and gives a
 * dispose-after-use helper.
 */
package uniffi.matrix_sdk_contentscanner

internal const val UNIFFI_CALL_SUCCESS: Byte = 0

internal const val UNIFFI_CALL_ERROR: Byte = 1

internal const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

private const val UNIFFI_HANDLEMAP_INITIAL = 1L

private const val UNIFFI_HANDLEMAP_DELTA = 2L

/**
 * The status is made before the callback so the callback can pass it to native code. It is checked
 * only after the callback returns, so the return value is dropped whenever the check throws.
 */
private inline fun <U, E: Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    var status = UniffiRustCallStatus()
    var return_value = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return return_value
}

internal inline fun <E: Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    when {
        status.isSuccess() -> return
        status.isError() -> throw errorHandler.lift(status.error_buf)
        status.isPanic() -> {
            // A panic with an empty buffer gets the fixed message "Rust panic". A non-empty buffer
            // is lifted as the panic's text.
            if (status.error_buf.len > 0L) {
                throw InternalException(FfiConverterString.lift(status.error_buf))
            } else {
                throw InternalException("Rust panic")
            }
        }
        else -> throw InternalException("Unknown rust call status: $status.code")
    }
}

private inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    // The null handler is used for calls that declare no typed error.
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

/**
 * On success the status is left untouched. Any Exception from makeCall or writeReturn becomes
 * UNIFFI_CALL_UNEXPECTED_ERROR carrying the stack trace as a string. Throwables that are not
 * Exceptions are not caught.
 */
fun <T> uniffiTraitInterfaceCall(callStatus: UniffiRustCallStatus, makeCall: () -> T, writeReturn: (T) -> Unit) {
    try {
        writeReturn(makeCall())
    } catch(e: Exception) {
        var err = ""
        // Rendering the stack trace can itself throw. In that case the message stays empty but the
        // error code is still set.
        try {
            err = e.stackTraceToString()
        } catch (e1: Throwable) {
            // fall back to an empty message
        }
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(err)
    }
}

/**
 * The reified E allows a runtime is-check. Only exceptions of type E are reported as
 * UNIFFI_CALL_ERROR through lowerError, and all others take the unexpected-error path.
 */
internal inline fun <T, reified E: Throwable> uniffiTraitInterfaceCallWithError(callStatus: UniffiRustCallStatus, makeCall: () -> T, writeReturn: (T) -> Unit, lowerError: (E) -> RustBuffer.ByValue) {
    try {
        writeReturn(makeCall())
    } catch(e: Exception) {
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            var err = ""
            try {
                err = e.stackTraceToString()
            } catch (e1: Throwable) {
                // fall back to an empty message
            }
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(err)
        }
    }
}

@Synchronized
@Suppress("UNUSED_EXPRESSION")
fun findLibraryName(componentName: String): String {
    // For example, the property uniffi.component.foo.libraryOverride, when set, replaces the
    // default name.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    
    return "matrix_sdk_ffi"
}

internal inline fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // The contract version these bindings were generated for
    val bindings_contract_version = 30
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_matrix_sdk_contentscanner_uniffi_contract_version()
    // A mismatch fails at once instead of letting calls run against a different layout.
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

@Suppress("UNUSED_EXPRESSION")
fun uniffiEnsureInitialized() {
    // Referencing both objects forces their initialization on the first call.
    IntegrityCheckingUniffiLib
    UniffiLib
}

/**
 * destroy runs in finally even when block throws. Failures from destroy are swallowed so they
 * never replace the block's exception. A null receiver skips destroy.
 */
public inline fun <T: Disposable?, R> T.use(block: (T) -> R): R = try {
    block(this)
} finally {
    try {
        // N.B. our implementation is on the nullable type `Disposable?`.
        this?.destroy()
    } catch (e: Throwable) {
        // swallow
    }
}
