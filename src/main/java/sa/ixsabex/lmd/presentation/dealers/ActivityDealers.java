/*
 * onCreate shows the progress bar and starts one request for the shops; the callback hides the bar
 * and then either fills the list or shows a toast. Picking a row stores that shop in
 * AppPreferenceManager, opens MainActivity and finishes this screen, so going back does not return
 * here. onDestroy clears the binding, and each callback checks it first because a reply can arrive
 * after the activity is gone.
 */
package sa.ixsabex.lmd.presentation.dealers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sa.ixsabex.lmd.data.dealers.model.Dealers;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.databinding.ActivityDelarShopBinding;
import sa.ixsabex.lmd.databinding.LayoutDealerItemBinding;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

/**
 * Lists the agent's shops; the chosen shop is saved and the main screen opens.
 */
public class ActivityDealers extends BaseActivity {

    private ActivityDelarShopBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDelarShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getDealersShops();
    }

    private void getDealersShops() {
        binding.progressBar.setVisibility(View.VISIBLE);
        APIClient.getLMDEndPoints().getDealersShops().enqueue(new Callback<List<Dealers>>() {
            @Override
            public void onResponse(Call<List<Dealers>> call, Response<List<Dealers>> response) {
                // runOnUiThread keeps view work on the main thread, whatever thread the callback
                // arrives on.
                runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.progressBar.setVisibility(View.GONE);
                    // A successful reply with a null body only hides the bar: nothing is listed
                    // and no toast appears.
                    if (response.isSuccessful() && response.body() != null) {
                        showDealers(response.body());
                    } else if (!response.isSuccessful()) {
                        // Error replies are parsed into a message; when that message is null,
                        // nothing is shown.
                        String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                        if (message != null) showToast(message);
                    }
                });
            }

            @Override
            public void onFailure(Call<List<Dealers>> call, Throwable t) {
                runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.progressBar.setVisibility(View.GONE);
                    // The toast text is null when the throwable carries no message.
                    showToast(t.getMessage());
                });
            }
        });
    }

    private void showDealers(List<Dealers> dealers) {
        // Resource id 0 is never inflated, because getView is overridden and supplies its own row
        // binding.
        binding.lvDelarShop.setAdapter(new ArrayAdapter<Dealers>(this, 0, dealers) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is rebound with bind instead of being inflated again.
                LayoutDealerItemBinding item = convertView == null
                        ? LayoutDealerItemBinding.inflate(getLayoutInflater(), parent, false)
                        : LayoutDealerItemBinding.bind(convertView);
                item.tvDelarShop.setText(getItem(position).getName());
                return item.getRoot();
            }
        });
        binding.lvDelarShop.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the dealers list directly, because the adapter shows that same
            // list in the same order.
            AppPreferenceManager.getInstance().saveDelarShop(dealers.get(position));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
