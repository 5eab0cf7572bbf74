package com.jalbetro.allremotetv.utils

/**
 * Compression quality on a 0–100 scale, where 100 keeps the most detail.
 */
private const val QUALITY = 100
