package com.jalbetro.allremotetv.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object FormatUtils {
    /** Formats an amount as money in the default locale, in the given currency when it is known. */
    fun formatMoney(amount: Float, currencyCode: String?): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        if (currencyCode != null) {
            try {
                format.currency = Currency.getInstance(currencyCode)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return format.format(amount)
    }
}
