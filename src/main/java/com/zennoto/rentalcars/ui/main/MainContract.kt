package com.zennoto.rentalcars.ui.main

/**
 * The main screen's state as MainViewModel publishes it.
 */
interface MainContract {
    interface MainViewState
}
