/*
 * Follows the app's launch chain activity by activity. The API server's addresses go to the app
 * through system properties. ServiceHost creates the declared services before the first activity,
 * so binds can find them, and runs the started services after each activity is set up. The loop
 * ends when no further activity is started or its class cannot be loaded. Only the last activity's
 * screen is printed and drawn.
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import apiserver.StubApiServer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The host's start of the app (README: start command), with Robolectric standing in for the device:
 * the runner creates the Application from the manifest; this starts the stand-in API server and points
 * the app at it, starts the manifest's launcher activity, follows the activities it starts, prints the
 * texts on the screen and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppLauncher {
    @Test
    fun start() {
        // Port 0 picks any free port, so parallel runs do not clash.
        val server = StubApiServer.start(0)
        // Both properties are set before the first activity is created, so launch code that reads
        // them gets this server's addresses.
        System.setProperty("api.url", server.url())
        System.setProperty("suggest.url", server.suggestUrl())
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // If several activities match, the first one the package manager returns is used.
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
        if (info == null) {
            println("The manifest declares no launcher activity: the start ends with the Application.")
            return
        }
        ServiceHost.install(app)
        var intent: Intent? = launch.setClassName(app, info.name)
        var activity: Activity? = null
        while (intent != null) {
            val cls = try {
                // A missing class ends the chain. A class that is not an Activity makes asSubclass
                // throw ClassCastException, and that is not caught.
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("${intent.component!!.className} is not in the build yet: the start ends here.")
                break
            }
            println("Starting ${cls.name}")
            // setup() takes the activity through create, start, resume and visible.
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Gives services started while this activity was set up their start command before the
            // looper runs.
            ServiceHost.runStarted(app)
            ShadowLooper.idleMainLooper()
            // A null result ends the loop, and activity keeps the last one that was set up.
            intent = shadowOf(app).nextStartedActivity
        }
        // If even the launcher class could not be loaded, no activity was built, and nothing is
        // printed or saved.
        val shown = activity ?: return
        ShadowLooper.idleMainLooper()
        val root = shown.window.decorView
        println("Screen of ${shown.javaClass.name}:")
        printTexts(root)
        // The qualifiers give a 360x640 dp screen at xxhdpi (3 px per dp), so 1080x1920 px.
        // createBitmap throws if the laid-out decor view has a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The start.screenshot property overrides the path, and a relative path is resolved
        // against the working directory.
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // Skips views that are hidden or have no visible area on screen, along with all their
        // children.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
