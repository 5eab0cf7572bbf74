package com.jalbetro.allremotetv.roku

/** Roku ECP keys sent through CastClient; value is the ECP key name. */
enum class RokuKey(val value: String) {
    VOLUME_DOWN("VolumeDown"),
    VOLUME_UP("VolumeUp"),
    BACK("Back"),
    BACKSPACE("Backspace"),
    ENTER("Enter");

    companion object {
        /** Prefix of a literal-character key, e.g. "Lit_a". */
        const val LIT_ = "Lit_"
    }
}
