/*
 * Shows discovered ConnectableDevices from an ArraySet that the caller owns and fills. The adapter
 * holds that same set and reads it by index, so after changing it the caller must notify the
 * adapter itself. Each row shows a name, an address and a brand logo, and a tap passes the device
 * to onClick.
 */
package com.jalbetro.allremotetv.adapter

import android.util.ArraySet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.databinding.ItemDeviceBinding
import com.jalbetro.allremotetv.utils.TVType

/** The devices found by discovery; shows the caller's own set, so the caller only mutates it. */
class CastDeviceAdapter(
    val onClick: (ConnectableDevice) -> Unit,
    private val devices: ArraySet<ConnectableDevice>
) : RecyclerView.Adapter<CastDeviceAdapter.DeviceViewHolder>() {

    class DeviceViewHolder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // valueAt follows the set's internal order, not the order in which devices were found.
        val device = devices.valueAt(position)
        // A device with no friendly name shows its model name.
        holder.binding.tvFriendlyName.text = device.friendlyName ?: device.modelName
        holder.binding.tvIp.text = device.ipAddress
        holder.binding.ivTv.setImageResource(logo(device))
        holder.binding.root.setOnClickListener { onClick(device) }
    }

    /**
     * The first matching check wins, so a device that two checks accept, such as Fire TV and
     * Android TV, gets the logo of the earlier one.
     */
    private fun logo(device: ConnectableDevice): Int = when {
        TVType.isRokuTV(device) -> R.drawable.im_logo_roku_2
        TVType.isFireTV(device) -> R.drawable.im_logo_fire_tv_2
        TVType.isSamsungTV(device) -> R.drawable.im_logo_ss_2
        TVType.isLGTV(device) -> R.drawable.im_logo_lg_2
        TVType.isNewAndroidTV(device) -> R.drawable.im_logo_android_tv_2
        TVType.isSonyTV(device) -> R.drawable.im_logo_sony_2
        else -> R.drawable.ic_tv
    }
}
