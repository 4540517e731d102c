/*
 * Encodes SearchException values as a 4-byte variant tag followed by the variant's String payload,
 * with 1 for IndexException and 2 for EventLoadException. read picks the subclass from the tag,
 * allocationSize adds 4 bytes to the string's size, and write emits the tag and then the string,
 * so all three must keep the same numbering.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSearchError : FfiConverterRustBuffer<SearchException> {
    override fun read(buf: ByteBuffer): SearchException {
        
            // Any tag other than 1 or 2, including 0, throws instead of falling back to a default,
            // and the buffer is left just past the tag.
            return when(buf.getInt()) {
            
            (1) -> SearchException.IndexException(
                FfiConverterString.read(buf),
                )
            
            (2) -> SearchException.EventLoadException(
                FfiConverterString.read(buf),
                )
            
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * For example, an IndexException whose string encodes to s bytes needs 4 + s bytes.
     */
    override fun allocationSize(value: SearchException): ULong {
        return when(value) {
            
            
                is SearchException.IndexException -> (
                    // Add the size for the Int that specifies the variant plus the size needed for all fields
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
                
            
                is SearchException.EventLoadException -> (
                    // Add the size for the Int that specifies the variant plus the size needed for all fields
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
                
            
        }
    }

    override fun write(value: SearchException, buf: ByteBuffer) {
        
            when(value) {
            
            
                is SearchException.IndexException -> {
                    // The tag goes first so that read can choose the subclass before it parses the
                    // payload.
                    buf.putInt(1)
                    Unit
                    FfiConverterString.write(value.v1, buf)
                    Unit
                }
                
            
                is SearchException.EventLoadException -> {
                    buf.putInt(2)
                    Unit
                    FfiConverterString.write(value.v1, buf)
                    Unit
                }
                
            
        }
    }

}
