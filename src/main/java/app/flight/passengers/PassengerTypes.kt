package app.flight.passengers

import com.zennoto.rentalcars.dataprovider.ClassEnum

/**
 * The passenger screen's rows: the cabin classes.
 */
typealias PassengerTypes = ClassEnum
