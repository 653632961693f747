package app.renlavio.home

import androidx.compose.runtime.Composer
import app.destinations.PrefsViewModel
import app.destinations.content
import facade.Facade

/** The navigation shell ([content]) in the explicit form MainScreenContent calls; a null view model takes the default. */
fun HomeContent(viewModel: PrefsViewModel?, composer: Composer, changed: Int) =
    Facade.call(composer) { if (viewModel == null) content() else content(viewModel) }
