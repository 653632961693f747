/*
 * Holds the help guide as an ordered list of titled sections, each with its own list of steps,
 * plus a composable that shows the guide. HelpFooter iterates these sections directly, so their
 * order in the list is their order on screen. showGuide places that footer inside a titled item
 * with a fixed title and subtitle. Each section's text is shown exactly as written here.
 */
package help

import androidx.compose.runtime.Composable
import components.TitledItem

/**
 * As an object, its sections list is built once and shared by every caller.
 */
object HelpContent {
    /**
     * Steps quote screen and button names between « » as plain text, with no reference to the
     * actual labels, so they must be updated by hand if those names change. Each step appears as
     * its own line, so a step should not be split across strings.
     */
    val sections = listOf(
        HelpSection(
            "Chaque journée",
            listOf(
                "Ouvrez la journée le matin : comptez votre espèce, vérifiez les soldes pré-remplis (captés depuis vos SMS), puis « Ouvrir la journée ».",
                "Travaillez normalement toute la journée.",
                "Le soir, clôturez la journée depuis l'accueil."
            )
        ),
        HelpSection(
            "Dépôt (le client vous donne de l'argent)",
            listOf(
                "Carte opérateur → « Dépôt » : numéro du client + montant (et le code référence de 1-2 chiffres demandé pour MVola).",
                "Vérifiez l'aperçu du code, puis « Composer ».",
                "Relisez le récapitulatif et confirmez.",
                "Entrez votre code secret dans le menu USSD du téléphone.",
                "Le SMS de confirmation arrive : l'opération est enregistrée toute seule (commission et solde compris)."
            )
        ),
        HelpSection(
            "Retrait (le client retire de l'argent)",
            listOf(
                "Le client compose le retrait depuis SON téléphone et valide.",
                "Vous recevez le SMS de confirmation (quelques secondes).",
                "Carte opérateur → « Retrait » : saisissez le numéro du client et le montant, puis « Déclarer le retrait ».",
                "L'app retrouve le SMS et enregistre le retrait avec sa commission.",
                "Si « Aucun SMS correspondant » s'affiche : le retrait n'est pas encore fait côté client, ou le montant/numéro diffère — vérifiez avec lui."
            )
        ),
        HelpSection(
            "Achats crédit, forfaits et transferts",
            listOf(
                "Achat crédit : numéro + montant → vérifier → composer → valider dans le menu USSD.",
                "Achat forfait : choisissez dans la liste des forfaits de l'opérateur (gérée dans Réglages → Forfaits).",
                "Transfert client : envoi d'argent vers un client depuis votre compte agent."
            )
        ),
        HelpSection(
            "Soldes et rapports",
            listOf(
                "Les soldes se mettent à jour à chaque SMS (transactions et consultations).",
                "« Opérations » : le journal de caisse de la journée.",
                "« Journal SMS » (Réglages) : ce que l'app a reçu et compris ; export CSV disponible.",
                "« Analyse » : volumes et répartition par opérateur et par période."
            )
        ),
        HelpSection(
            "Sans Internet",
            listOf(
                "Tout fonctionne : compositions USSD, SMS, enregistrement des opérations.",
                "Les opérations partent toutes seules vers le serveur dès que le réseau revient."
            )
        ),
        HelpSection(
            "Dépannage",
            listOf(
                "« Opérateur inconnu » : Réglages → Synchroniser le catalogue (une connexion suffit).",
                "Opération absente : ouvrez le Journal SMS pour voir si le SMS est arrivé et ce que l'app en a fait.",
                "L'app ne reçoit aucun SMS : autorisez la permission SMS dans les réglages Android, puis redémarrez l'app.",
                "Deux puces : associez chaque opérateur à sa carte dans Réglages → Association SIM."
            )
        )
    )

    /**
     * Can only be called from composition; it emits a single TitledItem whose content lambda holds
     * the whole guide.
     */
    @Composable
    fun showGuide(onDone: () -> Unit) {
        // The title and subtitle are fixed strings, and the guide body is passed as the trailing
        // content lambda.
        TitledItem("Comment utiliser", "Guide rapide de l'application") {
            // All section content and the closing contact note come from HelpFooter, so to change
            // the guide, edit sections rather than this call.
            HelpFooter()
        }
    }
}
