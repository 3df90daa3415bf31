package app.account2

/** One row of the account settings menu: its title and icon resources and the code that a click on it reports. */
data class AccountMenuItem(
    val title: Int,
    val icon: Int,
    val route: Int,
)
