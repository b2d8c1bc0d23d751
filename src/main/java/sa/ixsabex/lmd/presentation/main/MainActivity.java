/*
 * Hosts the order pool in one frame and stacks menu screens in a second frame above it, keeping
 * that frame hidden while the back stack is empty. On first creation it loads the pool, registers
 * the Firebase token and checks whether the agent must verify. On every creation it loads the
 * profile picture. openScreen and onBackStackChanged share the toolbar swaps: poolTitle is
 * captured before the first screen is stacked and put back once the stack empties. Server calls
 * return MainViewModel LiveData, and onGenericResponse provides the shared loading, message and
 * error display.
 */
package sa.ixsabex.lmd.presentation.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.franmontiel.localechanger.LocaleChanger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.DownLoadProfilePic.model.DownLoadProfilePicModel;
import sa.ixsabex.lmd.data.UploadProfilePic.model.UploadProfilePicRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.databinding.ActivityMainBinding;
import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.Status;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.logs.LogsFragment;
import sa.ixsabex.lmd.presentation.notification.NotificationFragment;
import sa.ixsabex.lmd.presentation.pool.PoolOrdersFragment;
import sa.ixsabex.lmd.presentation.settings.SettingsFragment;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

/**
 * Shows the pool with the route; logs, notifications and settings open over it from the menu.
 */
public class MainActivity extends BaseActivity {

