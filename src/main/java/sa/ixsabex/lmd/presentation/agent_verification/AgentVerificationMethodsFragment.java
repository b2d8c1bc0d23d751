/*
 * Shows the two verification choices, fingerprint and OTP, as cards and hides one of them based on
 * stored flags. Tapping a card replaces this fragment in the activity's frame and adds a
 * back-stack entry, so Back returns to this list. It also hides the activity's action bar and
 * installs its own toolbar, whose back button finishes the activity.
 */
package sa.ixsabex.lmd.presentation.agent_verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.databinding.FragmentAgentVerificationMethodsBinding;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

public class AgentVerificationMethodsFragment extends BaseFragment {

    private FragmentAgentVerificationMethodsBinding binding;
    public static AgentVerificationMethodsFragment newInstance() {
        return new AgentVerificationMethodsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAgentVerificationMethodsBinding.inflate(getLayoutInflater(), container, false);
        checkVerificationConfig();
        initClickListener();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar swap happens only when the activity already has an action bar. Otherwise the
        // activity's bar stays as it is.
        if (((AppCompatActivity) getActivity()).getSupportActionBar()!= null){
            (( AppCompatActivity) getActivity()).getSupportActionBar().hide();
            (( AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar.getRoot());
        }

    }

    /**
     * Because of the else-if, the OTP flag is read only when fingerprint is enabled. With
     * fingerprint disabled, the OTP card stays visible whatever its flag says, so both cards are
     * never hidden together.
     */
    private void checkVerificationConfig() {
        if(!AppPreferenceManager.getInstance().getAgentFP()){
            binding.cardFBAction.setVisibility(View.GONE);
        }
        else if(!AppPreferenceManager.getInstance().getAgentOTP()){
            binding.cardOTPAction.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        binding.cardOTPAction.setOnClickListener(view -> {
            AgentOTPFragment fragment = new AgentOTPFragment();
            // The "otp" and "fp" back-stack names let Back pop the chosen method and restore this
            // list.
            getActivity().getSupportFragmentManager().beginTransaction().
                    addToBackStack("otp").replace(R.id.verification_frame,fragment).commit();
        });

        binding.cardFBAction.setOnClickListener(view -> {
            AgentFPFragment fragment = new AgentFPFragment();
            getActivity().getSupportFragmentManager().beginTransaction().
                    addToBackStack("fp").replace(R.id.verification_frame,fragment).commit();
        });

        // This toolbar's back button closes the whole verification activity, not just this
        // fragment.
        binding.toolbar.notificationBackBtn.setOnClickListener(view -> getActivity().finish());

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the fragment does not hold the destroyed view.
        binding = null;
    }


}
