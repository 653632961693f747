package app.forfait

/** The custom codes' view model under the name the forfait list's save handler (app/renlavio/setup) uses. */
typealias ForfaitViewModel = ussd.ui.ForfaitCallbacks
