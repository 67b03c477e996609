/*
 * Gives Gson the full ArrayList<RegionModel> type so applyRegionForCountry can parse the bundled
 * country list.
 */
package com.zennoto.rentalcars.util

import com.zennoto.rentalcars.dataprovider.RegionModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RegionListTypeToken : TypeToken<ArrayList<RegionModel>>()
