package com.telmeno.pspsyhelper.widget

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's page of the system settings, where the user can grant the permissions that
 * were refused for good; creating it is all there is to do: `GotoPermission(context)`. Without a
 * context nothing happens; where the page is missing, the main settings open instead.
 */
class GotoPermission(context: Context?) {

    init {
        if (context != null) open(context)
    }

    private fun open(context: Context) {
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        try {
            context.startActivity(withTask(context, details))
        } catch (e: ActivityNotFoundException) {
            // Reached only when no activity handles the details page.
            try {
                context.startActivity(withTask(context, Intent(Settings.ACTION_SETTINGS)))
            } catch (ignored: ActivityNotFoundException) {
                // no settings app at all
            }
        }
    }

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
     * startActivity throws.
     */
    private fun withTask(context: Context, intent: Intent): Intent =
        if (context is Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
