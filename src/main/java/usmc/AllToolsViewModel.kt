package usmc

import androidx.lifecycle.ViewModel

/** The all-tools page's view model; the page keeps no state of its own in it yet. */
class AllToolsViewModel : ViewModel()
