/*
 * Each lookup method starts a Retrofit call through enqueue and returns a new LiveData that moves
 * from loading to success or error. packOrder hands off to the repository, and updateOrderStatus
 * hands off to the route data source without returning anything. The public fields are plain state
 * that callers write and read; none of the methods here read them.
 */
package sa.ixsabex.lmd.presentation.activateSIM.order_details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CityResponseModel;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.IdentityType;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.Nationality;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.RegionResponseModel;
import sa.ixsabex.lmd.data.activateSIM.order_details.OrderPackRepository;
import sa.ixsabex.lmd.data.activateSIM.order_details.model.PackOrderRequestModel;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

/**
 * Shared by the order details screen and its customer info dialog: the active order, the customer
 * data entered so far, the lookup lists for that data and packing the order.
 */
public class OrderDetailsViewModel extends ViewModel {

    /**
     * Public mutable fields hold the form's entries while the ViewModel lives; nothing in this
     * class validates or clears them.
     */
    public Order order;
    public String streetName;
    public String customerId;
    public String buildingNum;
    public String additionalNumber;
    public String zipCode;
    public String unitNumber;
    public String districtName;
    public IdentityType mSelectedIdentityType;
    public Nationality mSelectedNationality;
    public RegionResponseModel mSelectedRegion;
    public CityResponseModel mSelectedCity;

    /**
     * The repository comes from FactoryInjection, while the route data source is constructed for
     * each ViewModel instance.
     */
    private final OrderPackRepository orderPackRepository = FactoryInjection.provideOrderPackRepository();
    private final RouteRemoteDataSource routeRemoteDataSource = new RouteRemoteDataSource();

    public LiveData<StatusResponse<GenerericResponseModel>> packOrder(PackOrderRequestModel request) {
        return orderPackRepository.packOrder(request);
    }

    /**
     * Returns nothing, so the outcome of the status update cannot be observed through this
     * ViewModel.
     */
    public void updateOrderStatus(Order order, String driverUserName) {
        routeRemoteDataSource.updateAgentOrderStatus(order, driverUserName);
    }

    public LiveData<StatusResponse<List<IdentityType>>> getIdentityTypesItem() {
        return enqueue(APIClient.getLMDEndPoints().getIdentityTypeItem());
    }

    /**
     * Nationalities are requested for the given identity type string.
     */
    public LiveData<StatusResponse<List<Nationality>>> getNationalitesItem(String idType) {
        return enqueue(APIClient.getLMDEndPoints().getNationalityByIdType(idType));
    }

    public LiveData<StatusResponse<List<RegionResponseModel>>> getRegionItem() {
        return enqueue(APIClient.getLMDEndPoints().getRegion());
    }

    /**
     * region must be non-null; its region code selects which cities are requested.
     */
    public LiveData<StatusResponse<List<CityResponseModel>>> getCityItem(RegionResponseModel region) {
        return enqueue(APIClient.getLMDEndPoints().getCityByRegionCode(region.getRegionCode()));
    }

    /**
     * Loading, then success for a non-null body or error with the parsed message.
     */
    private <T> LiveData<StatusResponse<T>> enqueue(Call<T> request) {
        // Each call creates a fresh LiveData and a fresh request, so calling twice sends two
        // requests and gives two independent results.
        MutableLiveData<StatusResponse<T>> mutableLiveData = new MutableLiveData<>();
        // postValue is used here and in the callbacks, so each of them can run on any thread. If
        // loading and the result are both posted before the main thread runs, LiveData delivers
        // only the result.
        mutableLiveData.postValue(StatusResponse.loading());
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    // A successful reply with a null body posts nothing, so the LiveData stays at
                    // loading.
                    if (response.body() != null) {
                        mutableLiveData.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    // When HandlErrorMsg returns null, nothing is posted either, and the LiveData
                    // stays at loading.
                    if (message != null) {
                        mutableLiveData.postValue(StatusResponse.error(message));
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network and response-processing failures end here; t.getMessage() can be null,
                // giving an error state without text.
                mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return mutableLiveData;
    }
}
