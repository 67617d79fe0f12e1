/*
 * Checks a patient's profile and its photo path from the camera to the server and back. The
 * capture intent is answered by writing a JPEG into the file the app named in EXTRA_OUTPUT and
 * returning RESULT_OK with no data. The app then compresses and uploads the photo, and a fresh
 * launch with the same intent must load the stored photo.
 */
package com.fenleza.cariee.patientProfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile of a patient; a picture from the camera is compressed, uploaded and shown on the next load. */
class PatientProfileTest : AppTest() {
    @Test
    fun showsProfileAndUploadsAPhoto() {
        logIn()
        val intent = Intent(app, PatientProfileActivity::class.java).putExtra("patientId", "101").putExtra("PREVIOUS_ACTIVITY", "SearchPatientActivity")
        val profile = launch(PatientProfileActivity::class.java, intent)
        // The double space in the name is exact text that the screen shows.
        waitForText(profile, "Lopez,  Maria(F)")
        assertTrue(texts(profile).containsAll(listOf("03-14-1968", "12 Oak St ")))

        // The device's camera app (stand-in): it answers ACTION_IMAGE_CAPTURE by writing a photo to EXTRA_OUTPUT.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers an activity for ACTION_IMAGE_CAPTURE so the intent resolves in the test's
        // package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        profile.findViewById<View>(R.id.iv_pat_pro_cam).performClick()
        // The started intent is only recorded, not run; its EXTRA_OUTPUT is the content Uri the
        // app made for the photo file.
        val capture = shadowOf(profile).nextStartedActivityForResult
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The app's FileProvider maps "pictures" to its external Pictures folder.
        File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).outputStream().use {
            // The bitmap's width of 64 is what the reload checks at the end.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result data is null because the photo is already in the output file.
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null)
        waitUntil(what = "upload") { ShadowToast.getTextOfLatestToast() == "Image uploaded successfully" }
        // The upload must leave a non-empty photo value on patient 101 in the store.
        assertTrue(server.store.table("patients").first { it.get("patientId").asInt == 101 }.get("photo").asString.isNotEmpty())

        val again = launch(PatientProfileActivity::class.java, intent)
        waitForText(again, "Lopez,  Maria(F)")
        // A width of 64 shows that the image was decoded from the uploaded photo.
        assertEquals(64, (again.findViewById<ImageView>(R.id.iv_pat_pro_proImg).drawable as BitmapDrawable).bitmap.width)
    }
}
