/*
 * Lists stored DbDevice records below a fixed add-device row, so position n shows mData[n - 1].
 * setData replaces the list and redraws all rows. Each device row shows its friendly name and a
 * brand logo picked by rebuilding a ConnectableDevice and asking TVType; clicks go to clickAction
 * or clickAdd.
 */
package com.jalbetro.allremotetv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.database.DbDevice
import com.jalbetro.allremotetv.databinding.RvItemDeviceBinding
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible

class RvDeviceAdapter(
    val clickAction: (dbDevice: DbDevice) -> Unit, val clickAdd: () -> Unit
) : RecyclerView.Adapter<RvDeviceAdapter.MainViewHolder>() {
    /**
     * setData copies the elements into this list, so later changes to the caller's list don't
     * change the rows.
     */
    private val mData = ArrayList<DbDevice>()

    fun setData(list: List<DbDevice>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    inner class MainViewHolder(val mBinding: RvItemDeviceBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            RvItemDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // One extra row for the "add device" entry at position 0
    override fun getItemCount(): Int = mData.size + 1

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // Each branch sets both containers' visibility because a holder may be recycled between
        // the add row and device rows.
        if (position == 0) {
            holder.mBinding.clDevice.gone()
            holder.mBinding.lnAddDevice.visible()
            holder.mBinding.root.setOnClickListener {
                clickAdd.invoke()
            }
        } else {
            holder.mBinding.clDevice.visible()
            holder.mBinding.lnAddDevice.gone()
            // Offset by one for the add row: position 1 maps to mData[0].
            val device = mData[position - 1]
            holder.mBinding.root.setOnClickListener {
                clickAction.invoke(device)
            }
            holder.mBinding.tvName.text = device.friendlyName
            val deviceNew = ConnectableDevice(
                device.ipAddress, device.friendlyName,
                device.modelName, device.modelNumber
            )
            // Gives the rebuilt device the stored service id before TVType inspects it.
            deviceNew.serviceId = device.serviceId
            // The first matching check picks the logo; with no match ivLogo is not set here.
            if (TVType.isRokuTV(deviceNew)) {
                holder.mBinding.ivLogo.setImageResource(R.drawable.im_logo_roku_2)
            } else if (TVType.isFireTV(deviceNew)) {
                holder.mBinding.ivLogo.setImageResource(R.drawable.im_logo_fire_tv_2)
            } else if (TVType.isSamsungTV(deviceNew)) {
                holder.mBinding.ivLogo.setImageResource(R.drawable.im_logo_ss_2)
            } else if (TVType.isLGTV(deviceNew)) {
                holder.mBinding.ivLogo.setImageResource(R.drawable.im_logo_lg_2)
            } else if (TVType.isNewAndroidTV(deviceNew)) {
                holder.mBinding.ivLogo.setImageResource(R.drawable.im_logo_android_tv_2)
            }
        }
    }
}
