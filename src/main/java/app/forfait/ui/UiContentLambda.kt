/*
 * Builds one of ten small content blocks from a single payload object, picked by the integer
 * selector. Each branch of invoke first tests the low two bits of changed together with
 * composer.x(). It then either builds its block from the payload or calls only composer.L().
 * Blocks with children open a node with composer.U() and the O/l/d0 branch, then set policy,
 * locals, key and modifier through t0.d_2.R, and close it later with composer.p(true). Optional
 * parts sit between a composer.Q(...) call and a composer.p(false) call. Every branch returns
 * m7.y_2.a.
 */
package app.forfait.ui

import choice.ChoiceItem
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import app.sync.CurrentBalances
import dashboard.OperationStats
import filters.FilterOption
import help.HelpSection
import java.util.ArrayList
import java.util.Date
import labels.Labels
import model.Channel
import model.SyncState
import q0.k6_2
import selection.SelectionItem
import smslog.SmsLogItems
import summary.SummaryRows
import app.balance.e0_2
import t0.o_2
import app.theme.ColorPalette
import app.transactions.shortDateFormat
import y.n0
import y.p0_2
import z7.e_2

/**
 * Contenus Compose regroupés dans une seule classe : [selector] choisit le contenu,
 * [payload] porte ses données.
 */
