package com.jalbetro.allremotetv.api

/** Body of the Fire TV pin/display request. */
data class Device(val friendlyName: String?)
