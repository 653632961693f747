package constraints

import app.coroutine.ConstraintController

/** Renvoie le nom simple de la classe du contrôleur. */
internal object SimpleNameMapper : (ConstraintController<*>) -> String {
    /**
     * The Java simple name is empty for anonymous controller classes.
     */
    override fun invoke(controller: ConstraintController<*>): String =
        controller::class.java.simpleName
}
