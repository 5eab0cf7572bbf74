package com.jalbetro.allremotetv.api

/** Fire TV answer; after pin/verify it holds the client token ("" for a wrong PIN). */
data class Description(val description: String = "")
