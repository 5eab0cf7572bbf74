package com.jalbetro.allremotetv.utils

import com.connectsdk.device.ConnectableDevice

/**
 * Tells the TV brand from the five fields a device keeps (also on a device rebuilt from the saved
 * list): ipAddress, friendlyName, modelName, modelNumber, serviceId. Every check is false for null.
 * The constants are the "tv_type" values used by the screens and the saved home cards.
 */
object TVType {
    const val RokuTV = "roku"
    const val LG = "lg"
    const val SonyTV = "sony"
    const val SamsungTV = "samsung"
    const val FireTV = "fireTv"
    const val AndroidTV = "androidTv"

    private fun names(device: ConnectableDevice): String =
        listOf(device.friendlyName, device.modelName, device.modelNumber)
            .joinToString(" ") { it ?: "" }.lowercase()

    private fun service(device: ConnectableDevice): String = (device.serviceId ?: "").lowercase()

    @JvmStatic
    fun isRokuTV(device: ConnectableDevice?): Boolean =
        device != null && (service(device).contains("roku") || names(device).contains("roku"))

    /** Fire TV models are named "AFT…"; found through DIAL. */
    @JvmStatic
    fun isFireTV(device: ConnectableDevice?): Boolean {
        if (device == null) return false
        val names = names(device)
        return (device.modelName ?: "").startsWith("AFT") || names.contains("fire tv") ||
            names.contains("firetv")
    }

    @JvmStatic
    fun isSamsungTV(device: ConnectableDevice?): Boolean =
        device != null && names(device).contains("samsung")

    @JvmStatic
    fun isLGTV(device: ConnectableDevice?): Boolean =
        device != null && (service(device).contains("webos") || service(device).contains("netcast") ||
            Regex("\\blg\\b").containsMatchIn(names(device)))

    /** Android TVs with the remote service (pairing on 6467), e.g. "SHIELD Android TV". */
    @JvmStatic
    fun isNewAndroidTV(device: ConnectableDevice?): Boolean {
        if (device == null) return false
        val names = names(device)
        return names.contains("android tv") || names.contains("androidtv") || names.contains("google tv")
    }

    @JvmStatic
    fun isSonyTV(device: ConnectableDevice?): Boolean =
        device != null && (names(device).contains("sony") || names(device).contains("bravia"))

    /** The tv_type of a device, the first matching check in the order of the saved-list logos. */
    @JvmStatic
    fun typeOf(device: ConnectableDevice?): String? = when {
        isRokuTV(device) -> RokuTV
        isFireTV(device) -> FireTV
        isSamsungTV(device) -> SamsungTV
        isLGTV(device) -> LG
        isNewAndroidTV(device) -> AndroidTV
        isSonyTV(device) -> SonyTV
        else -> null
    }
}
