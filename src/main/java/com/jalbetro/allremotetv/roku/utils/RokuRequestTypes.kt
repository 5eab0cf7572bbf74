package com.jalbetro.allremotetv.roku.utils

/** What an RxRequestTask does with its JakuRequest. */
enum class RokuRequestTypes {
    keypress
}
