/*
 * Immutable data class pairing a numeric reason id with its text.
 */
package sa.ixsabex.lmd.data.cancelReasons

data class CancelReason(
    val reasonId:Int,
    val reason:String,
)
