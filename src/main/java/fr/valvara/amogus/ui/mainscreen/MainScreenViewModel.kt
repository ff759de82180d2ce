package fr.valvara.amogus.ui.mainscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

data class MainScreenUiState(val currentRandomNumbers: List<Int> = emptyList())

class MainScreenViewModel : ViewModel() {
  private val _uiState = MutableStateFlow(MainScreenUiState())
  val uiState: StateFlow<MainScreenUiState> = _uiState.asStateFlow()

  // Draws count distinct numbers from 1 to interval, or as many as the range holds
  fun generateNumbers(interval: Int, count: Int) {
    // The clamp is needed because take throws on a negative count. An interval below 1 gives an
    // empty range and so an empty list. A count of 10 over 1..4 gives all four.
    _uiState.value = MainScreenUiState((1..interval).shuffled().take(count.coerceAtLeast(0)))
  }
}
