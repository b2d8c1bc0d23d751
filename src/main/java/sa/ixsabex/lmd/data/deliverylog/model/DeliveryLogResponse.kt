/*
 * Gson fills these mutable fields by their serialized names; each stays null when the JSON lacks
 * that key.
 */
package sa.ixsabex.lmd.data.deliverylog.model

import com.google.gson.annotations.SerializedName

class DeliveryLogResponse {
    @SerializedName("orderNumber")
    var orderNumber: String? = null

    @SerializedName("deliveryDate")
    var deliveryDate: String? = null

    @SerializedName("sla")
    var sla: Boolean? = null

    @SerializedName("orderDate")
    var orderDate: String? = null

}
