package dashboard

/** The dashboard's view model under the name its quick-dial and home-tour callers use. */
typealias QuickDialViewModel = DashboardViewModel
