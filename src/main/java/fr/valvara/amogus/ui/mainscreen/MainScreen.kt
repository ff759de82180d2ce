/*
 * Shows a form where the user enters a maximum value and a count, requests numbers with a button,
 * and sees the resulting list. MainScreen reads the view model's state as Compose state and hands
 * its list and generateNumbers method to MainScreenContent. MainScreenContent keeps both inputs
 * locally and passes them back only on click, and each new list from the view model refills
 * NumberList.
 */
package fr.valvara.amogus.ui.mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.valvara.amogus.R

@Composable
fun MainScreen(model: MainScreenViewModel = viewModel()) {
  // collectAsState turns the flow into Compose state, so each new emitted state recomposes this
  // function.
  val uiState by model.uiState.collectAsState()

  Box(
    modifier = Modifier.background(MaterialTheme.colorScheme.background),
    contentAlignment = Alignment.Center,
  ) {
    MainScreenContent(
      currentRandomNumbers = uiState.currentRandomNumbers,
      onUserGenerateNumbers = model::generateNumbers,
      Modifier
        .padding(vertical = 32.dp)
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(dimensionResource(R.dimen.padding_medium)),
    )
  }
}

@Composable
fun MainScreenContent(
  currentRandomNumbers: List<Int>,
  onUserGenerateNumbers: (Int, Int) -> Unit = { _, _ -> },
  modifier: Modifier = Modifier,
) {
  Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
    // Both inputs are held with remember, so they survive recomposition but live here rather than
    // in the view model, starting at 16 and 5.
    var interval by remember { mutableIntStateOf(16) }
    var count by remember { mutableIntStateOf(5) }
    TextField(
      value = if (interval == 0) "" else interval.toString(),
      onValueChange = { interval = it.toIntOrNull() ?: 0 },
      Modifier.padding(16.dp),
      label = { Text("Maximum value") },
    )
    // For example, with a maximum of 16, typing 20 stores 16 and typing -3 stores 0.
    TextField(
      value = if (count == 0) "" else count.toString(),
      onValueChange = {
        val new = it.toIntOrNull()
        // Keep the count between 0 and the maximum value
        count =
          if (new == null || new <= 0) 0
          else if (new > interval) interval
          else new
      },
      Modifier.padding(16.dp),
      label = { Text("Number of values to generate") },
    )
    Button(
      onClick = { onUserGenerateNumbers(interval, count) },
      Modifier.padding(16.dp),
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_cloud_download_24),
        "Cloud download",
        Modifier.size(18.dp),
      )
      Text("Generate")
    }
    NumberList(currentRandomNumbers)
  }
}

@Composable
fun NumberList(numbers: List<Int>, modifier: Modifier = Modifier) {
  LazyColumn(modifier.padding(16.dp).verticalScroll(rememberScrollState()).size(500.dp).fillMaxWidth()) {
    // The index is ignored, and each number is drawn as plain text.
    itemsIndexed(numbers) { _, number ->
      Text(number.toString())
    }
  }
}

@Preview(showBackground = true)
@Composable
fun MainScreenContentPreview() {
  // The preview keeps the default no-op callback, so its button does nothing.
  MainScreenContent(listOf(1, 2, 3, 4, 5))
}
