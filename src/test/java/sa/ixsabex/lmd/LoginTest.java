package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void backend() throws Exception {
        AppFlow.freshBackend();
    }

    @Test
    public void seededAgentReachesTheMainScreenThroughTheChosenShop() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        assertEquals("agent1", AppPreferenceManager.getInstance().getUserProfile().getUsername());
        assertEquals("Olaya Shop, Riyadh", AppPreferenceManager.getInstance().loadDelarShop().getName());
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysOnLogin() throws Exception {
        LoginActivity login = AppFlow.signIn("agent1", "wrong");
        AppFlow.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(AppPreferenceManager.getInstance().getAccessToken());
    }
}
