/*
 * Bundles credentials with device, language and app version details passed to
 * doServerLoginApiCall.
 */
package sa.ixsabex.lmd.data.login.model

data class LoginRequest(

    var username: String,
    var password: String,
    var imei: String,
    var loginChannel: String,
    var deviceType: String,
    var language: String,
    var versionName: String,

    var versionCode: Int,
    var androidVersion: String
)
