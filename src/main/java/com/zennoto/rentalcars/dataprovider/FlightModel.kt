/*
 * Bundles nullable, reassignable departure, arrival and date fields into one Serializable value.
 */
package com.zennoto.rentalcars.dataprovider

import java.io.Serializable

data class FlightModel (
    var departure: WelroNixModel?,
    var arrival: WelroNixModel?,
    var date : SelectedFlightDateModel?
): Serializable
