/*
 * Declares the four outcomes a permission request can report, each keyed by the request code that
 * started it so one listener can tell requests apart.
 */
package com.pelravex.hatcapp.Permission;

import java.util.ArrayList;

public interface PermissionResultCallback {
    public void PermissionGranted(int request_code);

    /**
     * This is the only outcome that also receives a list, holding just the permissions that were
     * granted.
     */
    public void PartialPermissionGranted(int request_code,ArrayList<String> granted_permissions);

    public void PermissionDenied(int request_code);

    public void NeverAskAgain(int request_code);
}
