package com.zennoto.rentalcars.databinding

/** The region screen's name for its layout's binding. */
typealias ActivityRegionBinding = app.databinding2.FragmentRegionBinding
