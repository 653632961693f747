package app.destinations

import androidx.navigation.NavController
import app.component.OperationType

import java.net.URLEncoder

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
        // Encoding keeps characters such as '&' inside fn and p, for example "&" becomes "%26".
        val route = "nia-thanks" +
            "?fn=" + URLEncoder.encode(fn, "UTF-8") + "&p=" + URLEncoder.encode(phone, "UTF-8")
        navController.navigate(route, ON_NIA_THANKS)
    }
}
