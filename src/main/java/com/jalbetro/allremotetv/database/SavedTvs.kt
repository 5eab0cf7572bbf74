package com.jalbetro.allremotetv.database

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.jalbetro.allremotetv.model.Remote
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.TVType
import java.util.concurrent.Executors

/** Keeps a connected TV in the saved-TV list and on the home screen's two TV cards. */
object SavedTvs {
    private val executor = Executors.newSingleThreadExecutor()

    fun save(context: Context, device: ConnectableDevice) {
        val tvType = TVType.typeOf(device) ?: return
        val app = context.applicationContext
        val remote = Remote(device.friendlyName ?: device.ipAddress ?: "", tvType)
        if (remote != Common.getDevice1(app) && remote != Common.getDevice2(app)) {
            // The two cards take new TVs in turn.
            val first = Common.getIsSaveDevice1(app)
            if (first) Common.setDevice1(app, remote) else Common.setDevice2(app, remote)
            Common.setIsSaveDevice1(app, !first)
        }
        val row = DbDevice(device.ipAddress, device.friendlyName, device.modelName, device.modelNumber, device.serviceId)
        executor.execute { AppDatabase.getInstance(app).saveDevice(row) }
    }
}
