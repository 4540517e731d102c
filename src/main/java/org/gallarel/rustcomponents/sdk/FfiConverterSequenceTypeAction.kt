/*
 * Converts a list of Action to and from a RustBuffer as an Int count followed by each element
 * encoded by FfiConverterTypeAction. allocationSize matches what write emits: 4 bytes plus each
 * element's size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeAction: FfiConverterRustBuffer<List<Action>> {
    override fun allocationSize(value: List<Action>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAction.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Action>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAction.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<Action> {
        val len = buf.getInt()
        return List<Action>(len) {
            FfiConverterTypeAction.read(buf)
        }
    }
}
