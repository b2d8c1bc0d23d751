/*
 * Hosts agent verification. On first creation it places the method-choice fragment in
 * verification_frame, and the chosen method's fragment later replaces it there.
 */
package sa.ixsabex.lmd.presentation.agent_verification;

import android.os.Bundle;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.base.BaseActivity;

public class AgentVerificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_verification);
        // A recreated activity keeps the screen its fragment manager restores.
        if (savedInstanceState == null) {
            AgentVerificationMethodsFragment fragment = new AgentVerificationMethodsFragment();
            // Using replace keeps a single fragment in the frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.verification_frame, fragment).commit();
        }
    }
}
