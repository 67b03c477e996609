package app.flight

/**
 * The multi-city legs' adapter under the package ClickHandler names it in.
 */
typealias FlightListAdapter = app.flightlist.FlightListAdapter
