package ui

import app.ui.FilterAdapter

/** The region screen's name for its list adapter: FilterAdapter in region mode (1). */
typealias RegionAdapter = FilterAdapter

fun FilterAdapter.setData(list: List<*>?) = setItems(list)
