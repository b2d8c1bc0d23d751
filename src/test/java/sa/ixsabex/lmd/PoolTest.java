/*
 * Tests the pool of nearby orders in PoolOrdersFragment: listing around the placed device
 * location, adding an order to the route, and widening the search radius. It also tests an area
 * with no orders, a direct PoolDataSourceImpl lookup, and removing the location observer when the
 * view goes. Before each test AppFlow.freshBackend and FirebaseDatabase.reset are called. Every
 * test places the device with AppFlow.placeDevice before openMain.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;

import sa.ixsabex.lmd.data.pool.PoolDataSourceImpl;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.presentation.base.status.Status;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.pool.PoolOrdersFragment;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.services.AppLocationProvider;

@RunWith(RobolectricTestRunner.class)
public class PoolTest {

    @Before
    public void fresh() throws Exception {
        AppFlow.freshBackend();
        FirebaseDatabase.reset();
    }

    /**
     * Returns the first attached fragment of the given type. It throws an AssertionError, so a
     * missing screen fails the test at once instead of as a null value later.
     */
    static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void nearbyOrdersAreListedAndOneIsAddedToTheRoute() throws Exception {
        AppFlow.placeDevice(24.7136, 46.6753);
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        View screen = fragment(main, PoolOrdersFragment.class).requireView();
        RecyclerView pool = screen.findViewById(R.id.pool_orders_recyclerView);
        RecyclerView route = main.findViewById(R.id.route_orders_recycler);
        // Two pool orders and one route order are expected at this point, and both counts are
        // waited on together.
        AppFlow.settle(() -> pool.getAdapter().getItemCount() == 2 && route.getAdapter().getItemCount() == 1);
        assertEquals("Riyadh", AppPreferenceManager.getInstance().getGoogleCity());
        assertEquals(2, pool.getAdapter().getItemCount());
        // The pool list is measured and laid out by hand, because RecyclerView gives no view
        // holder for a position until its row has been laid out.
        pool.measure(0, 0);
        pool.layout(0, 0, 1080, 600);
        pool.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_to_route_btn).performClick();
        // Adding moves the order between lists: route goes from 1 to 2 and pool from 2 to 1.
        AppFlow.settle(() -> route.getAdapter().getItemCount() == 2 && pool.getAdapter().getItemCount() == 1);
        assertEquals("Order LMD1001 added to your route", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pool.getAdapter().getItemCount());
        assertEquals(2, route.getAdapter().getItemCount());

        // A wider radius asks GeoFire again; the label follows the slider.
        SeekBar slider = screen.findViewById(R.id.search_seekBar);
        TextView label = screen.findViewById(R.id.radius_txt);
        assertEquals("10 " + main.getString(R.string.km), label.getText().toString());
        // setProgress only changes the value; the listener's onStopTrackingTouch is called by
        // hand, as lifting a finger would call it.
        slider.setProgress(20);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // The list is empty right after the new search starts and then fills again. One order
        // shows at 20 km, since LMD1001 has already moved to the route.
        assertEquals(0, pool.getAdapter().getItemCount());
        AppFlow.settle(() -> pool.getAdapter().getItemCount() == 1);
        assertEquals(1, pool.getAdapter().getItemCount());
        assertEquals("20 " + main.getString(R.string.km), label.getText().toString());

        // The last order of the pool taken leaves the list empty.
        pool.layout(0, 0, 1080, 600);
        // The list was laid out again just above because its contents changed. Taking the last
        // pool order moves route to 3 and pool to 0.
        pool.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_to_route_btn).performClick();
        AppFlow.settle(() -> route.getAdapter().getItemCount() == 3 && pool.getAdapter().getItemCount() == 0);
        assertEquals(0, pool.getAdapter().getItemCount());
    }

    @Test
    public void noOrdersNearbyShowsOrderNotFound() throws Exception {
        // A point where no seeded order is in range; the pool reports this with the
        // map_order_not_found toast.
        AppFlow.placeDevice(26.4207, 50.0888);
        AppFlow.openMain("agent1", "Pass@123");
        String notFound = RuntimeEnvironment.getApplication().getString(R.string.map_order_not_found);
        AppFlow.settle(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewOrderLookupHoldsOnlyItsOwnOrders() throws Exception {
        AppFlow.placeDevice(24.7136, 46.6753);
        AppFlow.openMain("agent1", "Pass@123");
        // A new data source is asked twice. The second LiveData must hold only LMD1002, so results
        // from the first lookup do not carry into it.
        PoolDataSourceImpl source = new PoolDataSourceImpl();
        source.getOrderDetail(Collections.singletonList("LMD1001"), "Riyadh");
        LiveData<StatusResponse<LinkedHashMap<String, Order>>> second = source.getOrderDetail(Collections.singletonList("LMD1002"), "Riyadh");
        AppFlow.settle(() -> second.getValue() != null && second.getValue().status == Status.SUCCESS);
        assertEquals(Collections.singleton("LMD1002"), second.getValue().data.keySet());
    }

    @Test
    public void thePoolStopsHearingLocationsWhenItsViewIsGone() throws Exception {
        AppFlow.placeDevice(24.7136, 46.6753);
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        Fragment pool = fragment(main, PoolOrdersFragment.class);
        // The fragment observes the location LiveData while its view exists. Detaching destroys
        // the view and must remove that observer.
        assertTrue(AppLocationProvider.getInstance().getMutableLiveData().hasObservers());
        main.getSupportFragmentManager().beginTransaction().detach(pool).commitNow();
        assertFalse(AppLocationProvider.getInstance().getMutableLiveData().hasObservers());
    }
}
