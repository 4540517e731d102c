/*
 * Maps List<LeaveSpaceRoom> to a buffer layout of an Int element count followed by each room,
 * encoded by FfiConverterTypeLeaveSpaceRoom. Read, size and write all follow that same layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLeaveSpaceRoom: FfiConverterRustBuffer<List<LeaveSpaceRoom>> {
    override fun read(buf: ByteBuffer): List<LeaveSpaceRoom> {
        val len = buf.getInt()
        return List<LeaveSpaceRoom>(len) {
            FfiConverterTypeLeaveSpaceRoom.read(buf)
        }
    }
    override fun allocationSize(value: List<LeaveSpaceRoom>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLeaveSpaceRoom.allocationSize(it) }.sum()
        // For example, three rooms of 20 bytes each give 4 + 60 = 64 bytes.
        return sizeForLength + sizeForItems
    }
    override fun write(value: List<LeaveSpaceRoom>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLeaveSpaceRoom.write(it, buf)
        }
    }
}
