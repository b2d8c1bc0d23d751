/*
 * Login result with the user token and profile details; message is typed Any, so this class does
 * not fix its runtime type.
 */
package sa.ixsabex.lmd.data.login.model

data class LoginResponse(

    var profilePictureUrl: String,
    var userToken: String,
    var withinWorkingHours: Boolean,
    var idleDuration: Int,
    var dealerCode: String,
    var message: Any,
    var stock: Int,
    var agentFPVerified: Boolean,
    var username: String,
    var points: Double,
    var jaeAgent: Boolean,
    var isForcelastVerificationTime: Boolean
)
