/*
 * Instrumented UI tests that start the app through its launcher intent and drive the screen with
 * Compose test finders. Each test launches its own activity, finds the two text fields and the
 * Generate button by their text, and reads the numbers currently on screen. Together the tests
 * check the starting values, that generated numbers are distinct and in range, how the fields
 * handle bad input, and what the preview shows.
 */
package fr.valvara.amogus

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import fr.valvara.amogus.ui.mainscreen.MainScreenContentPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
  /**
   * The empty rule starts no activity, so each test must call launch before using a finder.
   */
  @get:Rule val compose = createEmptyComposeRule()
  /**
   * These are getters, so each use queries the current semantics tree again.
   */
  private val maximum get() = compose.onNode(hasSetTextAction() and hasText("Maximum value"))
  private val count get() = compose.onNode(hasSetTextAction() and hasText("Number of values to generate"))
  private val generate get() = compose.onNodeWithText("Generate")

  // Starts the app as the launcher does
  private fun launch(): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // The double-bang throws if the package has no launcher activity.
    return ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
  }

  // The numbers listed on screen
  private fun numbers() =
    compose.onAllNodes(keyIsDefined(Text)).fetchSemanticsNodes().mapNotNull { it.config[Text].joinToString().toIntOrNull() }

  @Test
  fun launcherShowsTheMainScreen() {
    launch()
    maximum.assert(hasText("16"))
    count.assert(hasText("5"))
    generate.assertExists()
    assertEquals(listOf<Int>(), numbers())
  }

  @Test
  fun generateListsDistinctNumbersInRange() {
    launch()
    maximum.performTextReplacement("10")
    count.performTextReplacement("4")
    generate.performClick()
    assertEquals(4, numbers().distinct().size)
    assertTrue(numbers().all { it in 1..10 })
    count.performTextReplacement("10")
    generate.performClick()
    // With the count equal to the maximum, each value from 1 to 10 must appear exactly once.
    assertEquals((1..10).toList(), numbers().sorted())
  }

  @Test
  fun fieldsKeepTheirRules() {
    launch()
    count.performTextReplacement("40")
    // The count field is expected to show 40 as 16, the maximum's value at this point.
    count.assert(hasText("16"))
    generate.performClick()
    maximum.performTextReplacement("abc")
    maximum.assert(hasText(""))
    generate.performClick()
    assertEquals(listOf<Int>(), numbers())
  }

  @Test
  fun previewShowsOneToFive() {
    // This swaps the activity's content for the preview composable.
    launch().onActivity { it.setContent { MainScreenContentPreview() } }
    assertEquals(listOf(1, 2, 3, 4, 5), numbers())
  }
}
