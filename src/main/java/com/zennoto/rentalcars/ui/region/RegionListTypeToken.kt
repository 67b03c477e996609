/*
 * A Gson type token that describes an ArrayList of RegionModel.
 */
package com.zennoto.rentalcars.ui.region

import com.zennoto.rentalcars.dataprovider.RegionModel
import com.google.gson.reflect.TypeToken

class RegionListTypeToken : TypeToken<ArrayList<RegionModel>>()