    /**
     * Request code that links the picker result in onActivityResult back to pickProfilePicture.
     */
    private static final int PICK_PROFILE_PICTURE = 120;
    /**
     * Bundle key for poolTitle, so the title survives recreation while a screen is stacked over
     * the pool.
     */
    private static final String POOL_TITLE = "poolTitle";
    private ActivityMainBinding binding;
    private MainViewModel mainViewModel;
    /**
     * Toolbar title shown over the pool. It is captured before the first stacked screen opens and
     * restored when the back stack empties, and it stays null until openScreen first runs.
     */
    private CharSequence poolTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Registered before any transaction, so every later stack change updates frame visibility
        // and the toolbar.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
        // Only on first creation. After recreation the fragment manager restores the pool fragment
        // itself, and the token registration and agent check are not repeated.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.pool_frame, new PoolOrdersFragment()).commit();
            registerFirebaseToken();
            checkAgentValidation();
        } else {
            poolTitle = savedInstanceState.getCharSequence(POOL_TITLE);
        }
        // The listener reacts only to later changes, so visibility is set here as well. This
        // matters after recreation while screens are still stacked.
        binding.contentFrame.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.GONE : View.VISIBLE);
        binding.profileImage.setOnClickListener(v -> pickProfilePicture());
        // Runs on every creation, including recreation, unlike the calls in the first-creation
        // branch.
        downloadProfilePicture();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(POOL_TITLE, poolTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are added in code with resource ids, and onOptionsItemSelected matches on these
        // same ids.
        menu.add(Menu.NONE, R.id.menu_logs, Menu.NONE, R.string.delivery_logs);
        menu.add(Menu.NONE, R.id.menu_notifications, Menu.NONE, R.string.notifications);
        menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, R.string.settings);
        menu.add(Menu.NONE, R.id.menu_notify_supervisor, Menu.NONE, R.string.notify_supervisor);
        menu.add(Menu.NONE, R.id.menu_logout, Menu.NONE, R.string.logout);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_logs) openScreen(LogsFragment.newInstance());
        else if (id == R.id.menu_notifications) openNotifications();
        else if (id == R.id.menu_settings) openScreen(new SettingsFragment());
        else if (id == R.id.menu_notify_supervisor) notifySupervisor();
        else if (id == R.id.menu_logout) logout();
        else return super.onOptionsItemSelected(item);
        // Reached for each handled item. Any other id goes to the superclass and returns its
        // answer instead.
        return true;
    }

    /**
     * Public so NotificationsDurationDialog can reopen the list after the duration changes. Each
     * call stacks a new NotificationFragment on top of whatever is showing.
     */
    public void openNotifications() {
        openScreen(NotificationFragment.newInstance());
    }

    private void openScreen(Fragment fragment) {
        // The title is captured only while the pool is showing, so a title set by a stacked screen
        // never overwrites it.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && getSupportActionBar() != null)
            poolTitle = getSupportActionBar().getTitle();
        // A screen opened over logs or notifications gets the main toolbar back; those two swap in
        // their own again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().show();
        }
        // Every open adds a back-stack entry. Example: opening logs and then settings gives two
        // entries; pressing back twice empties the stack, hides the content frame and restores
        // poolTitle.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(null).commit();
    }

    // Logs and notifications swap in their own toolbar; the main toolbar comes back in its place.
    private void onBackStackChanged() {
        boolean onPool = getSupportFragmentManager().getBackStackEntryCount() == 0;
        binding.contentFrame.setVisibility(onPool ? View.GONE : View.VISIBLE);
        // While screens are still stacked, the main toolbar is reinstalled only if the current
        // screen left no action bar.
        if (onPool || getSupportActionBar() == null) setSupportActionBar(binding.toolbar);
        if (onPool) {
            getSupportActionBar().show();
            // Null when nothing was stacked in this instance and nothing was saved, in which case
            // the toolbar keeps its current title.
            if (poolTitle != null) getSupportActionBar().setTitle(poolTitle);
        }
    }

    private void registerFirebaseToken() {
        String token = AppPreferenceManager.getInstance().getFirebaseToken();
        // An empty stored token skips registration entirely. Otherwise the request carries the
        // access token, the notification token and the current locale's language.
        if (token.isEmpty()) return;
        RegisterFirebaseNotificationRequest request = new RegisterFirebaseNotificationRequest();
        request.setUserToken(AppPreferenceManager.getInstance().getAccessToken());
        request.setNotificationToken(token);
        request.setLanguage(LocaleChanger.getLocale().getLanguage());
        mainViewModel.registerFirebaseNotification(request).observe(this, response -> {
            // Only errors with a message are shown. Loading and success pass silently.
            if (response.status == Status.ERROR && response.error != null)
                showToast(response.error);
        });
    }

    private void checkAgentValidation() {
        mainViewModel.checkAgentValidation().observe(this, this::onCheckAgentResponse);
    }

    private void onCheckAgentResponse(StatusResponse<FingerPrintResponseModel> response) {
        switch (response.status) {
            case SUCCESS:
                // The verification screen opens only when isForcelastVerificationTime() is false.
                // A null payload opens nothing.
                if (response.data != null && !response.data.isForcelastVerificationTime())
                    startActivity(new Intent(this, AgentVerificationActivity.class));
                break;
            case ERROR:
                if (response.error != null) showToast(response.error);
                break;
        }
    }

    private void downloadProfilePicture() {
        mainViewModel.DownloadProfilePic(AppPreferenceManager.getInstance().getUserProfile().getUsername())
                .observe(this, this::onDownloadProfilePicture);
    }

    private void onDownloadProfilePicture(StatusResponse<DownLoadProfilePicModel> response) {
        switch (response.status) {
            case SUCCESS:
                // The URL is stored in preferences before Glide loads it into profileImage.
                AppPreferenceManager.getInstance().setProfileImg(response.data.getProfilePictureUrl());
                Glide.with(this).load(response.data.getProfilePictureUrl()).into(binding.profileImage);
                break;
            case ERROR:
                if (response.error != null) showToast(response.error);
                break;
        }
    }

    private void pickProfilePicture() {
        // Any image type from any content provider is accepted, and the chosen URI comes back
        // through onActivityResult with PICK_PROFILE_PICTURE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, PICK_PROFILE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick that carries a URI triggers an upload. Cancelled picks and other
        // request codes are ignored.
        if (requestCode == PICK_PROFILE_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null)
            uploadProfilePicture(data.getData());
    }

    private void uploadProfilePicture(Uri uri) {
        // The extension comes from the URI text and also forms the "image/" media type used for
        // the body below.
        String fileType = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies the stream in 8192-byte chunks until read stops returning data. Example: a
            // 20000-byte image takes reads of 8192, 8192 and 3616 bytes, then one more read that
            // signals the end.
            for (int read; (read = in.read(buffer)) > 0; ) picture.write(buffer, 0, read);
        } catch (IOException | NullPointerException e) {
            showToast(e.getMessage());
            return;
        }
        UploadProfilePicRequestModel request = new UploadProfilePicRequestModel();
        request.setUri(uri);
        request.setFileType(fileType);
        request.setLanguage(LocaleChanger.getLocale().getLanguage());
        // The whole picture is held in memory and sent as a single request body.
        request.setMultipartBody(RequestBody.create(MediaType.parse("image/" + fileType), picture.toByteArray()));
        mainViewModel.uploadProfilePic(request).observe(this, response -> {
            // After a successful upload the picture is downloaded again, so profileImage and the
            // stored URL reflect the new image.
            if (onGenericResponse(response)) downloadProfilePicture();
        });
    }

    private void notifySupervisor() {
        mainViewModel.notifySupervisor().observe(this, this::onGenericResponse);
    }

    private void logout() {
        mainViewModel.logout().observe(this, response -> {
            // The local session is cleared only after the server accepts the logout. The
            // task-clearing flags make LoginActivity the only screen left, so back cannot return
            // here.
            if (onGenericResponse(response)) {
                AppPreferenceManager.getInstance().logout();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shows loading and the server's message; true once the request succeeded.
     */
    private boolean onGenericResponse(StatusResponse<GenerericResponseModel> response) {
        switch (response.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                if (response.data.getMessage() != null) showToast(response.data.getMessage());
                // Only SUCCESS returns true, so callers act once per successful response. LOADING
                // shows the spinner and returns false, as ERROR does after hiding it.
                return true;
            case ERROR:
                hideLoading();
                if (response.error != null) showToast(response.error);
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers registered with this activity are removed at destroy, so none of them reach
        // binding after it is cleared.
        binding = null;
    }
}
