package com.zennoto.rentalcars.ui.searchmain

import com.zennoto.rentalcars.dataprovider.CarModel

/**
 * A car of the results, as the search view model names it.
 */
typealias CarDetailsModel = CarModel
