/*
 * Builds three parts of the USSD dial screen as composable lambdas, with kind choosing the part:
 * kind 0 lays out operation-type chips in rows of three, kind 1 the client number, amount and
 * optional reference fields, and any other kind one chip per SIM. Each branch emits its layout
 * node directly through the Composer. It starts a reusable node, creates or reuses it, sets the
 * measure policy, locals, key hash and modifier, emits the children inside a replace group, and
 * then closes with endNode. Data is read from uiState.value, and each click or text callback is
 * remembered and built from viewModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.dial

import app.renlavio.ui.TaskLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.dayclose.StateContentLambda
import kotlin.reflect.KFunction
import labels.ItemLabel
import lambdas.ComposableLambdas
import layout.ColumnPolicies
import layout.RowPolicies
import material.ChipComposables
import material.ChipStyles
import material.FieldComposables
import nodes.NodeUpdater
import model.OperationType
import styles.FieldStyles
import app.theme.ColorPalette

class DialScreenContent : Function2<Composer, Int, Any> {
    /**
     * Chooses the branch in invoke: 0 for the type chips, 1 for the input fields, and any other
     * value for the SIM chip row.
     */
    val kind: Int
    val uiState: State<DialUiState>
    val viewModel: UssdViewModel

    /**
     * Fixes kind at 2, which reaches the else branch in invoke and draws the SIM chips.
     */
    constructor(uiState: State<DialUiState>, viewModel: UssdViewModel) {
        kind = 2
        this.uiState = uiState
        this.viewModel = viewModel
    }

    /**
     * Takes kind explicitly; its parameters put viewModel before uiState, the reverse of the
     * two-argument constructor.
     */
    constructor(viewModel: UssdViewModel, uiState: State<DialUiState>, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.uiState = uiState
    }

    /**
     * Each branch returns Unit after composing, so the Any result carries no data.
     */
    override fun invoke(composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                // The group is skipped only when the change bits masked with 3 equal 2 and the
                // composer is in a skipping pass; skipToGroupEnd then keeps the chips emitted last
                // time.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One spacing value feeds both the column and every row, so the gaps between
                    // rows and between chips stay equal.
                    val spacing = 8.dp
                    // Column node holding one row per group of three operation types
                    val columnPolicy =
                        ColumnPolicies.measurePolicy(Arrangement.spacedBy(spacing), Alignment.Start, composer, 6)
                    // The key hash, locals and modifier are read at the caller's position before
                    // the node group opens, and are written onto the node through NodeUpdater once
                    // it exists.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val columnFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // inserting holds on first composition or when this group is new, so a fresh
                    // node is built from ComposeUiNode.Constructor; otherwise the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(columnLocals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setColumnHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // value remembered in this slot, which avoids rewriting it on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        androidx.room.b_2.s(columnHash, composer, columnHash, setColumnHash)
                    }
                    NodeUpdater.set(columnModifier, composer, ComposeUiNode.SetModifier)
                    // The replace group around the loop lets the number of rows change between
                    // compositions without disturbing the column's own node group.
                    composer.startReplaceGroup(-1765849425)
                    // chunked(3) yields lists of at most three in OperationType.values() order;
                    // seven types give rows of 3, 3 and 1, and zero types give no rows.
                    for (chunk in OperationType.values().toList().chunked(3)) {
                        // Row node for one group of chips
                        val rowPolicy =
                            RowPolicies.measurePolicy(Arrangement.spacedBy(spacing), Alignment.Top, composer, 6)
                        val rowHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(Modifier)
                        val rowFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                        NodeUpdater.set(rowLocals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                        val setRowHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            androidx.room.b_2.s(rowHash, composer, rowHash, setRowHash)
                        }
                        NodeUpdater.set(rowModifier, composer, ComposeUiNode.SetModifier)
                        composer.startReplaceGroup(-682461718)
                        for (type in chunk) {
                            // A chip is selected when its type equals the state's type; while the
                            // state's type is null, no chip is selected.
                            val selected = uiState.value.type == type
                            composer.startReplaceGroup(-1503433280)
                            // The callback is rebuilt when the view model instance or this chip's
                            // type changes; or, unlike ||, always evaluates both checks, so the
                            // same slots are read on every pass.
                            val changeReset =
                                composer.changedInstance(viewModel) or composer.changed(
                                    type
                                )
                            // Composer.Empty means nothing is remembered in this slot yet, so the
                            // first composition always builds the TaskLambda.
                            var itemValue = composer.rememberedValue()
                            if (changeReset || itemValue == Composer.Empty) {
                                itemValue = TaskLambda(viewModel, 12, type)
                                composer.updateRememberedValue(itemValue)
                            }
                            composer.endReplaceGroup()

                            // The chip takes the remembered TaskLambda as its click and a label
                            // remembered from ItemLabel over this type. Its colors are built with
                            // ColorPalette.selected and ColorPalette.onSelected.
                            ChipComposables.chip(
                                selected,
                                itemValue as () -> Unit,
                                ComposableLambdas.remember(883347069, ItemLabel(7, type), composer),
                                null,
                                false,
                                null,
                                ChipStyles.colors(
                                    0L,
                                    0L,
                                    ColorPalette.selected,
                                    ColorPalette.onSelected,
                                    composer,
                                    3455
                                ),
                                null,
                                null,
                                composer,
                                384,
                                3832
                            )
                        }
                        composer.endReplaceGroup()
                        // Groups and nodes close in the reverse of their opening order: first the
                        // row's replace group, then the row node; unbalanced start and end calls
                        // break the composer's group structure.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the loop's replace group and then the column node.
                    composer.endNode()
                }
                return Unit
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the input fields
                    val columnPolicy =
                        ColumnPolicies.measurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val columnFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(columnLocals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setColumnHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        androidx.room.b_2.s(columnHash, composer, columnHash, setColumnHash)
                    }
                    NodeUpdater.set(columnModifier, composer, ComposeUiNode.SetModifier)

                    // The field shows numeroClient from the current state, and its change callback
                    // is a bound reference to viewModel::updateNum.
                    val number = uiState.value.numeroClient
                    composer.startReplaceGroup(-1765816836)
                    // Only a different viewModel instance invalidates the remembered reference,
                    // since the bound function depends on nothing else; the field text is not a
                    // key.
                    val numberChanged = composer.changedInstance(viewModel)
                    var onNumber = composer.rememberedValue()
                    if (numberChanged || onNumber == Composer.Empty) {
                        val numberReference = viewModel::updateNum
                        composer.updateRememberedValue(numberReference)
                        onNumber = numberReference
                    }
                    // The remembered slot holds a KFunction, which is cast to (String) -> Unit
                    // when it is passed as the field's change callback.
                    val numberFunction = onNumber as KFunction<*>
                    composer.endReplaceGroup()
                    val numberModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                    val numberColors = FieldStyles.colors(composer)
                    // The amount and reference fields use fixed DialComposables labels, but this
                    // field's label is remembered from a StateContentLambda over uiState.
                    FieldComposables.textField(
                        number, numberFunction as (String) -> Unit, numberModifier, false, false, null,
                        ComposableLambdas.remember(-419163078, StateContentLambda(uiState, 3), composer),
                        null, null, null, false, null, null, null, true, 0, 0, null, numberColors, composer,
                        1573248, 12582912, 4063160
                    )

                    // Uses the same remember pattern as the number field, showing montant and
                    // bound to viewModel::updateMontant.
                    val amount = uiState.value.montant
                    composer.startReplaceGroup(-1765803744)
                    val amountChanged = composer.changedInstance(viewModel)
                    var onAmount = composer.rememberedValue()
                    if (amountChanged || onAmount == Composer.Empty) {
                        val amountReference = viewModel::updateMontant
                        composer.updateRememberedValue(amountReference)
                        onAmount = amountReference
                    }
                    val amountFunction = onAmount as KFunction<*>
                    composer.endReplaceGroup()
                    val amountModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                    val amountColors = FieldStyles.colors(composer)
                    FieldComposables.textField(
                        amount, amountFunction as (String) -> Unit, amountModifier, false, false, null,
                        DialComposables.amountLabel, null, null, null, false, null, null, null, true, 0, 0, null,
                        amountColors, composer, 1573248, 12582912, 4063160
                    )

                    // This replace group wraps the conditional, so the reference field can appear
                    // or disappear as needsReference flips without shifting the groups after it.
                    composer.startReplaceGroup(-1765795407)
                    // When needsReference is false nothing is emitted here, and any callback
                    // remembered in the inner group is dropped along with that group.
                    if (uiState.value.needsReference) {
                        val reference = uiState.value.reference
                        composer.startReplaceGroup(-1765790846)
                        val referenceChanged = composer.changedInstance(viewModel)
                        var onReference = composer.rememberedValue()
                        if (referenceChanged || onReference == Composer.Empty) {
                            val referenceFunctionValue = viewModel::updateReference
                            composer.updateRememberedValue(referenceFunctionValue)
                            onReference = referenceFunctionValue
                        }
                        val referenceFunction = onReference as KFunction<*>
                        composer.endReplaceGroup()
                        val referenceModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        val referenceColors = FieldStyles.colors(composer)
                        FieldComposables.textField(
                            reference, referenceFunction as (String) -> Unit, referenceModifier, false, false, null,
                            DialComposables.referenceLabel, null, null, null, false, null, null, null, true, 0, 0,
                            null, referenceColors, composer, 1573248, 12582912, 4063160
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the column node after the conditional group.
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row node holding one chip per SIM
                    val rowPolicy =
                        RowPolicies.measurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(Modifier)
                    val rowFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(rowLocals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setRowHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        androidx.room.b_2.s(rowHash, composer, rowHash, setRowHash)
                    }
                    NodeUpdater.set(rowModifier, composer, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-1765774094)
                    // Adds one chip per entry of sims, in list order; an empty list leaves the row
                    // node with no children.
                    for (item in uiState.value.sims) {
                        val id = item.slot
                        val selectedSimId = uiState.value.simSlot
                        // With simSlot null no chip is selected; otherwise every chip whose slot
                        // equals simSlot is selected. For example, simSlot 1 selects the SIM with
                        // slot 1, and two entries sharing slot 1 would both show as selected.
                        val selected = selectedSimId != null && id == selectedSimId

                        composer.startReplaceGroup(-452709491)
                        // The callback is keyed on the view model instance and the whole SIM item,
                        // so any change to the entry rebuilds it.
                        val changeReset =
                            composer.changedInstance(viewModel) or composer.changed(
                                item
                            )
                        var itemValue = composer.rememberedValue()
                        if (changeReset || itemValue == Composer.Empty) {
                            itemValue = TaskLambda(viewModel, 13, item)
                            composer.updateRememberedValue(itemValue)
                        }
                        composer.endReplaceGroup()

                        // Passes null where the type chips pass ChipStyles.colors, and remembers
                        // the label from ItemLabel over this SIM item.
                        ChipComposables.chip(
                            selected,
                            itemValue as () -> Unit,
                            ComposableLambdas.remember(936041420, ItemLabel(8, item), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the loop group and then the row node.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
