package sa.ixsabex.lmd.presentation.self_activation;

import android.content.Intent;
import android.os.Bundle;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.presentation.activateSIM.deliver_order.DeliverOrderActivity;
import sa.ixsabex.lmd.presentation.base.BaseActivity;

/**
 * With self activation the customer activates the SIM later, so the order goes straight to
 * delivery marked as self activated and the order details screen is told it is done ("self").
 */
public class SelfActivationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent deliver = new Intent(this, DeliverOrderActivity.class);
        // The order is passed on unchanged. A missing extra hands null to the delivery screen.
        Order order = getIntent().getParcelableExtra("order");
        deliver.putExtra("order", order);
        deliver.putExtra("selfActivation", true);
        startActivity(deliver);
        // The result is set before finish so the caller receives it. This activity shows no screen
        // of its own.
        setResult(RESULT_OK, new Intent().putExtra("self", true));
        finish();
    }
}
