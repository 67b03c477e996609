package ui

/** The region screen's name for its search watcher: InputWatcher in region mode (1). */
typealias SearchWatcher = app.ui.InputWatcher
