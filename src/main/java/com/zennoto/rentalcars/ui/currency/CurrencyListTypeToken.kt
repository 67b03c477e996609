/*
 * Gives Gson the full generic type of a nullable list of nullable CurrencyModel, which type
 * erasure would otherwise lose.
 */
package com.zennoto.rentalcars.ui.currency

import com.zennoto.rentalcars.dataprovider.CurrencyModel
import com.google.gson.reflect.TypeToken

class CurrencyListTypeToken : TypeToken<ArrayList<CurrencyModel?>?>()