class UiContentLambda(
    val selector: Int,
    val payload: Any?,
) : e_2 {
    /**
     * composerArg and changed are cast to o_2 and Number in every branch without a check, so any
     * other type throws ClassCastException. Selector 0 casts payload before the bit test, so a
     * wrong payload throws even when the else path would run. Every other branch casts payload
     * only inside its if block, so it is never read when composer.L() is taken.
     */
    override fun invoke(
        composerArg: Any?,
        changed: Any?,
    ): Any {
        // The selector decides how payload is cast, so each selector must be built with the
        // matching payload type: 0 ArrayList, 1 SmsLogEntity, 2 TransactionEntity, 3 FilterOption,
        // 4 SelectionItem, 5 CurrentBalances, 6 OperationStats, 7 Channel, 8 ChoiceItem. Any other value
        // expects HelpSection. A mismatched pair throws ClassCastException on the first invoke,
        // not at construction.
        return when (selector) {
            // Selector 0 passes the buffer with "\n" and the flag 62 to n7.l_2.C0 and hands the
            // result to k6_2.b. An empty buffer emits nothing, not even an empty text call.
            0 -> {
                val buffer = payload as ArrayList<*>
                val composer = composerArg as o_2
                // The block is built unless both parts hold: changed and 3 equals 2, and
                // composer.x() returns true. For example, changed = 6 gives 6 and 3 = 2, so the
                // result then depends on composer.x(). With changed = 1 or 0 the mask gives 1 or
                // 0, and because || short-circuits, composer.x() is never called. Every branch
                // below repeats this same test.
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    if (buffer.isNotEmpty()) {
                        k6_2.b(
                            n7.l_2.C0(
                                buffer,
                                "\n",
                                null,
                                null,
                                null,
                                62,
                            ),
                            null,
                            m1.w_2.d,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            384,
                            0,
                            131066,
                        )
                    }
                } else {
                    // Only composer.L() runs here, so nothing from the payload is read or emitted.
                    composer.L()
                }
                // Every branch ends with this same value, so the when expression returns m7.y_2.a
                // whatever the selector is.
                m7.y_2.a
            }

            // Selector 1 lays out an SMS log entry. An outer column holds a row (operator badge, a
            // 10f spacer and the date), then the message, then an optional sender line and an
            // optional body line.
            1 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val entry = payload as SmsLogEntity
                    // The pair y.j.c and f1.b_2.r is also used for the columns in selector 5, in
                    // the fallback branch and for the details column of selector 2.
                    val columnPolicy = y.q_2.a(y.j.c, f1.b_2.r, composer, 0)
                    // composer.P is read before composer.U() opens the node, and the check further
                    // down compares it with composer.G(). Reading it after U() would compare a
                    // value taken at a different point.
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val root = f1.n_2.a
                    val columnModifier = f1.a_2.c(root, composer)
                    val nodeFactory = e2.i_2.b
                    // Émission du nœud : politique de mesure, locals, clé, modificateur
                    composer.U()
                    // When composer.O is true the node is created with composer.l(nodeFactory);
                    // otherwise composer.d0() is called. The R calls after this run in both cases.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setPolicy = e2.i_2.e
                    t0.d_2.R(columnPolicy, composer, setPolicy)
                    val setLocals = e2.i_2.d
                    t0.d_2.R(columnLocals, composer, setLocals)
                    val setKeyHash = e2.i_2.f
                    // b_2.s runs only when composer.O is true or composer.G() differs from the key
                    // read before U(). With O false and an equal key, the call is left out.
                    if (composer.O || composer.G() != columnKey) {
                        androidx.room.b_2.s(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = e2.i_2.c
                    t0.d_2.R(columnModifier, composer, setModifier)
                    // The row uses n0.a with y.j.a, f1.b_2.p and the flag 48. Selector 2 builds
                    // its outer row from the same arguments and names f1.b_2.p centerVertically.
                    val rowPolicy = n0.a(y.j.a, f1.b_2.p, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = f1.a_2.c(root, composer)
                    // This second U() opens the row inside the column. Its children are the badge,
                    // the 10f spacer and the date, and it is closed by the p(true) after the date
                    // text.
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(rowPolicy, composer, setPolicy)
                    t0.d_2.R(rowLocals, composer, setLocals)
                    if (composer.O || composer.G() != rowKey) {
                        androidx.room.b_2.s(rowKey, composer, rowKey, setKeyHash)
                    }
                    t0.d_2.R(rowModifier, composer, setModifier)
                    // Only entry.level is handed to the badge, and the flag is 0.
                    SmsLogItems.OperatorBadge(entry.level, composer, 0)
                    y.c_2.a(
                        androidx.compose.foundation.layout.c_2.o(10f),
                        composer,
                    )
                    // The same secondary colour is reused for the date, the sender line and the
                    // body line. The message alone uses textPrimary.
                    val secondary = ColorPalette.textSecondary
                    // timestamp is passed to Date(long), so it is read as milliseconds since the
                    // epoch.
                    k6_2.b(
                        SmsLogItems.dateFormat.format(Date(entry.timestamp)),
                        null,
                        secondary,
                        e0_2.J(11),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // This closes the row, so the spacer, message, sender and body that follow are
                    // children of the outer column.
                    composer.p(true)
                    // A 6f spacer separates the badge/date row from the message.
                    y.c_2.a(
                        androidx.compose.foundation.layout.c_2.d(root, 6f),
                        composer,
                    )
                    // The message is always emitted as is, with no null check and no prefix, at
                    // e0_2.J(13).
                    k6_2.b(
                        entry.message,
                        null,
                        ColorPalette.textPrimary,
                        e0_2.J(13),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // This group and the p(false) after the sender block always run as a pair,
                    // even when sender is null, so the number of Q/p calls does not depend on the
                    // data.
                    composer.Q(-953668350)
                    val sender = entry.sender
                    // When sender is null, both the 4f spacer and the "De " line are left out. An
                    // empty but non-null sender still emits "De " with nothing after it.
                    if (sender != null) {
                        y.c_2.a(
                            androidx.compose.foundation.layout.c_2.d(root, 4f),
                            composer,
                        )
                        k6_2.b(
                            "De $sender",
                            null,
                            secondary,
                            e0_2.J(11),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3456,
                            0,
                            131058,
                        )
                    }
                    composer.p(false)
                    // The body gets its own group with a different integer, opened and closed the
                    // same way whether or not body is null.
                    composer.Q(-953662975)
                    val body = entry.body
                    // A non-null body is shown after a 2f spacer with the prefix "▸ ". For
                    // example, the body "x" gives "▸ x".
                    if (body != null) {
                        y.c_2.a(
                            androidx.compose.foundation.layout.c_2.d(root, 2f),
                            composer,
                        )
                        k6_2.b(
                            "▸ $body",
                            null,
                            secondary,
                            e0_2.J(11),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3456,
                            0,
                            131058,
                        )
                    }
                    composer.p(false)
                    // This closes the outer column opened by the first U(), after both optional
                    // groups are closed.
                    composer.p(true)
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            // Selector 2 lays out one transaction. The outer row holds a weighted details column
            // (type, client number, optional reference, date) and an amount column with an
            // optional sync marker.
            2 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val centerVertically = f1.b_2.p
                    val transaction = payload as TransactionEntity
                    val start = y.j.a
                    val rowPolicy = n0.a(start, centerVertically, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val root = f1.n_2.a
                    val rowModifier = f1.a_2.c(root, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setPolicy = e2.i_2.e
                    t0.d_2.R(rowPolicy, composer, setPolicy)
                    val setLocals = e2.i_2.d
                    t0.d_2.R(rowLocals, composer, setLocals)
                    val setKeyHash = e2.i_2.f
                    if (composer.O || composer.G() != rowKey) {
                        androidx.room.b_2.s(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = e2.i_2.c
                    t0.d_2.R(rowModifier, composer, setModifier)
                    // The weighted modifier is used only for the details column. The amount column
                    // is built on root, so only the details column is passed p0_2.a.
                    val weighted = p0_2.a(p0_2.a, root)
                    val top = y.j.c
                    val detailsPolicy = y.q_2.a(top, f1.b_2.r, composer, 0)
                    val detailsKey = composer.P
                    val detailsLocals = composer.m()
                    val detailsModifier = f1.a_2.c(weighted, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(detailsPolicy, composer, setPolicy)
                    t0.d_2.R(detailsLocals, composer, setLocals)
                    if (composer.O || composer.G() != detailsKey) {
                        androidx.room.b_2.s(detailsKey, composer, detailsKey, setKeyHash)
                    }
                    t0.d_2.R(detailsModifier, composer, setModifier)
                    // The label is chosen by matching the enum constant's name as a string. For
                    // example, "ACHAT_OFFRE" shows "Achat forfait", while any name not listed,
                    // including a renamed constant, is shown raw through the else branch.
                    val typeLabel =
                        when (transaction.type.name) {
                            "DEPOT" -> "Dépôt"
                            "RETRAIT" -> "Retrait"
                            "TRANSFERT_CLIENT" -> "Transfert client"
                            "ACHAT_CREDIT" -> "Achat crédit"
                            "ACHAT_OFFRE" -> "Achat forfait"
                            else -> transaction.type.name
                        }
                    // semiBold is shared by the type label, the amount and the sync marker. Those
                    // three calls pass 200064, 200064 and 200070 where the plain texts pass 3456.
                    val semiBold = s2.l_2.j
                    k6_2.b(
                        typeLabel,
                        null,
                        ColorPalette.textPrimary,
                        e0_2.J(15),
                        semiBold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026,
                    )
                    // The same 2f gap sits under the type label and above the "sync…" marker.
                    val gap = 2f
                    y.c_2.a(
                        androidx.compose.foundation.layout.c_2.d(
                            root,
                            gap,
                        ),
                        composer,
                    )
                    // The info row puts the client number and the optional reference side by side,
                    // using f1.b_2.o and the flag 0.
                    val infoPolicy = n0.a(start, f1.b_2.o, composer, 0)
                    val infoKey = composer.P
                    val infoLocals = composer.m()
                    val infoModifier = f1.a_2.c(root, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(infoPolicy, composer, setPolicy)
                    t0.d_2.R(infoLocals, composer, setLocals)
                    if (composer.O || composer.G() != infoKey) {
                        androidx.room.b_2.s(infoKey, composer, infoKey, setKeyHash)
                    }
                    t0.d_2.R(infoModifier, composer, setModifier)
                    val secondary = ColorPalette.textSecondary
                    // A null numeroClient becomes "" through orEmpty, so this text call is always
                    // made, even when it has nothing to show.
                    k6_2.b(
                        transaction.numeroClient.orEmpty(),
                        null,
                        secondary,
                        e0_2.J(12),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    composer.Q(-1996683822)
                    // A non-null reference is emitted as a second text in the same row with the
                    // prefix " · ". For example, numeroClient "A" and reference "R1" give "A"
                    // followed by " · R1".
                    val reference = transaction.reference
                    if (reference != null) {
                        k6_2.b(
                            " · $reference",
                            null,
                            secondary,
                            e0_2.J(12),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3456,
                            0,
                            131058,
                        )
                    }
                    // p(false) closes the reference group and the next p(true) closes the info
                    // row, so the date below is placed in the details column.
                    composer.p(false)
                    composer.p(true)
                    // createdAt is passed to Date(long), so it is read as milliseconds since the
                    // epoch, and it is formatted with shortDateFormat from app.transactions.
                    k6_2.b(
                        shortDateFormat.format(Date(transaction.createdAt)),
                        null,
                        secondary,
                        e0_2.J(11),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // This closes the details column. The amount column opened next is its sibling
                    // inside the outer row.
                    composer.p(true)
                    // The amount column uses f1.b_2.t and the flag 48, where the details column
                    // uses f1.b_2.r and 0.
                    val amountPolicy = y.q_2.a(top, f1.b_2.t, composer, 48)
                    val amountKey = composer.P
                    val amountLocals = composer.m()
                    val amountModifier = f1.a_2.c(root, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(amountPolicy, composer, setPolicy)
                    t0.d_2.R(amountLocals, composer, setLocals)
                    if (composer.O || composer.G() != amountKey) {
                        androidx.room.b_2.s(amountKey, composer, amountKey, setKeyHash)
                    }
                    t0.d_2.R(amountModifier, composer, setModifier)
                    // The amount is montant's toString followed by " MGA", with no grouping or
                    // rounding applied here.
                    k6_2.b(
                        "${transaction.montant} MGA",
                        null,
                        ColorPalette.accent,
                        e0_2.J(16),
                        semiBold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026,
                    )
                    composer.Q(1837708802)
                    // Any status other than SyncState.PUSHED shows the 2f spacer and the "sync…"
                    // marker in colorWarning.
                    if (transaction.status != SyncState.PUSHED) {
                        y.c_2.a(
                            androidx.compose.foundation.layout.c_2.d(
                                root,
                                gap,
                            ),
                            composer,
                        )
                        k6_2.b(
                            "sync…",
                            null,
                            ColorPalette.colorWarning,
                            e0_2.J(10),
                            semiBold,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            200070,
                            0,
                            131026,
                        )
                    }
                    // The calls close, in order, the status group, the amount column and the outer
                    // row.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            // Selectors 3, 4, 7 and 8 each emit a single text call with 0L and the flag 3072.
            // Selector 3 passes e0_2.J(11), while the other three pass e0_2.J(12).
            3 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    k6_2.b(
                        (payload as FilterOption).label,
                        null,
                        0L,
                        e0_2.J(11),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3072,
                        0,
                        131062,
                    )
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            // The text comes from SelectionItem.title, not from a label field.
            4 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    k6_2.b(
                        (payload as SelectionItem).title,
                        null,
                        0L,
                        e0_2.J(12),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3072,
                        0,
                        131062,
                    )
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            // Selector 5 lists four balances in a fixed order (cash, MVola, Airtel Money, Orange
            // Money), each through BalanceRow with the flag 6.
            5 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val balances = payload as CurrentBalances
                    val columnPolicy = y.q_2.a(y.j.c, f1.b_2.r, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f1.a_2.c(f1.n_2.a, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(columnPolicy, composer, e2.i_2.e)
                    t0.d_2.R(columnLocals, composer, e2.i_2.d)
                    val setKeyHash = e2.i_2.f
                    if (composer.O || composer.G() != columnKey) {
                        androidx.room.b_2.s(columnKey, composer, columnKey, setKeyHash)
                    }
                    t0.d_2.R(columnModifier, composer, e2.i_2.c)
                    // The labels are literals here, so changing the text or order of a row means
                    // editing these calls.
                    SummaryRows.BalanceRow("Cash en caisse", balances.cash, composer, 6)
                    SummaryRows.BalanceRow("MVola", balances.mvola, composer, 6)
                    SummaryRows.BalanceRow("Airtel Money", balances.airtel, composer, 6)
                    SummaryRows.BalanceRow("Orange Money", balances.orange, composer, 6)
                    composer.p(true)
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            // The stats column uses y.j.g(4f) and the flag 6 in place of y.j.c and 0 used by the
            // other columns.
            6 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val spacing = y.j.g(4f)
                    val stats = payload as OperationStats
                    val columnPolicy = y.q_2.a(spacing, f1.b_2.r, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f1.a_2.c(f1.n_2.a, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(columnPolicy, composer, e2.i_2.e)
                    t0.d_2.R(columnLocals, composer, e2.i_2.d)
                    val setKeyHash = e2.i_2.f
                    if (composer.O || composer.G() != columnKey) {
                        androidx.room.b_2.s(columnKey, composer, columnKey, setKeyHash)
                    }
                    t0.d_2.R(columnModifier, composer, e2.i_2.c)
                    // The counts map is read with string keys. A missing key passes null to
                    // CountRow rather than 0.
                    val operationCounts = stats.countsByChannel
                    // The map keys are "cash", "mvola", "airtel_money" and "orange_money". These
                    // differ from the CurrentBalances property names airtel and orange, so a key
                    // written as "airtel" would read null.
                    SummaryRows.CountRow("Cash", operationCounts["cash"], composer, 6)
                    SummaryRows.CountRow("MVola", operationCounts["mvola"], composer, 6)
                    SummaryRows.CountRow("Airtel Money", operationCounts["airtel_money"], composer, 6)
                    SummaryRows.CountRow("Orange Money", operationCounts["orange_money"], composer, 6)
                    composer.p(true)
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            // The text comes from Labels.channelLabel, so the wording for each Channel lives there
            // and not in this file.
            7 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    k6_2.b(
                        Labels.channelLabel(payload as Channel),
                        null,
                        0L,
                        e0_2.J(12),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3072,
                        0,
                        131062,
                    )
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            // Selector 8 shows ChoiceItem.label with the same arguments as selector 7.
            8 -> {
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    k6_2.b(
                        (payload as ChoiceItem).label,
                        null,
                        0L,
                        e0_2.J(12),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3072,
                        0,
                        131062,
                    )
                } else {
                    composer.L()
                }
                m7.y_2.a
            }

            else -> {
                // The fallback branch handles every selector outside 0 to 8, including negative
                // values, and renders a HelpSection as a numbered list of steps.
                val composer = composerArg as o_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val root = f1.n_2.a
                    // The column modifier comes from b_2.h(root, 2f), unlike the other columns
                    // here, which pass root directly.
                    val m = androidx.compose.foundation.layout.b_2.h(root, 2f)
                    val data = payload as HelpSection
                    val steps = data.steps
                    val columnPolicy = y.q_2.a(y.j.c, f1.b_2.r, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f1.a_2.c(m, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(columnPolicy, composer, e2.i_2.e)
                    t0.d_2.R(columnLocals, composer, e2.i_2.d)
                    val setKeyHash = e2.i_2.f
                    if (composer.O || composer.G() != columnKey) {
                        androidx.room.b_2.s(columnKey, composer, columnKey, setKeyHash)
                    }
                    t0.d_2.R(columnModifier, composer, e2.i_2.c)
                    // This group wraps the whole step loop and is closed by the p(false) after the
                    // loop. The p(true) after that closes the column.
                    composer.Q(732596123)
                    // Steps are numbered from 1, so index 0 becomes "1. …". An empty list emits the
                    // column with no children.
                    steps.forEachIndexed { index, step ->
                        k6_2.b(
                            "${index + 1}. $step",
                            null,
                            ColorPalette.textPrimary,
                            e0_2.J(13),
                            null,
                            null,
                            0L,
                            null,
                            e0_2.J(19),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3072,
                            6,
                            130034,
                        )
                        // The inner group is opened and closed on every step, including the last
                        // one, which gets no spacer.
                        composer.Q(732606513)
                        // The 8f spacer goes only between steps. With three steps, indices 0 and 1
                        // get one each and index 2 gets none, and a single step gets none.
                        if (index < steps.size - 1) {
                            y.c_2.a(
                                androidx.compose.foundation.layout.c_2.d(
                                    root,
                                    8f,
                                ),
                                composer,
                            )
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                    // This closes the column opened by U() in this branch, after the loop group is
                    // closed.
                    composer.p(true)
                } else {
                    composer.L()
                }
                m7.y_2.a
            }
        }
    }
}
