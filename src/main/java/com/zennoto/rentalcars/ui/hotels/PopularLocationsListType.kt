/*
 * Captures the generic type List<DestinationModel> so Gson can deserialize a JSON array into it.
 */
package com.zennoto.rentalcars.ui.hotels

import com.zennoto.rentalcars.dataprovider.DestinationModel
import com.google.gson.reflect.TypeToken

class PopularLocationsListType : TypeToken<List<DestinationModel>>()
