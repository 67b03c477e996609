package com.zennoto.rentalcars.ui.offer

/**
 * What the offers screen shows; nothing fills it yet (OfferViewModel only holds it).
 */
class OfferModel

/**
 * A map marker of the offers screen; nothing fills it yet (OfferViewModel only holds it).
 */
class MarkerData
