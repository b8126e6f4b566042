/*
 * Asks for coarse and fine location access through the Permissions library and routes the result:
 * a grant reaches the caller's listener, while a denial shows an alert dialog instead.
 */
package com.example.liveearthmap

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

object LocationPermissionActivity {

    interface PermissionListener {
        fun permissionGiven()
    }

    /**
     * The listener is called only from the grant callback, so a denial never reaches the caller.
     */
    fun locationPermission(context1: Context, activity: Activity, permissionListener: PermissionListener) {
        Permissions.check(context1, arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION), null, null, object : PermissionHandler() {

            override fun onGranted() {
                permissionListener.permissionGiven()
            }

            override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {

                // The dialog is built on the caller's context1 rather than on the context passed
                // to this callback.
                val alertDialog = AlertDialog.Builder(context1)
                alertDialog.setTitle("Permission denied")
                alertDialog.setMessage("Some function cannot work properly. The application need your location.")
                alertDialog.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.show()
                // After the dialog is shown, the base handler's own denial behavior still runs.
                super.onDenied(context, deniedPermissions)
            }
        })
    }
}
