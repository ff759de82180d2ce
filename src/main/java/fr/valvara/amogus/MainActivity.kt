/*
 * Entry activity: after the base onCreate restores saved state, it sets the window's Compose
 * content to the MainScreen composable.
 */
package fr.valvara.amogus

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import fr.valvara.amogus.ui.mainscreen.MainScreen

class MainActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { MainScreen() }
  }
}
