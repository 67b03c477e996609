package com.zennoto.rentalcars.ui.main

/**
 * The main screen's load state, as MainViewModel.state carries it.
 */
interface HomeState
