package common.stateResult

import com.zennoto.rentalcars.ui.main.HomeState

/**
 * The failed load state.
 */
class StateError(val message: String?) : HomeState
