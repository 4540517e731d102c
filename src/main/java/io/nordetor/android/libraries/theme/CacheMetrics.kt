/*
 * Keeps mutable cache lookup counters and derives hit rate and mean access time as ratios over
 * accessCount.
 */
package io.nordetor.android.libraries.theme

/**
 * Cache metrics tracking
 */
data class CacheMetrics(
    var memoryHits: Long = 0,
    var fileHits: Long = 0,
    var misses: Long = 0,
    var totalAccessTime: Long = 0,
    var accessCount: Long = 0
) {
    fun getHitRate(): Double {
        // Zero accesses yield 0.0, not NaN; for example, 3 memory hits plus 1 file hit over 8
        // accesses gives 0.5.
        return if (accessCount > 0) {
            ((memoryHits + fileHits).toDouble() / accessCount.toDouble())
        } else {
            0.0
        }
    }
    
    fun getAvgAccessTime(): Double {
        return if (accessCount > 0) {
            totalAccessTime.toDouble() / accessCount.toDouble()
        } else {
            0.0
        }
    }
}
