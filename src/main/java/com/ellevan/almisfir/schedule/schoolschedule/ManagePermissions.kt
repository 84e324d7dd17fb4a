package com.ellevan.almisfir.schedule.schoolschedule

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class ManagePermissions(val activity: Activity, val list: List<String>, val code: Int) {
    /**
     * Check permissions and request them.
     */
    fun checkPermissions(): Boolean {
        // A single call sums the check results, so this is 0 only when every permission is
        // granted. The dialog's outcome arrives later through processPermissionsResult.
        return if (isPermissionsGranted() != PackageManager.PERMISSION_GRANTED) {
            showAlert()
            false
        } else true
    }

    /**
     * Check permissions status
     */
    private fun isPermissionsGranted(): Int {
        // PERMISSION_GRANTED : Constant Value: 0 (0x00000000)
        // PERMISSION_DENIED : Constant Value: -1 (0xffffffff)
        var counter = 0
        // Granted is 0 and denied is -1, so two denied permissions sum to -2. An empty list sums
        // to 0 and counts as granted.
        for (permission in list) {
            counter += ContextCompat.checkSelfPermission(activity, permission)
        }
        return counter
    }

    /**
     * Find the first denied permission
     */
    private fun deniedPermission(): String {
        for (permission in list) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) == PackageManager.PERMISSION_DENIED
            ) return permission
        }
        // "" means no permission in the list is denied.
        return ""
    }

    /**
     * Explain permissions and request permission
     */
    private fun showAlert() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("اذونات مطلوبة")
        builder.setMessage("نحتاج الإذن لحفظ المعطيات المدخلة")
        builder.setPositiveButton(
            "OK"
        ) { _, _ -> requestPermissions() }
        builder.setNeutralButton("Cancel", null)
        val dialog = builder.create()
        dialog.show()
    }

    private fun requestPermissions() {
        Log.i(
            TAG,
            "deniedPermissiondeniedPermissiondeniedPermissiondeniedPermission"
        )
        // The returned name is not used, and the request below always asks for the whole list.
        deniedPermission()
        Log.i(
            TAG,
            "deniedPermissiondeniedPermissiondeniedPermissiondeniedPermission2222222222222"
        )
        ActivityCompat.requestPermissions(
            activity, list.toTypedArray(),
            code
        )
    }

    /**
     * Process permissions results - call this from
     * onRequestPermissionsResult() callback method
     */
    fun processPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ): Boolean {
        // requestCode and permissions are not read. Any denial makes the sum nonzero and gives
        // false, and so does an empty grantResults, which a cancelled request delivers.
        var result = 0
        if (grantResults.size > 0) {
            for (item in grantResults) {
                result += item
            }
        }
        return if (result == 0 && grantResults.size > 0) true else false
    }
}
