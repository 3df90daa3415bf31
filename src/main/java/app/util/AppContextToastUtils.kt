package app.util

/** The toasts, reached through the [AppContext] facade. */
val AppContext.ToastUtils: app.util.ToastUtils get() = app.util.ToastUtils
