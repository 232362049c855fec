// Stand-in for com.hjq.permissions.OnPermissionCallback of the XXPermissions library, which no
// Maven registry serves. Only the members that the app calls are declared.
package com.hjq.permissions;

import java.util.List;

/**
 * Receives the answer to an {@link XXPermissions#request} call on the main thread.
 */
public interface OnPermissionCallback {

    /**
     * Called with the permissions that are granted. all is true only when every requested
     * permission is granted; after a partial grant onDenied follows for the rest.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called with the permissions that are refused. never is true when at least one of them was
     * refused for good, so the system will no longer show its prompt and only the app's settings
     * page can grant it.
     */
    void onDenied(List<String> permissions, boolean never);
}
