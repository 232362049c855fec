// Stand-in for com.hjq.permissions.XXPermissions of the XXPermissions library, which no Maven
// registry serves. A small working replacement built on Android's own runtime permission API:
// only with(...), permission(...) and request(...) are offered, as the app calls nothing else.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to an {@link OnPermissionCallback}.
 * <p>
 * When everything is granted already, onGranted(list, true) is called at once. Otherwise the
 * request goes through a headless {@link PermissionFragment} added to the activity, because the
 * app's activities do not forward onRequestPermissionsResult themselves.
 */
public final class XXPermissions {

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * The context must be (or wrap) a FragmentActivity when a prompt is needed.
     */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    /**
     * The request is made through the activity that hosts the fragment.
     */
    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity(), fragment);
    }

    /**
     * Adds permissions to the request; calls can be chained. A repeated name is kept once.
     */
    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Checks the permissions and, if any is missing, asks the user for the missing ones.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity to ask for permissions");
        }
        PermissionFragment permissionFragment = new PermissionFragment();
        permissionFragment.permissions = new ArrayList<>(permissions);
        permissionFragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(permissionFragment, PermissionFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Returns the permissions of the list that Android does not report as granted.
     */
    private static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that makes one request and removes itself when the answer arrives.
     * Public with a no-argument constructor, as the fragment manager needs to recreate it.
     */
    public static final class PermissionFragment extends Fragment {

        static final String TAG = "XXPermissions";
        private static final int REQUEST_CODE = 1024;

        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has lost its callback, so it has nobody to
            // answer and just goes away.
            if (callback == null) {
                remove();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // The state is read again from Android, so a cancelled request (empty results)
            // counts as a refusal of whatever is still missing.
            List<String> denied = deniedOf(getActivity(), this.permissions);
            List<String> granted = new ArrayList<>(this.permissions);
            granted.removeAll(denied);
            boolean never = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
            OnPermissionCallback answer = callback;
            callback = null;
            remove();
            if (denied.isEmpty()) {
                answer.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                answer.onGranted(granted, false);
            }
            answer.onDenied(denied, never);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
