/*
 * Lists the saved TVs from the database and turns a tap into a reconnection. The adapter passes a
 * tapped DbDevice to connect, which hands its stored fields to DevicePickerActivity. The add row
 * opens WifiActivity to search for a new TV. The query result is observed with this activity as
 * lifecycle owner, so the rows follow changes to the stored devices while the screen is active.
 * The premium icon is hidden for premium users and otherwise opens the purchase screen.
 */
package com.jalbetro.allremotetv.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalbetro.allremotetv.adapter.RvDeviceAdapter
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.database.AppDatabase
import com.jalbetro.allremotetv.database.DbDevice
import com.jalbetro.allremotetv.databinding.ActivityListDeviceBinding
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent

/** The saved TVs, newest first; a tap connects that TV again, the first row searches for a new one. */
class ListDeviceActivity : BaseActivity() {
    private lateinit var binding: ActivityListDeviceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent("scr_list_device")
        val adapter = RvDeviceAdapter(
            clickAction = { dbDevice -> connect(dbDevice) },
            clickAdd = { startActivity(Intent(this, WifiActivity::class.java)) }
        )
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = adapter
        AppDatabase.getInstance(this).deviceDAO().getAllDevice()
            .observe(this, ListDeviceActivityObserver<List<DbDevice>> { list -> adapter.setData(list ?: emptyList()) })
        if (Prefs(this).premium) {
            binding.ivPremium.gone()
        } else {
            binding.ivPremium.setOnClickListener { startActivity(Intent(this, IapActivity::class.java)) }
        }
    }

    /** The device picker connects the saved TV as if it had been found and tapped. */
    private fun connect(device: DbDevice) {
        // The picker gets only these stored fields to find the device again; nothing else
        // identifies it.
        val intent = Intent(this, DevicePickerActivity::class.java)
        intent.putExtra("ipAddress", device.ipAddress)
        intent.putExtra("friendlyName", device.friendlyName)
        intent.putExtra("modelName", device.modelName)
        intent.putExtra("modelNumber", device.modelNumber)
        intent.putExtra("serviceId", device.serviceId)
        startActivity(intent)
    }
}
