/*
 * Shows pool orders near the driver on a map and in a horizontal list, and lets the driver add an
 * order to their route. When the view is created, location updates arrive through
 * getLocationUpdates. Each update resolves the region name, either from preferences or by reverse
 * geocoding, and then asks the view model for order keys within the chosen radius. A second call
 * fetches details for those keys. Each order becomes a marker and a list item with its distance.
 * The map comes from onMapReady at its own time, so every drawing step checks mMap first.
 */
package sa.ixsabex.lmd.presentation.pool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.google_city.model.AddressComponent;
import sa.ixsabex.lmd.data.google_city.model.GoogleCityRequest;
import sa.ixsabex.lmd.data.google_city.model.GoogleGeoCodeResponse;
import sa.ixsabex.lmd.data.google_city.model.Result;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.databinding.FragmentPoolOrdersBinding;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.base.status.Status;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.pool.custumLayout.CenterZoomLayoutManager;
import sa.ixsabex.lmd.presentation.route.views.fragments.RouteFragment;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.presentation.utils.PermissionUtils;
import sa.ixsabex.lmd.services.AppLocationProvider;

/**
 * Implements OnMapReadyCallback so the SupportMapFragment built in initViews hands its GoogleMap
 * back to onMapReady.
 */
public class PoolOrdersFragment extends BaseFragment implements OnMapReadyCallback{

    public static int simItemsInRoute;
    private FragmentPoolOrdersBinding binding;
    private PoolOrdersViewModel poolOrdersViewModel;
    private PoolOrdersAdapter poolOrdersAdapter;
    private GoogleMap mMap;
    private Polyline lastRoute;
    private String city = "";
    /**
     * Search radius in kilometres. It starts from preferences, changes when the seek bar is
     * released, and is multiplied by 1000 for the circle drawn on the map.
     */
    private float radius;
    /**
     * Click handler passed to the adapter, so tapping a list item runs the same add-to-route flow
     * as confirming a marker dialog.
     */
    PoolOrdersAdapter.OnOrderCickItem onOrderClickItem;
    /**
     * Stays null until the first successful location update, so distance, circle and route code
     * that needs it must wait for getLocationUpdates.
     */
    private Location mCurrentLocation = null;

    public PoolOrdersFragment(){
        // Set in the constructor rather than in onCreateView, so the handler already exists when
        // the adapter is built from it.
        this.onOrderClickItem = this::addOrderToRouteAction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are loaded before onCreateView, so the seek bar label and the first pool
        // search use the stored radius, and a region name stored earlier avoids a geocoding
        // request.
        radius = AppPreferenceManager.getInstance().getOrderPoolRadius();
        city = AppPreferenceManager.getInstance().getGoogleCity();
    }

