package host

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The host's part of the system's service handling, which Robolectric leaves out: each service the
 * manifest declares is created, bindService hands the app its binder, and started services get
 * their start command.
 */
object ServiceHost {
    private val services = HashMap<String, ServiceController<out Service>>()

    fun install(app: Application) {
        // Drops the controllers of an earlier install, so services of a previous run are not
        // reused.
        services.clear()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        for (declared in info.services.orEmpty()) {
            val intent = Intent().setClassName(app, declared.name)
            // create() runs the service's onCreate before its binder is taken.
            val controller = Robolectric.buildService(Class.forName(declared.name).asSubclass(Service::class.java), intent).create()
            services[declared.name] = controller
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, declared.name), controller.get().onBind(intent))
        }
    }

    // Gives each service started since the last call its start command.
    fun runStarted(app: Application) {
        // Start ids count from 1 on each call.
        var id = 0
        while (true) {
            val started = shadowOf(app).nextStartedService ?: return
            // A started service the manifest does not declare is skipped.
            services[started.component?.className]?.withIntent(started)?.startCommand(0, ++id)
        }
    }
}
