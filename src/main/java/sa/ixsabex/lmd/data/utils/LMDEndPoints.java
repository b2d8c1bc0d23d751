/*
 * Declares the backend HTTP calls as a Retrofit service interface, and APIClient turns it into an
 * implementation whose relative paths resolve against the chosen base URL. Each method returns an
 * unexecuted Call, which the caller runs with execute or enqueue; a Call runs only once, and clone
 * gives a fresh copy. GET methods send their arguments as query strings. POST methods send a model
 * object as a JSON body through the Gson converter, and the one multipart method uploads a file
 * part.
 */
package sa.ixsabex.lmd.data.utils;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import sa.ixsabex.lmd.data.DownLoadProfilePic.model.DownLoadProfilePicModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintResponseModel;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CityResponseModel;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.IdentityType;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.Nationality;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.RegionResponseModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.activateSIM.order_details.model.PackOrderRequestModel;
import sa.ixsabex.lmd.data.cancelReasons.CancelReason;
import sa.ixsabex.lmd.data.dealers.model.Dealers;
import sa.ixsabex.lmd.data.deliver_order.model.DeliverOrderRequestModel;
import sa.ixsabex.lmd.data.deliverylog.model.DeliveryLogResponse;
import sa.ixsabex.lmd.data.get_app_configuration.model.AppConfigurationModel;
import sa.ixsabex.lmd.data.google_city.model.GoogleGeoCodeResponse;
import sa.ixsabex.lmd.data.login.model.LoginRequest;
import sa.ixsabex.lmd.data.login.model.LoginResponse;
import sa.ixsabex.lmd.data.notification.model.NotificationsResponse;
import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.route.model.CancelOrderRequest;
import sa.ixsabex.lmd.data.route.model.CancelOrderResponse;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.ReleaseResonModel;
import sa.ixsabex.lmd.data.route.model.SendSmsConfirmationModel;

public interface LMDEndPoints {

    /**
     * The converter on the Retrofit instance serializes the LoginRequest to JSON, and it parses
     * the reply into LoginResponse.
     */
    @POST("verification/login")
    Call<LoginResponse> doServerLoginApiCall(@Body LoginRequest loginRequest);
    @GET("notification/notifySupervisor")
    Call<GenerericResponseModel> notifySupervisor();
    @GET("verification/logout")
    Call<GenerericResponseModel> logout();
    @GET("agent/getAgentShops")
    Call<List<Dealers>> getDealersShops();
    /**
     * The int is written as text, so dur 7 becomes "?duration=7".
     */
    @GET("notification")
    Call<List<NotificationsResponse>> getNotificationsList(@Query("duration") int dur);
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null pageSize sends no
     * pageSize at all.
     */
    @GET("order/deliveriesLog")
    Call<List<DeliveryLogResponse>> doDeliveryLogApi(@Query("pageSize") String pageSize);
    @GET("order/cancelationReason")
    Call<List<CancelReason>> getCancelReasons();
    @GET("order/releaseReasons")
    Call<List<ReleaseResonModel>> getReleasReasons();
    @GET("customer/regions")
    Call<List<RegionResponseModel>> getRegion();
    @GET("customer/citiesPerRegion")
    Call<List<CityResponseModel>> getCityByRegionCode(@Query("regionCode") String code);
    /**
     * "json" is a relative path, so it reaches the geocoding service only through a client built
     * with a matching base URL, which getLMDEndPoints(String) allows. URLS.externalBaseUrl holds a
     * separate base URL from resources. Retrofit URL-encodes both query values.
     */
    @GET("json")
    Call<GoogleGeoCodeResponse> getGoogleCity(@Query("latlng") String latlng, @Query("key") String key);

         @GET("customer/idTypes")
    Call<List<IdentityType>> getIdentityTypeItem();
    /**
     * The query name is the lowercase "idtype", whatever the Java parameter is called.
     */
    @GET("customer/nationalities")
    Call<List<Nationality>> getNationalityByIdType(@Query("idtype") String idtype);

        /**
         * Returns the profile model for the given userName, which is sent as a query value.
         */
        @GET("agent/getAgentProfile")
    Call<DownLoadProfilePicModel> getProfilepic(@Query("userName") String userName);

        @Multipart
    @POST("agent/uploadProfilePicture")
    Call<GenerericResponseModel> uploadProfilePic(@Part MultipartBody.Part file, @Query("language") String lan,@Query("fileType") String typeofimage);

    /**
     * A GET with only the userName query, yet it parses into the same FingerPrintResponseModel as
     * the customer fingerprint check below.
     */
    @GET("verification/getIsAgentLastActivationExceed")
    Call<FingerPrintResponseModel> checkAgentValidation(@Query("userName") String userName );

    @POST("customer/fingerPrintCheck")
    Call<FingerPrintResponseModel> doFingerPrintValidation(@Body FingerPrintRequestModel fingerPrintRequestModel);

    /**
     * Posts the agent's fingerprint model and parses the reply into its own response type,
     * separate from the customer check.
     */
    @POST("agentVerification/verifyAgentFingerPrint")
    Call<AgentFingerPrintResponseModel> doAgentFingerPrintValidation(@Body AgentFingerPrintRequestModel fingerPrintRequestModel);
    @POST("order/packOrder")
    Call<GenerericResponseModel> packOrder(@Body PackOrderRequestModel packOrderRequestModel);

    @POST("order/deliverOrder")
    Call<GenerericResponseModel> deliverOrder(@Body DeliverOrderRequestModel deliverOrderRequest);
    /**
     * This call, releaseOrder and startDelivery all post the whole Order as JSON, and each goes to
     * a different order action.
     */
    @POST("order/reschedualOrder")
    Call<GenerericResponseModel> reschedualOrder(@Body Order order);

    @POST("order/releaseOrderAgent")
    Call<GenerericResponseModel> releaseOrder(@Body Order order);

    @POST("order/startDelivery")
    Call<GenerericResponseModel> startDelivery(@Body Order order);
    @GET("configuration")
    Call<AppConfigurationModel> getAppConfiguration();

    /**
     * The only order action with its own response type rather than GenerericResponseModel.
     */
    @POST("order/cancelOrder")
    Call<CancelOrderResponse> cancelOrder(@Body CancelOrderRequest cancelOrderRequest);
    /**
     * The order number goes in the query string of a GET, with no request body.
     */
    @GET("order/sendSMSConfirmation")
    Call<SendSmsConfirmationModel>  sendSmsConfirmation(@Query("orderNumber") String orderNumber);

    /**
     * Removal is a GET keyed by orderNumber, while adding an order below posts the full Order.
     */
    @GET("order/deleteOrdeFromAgentRoute")
    Call<GenerericResponseModel>  removeOrderfromRoute(@Query("orderNumber") String orderNumber);
    @POST("order/addOrderToRoute")
    Call<GenerericResponseModel>  addOrderToRoute(@Body Order order);
    /**
     * Sends the device's notification token in the request body so the backend can push
     * notifications to it.
     */
    @POST("notification/registerNotificationToken")
    Call<GenerericResponseModel> registerFirebaseNotificationToken(@Body RegisterFirebaseNotificationRequest registerFirebaseNotificationRequest);
}
