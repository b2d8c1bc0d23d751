/*
 * Reads and writes a driver's route and order records in the Firebase Realtime Database. Orders
 * live under orders/<number> and a driver's route under agent_route/<encoded username>/<number>;
 * delivered orders are copied to delivered_order/<number>. getRoutedOrder exposes the route as
 * LiveData by mapping each snapshot through Deserializer. The write methods start asynchronous
 * operations whose outcome is only logged, so callers get no completion signal. deliveredOrder
 * chains several of these writes to move an order out of the route.
 */
package sa.ixsabex.lmd.data.route.remote;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import sa.ixsabex.lmd.data.custom.FirebaseQueryLiveData;
import sa.ixsabex.lmd.data.firebase.FirebaseDatabaseOperations;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class RouteRemoteDataSource {

    /**
     * The username is encoded first so it matches the key the write methods use. The listener
     * added here only logs and is separate from the FirebaseQueryLiveData that feeds the returned
     * LiveData.
     */
    public LiveData<List<Order>> getRoutedOrder(String driverUsername) {
        driverUsername = AppUtils.fireBaseDriverUserNameEnconding(driverUsername);
        DatabaseReference ref = FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("agent_route").child(driverUsername);
        ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The try wraps the whole loop, so one failing child stops the logging of the
                // children after it.
                try {
                    for (DataSnapshot d : snapshot.getChildren()) {
                        Order orders = d.getValue(Order.class);
                        Log.d("TEST", orders.getCustomerFirstName());
                    }
                } catch (Exception ex) {
                    Log.d("ERRORMAP", ex.getMessage());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d("databaseError", error.getDetails());
            }
        });

        // Each snapshot emitted by FirebaseQueryLiveData is mapped into a new list.
        return Transformations.map(new FirebaseQueryLiveData(ref), new Deserializer()::apply);

    }

    /**
     * Converts one snapshot of the route node into a list of its child orders in iteration order.
     * A child whose conversion to Order throws is skipped, so the list can be shorter than the
     * child count; an empty node yields an empty list.
     */
    @SuppressLint("NullableProblems")
    private class Deserializer implements Function<DataSnapshot, List<Order>> {

        @Override
        public List<Order> apply(DataSnapshot dataSnapshot) {

            Log.d("TEST", "Apply");
            // A new list for each snapshot, so a list already handed to observers never changes.
            List<Order> mList = new ArrayList<>();

            for (DataSnapshot d : dataSnapshot.getChildren()) {
                try {
                    Order orders = d.getValue(Order.class);
                    mList.add(orders);
                } catch (Exception ex) {

                }
            }
            Log.d("TEST", "Apply listSize: " + mList.size());
            return mList;
        }
    }

    /**
     * Writes the whole order object to both the driver's route entry and orders/<number>. The two
     * writes run independently, so one can succeed while the other fails, and each result is only
     * logged.
     */
    public void updateAgentOrderStatus(Order order, String driverUsername) {

        driverUsername = AppUtils.fireBaseDriverUserNameEnconding(driverUsername);

        FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("agent_route").child(driverUsername).child(order.getOrderNumber()).setValue(order).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.d("FirebaseLog ==>", "Updated Agent order successfully");
            } else {
                Log.d("FirebaseLog ==>", "Updated Agent order failed");

            }
        });


        FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("orders").child(order.getOrderNumber()).setValue(order).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.d("FirebaseLog ==>", "Orders updated successfully");
            } else {
                Log.d("FirebaseLog ==>", "orders failed to update");
            }
        });
    }

    /**
     * Targets the route of the user in the saved profile, not order.getAssignedAgent().
     */
    public void removeOrderFromRoute(Order order) {

        String username = AppUtils.fireBaseDriverUserNameEnconding(AppPreferenceManager.getInstance().getUserProfile().getUsername());

        DatabaseReference myRef = FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("agent_route").child(username).child(order.getOrderNumber());

        myRef.removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d("FirebaseLog ==>", "Order updated successfully");

                } else {
                    Log.d("FirebaseLog ==>", "order failed to update");

                }
            }
        });


    }

    /**
     * orderPath is resolved from the database root, so "orders/123" removes orders/123.
     */
    public void removeOrder(String orderPath) {
        DatabaseReference myRef = FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child(orderPath);

        myRef.removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d("FirebaseLog ==>", "Order Removed successfully");

                } else {
                    Log.d("FirebaseLog ==>", "order failed to update");

                }
            }
        });


    }


    /**
     * Moves a delivered order: updates its route entry and orders/<number>, copies orders/<number>
     * into delivered_order, then removes the route entry and orders/<number>. Nothing happens
     * unless both the assigned agent and the order number are set. The four calls are started one
     * after another without waiting for each other's completion.
     */
    public void deliveredOrder(Order order) {

        if (order.getAssignedAgent() != null && order.getOrderNumber() != null) {
            // Here the route entry is written under the assigned agent's name, but
            // removeOrderFromRoute removes it under the signed-in user's name; both touch the same
            // entry only when these names match.
            updateAgentOrderStatus(order, order.getAssignedAgent());
            addOrderToDelivered(order);
            removeOrderFromRoute(order);
            removeOrder("orders/" + order.getOrderNumber());
        }

    }


    /**
     * The profile username is encoded only for the agent_route key; orders/<number> is keyed by
     * the order number alone.
     */
    public void addOrderToRoute(Order order) {

        String username = AppPreferenceManager.getInstance().getUserProfile().getUsername();

        DatabaseReference ref = FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("orders").child(order.getOrderNumber());
        DatabaseReference agentRoute = FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("agent_route").child(AppUtils.fireBaseDriverUserNameEnconding(username)).child(order.getOrderNumber());

        // Copies the current server copy of the order, not the passed object, into the agent
        // route. If the node is missing, nothing is written.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.getValue(Order.class) == null) return;
                // The write is not awaited, so the success line below is logged once the write is
                // issued, not when the server confirms it.
                agentRoute.setValue(snapshot.getValue(Order.class));
                Log.d("FirebaseLog ==>", "Order Added to Agent Route successfully ==>" + snapshot.getValue(Order.class).toString());

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d("FireBase==>", "Order failed to Add to Agent Route ==> " + error.getMessage());

            }


        });

    }


    /**
     * Snapshots orders/<number> into delivered_order/<number>. The same rule applies: a missing
     * source writes nothing.
     */
    public void addOrderToDelivered(Order order) {

        DatabaseReference ref = FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("orders").child(order.getOrderNumber());
        DatabaseReference deliverdRef = FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("delivered_order").child(order.getOrderNumber());

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.getValue(Order.class) == null) return;
                // As in addOrderToRoute, the log follows the issued write, not its confirmation.
                deliverdRef.setValue(snapshot.getValue(Order.class));
                Log.d("FirebaseLog ==>", "Order Added to delivered Order successfully ==>" + snapshot.getValue(Order.class).toString());

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d("FireBase==>", "Order failed to Add in Delivered Order ==> " + error.getMessage());

            }


        });


    }


}