    private void initiateRouteFragment() {
        // Creates a new RouteFragment each time the view is built and puts it in the activity's
        // route_frame container under the tag "Route", replacing any earlier one.
        RouteFragment fragment = new RouteFragment();
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.route_frame, fragment,"Route")
                .commit();
    }

    /**
     * Works in three stages. If GPS is off, it asks for location settings. If neither fine nor
     * coarse permission is granted, it requests permission. Otherwise it observes location
     * updates. After a grant, onRequestPermissionsResult calls this method again to reach the
     * observing stage.
     */
    private void checkGpsAndLocation() {
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean statusGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!statusGPS) {
            AppLocationProvider.getInstance().displayLocationSettingsRequest(getContext(), getActivity());
        } else if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestLocationPermission((AppCompatActivity) getActivity());
            AppLocationProvider.getInstance().subscribeToLocationUpdates();
        } else {
            // Observes with this fragment's view as lifecycle owner, so updates stop when the view
            // is gone and a new view observes again.
            AppLocationProvider.getInstance().getMutableLiveData().observe(getViewLifecycleOwner(), this::getLocationUpdates);
        }
    }

    /**
     * LOADING and ERROR updates are ignored, as are successes with no data. Only a real location
     * replaces mCurrentLocation and starts a new region lookup and pool search.
     */
    private void getLocationUpdates(StatusResponse<Location> response) {
        if (response.status == Status.SUCCESS) {
            if (response.data != null) {
                this.mCurrentLocation = response.data;
                getGoogleCity(response.data);
            }
        }
    }

    /**
     * Does nothing while no location is known. Each call adds a new observer with the fragment as
     * owner, so repeated searches each deliver their own results to onGetPoolOrdersMapResponse.
     */
    private void getOrdersFromPool(Location location , float radius ) {
        if (location != null){
            poolOrdersViewModel.getGeoOrderbyLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    radius
            ).observe(this,this::onGetPoolOrdersMapResponse);
        }
    }


    /*
     * to get google city which is used in the getOrders API
     *
     */
    private void getGoogleCity(Location location) {
        // A non-empty cached region name skips geocoding and goes straight to the pool search.
        // Only an empty value triggers the request below.
        city = AppPreferenceManager.getInstance().getGoogleCity();
        if (!city.isEmpty()) {
            city = AppPreferenceManager.getInstance().getGoogleCity();
            getOrdersFromPool( mCurrentLocation, radius);
        } else if (getActivity() != null) {
            // The geocoding request takes the coordinates as one "latitude,longitude" string, with
            // the API key read from a string resource.
            GoogleCityRequest googleCityRequest = new GoogleCityRequest();
            googleCityRequest.setLatlng(location.getLatitude() + "," + location.getLongitude());
            googleCityRequest.setKey(getResources().getString(R.string.GeoLocationAPIKey));

            poolOrdersViewModel.getGoogleCity(googleCityRequest).observe(this, (response) -> {
                switch (response.status) {
                    case LOADING:
                        showOrderMapUpdate();
                        break;
                    case SUCCESS:
                        hideOrderMapUpdate();
                        // The parsed name is saved to preferences before the search, so later
                        // location updates reuse it and make no new geocoding request.
                        city = parseGoogleCity(Objects.requireNonNull(response.data));
                        AppPreferenceManager.getInstance().setGoogleCity(city);
                        getOrdersFromPool( mCurrentLocation, radius);
                        break;
                    case ERROR:
                        hideOrderMapUpdate();
                        showToast(response.error);
                        break;
                }
            });
        }
    }

    /**
     * The first of two steps. This response carries only a list of strings, which is passed with
     * the region name to getOrdersDetail. The map is cleared here, and the circle is redrawn only
     * when the detail step finishes.
     */
    private void onGetPoolOrdersMapResponse(StatusResponse<List<String>> statusResponse ) {
        switch (statusResponse.status) {
            case LOADING: {
                showOrderMapUpdate();
                enableRadiusBar(false);
            }
            break;
            case SUCCESS: {
                hideOrderMapUpdate();
                enableRadiusBar(true);
                clearMap();
                poolOrdersViewModel.getOrdersDetail(statusResponse.data,city).observe(this,this::onGetOrdersDetailResponse);
            }
            break;
            case ERROR: {
                hideOrderMapUpdate();
                clearMap();
                poolOrdersAdapter.clearData();
                drawCircle(radius);
                enableRadiusBar(true);
                // Only the exact "Order Not Found" error, ignoring case, gets a message. Any other
                // error just leaves an empty map with the radius circle.
                if (statusResponse.error != null && statusResponse.error.equalsIgnoreCase("Order Not Found")) {
                    showToast(R.string.map_order_not_found);
                }
            }
            break;
        }
    }

    private void clearMap(){
        if (mMap != null) mMap.clear();
    }

    /**
     * The seek bar is disabled while a request is loading and enabled again on success or error,
     * which stops a new radius from starting overlapping searches.
     */
    private void enableRadiusBar(boolean isEnable){
        if (binding.searchSeekBar != null) binding.searchSeekBar.setEnabled(isEnable);
    }

    private void showOrderMapUpdate(){
        if (binding.mapLoading != null) binding.mapLoading.setVisibility(View.VISIBLE);
    }

    private void hideOrderMapUpdate(){
        if (binding.mapLoading != null) binding.mapLoading.setVisibility(View.GONE);
    }

    /**
     * Builds the order list from the map's values. A LinkedHashMap keeps insertion order, so
     * markers and list items follow the order the view model filled it in.
     */
    private void onGetOrdersDetailResponse(StatusResponse<LinkedHashMap<String, Order>> linkedHashMapStatusResponse) {
        switch (linkedHashMapStatusResponse.status){
            case LOADING:{
                showOrderMapUpdate();
                enableRadiusBar(false);
            }
            break;
            case SUCCESS:{
                // The circle is drawn after clearing, so it stays visible under the new markers.
                clearMap();
                hideOrderMapUpdate();
                drawCircle(radius);
                enableRadiusBar(true);
                ArrayList<Order> array = null;
                if(linkedHashMapStatusResponse.data != null){
                    array= new ArrayList<>(linkedHashMapStatusResponse.data.values());
                }
                if(array != null){
                    updateOrdersOnMap(array);
                }
            }
            break;
            case ERROR:{
                clearMap();
                poolOrdersAdapter.clearData();
                hideOrderMapUpdate();
                drawCircle(radius);
                enableRadiusBar(true);
            }
            break;
        }
    }

    /**
     * Runs the setup in order. The view model and adapter must exist before checkGpsAndLocation,
     * because location callbacks use both.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPoolOrdersBinding.inflate(getLayoutInflater(), container, false);
        poolOrdersViewModel = new ViewModelProvider(this).get(PoolOrdersViewModel.class);
        poolOrdersAdapter = new PoolOrdersAdapter(onOrderClickItem);
        checkGpsAndLocation();
        initToolBar();
        initiateRouteFragment();
        initViews();


        return binding.getRoot();
    }

    private void initViews() {
        // CenterZoomLayoutManager lays the order cards out horizontally in normal direction.
        CenterZoomLayoutManager manager =new CenterZoomLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);

        binding.poolOrdersRecyclerView.setLayoutManager(manager);
        binding.poolOrdersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.poolOrdersRecyclerView.setAdapter(poolOrdersAdapter);

        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
        // The map fragment goes into the activity's fragment manager at R.id.map. getMapAsync
        // later calls onMapReady on this fragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.map, supportMapFragment).commit();
        supportMapFragment.getMapAsync(this);

        // SeekBar.setMin exists only from API 26, so on older devices the bar still starts at
        // zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.searchSeekBar.setMin((int) AppPreferenceManager.getInstance().getOrderPoolRadius());
        }

        // For the Arabic locale, the "N km" label is passed through AppUtils.validateArabicNumber
        // before it is shown. Other locales show the plain digits.
        if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
            binding.radiusTxt.setText(AppUtils.validateArabicNumber(getActivity(), (int) radius + " " +  getResources().getString(R.string.km)));
        } else {
            binding.radiusTxt.setText((int) radius + " " +  getResources().getString(R.string.km));
        }

        // Progress starts at the stored radius, and the stored maximum radius sets the upper limit
        // of the bar.
        binding.searchSeekBar.setProgress((int) AppPreferenceManager.getInstance().getOrderPoolRadius());
        binding.searchSeekBar.setMax((int) AppPreferenceManager.getInstance().getMaxOrderPoolRadius());
        binding.searchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates only the label while the thumb moves. No search runs until the touch
                // ends.
                if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                    binding.radiusTxt.setText(AppUtils.validateArabicNumber(getActivity(), seekBar.getProgress()+ " " +  getResources().getString(R.string.km)));
                } else {
                    binding.radiusTxt.setText(seekBar.getProgress()+ " " +  getResources().getString(R.string.km));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Searches with the released progress value in kilometres, for example 7, and then
                // stores it as the radius used by later circle drawing and refreshes.
                getOrdersFromPool( mCurrentLocation , seekBar.getProgress() );
                radius = seekBar.getProgress();
                // Empties the horizontal list at once, so orders from the previous radius leave
                // the screen while the new search runs.
                poolOrdersAdapter.clearData();
            }
        });
    }

    private void initToolBar() {
        // Assumes the host activity is MainActivity. The cast runs only after getActivity is
        // checked for null.
        if (getActivity() != null && ((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("Pool");
            ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_back));
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Colours each marker by order: orange for "sim/device" or "device" categories, a custom icon
     * for orders where isJae is set and the user profile is a Jae agent, and green otherwise or
     * when the category is null.
     */
    private void addOrdersOnMap(Double lat, Double lng, String orderNumber, Order order) {
        if (mMap != null) {

            LatLng latLng = new LatLng(lat, lng);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(orderNumber);
            // Centres the icon on the coordinate instead of pinning it by its bottom edge.
            markerOptions.anchor(0.5f, 0.5f);
            if (order.getOrderCategory() != null) {
                if (order.getOrderCategory().equalsIgnoreCase("sim/device") || order.getOrderCategory().equalsIgnoreCase("device")) {
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                } else if (order.isJae() &&
                        AppPreferenceManager.getInstance().getUserProfile().getJaeAgent())
                {
                    markerOptions.icon(AppUtils.getMarkerIcon("#50018b"));
                } else markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            }else {
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            }
            // The Order is stored as the marker tag, and onMapReady's click listener reads it back
            // to add that order to the route.
            Objects.requireNonNull(mMap.addMarker(markerOptions)).setTag(order);
        }

    }

    /**
     * Adds a marker, an age text and a rounded distance to each order in one pass, then fits the
     * camera around all the orders and fills the list.
     */
    private void updateOrdersOnMap(List<Order> arrayList)
    {
        List<Order>orders = new ArrayList<>();
        for (Order model : arrayList){

            addOrdersOnMap(model.getLatitude(),
                    model.getLangitude(),
                    model.getOrderNumber(),
                    model);

            // The age text comes from the order's creation date, read with the pattern "dd-MM-yyyy
            // HH:mm".
            model.setOrderAging(AppUtils.getFormattedTimeSinceLastUpdate(model.getCreationDate(),getActivity(),"dd-MM-yyyy HH:mm"));

            // A Location with an empty provider name serves only as a target for distanceTo.
            Location location = new Location("");
            location.setLatitude(model.getLatitude());
            location.setLongitude(model.getLangitude());

            float distanceInMeters = mCurrentLocation.distanceTo(location);
            // Rounds metres to whole kilometres. For example, 2499 m gives 2.499, which rounds to
            // 2, and 2500 m gives 2.5, which rounds to 3.
            int FinaldistanceKm = Math.round(distanceInMeters/1000);
            model.setDistances(FinaldistanceKm);
            orders.add(model);
        }
        autoMapZoomByMarker(orders);
        updateHorizontalPoolList(orders);
    }

    /**
     * Draws the search area around the current location. The radius in kilometres is turned into
     * metres, so 5 becomes 5000 m. Both fill and stroke use alpha 20 of 255, which makes a faint
     * grey disc. The camera then moves to zoom 13 on that location.
     */
    private void drawCircle(float radius){

        if (mCurrentLocation != null && mMap != null){
            Circle circle = mMap.addCircle(new CircleOptions()
                    .center(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()))
                    .radius(radius * 1000));
            circle.setFillColor(Color.argb(20, 0, 0, 0));
            circle.setStrokeColor(Color.argb(20, 0, 0, 0));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .zoom(13)
                    .target(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()))
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private void updateHorizontalPoolList(List<Order> arrayList){
        // An empty list clears the adapter, so orders taken meanwhile leave the list.
        if(!arrayList.isEmpty()){
             poolOrdersAdapter.updatePoolOrderData(arrayList);
        } else {
             poolOrdersAdapter.clearData();
        }
    }


    /**
     * Adds an order to the route and reacts to each status. On LOADING, the local Order is marked
     * as added and assigned to the signed-in user. On SUCCESS, the pool is searched again so the
     * taken order drops off the map and list.
     */
    private void addOrderToRouteAction(Order model){
        poolOrdersViewModel.addOrderToRoute(model).observe(this, (response) -> {
            switch (response.status) {
                case LOADING: {
                    showLoading();
                    // The user profile must be present in preferences here, or these getUsername
                    // calls fail.
                    String username = AppPreferenceManager.getInstance().getUserProfile().getUsername();
                    model.setStatus("added");
                    model.setLastUpdatedBy(AppPreferenceManager.getInstance().getUserProfile().getUsername());
                    model.setAssignedAgent(username);
                    DateTime dtf = new DateTime();
                    // Builds the last-updated text from day, month, year, hour and minute without
                    // zero padding, so 9:05 comes out as 9:5.
                    model.setLastUpdatedDate(String.valueOf(dtf.getDayOfMonth())+"-"+String.valueOf(dtf.getMonthOfYear())+"-"+String.valueOf(dtf.getYear())+" "+String.valueOf(dtf.getHourOfDay())+":"+String.valueOf(dtf.getMinuteOfHour()));
                }
                break;
                case SUCCESS: {

                    hideLoading();
                    if (response.data != null) {
                        showToast(response.data.getMessage());
                    }
                    // Refreshes with the current radius and location, which redraws markers and
                    // the list from the server's new state.
                    getOrdersFromPool( mCurrentLocation, radius);
                }
                break;

                case ERROR: {
                    // On error, only the loading indicator is hidden. The local Order keeps the
                    // values set during LOADING.
                    hideLoading();
                }
                break;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 400 counts as the location permission result: a grant starts the GPS
        // check again, a denial shows the warning.
        if (requestCode != 400) return;
        // An empty grantResults array, such as from a cancelled prompt, also matches noneMatch and
        // shows the warning.
        if (Arrays.stream(grantResults).noneMatch(result -> result == PackageManager.PERMISSION_GRANTED)) {
            showToast("You must allow permission , Application will not function properly!");
        } else {
            checkGpsAndLocation();
        }
    }

    /**
     * Needs a known current location. It shows the navigate button for this target, removes the
     * previous route line and asks for driving directions from the current location to the target.
     */
    public void getOrderClosestRoute(Double lat , Double lng) {
        if (mCurrentLocation != null){
            binding.navigateMapBtn.setVisibility(View.VISIBLE);
            binding.navigateMapBtn.setOnClickListener(v -> openGoogleMaps(lat , lng));
            FragmentActivity activity = getActivity();
            if (isAdded() && activity != null) {
                if (lastRoute != null) lastRoute.remove();
                // Directions are requested with the google_api_key string resource. A failed call
                // is ignored, and a non-OK reply is only logged.
                GoogleDirection.withServerKey(getString(R.string.google_api_key))
                        .from(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()))
                        .to(new LatLng(lat ,lng))
                        .transportMode(TransportMode.DRIVING).execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        if (direction.isOK()) {
                            drawRouteOnMap(direction);
                        } else Log.d("getOrderClosestRoute", "Direction fail: " + direction.getErrorMessage());
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * Draws each returned route as a clickable line in the primary dark colour. lastRoute keeps
     * the line added last, which the next getOrderClosestRoute call removes. After each line, the
     * camera zooms in to 20 on the current location.
     */
    private void drawRouteOnMap(Direction direction) {
        if (mMap == null) return;
        for (Route route : direction.getRouteList()) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(getResources().getColor(R.color.color_primary_dark));
            polylineOptions.width(5);
            polylineOptions.addAll(route.getOverviewPolyline().getPointList());
            Polyline polyline = mMap.addPolyline(polylineOptions);
            polyline.setClickable(true);
            lastRoute = polyline;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()))
                    .zoom(20)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private void openGoogleMaps(double latitude, double longitude) {

        // Create a Uri from an intent string. Use the result to create an Intent.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps");

        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The navigation activity starts only when an installed app resolves the intent, so
            // nothing happens on devices without one.
            startActivity(mapIntent);
        }
    }

    /**
     * Returns the long name of the first address component typed administrative_area_level_1,
     * searching results and components in order. Once found, the flag makes every later component
     * loop stop at once. If no component has that type, it returns an empty string.
     */
    public static String parseGoogleCity(GoogleGeoCodeResponse googleGeoCodeResponse) {
        boolean flag = false;
        String cityName = "";
        for (Result result : googleGeoCodeResponse.getResults()) {
            final List<AddressComponent> addressComponent = result.getAddress_components();
            for (AddressComponent addressComponent1 : addressComponent) {
                if (flag) break;
                final List<String> type = addressComponent1.getTypes();
                for (String t : type) {
                    if (t.equalsIgnoreCase("administrative_area_level_1")) {
                        flag = true;
                        cityName = addressComponent1.getLongName();
                        break;
                    }
                }
            }
        }
        return cityName;
    }

    /**
     * Fits every order into view. With a 1080 px wide screen, the padding is 324 px on each side.
     * Nothing happens for an empty list or before the map is ready.
     */
    private void autoMapZoomByMarker(List<Order> markers) {

        if (!markers.isEmpty() && mMap != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //the include method will calculate the min and max bound.
            for (Order marker : markers) {
                builder.include(new LatLng(marker.getLatitude(), marker.getLangitude()));
            }
            LatLngBounds bounds = builder.build();
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.30);
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            // moveCamera jumps straight to the bounds, after drawCircle has already started an
            // animation to the current location.
            mMap.moveCamera(cu);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // From here on, null checks elsewhere let markers, circles and routes be drawn. Results
        // that arrived before this point were not drawn.
        mMap = googleMap;

        // Marker taps open a confirmation dialog before adding the tagged order to the route.
        // Markers without an Order tag do nothing extra.
        mMap.setOnMarkerClickListener(marker -> {
            Order tag = (Order) marker.getTag();
            if (tag != null) {
                marker.showInfoWindow();

                AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(requireContext());
                alertdialogbuilder.setTitle(getResources().getString(R.string.add_to_route));
                alertdialogbuilder.setMessage(getResources().getString(R.string.alert_add));
                alertdialogbuilder.setPositiveButton(getResources().getString(R.string.add_to_route), (dialog, which) -> {
                    addOrderToRouteAction(tag);
                });
                alertdialogbuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                });
                alertdialogbuilder.show();
            }
            // Returning false keeps the map's default tap behaviour as well as the dialog.
            return false;
        });

        // The map asks for permission again when neither fine nor coarse location is granted, as
        // checkGpsAndLocation does.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestLocationPermission((AppCompatActivity) getActivity());
        } else {
            // Turning on the my-location layer needs a location permission to be granted already.
            mMap.setMyLocationEnabled(true);
        }
    }
}
