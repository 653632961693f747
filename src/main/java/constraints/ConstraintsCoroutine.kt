/*
 * Saves a forfait through the DAO, then sends its fields to the server as a custom USSD input.
 */
package constraints

import com.cysarel.renlavio.data.remote.GraphQlDtos.CustomUssdInput
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import ussd.ui.ForfaitCallbacks

/** Persiste le modèle local puis l'envoie au serveur ; un échec d'envoi est ignoré. */
internal suspend fun submitForfait(deps: ForfaitCallbacks, forfait: ForfaitEntity) {
    // The local insert runs first, so the forfait is kept even if the submission below fails; an
    // exception from the insert itself is not caught.
    deps.operatorDao.insertForfait(forfait)
    // Any exception from the submission is swallowed and the result is discarded, so callers get
    // no signal that the upload failed.
    runCatching {
        deps.client.submitCustomUssd(
            CustomUssdInput(
                operatorId = forfait.operatorId,
                label = forfait.label,
                groupName = forfait.groupName,
                ussdValue = forfait.ussdValue,
                priceMga = forfait.priceMga
            )
        )
    }
}
