package app.destinations

import android.net.Uri
import androidx.navigation.NavController
import model.OperationType


class NavRouteBuilder(private val navController: NavController) : (String, OperationType) -> Unit {
    override operator fun invoke(opId: String, type: OperationType) {
        // opId goes in unencoded, and type is sent as its enum constant name. ENTRY_CONTENT then
        // reads both back as plain strings.
        val route = "dial-preset?opId=" + (opId) + "&type=" + (type.name)
        navController.navigate(route)
    }
}

class NavThanksRouteBuilder(private val navController: NavController) : (String, String) -> Unit {
    override operator fun invoke(fn: String, phone: String) {
        // Encoding keeps characters such as '&' inside fn and p, for example "&" becomes "%26"; a space
        // becomes "%20", which the navigation reads back as a space (URLEncoder's "+" would stay a "+").
        val route = "nia-thanks" +
            "?fn=" + Uri.encode(fn) + "&p=" + Uri.encode(phone)
        navController.navigate(route, ON_NIA_THANKS)
    }
}
